/*
 * Collects the three mobile-payment rates for a new merchant and checks each against the agent's
 * own rate for that product. initView first copies the static fields into the inputs. requestData
 * then posts an encoded query, and its reply fills mAgentFee and shows each agent rate as a hint.
 * Submit runs filter, which stops at the first failing input. Only when all three pass are the
 * trimmed texts written back to the statics and the screen closed.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.YDBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 移动支付 of an aggregated merchant's sign-up: Alipay, WeChat and UnionPay QuickPass rates, each at
 * least the agent's own rate. CollectJoinActivity reads the statics; isADD marks them complete.
 */
public class CollectYDActivity extends BaseActivity {
    /**
     * Last Alipay rate that passed, as typed and trimmed. It starts empty, and this class writes
     * it only on a passing submit; wechatFee and thunderFee follow the same rule.
     */
    public static String alipayFee = "";
    public static String wechatFee = "";
    public static String thunderFee = "";
    /**
     * Set true by a passing submit; nothing in this class sets it back to false.
     */
    public static boolean isADD = false;

    private EditText mAlipay;
    private EditText mWechat;
    private EditText mThunderpay;
    /** The agent's rate by product type (zfb_pay, wx_pay, else QuickPass), once loaded. */
    private final Map<String, String> mAgentFee = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        initView();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("移动支付");
        // Back closes the screen without touching the statics, so anything typed here is dropped.
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAlipay = (EditText) findViewById(R.id.alipay);
        mWechat = (EditText) findViewById(R.id.wechat);
        mThunderpay = (EditText) findViewById(R.id.thunderpay);
        // Prefilled from the statics, so a reopened screen shows what the last passing submit
        // stored.
        mAlipay.setText(alipayFee);
        mWechat.setText(wechatFee);
        mThunderpay.setText(thunderFee);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter()) {
                    // Trimmed the same way checkFee trims, so the stored text is exactly the text
                    // that passed the checks.
                    alipayFee = mAlipay.getText().toString().trim();
                    wechatFee = mWechat.getText().toString().trim();
                    thunderFee = mThunderpay.getText().toString().trim();
                    isADD = true;
                    finish();
                }
            }
        });
        // Runs after the fields are assigned because the reply callback writes their hints. The
        // type argument is not read.
        requestData(0);
    }

    /**
     * Loads the agent's mobile rates, like YDActivity: {"agentNum"} Des3Util-encoded as
     * "requestData", the reply decoded from "responseData".
     */
    @Override
    public void requestData(int type, String... otherData) {
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        getTipDialog().show();
        OkGo.post(URLManager.BASE_URL + "pmsagentprofitnew/selAgentMoveFee.action")
                .params("requestData", Des3Util.encode(new Gson().toJson(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed first so the dialog closes on every success path, including
                        // the early return and the catch.
                        getTipDialog().dismiss();
                        try {
                            String decode = Des3Util.decode(new JSONObject(s).getString("responseData"));
                            YDBean ydBean = new Gson().fromJson(decode, YDBean.class);
                            // Any code other than 0000 shows the server's message and leaves
                            // mAgentFee as it was. A null code throws into the catch below and
                            // ends in showErr.
                            if (!ydBean.getCode().equals("0000")) {
                                ToastUtil.ToastShort(mContext, ydBean.getMsg());
                                return;
                            }
                            // Each entry fills one key, and a later entry of the same type
                            // overwrites an earlier one. Any product type other than zfb_pay and
                            // wx_pay counts as QuickPass. For example, entries zfb_pay 0.38 and an
                            // unknown type 0.6 give the hints ≥0.38 and ≥0.6.
                            for (YDBean.ResponseBean bean : ydBean.getResponse()) {
                                String fee = bean.getAgentT1Fee();
                                if (bean.getProductType().equals("zfb_pay")) {
                                    mAgentFee.put("zfb_pay", fee);
                                    mAlipay.setHint("≥" + fee);
                                } else if (bean.getProductType().equals("wx_pay")) {
                                    mAgentFee.put("wx_pay", fee);
                                    mWechat.setHint("≥" + fee);
                                } else {
                                    mAgentFee.put("thunder", fee);
                                    mThunderpay.setHint("≥" + fee);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErr(getTipDialog());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                    }
                });
    }

    /**
     * Checks Alipay, WeChat, then QuickPass: each is filled in, a number and not below the agent's
     * rate. The first failure is toasted.
     */
    @Override
    public boolean filter() {
        return checkFee(mAlipay, "zfb_pay", "支付宝")
                && checkFee(mWechat, "wx_pay", "微信")
                && checkFee(mThunderpay, "thunder", "云闪付");
    }

    /**
     * The checks run in this order: empty, parse, agent rate loaded, then the lower bound. An
     * equal rate passes: with an agent Alipay rate of 0.38, an input of 0.38 returns true, while
     * 0.35 toasts 支付宝费率不能低于0.38% and returns false.
     */
    private boolean checkFee(EditText editText, String type, String name) {
        String fee = editText.getText().toString().trim();
        if (TextUtils.isEmpty(fee)) {
            ToastUtil.ToastShort(mContext, name + "费率不能为空");
            return false;
        }
        String min = mAgentFee.get(type);
        try {
            // Parsed before the null check, so non-numeric input is reported as a format error
            // even while the agent rates are still missing.
            double value = Double.parseDouble(fee);
            if (min == null) {
                ToastUtil.ToastShort(mContext, "代理商费率未加载，请重试");
                // Starts a fresh load and rejects this submit; the user has to submit again after
                // the reply has arrived.
                requestData(0);
                return false;
            }
            if (value < Double.parseDouble(min)) {
                ToastUtil.ToastShort(mContext, name + "费率不能低于" + min + "%");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtil.ToastShort(mContext, name + "费率格式不正确");
            return false;
        }
        return true;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jb, int type, String... otherData) {
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
