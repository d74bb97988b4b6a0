package com.fentetec.hbpay.adapter;

import android.content.Context;

import java.util.List;

/**
 * Items of a popup menu, one text per row.
 */
public class MenuAdapter extends CardStringAdapter {

    public MenuAdapter(Context context, List<String> data) {
        super(context, data.toArray(new String[0]), null, null, 1);
    }
}
