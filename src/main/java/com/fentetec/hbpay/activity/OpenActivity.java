package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;

import org.json.JSONObject;

/**
 * 开关管理 (home entry ll_kggl, and DataMangeActivity).
 * The code names no backend path for this screen, so it shows its title only.
 */
public class OpenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_page);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("开关管理");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestData(int type, String... otherData) {
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jb, int type, String... otherData) {
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
