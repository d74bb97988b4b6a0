/*
 * Uses BranchResponseDTO items in NameListAdapter, giving getName as each item's name. The list is
 * passed straight to the superclass.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;

import com.fentetec.hbpay.entity.BranchResponseDTO;

import java.util.List;

/**
 * Branch banks of the branch picker.
 */
public class BranchSelectAdapter extends NameListAdapter<BranchResponseDTO> {

    public BranchSelectAdapter(Context context, List<BranchResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String name(BranchResponseDTO item) {
        return item.getName();
    }
}
