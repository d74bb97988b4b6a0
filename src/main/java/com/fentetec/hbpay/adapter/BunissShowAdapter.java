package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.BunissShowBean;

import java.util.List;

/**
 * The activities of one merchant, in the same row as DingAdapter's settlement records.
 */
public class BunissShowAdapter extends RecyclerView.Adapter<BunissShowAdapter.MyViewHolder> {
    private Context context;
    private List<BunissShowBean.Response1Bean> response;

    public BunissShowAdapter(Context context, List<BunissShowBean.Response1Bean> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.ding_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BunissShowBean.Response1Bean bean = response.get(position);
        holder.mAgent_num.setText("" + bean.getAgentnum());
        holder.merc_name.setText("" + bean.getMercName());
        holder.merc_num.setText("" + bean.getMercNum());
        holder.mGiven.setText(bean.getSettleStatus());
        holder.mMoney.setText(bean.getTransamt() + "元");
        holder.mName.setText(bean.getActiveName());
        holder.mStarttime.setText(bean.getStartCreateTime());
        holder.mEndtime.setText(bean.getEndCreateTime());
        holder.mStatus.setText(bean.getFrozenStatus());
        holder.mTarget.setText(bean.getActiveTarget() + "元");
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mStatus;
        TextView mGiven;
        TextView mStarttime;
        TextView mEndtime;
        TextView mTarget;
        TextView mMoney;
        TextView mAgent_num;
        TextView merc_name;
        TextView merc_num;

        MyViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.name);
            mStatus = (TextView) itemView.findViewById(R.id.status);
            mGiven = (TextView) itemView.findViewById(R.id.given);
            mStarttime = (TextView) itemView.findViewById(R.id.starttime);
            mEndtime = (TextView) itemView.findViewById(R.id.endtime);
            mTarget = (TextView) itemView.findViewById(R.id.target);
            mMoney = (TextView) itemView.findViewById(R.id.money);
            mAgent_num = (TextView) itemView.findViewById(R.id.agent_num);
            merc_name = (TextView) itemView.findViewById(R.id.merc_name);
            merc_num = (TextView) itemView.findViewById(R.id.merc_num);
        }
    }
}
