/*
 * Shows ProfitDetailBean list records in a RecyclerView, each row an item_money view of label,
 * amount and date. The list arrives through setData after construction, and the first column shows
 * the same label text on every row.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.ProfitDetailBean;

import java.util.List;

/**
 * Payout or advance records, amount and date per row.
 */
public class ProfitDetailAdapter extends RecyclerView.Adapter<ProfitDetailAdapter.MyHolder> {
    private Context context;
    private List<ProfitDetailBean.ResponseBean.ListBean> data;
    /** Label shown at the start of each row; empty unless a subclass sets it. */
    protected String label = "";

    public ProfitDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProfitDetailBean.ResponseBean.ListBean> data) {
        // This only swaps the reference; call notifyDataSetChanged afterwards, or the RecyclerView
        // keeps the old rows.
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_money, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ProfitDetailBean.ResponseBean.ListBean bean = data.get(position);
        // Every row shows the same label, not a value taken from the bean.
        holder.mName.setText(label);
        // The amount string gets 元 appended, so "12.5" becomes "12.5元"; a null amount would read
        // "null元".
        holder.mMoney.setText(bean.getMoney() + "元");
        holder.mTime.setText(bean.getSenddate());
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setData gives a non-null list.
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
