/*
 * Shows the activity records of NewOrderBean in a RecyclerView and turns a row tap into a launch
 * of AgentPriceActivity. Each bind puts the event name and number into an item_name_num row and
 * sets a click listener tied to that row's bean.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.AgentPriceActivity;
import com.fentetec.hbpay.entity.NewOrderBean;

import java.util.List;

/**
 * Custom-terminal activities, name and number per row. A tap opens the activity's rewards, which
 * take the activity number as "type".
 */
public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.MyHolder> {
    private Context context;
    private List<NewOrderBean.ResponseBean> list;

    public NewOrderAdapter(Context context, List<NewOrderBean.ResponseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_name_num, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Final so that the click listener below can capture this position's bean.
        final NewOrderBean.ResponseBean bean = list.get(position);
        holder.mName.setText(bean.getEventName());
        holder.mNum.setText(bean.getEventNum());
        // The listener is set again on every bind, replacing the one a recycled holder kept from
        // its previous item, so a tap always opens the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentPriceActivity.class);
                // The extra is the event number string; for example, a row with event number "E1"
                // starts AgentPriceActivity with type = "E1".
                intent.putExtra("type", bean.getEventNum());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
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
