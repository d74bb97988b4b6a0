/*
 * Shows the agent's unbind requests in a RecyclerView, one item_pos row per
 * ReboundDetailBean.ResponseBean. The list is given once, at construction, and read by reference.
 * Each row maps the device number, merchant name, merchant number and a combined time-and-status
 * text onto four TextViews.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.ReboundDetailBean;

import java.util.List;

/**
 * Unbind requests of the agent: SN, merchant, request time and audit status per row.
 */
public class ReboundDetailAdapter extends RecyclerView.Adapter<ReboundDetailAdapter.MyHolder> {
    private Context context;
    private List<ReboundDetailBean.ResponseBean> list;

    public ReboundDetailAdapter(Context context, List<ReboundDetailBean.ResponseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_pos, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ReboundDetailBean.ResponseBean bean = list.get(position);
        holder.mSn.setText(bean.getPosNum());
        holder.mName.setText(bean.getMercName());
        holder.mNum.setText(bean.getMercNum());
        // Time and status share one TextView, joined by two spaces; for example, time T and status
        // "passed" show as "T  passed".
        holder.mTime.setText(bean.getCreateTime() + "  " + bean.getStatus());
    }

    @Override
    public int getItemCount() {
        // The constructor's list is required here: there is no empty fallback like the one in the
        // setData-based adapters.
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mSn;
        TextView mName;
        TextView mNum;
        TextView mTime;

        MyHolder(View itemView) {
            super(itemView);
            mSn = (TextView) itemView.findViewById(R.id.sn);
            mName = (TextView) itemView.findViewById(R.id.name);
            mNum = (TextView) itemView.findViewById(R.id.num);
            mTime = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
