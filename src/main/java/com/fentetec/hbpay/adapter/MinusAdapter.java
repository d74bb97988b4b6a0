/*
 * Lists negative-profit accounts in a RecyclerView, each row an item_name_num view with a name and
 * a number. The type given at construction decides, for every row, whether the agent or the
 * merchant fields of MinusProfitBean.ResponseBean are shown. Rows exist only after setData
 * supplies the list; until then the count is zero.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.MinusProfitBean;

import java.util.List;

/**
 * Accounts at a negative profit, name and number per row: agents for type 0, merchants otherwise.
 */
public class MinusAdapter extends RecyclerView.Adapter<MinusAdapter.MyHolder> {
    private Context context;
    /**
     * 0 selects the agent fields; any other value selects the merchant fields.
     */
    private int type;
    private List<MinusProfitBean.ResponseBean> data;

    public MinusAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * This only swaps the reference, so the caller must notify the adapter afterwards for the rows
     * to redraw.
     */
    public void setData(List<MinusProfitBean.ResponseBean> data) {
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_name_num, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        MinusProfitBean.ResponseBean bean = data.get(position);
        if (type == 0) {
            holder.mName.setText(bean.getAgentName());
            holder.mNum.setText(bean.getAgentNum());
        } else {
            holder.mName.setText(bean.getMercName());
            holder.mNum.setText(bean.getMercNum());
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, counts as no rows.
        return data == null ? 0 : data.size();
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
