/*
 * Lists a merchant's transactions in a RecyclerView, each item_money row showing the merchant
 * name, transaction amount and send date from TransListBusinessBean. Data comes in through setData
 * after construction. The adapter never fetches data or notifies itself, so the caller must
 * refresh the view.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.TransListBusinessBean;

import java.util.List;

/**
 * A merchant's transactions: merchant name, amount and date per row.
 */
public class TransListBusinessAdapter extends RecyclerView.Adapter<TransListBusinessAdapter.MyHolder> {
    private Context context;
    private List<TransListBusinessBean.ResponseBean.ListBean> data;

    public TransListBusinessAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TransListBusinessBean.ResponseBean.ListBean> data) {
        // Reference swap only; without a following notifyDataSetChanged, the list on screen stays
        // as it was.
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_money, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        TransListBusinessBean.ResponseBean.ListBean bean = data.get(position);
        holder.mName.setText(bean.getMercName());
        // 元 is appended to the raw amount text, so "100" shows as "100元"; no formatting or
        // rounding is applied.
        holder.mMoney.setText(bean.getTransAmount() + "元");
        holder.mTime.setText(bean.getSenddate());
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null and the view stays empty.
        return data == null ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mMoney;
        TextView mTime;

        MyHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            mMoney = (TextView) itemView.findViewById(R.id.money);
            mTime = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
