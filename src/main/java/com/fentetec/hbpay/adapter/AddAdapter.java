/*
 * Shows one merchant's AddBean terminals in RecyclerView rows of SN, vendor name and model, using
 * the shared item_pos layout. The time view of that layout is never looked up, so it keeps
 * whatever text the layout gives it. The list is passed in at construction and read by reference,
 * so changes to it appear once the adapter is notified.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.AddBean;

import java.util.List;

/**
 * The terminals of one merchant: SN, vendor and model per row.
 */
public class AddAdapter extends RecyclerView.Adapter<AddAdapter.MyHolder> {
    private Context context;
    private List<AddBean.Response1Bean> response;
    private ReloadData reloadData;

    /**
     * The list must be non-null, because getItemCount calls size on it without a check.
     */
    public AddAdapter(Context context, List<AddBean.Response1Bean> response) {
        this.context = context;
        this.response = response;
    }

    public void setReloadData(ReloadData reloadData) {
        this.reloadData = reloadData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_pos, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        AddBean.Response1Bean bean = response.get(position);
        holder.mSn.setText(bean.getPosNum());
        // The vendor name goes into the name slot and the model into the number slot of the
        // layout.
        holder.mName.setText(bean.getPosVendorName());
        holder.mNum.setText(bean.getPosModel());
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    /**
     * Lets the list ask its screen to load the merchant again.
     */
    public interface ReloadData {
        void onReload();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mSn;
        TextView mName;
        TextView mNum;

        MyHolder(View itemView) {
            super(itemView);
            mSn = (TextView) itemView.findViewById(R.id.sn);
            mName = (TextView) itemView.findViewById(R.id.name);
            mNum = (TextView) itemView.findViewById(R.id.num);
        }
    }
}
