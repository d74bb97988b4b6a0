package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.CityResponseDTO;

import java.util.List;

/**
 * Cities of the region picker, one name per row.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<CityResponseDTO> list;

    public CityAdapter(Context context, List<CityResponseDTO> list) {
        this.context = context;
        this.list = list;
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
        ((TextView) view.findViewById(R.id.item)).setText(list.get(i).getName());
        return view;
    }
}
