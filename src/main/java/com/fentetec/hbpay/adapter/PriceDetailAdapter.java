/*
 * Drives a two-row expandable list. Row 0 shows the direct-merchant count and opens
 * ActiveDetailActivity for the signed-in user. Row 1 shows the subordinate-agent count and expands
 * into one child row per entry of list. Group and child views are inflated anew on every call, and
 * convertView is ignored. Both kinds of click send the same type and withdrawType extras and
 * differ only in the agentNum they pass. A list whose entry carries the placeholder agent number
 * 暂无下级代理明细 is treated as having no subordinate agents.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.ActiveDetailActivity;
import com.fentetec.hbpay.entity.PriceDetailBean;

import java.util.List;

public class PriceDetailAdapter extends BaseExpandableListAdapter {
    private boolean ARROWSTATUS = true;
    private Context context;
    private List<PriceDetailBean.ResponseBean.ListBean> list;
    private String mercAc;
    private String type;
    /**
     * Agent count shown on group 1; the caller supplies it, and it is not derived from
     * list.size().
     */
    private final int listSize;
    private String withdrawType;

    public PriceDetailAdapter(Context context, List<PriceDetailBean.ResponseBean.ListBean> list, String mercAc,
                              String type, String withdrawType, int listSize) {
        this.context = context;
        this.list = list;
        this.mercAc = mercAc;
        this.type = type;
        this.listSize = listSize;
        this.withdrawType = withdrawType;
    }

    @Override
    public int getGroupCount() {
        // Fixed at two groups; getGroupView sets content only for positions 0 and 1.
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        return false;
    }


    //parent的UI
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View inflate = View.inflate(context, R.layout.credit_parent_item, null);
        TextView parent_title = inflate.findViewById(R.id.parent_title);
        LinearLayout parent_root = inflate.findViewById(R.id.parent_root);
        TextView parent_money = inflate.findViewById(R.id.parent_money);
        View parent_left = inflate.findViewById(R.id.parent_left);
        parent_money.setTextColor(Color.BLACK);
        ImageView iv_right = inflate.findViewById(R.id.iv_right);
        LinearLayout ll_arrlow = inflate.findViewById(R.id.ll_arrlow);
        ll_arrlow.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);

        if (groupPosition == 0) {
            iv_right.setImageResource(R.drawable.price_arrow_right);
            parent_money.setText(mercAc + "台");
            parent_title.setText("直属商户");
        } else if (groupPosition == 1) {
            if (list.size() != 0) {
                // A placeholder first entry shows 0台; otherwise the caller's listSize is used, so
                // a listSize of 5 gives 5台. An empty list leaves the layout's default text in
                // place.
                parent_money.setText(list.get(0).getAgentNum().equals("暂无下级代理明细") ? "0台" : listSize + "台");
            }
            parent_left.setBackgroundColor(0xff3e90ff);
            iv_right.setImageResource(R.drawable.arrow_bottom);
            parent_title.setText("下级代理");
        }

        // Replaces the arrow set above on every call: an expanded group shows arrow_bottom and a
        // collapsed one shows arrow_up.
        if (groupPosition == 1) {
            if (isExpanded) {
                iv_right.setImageResource(R.drawable.arrow_bottom);
            } else {
                iv_right.setImageResource(R.drawable.arrow_up);
            }
        }
        // Only group 0 handles its own taps, opening the detail screen. Group 1 has no listener,
        // so its taps go to the list's expand and collapse handling.
        if (groupPosition == 0){
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActiveDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position", withdrawType);
                    // Sends the value stored under the user key as the agent number, or an empty
                    // string if none is stored.
                    intent.putExtra("agentNum", BaseApplication.get("user", ""));
                    context.startActivity(intent);
                }
            });
        }

        return inflate;
    }

    public void setonParentItemClick(onParentItemClick onParentItemClick) {
        this.mOnParentItemClick = onParentItemClick;
    }

    onParentItemClick mOnParentItemClick;

    //点击选项监听
    public interface onParentItemClick {
        void onLicick(boolean isOpen);
    }

    //child的UI
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.price_child_item, null);
        TextView agent_name = inflate.findViewById(R.id.agent_name);
        TextView agent_num = inflate.findViewById(R.id.agent_num);
        TextView tai = inflate.findViewById(R.id.tai);
        RelativeLayout rl_zwsj = inflate.findViewById(R.id.rl_zwsj);
        RelativeLayout item = inflate.findViewById(R.id.rl_item);
        View footer = inflate.findViewById(R.id.footer);

        // The placeholder entry swaps the detail layout for the empty-state layout and gets no
        // click listener, so it cannot open the detail screen.
        if (list.get(childPosition).getAgentNum().equals("暂无下级代理明细")) {
            item.setVisibility(View.GONE);
            rl_zwsj.setVisibility(View.VISIBLE);
        } else {
            item.setVisibility(View.VISIBLE);
            rl_zwsj.setVisibility(View.GONE);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActiveDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position", withdrawType);
                    // Reads the entry when tapped, not when bound, so the list must still hold
                    // that position at tap time.
                    intent.putExtra("agentNum", list.get(childPosition).getAgentNum());
                    context.startActivity(intent);
                }
            });
        }

        // The texts are filled even for the placeholder entry, though its item layout is hidden.
        agent_name.setText(list.get(childPosition).getAgentName());
        agent_num.setText(list.get(childPosition).getAgentNum());
        String activateTotal = list.get(childPosition).getActivateTotal();
        // A null or empty total shows nothing rather than a bare 台; a total of 12 shows 12台.
        tai.setText(TextUtils.isEmpty(activateTotal) ? "" : activateTotal + "台");

        // Hides the divider under the last child only; with 3 entries, child 2 has no divider.
        if (childPosition == list.size() - 1) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.VISIBLE);
        }

        return inflate;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
