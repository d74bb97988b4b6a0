/*
 * Shows AgentAllBean agents in a RecyclerView, with the agent name and number per row. Taps go to
 * an ItemClickListener together with the list the adapter currently holds. The screen may swap in
 * another list through setData, so the listener receives the list the position refers to and can
 * look the agent up in it, rather than in its own copy.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.AgentAllBean;

import java.util.List;

/**
 * Agents under the user, name and number per row. A tap hands the row's position in the list
 * currently shown, and that list, to the listener.
 */
public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.MyHolder> {
    private Context context;
    private List<AgentAllBean.ResponseBean> data;
    private ItemClickListener mItemClickListener;

    public AgentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list by reference; the caller notifies the change.
     */
    public void setData(List<AgentAllBean.ResponseBean> data) {
        this.data = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_name_num, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The position is fixed when the row is bound. The list handed to the listener is whatever
        // data holds at the time of the tap, so both refer to the same list only if rows are
        // rebound after data is replaced.
        final int index = position;
        holder.mName.setText(data.get(position).getAgentName());
        holder.mNum.setText(data.get(position).getAgentNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(index, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet is treated as empty.
        return data == null ? 0 : data.size();
    }

    public interface ItemClickListener {
        void onClick(int position, List<AgentAllBean.ResponseBean> list);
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
