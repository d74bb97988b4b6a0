/*
 * Shows the terminal stock-in screen with a title, a back button that finishes it and a stock-in
 * button that starts InDialogActivity. On each resume it reads the shared isRefresh flag and
 * clears it, and swaps in a success hint when the flag was set. The BaseActivity hooks for
 * requests, business processing, filtering and dialogs are left empty.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;

import org.json.JSONObject;

/**
 * 终端入库: opens the stock-in form (InDialogActivity), which sets isRefresh after a terminal batch
 * is stocked in; the next resume then tells the user it went through.
 */
public class AgentInActivity extends BaseActivity {
    /**
     * Static, so any class can set it without holding a reference to this screen, and it outlives
     * any single instance; only onResume here reads it and resets it.
     */
    public static boolean isRefresh = false;
    private TextView mTvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_in);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("终端入库");
        // Kept as a field because onResume changes its text; initView runs from onCreate, before
        // the first onResume, so it is already assigned there.
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InDialogActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // Reset before the hint changes so the message shows once per set; a later resume with
            // the flag still false leaves the hint as it is.
            isRefresh = false;
            mTvHint.setText("入库成功，可继续入库");
        }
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
