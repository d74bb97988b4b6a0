package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.BankResponseDTO;

import java.util.List;

/**
 * Head-office banks of the bank picker, one name per row.
 */
public class BankAdapter extends BaseAdapter {
    private Context context;
    private List<BankResponseDTO> list;

    public BankAdapter(Context context, List<BankResponseDTO> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows another list, such as the search result, whose positions the caller then resolves.
     */
    public void setDatas(List<BankResponseDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_select, null);
        }
        ((TextView) view.findViewById(R.id.item)).setText(list.get(i).getBankname());
        return view;
    }
}
