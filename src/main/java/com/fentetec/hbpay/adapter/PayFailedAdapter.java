/*
 * Feeds an ExpandableListView with one group per FailBean and exactly one child under each. The
 * child's data is not stored per position: getChild and getChildView look it up in the map, using
 * the group's FailBean as the key. Every FailBean in the group list therefore needs an entry in
 * that map, or the child view fails on a null record. Both kinds of view are inflated fresh on
 * each call, without using convertView.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.FailBean;

import java.util.HashMap;
import java.util.List;

/**
 * One group per failed payout, showing merchant name and amount; its single child is the record
 * that child maps the group to: merchant number, amount and date.
 */
public class PayFailedAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<FailBean> group;
    private HashMap<FailBean, FailBean.ResponseBean.ListBean> child;

    public PayFailedAdapter(Context context, List<FailBean> group, HashMap<FailBean, FailBean.ResponseBean.ListBean> child) {
        this.context = context;
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at one, so each group expands to a single record.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child position is ignored, since there is only ever one child.
        return child.get(group.get(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, since childPosition can only be 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, which shift when the group list changes, so they are not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.credit_parent_item, null);
        ((TextView) inflate.findViewById(R.id.parent_title)).setText(group.get(groupPosition).getMercName());
        ((TextView) inflate.findViewById(R.id.parent_money)).setText(group.get(groupPosition).getMoney());
        return inflate;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.item_money, null);
        FailBean.ResponseBean.ListBean bean = child.get(group.get(groupPosition));
        ((TextView) inflate.findViewById(R.id.name)).setText(bean.getMercNum());
        ((TextView) inflate.findViewById(R.id.money)).setText(bean.getBalamt() + "元");
        ((TextView) inflate.findViewById(R.id.time)).setText(bean.getSenddate());
        return inflate;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
