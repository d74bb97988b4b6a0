package com.fentetec.hbpay.activity;

import android.widget.TextView;

import com.fentetec.hbpay.R;

/**
 * 同步签购单 (home entry ll_tbqgd).
 * The code names no backend path for this screen, so it shows its title only.
 */
public class SignActivity extends DataAgentActivity {

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.top_title)).setText("同步签购单");
    }
}
