/*
 * Shows ActiveDetailBean rows in a RecyclerView with the terminal SN, merchant name, merchant
 * number and a labelled time. The screen hands over the list through setData and notifies the
 * adapter itself. Until it does, getItemCount reports zero rows.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.ActiveDetailBean;

import java.util.List;

/**
 * Terminals activated, or that reached the target, in the chosen period: SN, merchant and time.
 * The time is labelled after the page title, so "激活明细" rows read "激活时间：...".
 */
public class ActiveDetailAdapter extends RecyclerView.Adapter<ActiveDetailAdapter.MyHolder> {
    private Context context;
    private String timeLabel;
    private List<ActiveDetailBean.ResponseBean> data;

    public ActiveDetailAdapter(Context context, String title) {
        this.context = context;
        // The label is built from the page title. For example, "激活明细" becomes "激活时间：". A title
        // without "明细" is kept whole and followed by "：", and a null title throws here.
        this.timeLabel = title.replace("明细", "时间") + "：";
    }

    public void setData(List<ActiveDetailBean.ResponseBean> data) {
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_pos, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Binding is only reached when getItemCount is positive, so data is non-null at this
        // point.
        ActiveDetailBean.ResponseBean bean = data.get(position);
        holder.mSn.setText(bean.getPosNum());
        holder.mName.setText(bean.getMercName());
        holder.mNum.setText(bean.getMercNum());
        // Every row shows getActivateTime, whatever word the label uses.
        holder.mTime.setText(timeLabel + bean.getActivateTime());
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet is treated as empty.
        return data == null ? 0 : data.size();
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
