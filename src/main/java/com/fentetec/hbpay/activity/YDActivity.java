/*
 * Lets the user read and enter three payment fee rates: Alipay, WeChat, and a third channel held
 * in the thunderpay field. initView posts the agent number, encoded with Des3Util, and decodes the
 * reply into a list of per-product minimum fees. When the user is logged in, those fees fill the
 * fields and lock them; otherwise they appear as "≥" hints. On submit, each entered rate is
 * checked against its minimum. Accepted values are kept in static fields, which the next instance
 * of this screen restores in onCreate.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.YDBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YDActivity extends BaseActivity {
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
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.alipay)
    EditText mAlipay;
    @BindView(R.id.wechat)
    EditText mWechat;
    @BindView(R.id.thunderpay)
    EditText mThunderpay;

    /**
     * Per-product fee list from the last successful reply. It stays null until then, and the
     * submit handler checks for that before comparing rates.
     */
    private List<YDBean.ResponseBean> mResponse1;
    /**
     * Static, so the chosen rates outlive this activity and are shared by every instance in the
     * process. An empty string means nothing has been saved yet.
     */
    public static String alipayFee = "";
    public static String wechatFee = "";
    public static String thunderFee = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        ButterKnife.bind(this);
        try {
            // A failure to switch the status bar style is only printed, so the screen still opens.
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saved rates are restored before initView runs, and its reply may overwrite them later
        // when the user is logged in.
        if (!TextUtils.isEmpty(alipayFee)){
            mAlipay.setText(alipayFee);
        }
        if (!TextUtils.isEmpty(wechatFee)){
            mWechat.setText(wechatFee);
        }
        if (!TextUtils.isEmpty(thunderFee)){
            mThunderpay.setText(thunderFee);
        }

        initView();
    }

    @Override
    public void initView() {


        mTopTitle.setText("移动费率");
        // The tip dialog stays up until the success or error callback handles it.
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        String agentNum = BaseApplication.get("num", "");
        map.put("agentNum", agentNum);
        Gson gson = new Gson();
        String requestData = gson.toJson(map);
        LogUtils.d(requestData);

        try {
            // The JSON map is encoded as a whole and sent as the single requestData form
            // parameter. The reply carries its own encoded responseData field.
            OkGo.post(URLManager.BASE_URL + "pmsagentprofitnew/selAgentMoveFee.action").params("requestData", Des3Util.encode(requestData)).execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d(s);
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        System.out.println(decode);
                        YDBean ydBean = gson.fromJson(decode, YDBean.class);
                        // Only the "0000" code applies the list. Any other code shows the server's
                        // msg and leaves the fields unchanged.
                        if (ydBean.getCode().equals("0000")) {

                            mResponse1 = ydBean.getResponse();
                            for (int i = 0; i < mResponse1.size(); i++) {
                                String productType = mResponse1.get(i).getProductType();
                                // The login flag is read for each item, but it is the same for the
                                // whole loop.
                                if (BaseApplication.get("loginIn", "").equals("true")) {
                                    if (productType.equals("wx_pay")) {
                                        mWechat.setText(mResponse1.get(i).getAgentT1Fee());
                                        mWechat.setEnabled(false);
                                        wechatFee= mResponse1.get(i).getAgentT1Fee();
                                    } else if (productType.equals("zfb_pay")) {
                                        mAlipay.setText(mResponse1.get(i).getAgentT1Fee());
                                        mAlipay.setEnabled(false);
                                        alipayFee= mResponse1.get(i).getAgentT1Fee();
                                    } else {
                                        // Any product type other than wx_pay and zfb_pay lands in
                                        // the thunderpay field, so a later such item overwrites an
                                        // earlier one.
                                        mThunderpay.setText(mResponse1.get(i).getAgentT1Fee());
                                        mThunderpay.setEnabled(false);
                                        thunderFee= mResponse1.get(i).getAgentT1Fee();
                                    }
                                } else {
                                    if (productType.equals("wx_pay")) {
                                        // When not logged in, the minimum becomes a hint and the
                                        // field stays editable. For example, a fee of 0.38 shows
                                        // as "≥0.38".
                                        mWechat.setHint("≥"+mResponse1.get(i).getAgentT1Fee());

                                        mWechat.setEnabled(true);
                                    } else if (productType.equals("zfb_pay")) {
                                        mAlipay.setHint("≥"+mResponse1.get(i).getAgentT1Fee());
                                        mAlipay.setEnabled(true);
                                    } else {
                                        mThunderpay.setHint("≥"+mResponse1.get(i).getAgentT1Fee());
                                        mThunderpay.setEnabled(true);
                                    }
                                }
                            }
                        } else {
                            ToastUtil.ToastShort(mContext, ydBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parsing errors, including a missing responseData, are printed and leave
                        // the fields as they were. The dialog has already been dismissed by this
                        // point.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Network failures go to showErr along with the still-open tip dialog.
                    showErr(getTipDialog());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData(int mode, String... p) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject headInfo, int developMode, String... p) throws IOException, JSONException {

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
     * Both back views just finish; only bt_submit validates.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                //判断费率
                if (TextUtils.isEmpty(mAlipay.getText().toString().trim())) {
                    // Empty checks run in field order and stop at the first blank field, before
                    // any server data is needed.
                    ToastUtil.ToastShort(mContext, "支付宝费率不能为空");
                } else if (TextUtils.isEmpty(mWechat.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "微信费率不能为空");
                } else if (TextUtils.isEmpty(mThunderpay.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "云闪付费率不能为空");
                } else if (mResponse1 == null) {
                    // Reached when all three fields are filled but no successful reply has arrived
                    // yet.
                    ToastUtil.ToastShort(mContext, "费率信息获取失败");
                } else {

                    // Collects each product's minimum. As in initView, any type other than zfb_pay
                    // or wx_pay counts as the thunderpay minimum, and a duplicate type keeps its
                    // last value.
                    String respones_zfb = null,respones_wx=null,respones_thunder=null;
                    for (int i = 0; i < mResponse1.size(); i++) {
                        YDBean.ResponseBean responseBean = mResponse1.get(i);
                        String productType = responseBean.getProductType();
                        if (productType.equals("zfb_pay")) {
                            respones_zfb = responseBean.getAgentT1Fee();
                        }else
                        if (productType.equals("wx_pay")) {
                            respones_wx = responseBean.getAgentT1Fee();
                        }else{
                            respones_thunder = responseBean.getAgentT1Fee();
                        }
                    }
                    String zfb_fee = mAlipay.getText().toString().trim();

                    try {
                    // Rates are compared as doubles. With a minimum of 0.38, an entry of 0.35 is
                    // rejected, while 0.40 passes on to the WeChat check.
                    double zfb = Double.parseDouble(zfb_fee);
                    if (zfb < Double.parseDouble(respones_zfb)) {
                        ToastUtil.ToastShort(mContext, "支付宝费率不能低于"+respones_zfb+"%");
                    } else {
                        String wechat_fee = mWechat.getText().toString().trim();
                        double wechat = Double.parseDouble(wechat_fee);
                        if (wechat < Double.parseDouble(respones_wx)) {
                            ToastUtil.ToastShort(mContext, "微信费率不能低于"+respones_wx+"%");
                        } else {
                            String thunder_fee = mThunderpay.getText().toString().trim();
                            double thunder = Double.parseDouble(thunder_fee);
                            if (thunder < Double.parseDouble(respones_thunder)) {
                                ToastUtil.ToastShort(mContext, "云闪付费率不能低于"+respones_thunder+"%");
                            } else {
                                // Only when all three checks pass are the static rates replaced
                                // and the screen closed. A failed check keeps the previously saved
                                // values.
                                alipayFee = zfb_fee;
                                wechatFee = wechat_fee;
                                thunderFee = thunder_fee;
                                finish();
                            }
                        }
                    }
                    } catch (NumberFormatException e) {
                        // Catches non-numeric text, whether it comes from the user's fields or
                        // from the server's fee strings.
                        ToastUtil.ToastShort(mContext, "费率格式不正确");
                    }
                }
                break;
        }
    }
}
