/*
 * Shows AgentManageBean search results in a RecyclerView, with the agent name and number per row.
 * Tapping a row starts ManageAgentDetailActivity with the agent's number and its parent's number
 * as extras. The screen sets the list with setList and then notifies the adapter.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.ManageAgentDetailActivity;
import com.fentetec.hbpay.entity.AgentManageBean;

import java.util.List;

/**
 * Agents found by the agent search, name and number per row. A tap opens the agent's detail,
 * which needs the agent's number and its parent's.
 */
public class AgentManageAdapter extends RecyclerView.Adapter<AgentManageAdapter.MyHolder> {
    private Context context;
    private List<AgentManageBean.ResponseBean> list;

    public AgentManageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<AgentManageBean.ResponseBean> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_name_num, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so that the click handler uses the bean this row was bound with, rather
        // than looking up a position at tap time.
        final AgentManageBean.ResponseBean bean = list.get(position);
        holder.mName.setText(bean.getAgentName());
        holder.mNum.setText(bean.getAgentNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ManageAgentDetailActivity.class);
                // The extra keys "agentNum" and "parentNum" are what the detail screen receives.
                // Renaming either key here changes what it gets.
                intent.putExtra("agentNum", bean.getAgentNum());
                intent.putExtra("parentNum", bean.getParentNum());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet is treated as empty.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mNum;

        MyHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            mNum = (TextView) itemView.findViewById(R.id.num);
        }
    }
}
