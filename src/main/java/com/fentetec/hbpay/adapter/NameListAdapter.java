/*
 * Base adapter for the picker ListViews. It holds a list of any item type and shows each item as
 * one list_item_select row, whose text comes from the subclass's name(). setDatas replaces the
 * list and triggers a redraw, so a filtered result can take the full list's place.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentetec.hbpay.R;

import java.util.List;

/**
 * A picker list of the region and bank dialogs: one name per row; setDatas swaps in a search result.
 */
public abstract class NameListAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;

    public NameListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void setDatas(List<T> list) {
        this.list = list;
        // Without this the ListView keeps its old count and rows.
        notifyDataSetChanged();
    }

    /** The text shown for an item. */
    protected abstract String name(T item);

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
        // A recycled row is reused as it is; its text is rewritten below, so no stale name stays.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_select, null);
        }
        ((TextView) view.findViewById(R.id.item)).setText(name(list.get(i)));
        return view;
    }
}
