/*
 * Uses CountyResponseBean items in NameListAdapter, giving getArea as each item's name. The list
 * is passed straight to the superclass.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;

import com.fentetec.hbpay.entity.CountyResponseBean;

import java.util.List;

/**
 * Counties of the region picker.
 */
public class CountyAdapter extends NameListAdapter<CountyResponseBean> {

    public CountyAdapter(Context context, List<CountyResponseBean> list) {
        super(context, list);
    }

    @Override
    protected String name(CountyResponseBean item) {
        return item.getArea();
    }
}
