/*
 * Lists activation or target-reached records for one agent over a chosen date range. initView
 * reads the "position", "agentNum" and "type" extras, picks the titles by whether position equals
 * "reward", and fills the end date with today. Picking a start date, when the end text is
 * non-empty, or picking an end date calls getData. getData builds a JSON map, encrypts it with
 * Des3Util and posts it through OkGo as requestData. It then decrypts responseData, checks the
 * code with JsonUtil and fills the RecyclerView with an ActiveDetailAdapter.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.ActiveDetailAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ActiveDetailBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.profit_all)
    TextView mProfitAll;
    @BindView(R.id.profit_detail_list)
    RecyclerView mProfitDetailList;
    @BindView(R.id.iv_empty)
    LinearLayout mIvEmpty;
    /**
     * mAgentNum and mType come straight from the intent extras.
     */
    private String mAgentNum;
    private String mType;
    /**
     * This holds the "position" extra; getData sends it as both systemType and withdrawType.
     */
    private String mActivationbackType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // If the "position" extra is missing, equals throws a NullPointerException that is caught
        // here. The layout's default titles then stay, and mActivationbackType stays null.
        try {
            mActivationbackType = intent.getStringExtra("position");
            if (mActivationbackType.equals("reward")) {
                mTopTitle.setText("激活明细");
                mTvTitle.setText("激活总数量");
                mTvLeft.setText("激活时间");
            } else {
                mTopTitle.setText("达标明细");
                mTvTitle.setText("达标总数量");
                mTvLeft.setText("达标时间");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mStartTime.setTextSize(14);
        mEndTime.setTextSize(14);
        // The end date is filled with today, so choosing only a start date is enough to trigger
        // the first query.
        mEndTime.setText(getTime(new Date()));
        // These are read after the try block, so they are set even when the title setup throws.
        mAgentNum = intent.getStringExtra("agentNum");
        mType = intent.getStringExtra("type");
    }

    @Override
    public void requestData(int type, String... strings) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {

    }

    @OnClick({R.id.top_back_btn, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.start_time:
                // A new picker is built on each click, and it always opens at the current date,
                // whatever text the field holds.
                TimePickerView pvTimes = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mStartTime.setText(time);
                        // The start picker queries only when the end text is non-empty, which
                        // initView normally ensures.
                        if (!TextUtils.isEmpty(mEndTime.getText().toString()))
                            try {
                                getData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消").setSubmitText("确定").setLabel("年", "月", "日", "", "", "").isCenterLabel(false).build();
                Calendar instances = Calendar.getInstance();
                pvTimes.setDate(instances);
                pvTimes.show();
                break;
            case R.id.end_time:
                // The end picker will not open until a start date exists, so every query has both
                // bounds.
                if (TextUtils.isEmpty(mStartTime.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请先选择开始时间");
                    return;
                }

                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mEndTime.setText(time);
                        try {
                            getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消").setSubmitText("确定").setLabel("年", "月", "日", "", "", "").isCenterLabel(false).build();
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
                pvTime.show();
                break;
        }
    }

    /**
     * mType is sent under three keys: as-is for activityMode and eventNum, and with a "merc-"
     * prefix for type (type "1" gives "merc-1"). Both dates are sent as yyyy-MM-dd text taken from
     * the fields.
     */
    private void getData() throws Exception {
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        params.put("activityMode", mType);
        params.put("agentNum", mAgentNum);
        params.put("eventNum", mType);
        params.put("startData", mStartTime.getText().toString());
        params.put("endData", mEndTime.getText().toString());
        params.put("type", "merc-" + mType);
        params.put("systemType", mActivationbackType);
        params.put("withdrawType", mActivationbackType);
        String json = new Gson().toJson(params);
        LogUtils.d(json);

        String encode = Des3Util.encode(json);

        // All spaces are stripped from the encrypted string before it is sent in the requestData
        // form field.
        OkGo.post(URLManager.BASE_URL + "PosActivation/subordinateAgentActivityPos.action").params("requestData", encode.replaceAll(" ", "")).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                Log.d(TAG, "onSuccess: " + s);

                try {
                    JSONObject json = new JSONObject(s);
                    // The reply is a JSON wrapper. Its responseData string is decrypted with the
                    // same Des3Util before any parsing.
                    String head = json.getString("responseData");

                    String content = Des3Util.decode(head);
                    LogUtils.d("解密数据-----" + content);

                    // When JsonUtil.checkCode fails, the server message is shown in an error
                    // dialog and the method returns before the Gson mapping.
                    if (!JsonUtil.checkCode(content)) {
                        ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(content));
                        return;
                    }

                    ActiveDetailBean detailBean = new Gson().fromJson(content, ActiveDetailBean.class);

                    if (detailBean.getCode().equals("0000")) {

                        // The total is the number of returned rows, not a summed amount; 5 rows
                        // show "5台".
                        int moneySum = detailBean.getResponse().size();
                        mProfitAll.setText(moneySum + "台");
                        if (moneySum == 0) {
                            mIvEmpty.setVisibility(View.VISIBLE);
                            mProfitDetailList.setVisibility(View.GONE);
                            return;
                        } else {
                            mIvEmpty.setVisibility(View.GONE);
                            mProfitDetailList.setVisibility(View.VISIBLE);
                            mProfitDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                            // Keeps up to 200 off-screen rows bound instead of rebinding them
                            // while scrolling.
                            mProfitDetailList.setItemViewCacheSize(200);
                            // The adapter receives the page title (activation or target-reached)
                            // together with the rows.
                            ActiveDetailAdapter adapter = new ActiveDetailAdapter(mContext, mTopTitle.getText().toString());
                            adapter.setData(detailBean.getResponse());
                            mProfitDetailList.setAdapter(adapter);
                        }
                    } else {
                        ToastUtil.ToastShort(mContext, detailBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any failure in decrypting, parsing or binding falls back to the empty view.
                    // The inner try keeps a failure in that fallback from propagating.
                    e.printStackTrace();
                    try {
                        mIvEmpty.setVisibility(View.VISIBLE);
                        mProfitDetailList.setVisibility(View.GONE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network failure, the tip dialog is handed to showErr and the page switches
                // to the empty view.
                showErr(getTipDialog());
                mIvEmpty.setVisibility(View.VISIBLE);
                mProfitDetailList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is created on each call. Its yyyy-MM-dd pattern pads month and day to
        // two digits, for example 2-digit "03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
