/*
 * Shows a cancelable dialog that lists ExbandBean responses as an expandable list. Each
 * ResponseBean is a group labelled by its event name, and its event child list supplies the rows.
 * Tapping a row dismisses the dialog and reports the group and child positions to the
 * MessageListener. setTitle and setData must be called before show(), since onCreate reads the
 * title and the adapter reads the list; the listener must be set before a row can be tapped.
 */
package com.fentetec.hbpay.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.ExbandBean;

import java.util.List;

public class ExbandFeeDialog extends Dialog {
    @BindView(R.id.fee_title)
    TextView mFeeTitle;
    @BindView(R.id.fee_list)
    ExpandableListView mFeeList;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    String title;
    private final Context context;
    private MessageListener messageListener;
    private List<ExbandBean.ResponseBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ExbandFeeDialog(@NonNull Context context) {
        super(context, R.style.fee_dialog);

        this.context = context;

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exband_fee_dialog_layout);
        ButterKnife.bind(this);

        // Unlike ServiceDialog, this dialog closes on a back press or an outside tap.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        mFeeTitle.setText(title);
        // The adapter keeps no copy of the data; every callback reads the dialog's list field by
        // position.
        mFeeList.setAdapter(new ExbandAdapter());
        mFeeList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Dismisses first, then reports the positions; returning true marks the click as
                // handled.
                dismiss();
                messageListener.onItemChoiced(groupPosition, childPosition);
                return true;
            }
        });
    }

    /**
     * Kept by reference and must be non-null before show(), since getGroupCount calls size() on
     * it.
     */
    public void setData(List<ExbandBean.ResponseBean> list) {
        this.list = list;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setHeight() {
    }


    /**
     * Counts come straight from list. For example, two responses with three and zero children give
     * two groups; the first expands to three rows and the second to none.
     */
    public class ExbandAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return list.get(groupPosition).getEventChildList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView, so no row view is
            // reused.
            View view = View.inflate(context, R.layout.fee_parent_item, null);
            TextView tv_parent = (TextView) view.findViewById(R.id.tv_parent);
            ImageView tv_arrow = (ImageView) view.findViewById(R.id.tv_arrow);
            tv_parent.setText(list.get(groupPosition).getEventName());
            // Expanded groups show the blue down arrow; collapsed ones show the grey up arrow.
            if (isExpanded) {
                tv_arrow.setImageResource(R.drawable.arrow_down_blue);
            } else {
                tv_arrow.setImageResource(R.drawable.arrow_up_grey);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            View view = View.inflate(context, R.layout.fee_child_item, null);
            TextView tv_child = (TextView) view.findViewById(R.id.tv_child);
            List<ExbandBean.ResponseBean.EventChildListBean> eventChildList = list.get(groupPosition).getEventChildList();
            tv_child.setText(eventChildList.get(childPosition).getChildEventName());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows must be selectable for the child click listener set in onCreate to fire.
            return true;
        }
    }

    public interface MessageListener {
        void onItemChoiced(int groupPosition, int childPosition);
    }

}
