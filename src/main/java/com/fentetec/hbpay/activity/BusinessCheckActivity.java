/*
 * Loads the list of items awaiting review for the current agent and shows it in a RecyclerView, or
 * shows an empty-state layout when the list is empty. getData encodes a JSON request with Des3Util
 * and posts it with OkGo, then decodes the responseData field and parses it with Gson into
 * BusinessCheckBean. The adapter receives this activity as its RefreshData listener, so
 * onRefreshData runs getData again and rebuilds the list. A progress dialog is shown once in
 * initView and is dismissed, or handed to showErr, when the request finishes.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BusinessCheckAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BusinessCheckBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务审核页面
 */

public class BusinessCheckActivity extends BaseActivity implements BusinessCheckAdapter.RefreshData{

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_list)
    RecyclerView mRlList;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    private BusinessCheckAdapter mBusinessCheckAdapter;
    private List<BusinessCheckBean.ResponseBean> data = new ArrayList<>();
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_check);
        ButterKnife.bind(this);
        // The layout manager is set before initView, whose request may deliver an adapter.
        mRlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("业务审核");
        // This dialog is dismissed by the success callback or passed to showErr on error.
        getTipDialog().show();
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // The request body is a JSON object with one key, agentNum, taken from the application's
        // stored user value.
        params.put("agentNum", BaseApplication.get("user",""));
        String str = new Gson().toJson(params);
        try {
            // The JSON is encoded by Des3Util and sent as the requestData form field. The reply
            // carries its payload the same way, in responseData.
            OkGo.post(URLManager.BASE_URL + "pmsmercposremove/mercposAuditingList.action")
                    .params("requestData", Des3Util.encode(str), new boolean[0])
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Dismissed before parsing so a parse failure does not leave the
                            // dialog on screen. Parse errors are printed and shown as a toast.
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                final BusinessCheckBean businessCheckBean = new Gson().fromJson(decode, BusinessCheckBean.class);
                                // Only code 0000 counts as success. Any other code shows the
                                // server's msg as a toast.
                                if (businessCheckBean.getCode().equals("0000")) {
                                    final List<BusinessCheckBean.ResponseBean> response1 = businessCheckBean.getResponse();
                                    // An empty list hides both the list and the title and shows
                                    // the empty-state layout.
                                    if (response1.size() == 0) {
                                        mLlNone.setVisibility(View.VISIBLE);
                                        mRlList.setVisibility(View.GONE);
                                        mTitle.setVisibility(View.GONE);
                                    } else {
                                        mTitle.setVisibility(View.VISIBLE);
                                        mLlNone.setVisibility(View.GONE);
                                        mRlList.setVisibility(View.VISIBLE);
                                        // Each successful load builds a new adapter, so a refresh
                                        // replaces the list rather than adding to it.
                                        mBusinessCheckAdapter = new BusinessCheckAdapter(mContext);
                                        mBusinessCheckAdapter.setData(response1);
                                        mBusinessCheckAdapter.setRefreshData(BusinessCheckActivity.this);
                                        mRlList.setAdapter(mBusinessCheckAdapter);
                                    }

                                } else {
                                    ToastUtil.ToastShort(mContext, businessCheckBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base class's onError runs first, and then showErr receives the
                            // same tip dialog that was shown in initView.
                            super.onError(call, response, e);
                            showErr(getTipDialog());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData(int step, String... oper) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject jsonValue, int type, String... oper) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Both back controls close the screen.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    /**
     * Called by the adapter. It reloads the full list from the server without showing the dialog
     * again.
     */
    @Override
    public void onRefreshData() {
        LogUtils.d("刷新数据");
        getData();
    }
}
