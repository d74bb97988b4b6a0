package com.fentetec.hbpay.adapter;

import android.content.Context;

/**
 * Withdrawal records of an activity reward; each row is labelled with the page title less
 * "明细", so "激活提现明细" rows read "激活提现".
 */
public class AdvanceDetailAdapter extends ProfitDetailAdapter {

    public AdvanceDetailAdapter(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        label = title == null ? "" : title.replace("明细", "");
    }
}
