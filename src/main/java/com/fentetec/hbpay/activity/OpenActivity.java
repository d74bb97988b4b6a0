package com.fentetec.hbpay.activity;

import android.widget.TextView;

import com.fentetec.hbpay.R;

/**
 * 开关管理 (home entry ll_kggl, and DataMangeActivity).
 * The code names no backend path for this screen, so it shows its title only.
 */
public class OpenActivity extends DataAgentActivity {

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.top_title)).setText("开关管理");
    }
}
