/*
 * Picker list of provinces. NameListAdapter handles the rows and the search swapping; this
 * subclass only says that each row shows getProvinceName.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;

import com.fentetec.hbpay.entity.ProvinceResponseDTO;

import java.util.List;

/**
 * Provinces of the region picker.
 */
public class ProVinceAdapter extends NameListAdapter<ProvinceResponseDTO> {

    public ProVinceAdapter(Context context, List<ProvinceResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String name(ProvinceResponseDTO item) {
        return item.getProvinceName();
    }
}
