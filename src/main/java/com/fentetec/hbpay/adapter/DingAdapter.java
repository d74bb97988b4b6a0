/*
 * Binds a list of activity records, one RecyclerView row per ActiveBean.Response1Bean, into ten
 * text fields per row. Row views are inflated once per holder and their TextViews are looked up in
 * the holder constructor. Binding reads each row's values by position from the list given to the
 * constructor.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.ActiveBean;

import java.util.List;

public class DingAdapter extends RecyclerView.Adapter<DingAdapter.MyViewHolder> {
    private Context context;
    private List<ActiveBean.Response1Bean> response;

    public DingAdapter(Context context, List<ActiveBean.Response1Bean> response) {
        this.context = context;
        // The list is kept by reference and its size drives getItemCount, so it must be non-null
        // and match what was last reported to the RecyclerView.
        this.response = response;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the view itself and
        // the layout params come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.ding_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Prefixing "" turns non-String values into text; a null value shows as "null".
        holder.mAgent_num.setText("" + response.get(position).getAgentnum());
        holder.merc_name.setText("" + response.get(position).getMercName());
        holder.merc_num.setText("" + response.get(position).getMercNum());
        holder.mGiven.setText(response.get(position).getSettleStatus());
        // Both amounts get the unit 元 appended; for example, a transamt of 200 shows "200元".
        holder.mMoney.setText(response.get(position).getTransamt() + "元");
        holder.mName.setText(response.get(position).getActiveName());
        holder.mStarttime.setText(response.get(position).getStartCreateTime());
        holder.mEndtime.setText(response.get(position).getEndCreateTime());
        holder.mStatus.setText(response.get(position).getFrozenStatus());
        holder.mTarget.setText(response.get(position).getActiveTarget() + "元");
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

        /**
         * Each view is found once here, so onBindViewHolder only sets text on recycled holders.
         */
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
