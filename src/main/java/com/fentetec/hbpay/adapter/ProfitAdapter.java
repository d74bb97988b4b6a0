/*
 * Lists profit entries in a RecyclerView, one row each, showing the date, the transaction amount
 * and count, and the signed profit. The last row gets its own view type, so it also shows a footer
 * and the no-more text. ButterKnife binds each holder's views in the MyHolder constructor.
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
import com.fentetec.hbpay.entity.ProfitBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.MyHolder> {
    private final int FOOTER_TYPE = 1;
    private final int CONTENT_TYPE = 0;
    private Context context;
    private List<ProfitBean.ResponseBean.ListBean> response;

    public ProfitAdapter(Context context, List<ProfitBean.ResponseBean.ListBean> response) {
        this.context = context;
        this.response = response;
    }

    @NotNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent to get layout parameters but does not attach the view, because
        // RecyclerView adds it itself.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.profit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        holder.mMoneyCount.setText("交易额 " + response.get(position).getTransAmount() + "元 交易" + response.get(position).getCount() + "笔");

        String profitAmount = response.get(position).getProfitAmount();
        if (profitAmount != null) {
            // Negative amounts keep their minus sign and all others get a plus: 12.50 shows as
            // +12.50, while -3.00 stays -3.00. A null amount leaves the text unchanged.
            if (profitAmount.startsWith("-")) {
                holder.mProfit.setText("" + profitAmount);
            } else {
                holder.mProfit.setText("+" + profitAmount);
            }
        }

        holder.mTime.setText(response.get(position).getSenddate() + "");
        // Both branches set visibility because holders are reused: a holder bound as the last row
        // must hide its footer when it is later bound at another position.
        if (getItemViewType(position) == FOOTER_TYPE) {
            holder.mFooter.setVisibility(View.VISIBLE);
            holder.mNo_more.setVisibility(View.VISIBLE);
        } else {
            holder.mFooter.setVisibility(View.GONE);
            holder.mNo_more.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the final position counts as the footer; with 4 entries, that is position 3.
        if (position == response.size() - 1) {
            return FOOTER_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return response.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.tv_money_count)
        TextView mMoneyCount;
        @BindView(R.id.profit)
        TextView mProfit;

        @BindView(R.id.no_more)
        TextView mNo_more;
        @BindView(R.id.footer)
        View mFooter;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
