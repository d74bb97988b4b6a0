/*
 * Uses CityResponseDTO items in NameListAdapter, giving getName as each item's name. The list is
 * passed straight to the superclass.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;

import com.fentetec.hbpay.entity.CityResponseDTO;

import java.util.List;

/**
 * Cities of the region picker.
 */
public class CityAdapter extends NameListAdapter<CityResponseDTO> {

    public CityAdapter(Context context, List<CityResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String name(CityResponseDTO item) {
        return item.getName();
    }
}
