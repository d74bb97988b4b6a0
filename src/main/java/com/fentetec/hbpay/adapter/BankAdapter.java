/*
 * Uses BankResponseDTO items in NameListAdapter, giving getBankname as each item's name. The list
 * is passed straight to the superclass.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;

import com.fentetec.hbpay.entity.BankResponseDTO;

import java.util.List;

/**
 * Head-office banks of the bank picker.
 */
public class BankAdapter extends NameListAdapter<BankResponseDTO> {

    public BankAdapter(Context context, List<BankResponseDTO> list) {
        super(context, list);
    }

    @Override
    protected String name(BankResponseDTO item) {
        return item.getBankname();
    }
}
