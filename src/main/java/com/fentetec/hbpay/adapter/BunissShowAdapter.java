package com.fentetec.hbpay.adapter;

import android.content.Context;

import com.fentetec.hbpay.entity.BunissShowBean;

import java.util.List;

/**
 * The activity subsidies of one merchant, in DingAdapter's rows.
 */
public class BunissShowAdapter extends DingAdapter {

    public BunissShowAdapter(Context context, List<BunissShowBean.Response1Bean> response) {
        super(context, response);
    }
}
