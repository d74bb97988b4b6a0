/*
 * Fetches promotion images for the logged-in agent and shows them in a two-column grid, or reveals
 * ll_none when nothing usable comes back. initView sets the title, back button and list, then
 * starts the single request with requestData(0). The OkGo callback runs later and either fills
 * mRlList or shows mLlNone, so both fields must be set before the request goes out, as initView
 * ensures. The tip dialog shown before posting is dismissed on success and handed to showErr on
 * error.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MainBusinessAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ShareListBean;
import com.fentetec.hbpay.entity.ShareUploadBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * "More" of the home screen's promotion images: the same list, all of it, two to a row.
 */
public class ShareActivity extends BaseActivity {
    /**
     * The grid of results. It gets a new MainBusinessAdapter only when the reply holds at least
     * one item.
     */
    private RecyclerView mRlList;
    private View mLlNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("推广素材");
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRlList = (RecyclerView) findViewById(R.id.rl_list);
        mLlNone = findViewById(R.id.ll_none);
        // A GridLayoutManager with span count 2 places the items two per row.
        mRlList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The type argument 0 is not read by requestData.
        requestData(0);
    }

    /**
     * Same request as the home row: ShareUploadBean as Des3Util-encoded "requestData", the reply
     * decoded from "responseData".
     */
    @Override
    public void requestData(int type, String... otherData) {
        // The request body is a ShareUploadBean holding the agent number from the "user" entry and
        // isNew as the string "false", serialised by Gson and then passed through Des3Util.encode.
        ShareUploadBean bean = new ShareUploadBean();
        bean.setAgentNum(BaseApplication.get("user", ""));
        bean.setIsNew("false");
        getTipDialog().show();
        OkGo.post(URLManager.BASE_URL + "pmsdrumbeatingimage/getDrumbeatingImage.action")
                .params("requestData", Des3Util.encode(new Gson().toJson(bean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        // Stays null unless the decoded reply parses and its code is "0000". A bad
                        // JSON body, a failed decode, a null bean or a null code all throw into
                        // the catch and leave it null.
                        List<ShareListBean.ResponseBean> list = null;
                        try {
                            String result = Des3Util.decode(new JSONObject(s).getString("responseData"));
                            ShareListBean shareListBean = new Gson().fromJson(result, ShareListBean.class);
                            if (shareListBean.getCode().equals("0000")) {
                                list = shareListBean.getResponse();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Null and empty lists are handled the same way: the grid gets no adapter
                        // and ll_none is shown.
                        if (list != null && !list.isEmpty()) {
                            mRlList.setAdapter(new MainBusinessAdapter(mContext, list));
                            mLlNone.setVisibility(View.GONE);
                        } else {
                            mLlNone.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Any network or HTTP failure also reveals ll_none, and the grid is left
                        // as it was.
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                        mLlNone.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Empty, because this screen parses its reply inside the StringCallback in requestData.
     */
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
