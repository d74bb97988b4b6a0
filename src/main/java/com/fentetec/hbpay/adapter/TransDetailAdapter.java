/*
 * Shows a list of transaction-detail rows. setList stores the data, onCreateViewHolder inflates
 * trans_detail_item into the parent, and onBindViewHolder writes name, number, amount and count
 * into the row's bound views.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.TransDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TransDetailAdapter extends RecyclerView.Adapter<TransDetailAdapter.MyHolder> {

    /**
     * Null until setList is called; getItemCount and onBindViewHolder read it without a check, so
     * setList must come before the first layout.
     */
    private List<TransDetailBean.ResponseBean.ListBean> mResponseBeanList;
    public Context mContext;

    public TransDetailAdapter(Context context) {
        mContext = context;
    }


    @NotNull
    @Override
    public TransDetailAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.trans_detail_item, parent,false));
    }

    @Override
    public void onBindViewHolder(TransDetailAdapter.MyHolder holder, int position) {
        TransDetailBean.ResponseBean.ListBean responseBean = mResponseBeanList.get(position);

        holder.mName.setText(responseBean.getName());
        holder.mNum.setText(responseBean.getNum());
        // The amount is always prefixed with a plus sign, so 12.5 shows as +12.5.
        holder.mProfit.setText("+" + responseBean.getTransAmount());
        // Any exception while building the count text is printed, and the count view keeps its
        // previous text, which may belong to a recycled row.
        try{
            holder.mTransCount.setText(responseBean.getTransCount()+"笔");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mResponseBeanList.size();
    }

    /**
     * Stores the reference only; the adapter is not notified here.
     */
    public void setList(List<TransDetailBean.ResponseBean.ListBean> list) {
        mResponseBeanList = list;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.num)
        TextView mNum;
        @BindView(R.id.trans_count)
        TextView mTransCount;
        @BindView(R.id.profit)
        TextView mProfit;
        @BindView(R.id.join)
        TextView mJoin;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
