/*
 * Shows searched merchant records grouped under a card-and-amount header. Each child row lists the
 * merchant name and number, the agent, the transaction and end dates, and the batch number. Every
 * group lookup goes from position to groupList and then through childMap, so the Forget_Bean
 * objects in the list must be keys of the map. Views are inflated anew on each call, and each
 * header's accent gets a randomly picked colour.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.Forget_Bean;
import com.fentetec.hbpay.entity.SearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Groups are the Forget_Bean entries of groupList, and childMap maps each one to its child rows.
 * setParent and setList must both be called before the list is shown.
 */
public class SearchAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<Forget_Bean> groupList;
    private HashMap<Forget_Bean, List<SearchBean.ResponseBean.ListBean>> childMap;
    /**
     * Colour resource ids; ContextCompat.getColor turns them into colour values when a header is
     * built.
     */
    int[] colors = new int[]{R.color.bluefail, R.color.gold, R.color.redfail, R.color.greenfail};

    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from the map, but group views index groupList. Both must therefore
        // hold the same groups: a map of 3 keys with a 2-entry list throws on group 2.
        return childMap.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group missing from the map yields null here, and size() then throws
        // NullPointerException.
        return childMap.get(groupList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself rather than the Forget_Bean, as getChild also does.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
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
        View inflate = View.inflate(context, R.layout.credit_parent_item, null);
        TextView parent_title = inflate.findViewById(R.id.parent_title);
        TextView parent_money = inflate.findViewById(R.id.parent_money);
        View parent_left = inflate.findViewById(R.id.parent_left);
        View lines_foot = inflate.findViewById(R.id.lines_foot);
        LinearLayout ll_arrlow = inflate.findViewById(R.id.ll_arrlow);
        // The header arrow area is hidden and isExpanded is not used, so headers look the same
        // whether open or closed.
        ll_arrlow.setVisibility(View.GONE);
        parent_title.setText(groupList.get(groupPosition).getCard());
        parent_money.setText(groupList.get(groupPosition).getMoney());

        // Tints the accent background with SRC_IN, which keeps the drawable's shape and replaces
        // its colour. Because the colour is picked afresh each time, a header can change colour
        // whenever its view is rebuilt.
        parent_left.getBackground().setColorFilter(ContextCompat.getColor(context, getColor()), PorterDuff.Mode.SRC_IN);
        return inflate;
    }

    private int getColor() {
        // nextInt(4) yields 0 to 3, one index per entry of colors, so the bound must follow the
        // array's length.
        return colors[new Random().nextInt(4)];
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.search_child_item, null);
        TextView merc_name = inflate.findViewById(R.id.merc_name);
        TextView merc_num = inflate.findViewById(R.id.merc_num);
        TextView order_time = inflate.findViewById(R.id.order_time);
        TextView end_time = inflate.findViewById(R.id.end_time);
        TextView agent_num = inflate.findViewById(R.id.agent_num);
        TextView pici = inflate.findViewById(R.id.pici);
        TextView agent_name = inflate.findViewById(R.id.agent_name);
        SearchBean.ResponseBean.ListBean listBean = childMap.get(groupList.get(groupPosition)).get(childPosition);
        agent_name.setText(listBean.getAgentName());
        agent_num.setText(listBean.getAgentNum());
        end_time.setText(listBean.getEndDate());
        order_time.setText(listBean.getTransDate());
        merc_name.setText(listBean.getMercName());
        merc_num.setText(listBean.getMercNum());
        // Concatenating with an empty string makes setText receive a String, whatever type
        // getBatchNum returns.
        pici.setText("" + listBean.getBatchNum());

        return inflate;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Keeps the caller's map itself rather than a copy, and does not refresh the list by itself.
     */
    public void setParent(HashMap<Forget_Bean, List<SearchBean.ResponseBean.ListBean>> parent) {
        childMap = parent;
    }

    public void setList(ArrayList<Forget_Bean> list) {
        groupList = list;
    }
}
