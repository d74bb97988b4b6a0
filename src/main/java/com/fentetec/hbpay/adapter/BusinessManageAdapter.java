/*
 * Shows a two-group expandable merchant list: all merchants and dormant merchants. Both groups
 * draw their child rows from the one list given to setList, and only the group whose index came
 * with it gets merchant numbers and names filled in. Each child row is built fresh, shows a
 * total-count header on its first row, and wires a dial action and a tap that opens the merchant
 * detail screen with that row's ids. getDockingState tells a docking header whether the group
 * header is hidden, pinned or being pushed off. The inner ChildAdapter is a RecyclerView adapter
 * with a fixed row count whose holder view is bound by ButterKnife.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.ManageBusinessDetailActivity;
import com.fentetec.hbpay.entity.AddBean;
import com.fentetec.hbpay.entity.ManageListBean;
import com.fentetec.hbpay.utils.MarqueTextView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.IDockingController;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

public class BusinessManageAdapter extends BaseExpandableListAdapter implements IDockingController {

    private Context context;
    private List<ManageListBean.ResponseBean> list;
    private final ExpandableListView listView;
    /**
     * Index of the group the current list belongs to. getChildView writes merchant text only into
     * rows of that group.
     */
    private int groupPosition = 0;
    /**
     * Holds the ownership label of the most recently bound row. Each getChildView call overwrites
     * it and copies it to a local for its own click listener.
     */
    private String businessType;

    public BusinessManageAdapter(Context context, ExpandableListView businessList) {
        this.context = context;
        this.listView = businessList;
    }

    /**
     * Must be called before the list view asks for child counts, since getChildrenCount reads
     * list.size(). It does not call notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setList(List<ManageListBean.ResponseBean> list, int position) {
        this.list = list;
        this.groupPosition = position;
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Both groups report the same count because they share one list. With 5 merchants, each
        // group has 5 child rows.
        return list.size();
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
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header row is inflated on every call and convertView is not reused, so the icon,
        // texts and arrow are always set from scratch.
        convertView = LayoutInflater.from(context).inflate(R.layout.manage_parent_item, parent, false);
        ImageView manage_parent = (ImageView) convertView.findViewById(R.id.manage_parent);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView hint = (TextView) convertView.findViewById(R.id.hint);
        ImageView iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
        // getGroupCount returns 2, so indexes 0 and 1 are the only groups this switch receives.
        switch (groupPosition) {
            case 0:
                manage_parent.setImageResource(R.drawable.iv_manage_all);
                title.setText("全部商户");
                hint.setText("发展的所有商户");
                break;
            case 1:
                manage_parent.setImageResource(R.drawable.iv_manage_sleep);
                title.setText("休眠商户");
                hint.setText("入网＞30天，连续无交易≥30天");
                break;
        }

        if (isExpanded) { //展开
            iv_arrow.setImageResource(R.drawable.arrow_bottom_blue);
        } else {  //关闭
            iv_arrow.setImageResource(R.drawable.arrow_right_blue);
        }
        return convertView;
    }

    @Override
    public int getDockingState(int firstVisibleGroup, int firstVisibleChild) {
        // firstVisibleChild is -1 when the group row itself is at the top. A collapsed group in
        // that spot needs no docked header.
        if (firstVisibleChild == -1 && !listView.isGroupExpanded(firstVisibleGroup)) {
            return DOCKING_HEADER_HIDDEN;
        }
        // The group's last child is the first visible row. The header docks at the bottom so the
        // next group can push it away. For example, with 5 children, child 4 gives
        // DOCKING_HEADER_DOCKING.
        if (firstVisibleChild == getChildrenCount(firstVisibleGroup) - 1) {
            return DOCKING_HEADER_DOCKING;
        }
        return DOCKING_HEADER_DOCKED;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflated without a parent and never reused, so each call creates a new row together with
        // new listeners.
        convertView = View.inflate(context, R.layout.manage_child_item, null);
        LinearLayout ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
        LinearLayout ll_phone = (LinearLayout) convertView.findViewById(R.id.ll_phone);
        LinearLayout ll_none = (LinearLayout) convertView.findViewById(R.id.ll_none);
        TextView tv_all = (TextView) convertView.findViewById(R.id.tv_all);
        TextView merc_num = (TextView) convertView.findViewById(R.id.merc_num);
        MarqueTextView merc_name = (MarqueTextView) convertView.findViewById(R.id.merc_name);
        RelativeLayout rl_square = (RelativeLayout) convertView.findViewById(R.id.rl_square);
        RelativeLayout rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
        // childPosition indexes the shared list for both groups, so it must stay below
        // list.size().
        ManageListBean.ResponseBean responseBean = list.get(childPosition);
        // Merchant number and name are written only for the group passed to setList. Rows in the
        // other group keep the layout's default text.
        if (this.groupPosition == groupPosition) {
            merc_num.setText(responseBean.getMercNum() + "");
            String shortName = responseBean.getShortName();
            if (shortName == null) {
                merc_name.setText("");
            } else {
                merc_name.setText(shortName);
            }
        }

        // a single entry with merchant number "0000" stands for an empty list
        if (list.size() == 1) {
            if (list.get(0).getMercNum().equals("0000")) {
                tv_all.setText("共：0户");
                rl_square.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
                rl_item.setVisibility(View.GONE);
                rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.ll_border));
            } else {
                rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.manage_border_profit));
                // Only the first row shows the count header and square. For example, with 3
                // merchants row 0 shows "共：3户" and rows 1 and 2 hide it.
                if (childPosition == 0) {
                    ll_content.setVisibility(View.VISIBLE);
                    rl_square.setVisibility(View.VISIBLE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    rl_square.setVisibility(View.GONE);
                }
                tv_all.setText("共：" + list.size() + "户");
                rl_item.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
            }
        } else {
            rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.manage_border_profit));
            if (childPosition == 0) {
                ll_content.setVisibility(View.VISIBLE);
                rl_square.setVisibility(View.VISIBLE);
            } else {
                ll_content.setVisibility(View.GONE);
                rl_square.setVisibility(View.GONE);
            }
            tv_all.setText("共：" + list.size() + "户");
            rl_item.setVisibility(View.VISIBLE);
            ll_none.setVisibility(View.GONE);
        }
        // This replaces any background set in the branches above. The last row gets border_bottom
        // and every other row gets sec_keyboard; with 3 rows, only row 2 gets border_bottom.
        if (childPosition == list.size() - 1) {
            rl_item.setBackground(ContextCompat.getDrawable(context,R.drawable.border_bottom));
        }else{
            rl_item.setBackground(ContextCompat.getDrawable(context,R.drawable.sec_keyboard));
        }

        // A row is labelled 直属 when its parent number equals the stored "user" value, and 所属
        // otherwise. If this comparison throws, the exception is printed and businessType keeps
        // the previous row's label.
        try {
            if (responseBean.getParentNum().equals(BaseApplication.get("user", ""))) {
                businessType = "直属商户";
            } else {
                businessType = "所属商户";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied to a final local so this row's click still sends its own label after later rows
        // overwrite the field.
        final String rowBusinessType = businessType;
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read from the list at click time. An empty number shows a toast and
                // nothing is dialed.
                if (list.get(childPosition).getPhone().isEmpty()) {
                    ToastUtil.ToastShort(context, "号码有误");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in without placing the call.
                // FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(childPosition).getPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ManageBusinessDetailActivity.class);
                // The merchant id goes as a string, and the ownership label is the one worked
                // out when this row was bound.
                intent.putExtra("mercNum", list.get(childPosition).getMercNum());
                intent.putExtra("mercId", list.get(childPosition).getMercId() + "");
                intent.putExtra("rootType", list.get(childPosition).getMercType());
                intent.putExtra("businessType", rowBusinessType);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Inner, non-static RecyclerView adapter that keeps the response list it is given. Its row
     * count is fixed at 20, and binding only attaches a click handler to each row.
     */
    public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyHolder> {
        Context context;
        private AddAdapter.ReloadData reloadData;
        private QMUITipDialog tipDialog;

        private List<AddBean.Response1Bean> response;

        ChildAdapter(Context context, List<AddBean.Response1Bean> response) {
            this.context = context;

            this.response = response;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.manage_child_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(ChildAdapter.MyHolder holder, final int position) {

            // The click toasts the row position and opens the detail screen without any extras.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.ToastShort(context, position + "");
                    Intent intent = new Intent(context, ManageBusinessDetailActivity.class);
                    context.startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return 20;
        }

        /**
         * ButterKnife.bind fills rl_item through the generated MyHolder_ViewBinding, which
         * requires rl_item to exist in manage_child_list_item.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_item)
            RelativeLayout rl_item;

            MyHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }

        }
    }
}
