/*
 * Resets a password with an SMS captcha instead of the old password. On create, getInfo posts the
 * account number from the "agentnum" intent extra to the fingByName endpoint. On code "0000" it
 * keeps the phone number returned in msg and shows a masked copy. Tapping the captcha label sends
 * that phone to the SMS endpoint and, on success, starts a 60-second TimeCount that blocks the
 * label and shows the seconds left. Submit runs filter(); requestData then posts the captcha,
 * encoded phone, encoded new password and account number to forgetPassword, and handleData closes
 * the screen on success. The tv_change entry passes the account number to CheckSelfActivity
 * instead.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.MainActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.ForgetPwdDTO;
import com.fentetec.hbpay.entity.Forget_Bean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.HideNumberUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdCodeActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.new_pwb)
    EditText mNewPwb;
    @BindView(R.id.confirm)
    EditText mConfirm;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.captcha)
    EditText mCaptcha;
    @BindView(R.id.phone_text)
    TextView mPhoneText;
    @BindView(R.id.yanzhengma)
    TextView mYanzhengma;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Null until getInfo succeeds. The captcha tap refuses to send while it is empty, and
     * requestData encodes it into the mobile field.
     */
    private String mAgent_phone;
    /**
     * Created on the first captcha tap and reused for later ones. It is cancelled in onDestroy so
     * ticks stop updating views once the screen is gone.
     */
    private TimeCount timer;
    private String mUsername;

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_code);
        ButterKnife.bind(this);
        // Wires the xUtils @OnClick handler on top_back_tv, while ButterKnife binds the fields and
        // the other clicks.
        ViewUtils.inject(this);
        BaseApplication.activityList.add(this);
        mTopTitle.setText("修改密码");
        // Runs at creation so the phone number is fetched early. Until its reply arrives, a
        // captcha tap only shows the "fetch the phone again" toast.
        getInfo();
    }

    @Override
    public void requestData(int intentTag, String... url) throws IOException {
        getTipDialog().show();
        String urls = URLManager.BASE_URL + "sysuser/forgetPassword.action";
        ForgetPwdDTO request = new ForgetPwdDTO();
        // The captcha and the new password are both trimmed before use. Surrounding spaces are
        // dropped from what is encoded, unlike ChangePwdActivity, which encodes the untrimmed
        // text.
        request.setCaptcha(mCaptcha.getText().toString().trim());
        try {
            // An encoding exception is only printed and leaves the field unset; the request is
            // still sent.
            request.setMobile(Des3Util.encode(mAgent_phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            request.setNewPassWord(Des3Util.encode(mNewPwb.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setUsername(getIntent().getStringExtra("agentnum"));
        // The DTO is passed as the second constructor argument, with null as the first, and
        // serialized with FastJsonUtils rather than Gson. The result goes out as the multipart
        // requestData field with the userToken header.
        BaseRequestBean<Object> bean = new BaseRequestBean<>(null, request);
        String jsondata = FastJsonUtils.toJson(bean);
        ((PostRequest) OkGo.post(urls)
                .isMultipart(true)
                .params("requestData", jsondata)
                .headers("userToken", BaseApplication.getToken()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        System.out.println(s);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            handleData(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        Toast.makeText(ChangePwdCodeActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Looks up the phone number for the account in the "agentnum" extra. The request goes through
     * XutilsHttp instead of OkGo, with the Gson JSON as the requestData body field and the token
     * header.
     */
    private void getInfo() {
        getTipDialog().show();
        String url = URLManager.BASE_URL + "sysuser/fingByName.action";
        Forget_Bean forget_bean = new Forget_Bean();
        BaseRequestBean<Forget_Bean> bean = new BaseRequestBean<>(forget_bean);
        forget_bean.setUsername(getIntent().getStringExtra("agentnum"));
        Gson gson = new Gson();
        String jsonParamsString = gson.toJson(bean);
        RequestParams params = new RequestParams();
        System.out.println(jsonParamsString);
        params.addBodyParameter("requestData", jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d(responseInfo.result);
                System.out.println(responseInfo.result);
                JSONObject object = null;
                try {
                    object = new JSONObject(responseInfo.result);
                    // A reply without "code" or "msg" throws JSONException and lands in the
                    // generic error toast below.
                    String code = (String) object.get("code");


                    if (code.equals("0000")) {
                        // On success the server carries the phone number in the msg field. The
                        // full number stays in mAgent_phone for later requests, and only the
                        // hideCardNo(3, 4, …) form is displayed.
                        mAgent_phone = (String) object.get("msg");
                        mPhoneText.setText(HideNumberUtil.hideCardNo(3, 4, mAgent_phone));
                    } else {
                        ToastUtil.ToastShort(mContext, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
                }

            }

            @Override
            public void onFailure(HttpException error, final String msg) {
                // The failure text is logged under TAG, the activity's simple class name.
                AppLog.i(TAG, msg);
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });

    }

    @Override
    public void processBusinessWork(Activity uiContext, JSONObject content, int intentTag, String... strSerialNo) throws IOException, JSONException {

    }

    /**
     * Checks stop at the first failure: captcha, new password and confirmation must be non-blank
     * after trimming. The trimmed new password must not be "123456", and this is checked before
     * the match. Both fields are trimmed before comparing, so new "abc " and confirmation "abc"
     * pass, and "abc" is what gets encoded.
     */
    @Override
    public boolean filter() {
        if (TextUtils.isEmpty(mCaptcha.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "验证码不能为空");
            return false;
        } else {
            if (TextUtils.isEmpty(mNewPwb.getText().toString().trim())) {
                ToastUtil.ToastShort(mContext, "新密码不能为空");
                return false;
            } else {
                if (TextUtils.isEmpty(mConfirm.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请确认密码");
                    return false;
                } else {
                    if (mNewPwb.getText().toString().trim().equals("123456")) {
                        ToastUtil.ToastShort(mContext, "密码不能为123456");
                        return false;
                    }

                    if (!mConfirm.getText().toString().trim().equals(mNewPwb.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "密码不一致");
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Only "0000" counts as success. Any other code shows the server's msg, and a missing "code"
     * or "msg" throws to the caller's generic error toast.
     */
    public void handleData(JSONObject jsonObject) throws JSONException {
        String code = jsonObject.getString("code");
        if (code.equals("0000")) {

            ToastUtil.ToastShort(mContext, "修改成功");
            BaseApplication.set("isLogin", false);
            MainActivity.passwordChanged = true;
            finish();
        } else {
            String msg = jsonObject.getString("msg");
            ToastUtil.ToastShort(mContext, msg);
        }
    }

    @OnClick(R.id.top_back_tv)
    public void onclick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no captcha was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        BaseApplication.activityList.remove(this);
    }


    /**
     * Routes four targets: back, submit, the tv_change switch to CheckSelfActivity, and the
     * captcha label.
     */
    @butterknife.OnClick({R.id.top_back_btn, R.id.bt_submit, R.id.tv_change, R.id.yanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit: //修改密码
                if (filter()) {
                    try {
                        requestData(0, "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.tv_change:
                // The account number is stored under "num" before CheckSelfActivity opens. This
                // screen then finishes, so Back does not return to it.
                BaseApplication.set("num", getIntent().getStringExtra("agentnum"));
                startActivity(new Intent(mContext, CheckSelfActivity.class));
                finish();
                break;
            case R.id.yanzhengma:
                // Without the phone number from getInfo there is nothing to send the captcha to.
                if (TextUtils.isEmpty(mAgent_phone)) {
                    ToastUtil.ToastShort(mContext, "请重新获取手机号");
                    return;
                }
                if (timer == null) {
                    // 60000 ms counted down in 1000 ms steps gives about one tick per second for a
                    // minute.
                    timer = new TimeCount(60000, 1000);
                }
                // This dialog is dismissed in both callbacks below.
                getTipDialog().show();
                String url = URLManager.BASE_URL + "commsmscaptcha/sms/send.action";
                RequestParams params = new RequestParams();

                // requestData goes as an empty string, and the phone is sent as a plain "mobile"
                // field without Des3Util encoding.
                params.addBodyParameter("requestData", "");
                params.addBodyParameter("mobile", mAgent_phone);
                params.addHeader("userToken", BaseApplication.getToken());

                XutilsHttp.post(params, url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        getTipDialog().dismiss();

                        // An empty or null reply ends silently, with no toast and no countdown.
                        if (responseInfo.result == null || responseInfo.result.equals("")) {
                            return;
                        }
                        JSONObject object = null;
                        try {
                            object = new JSONObject(responseInfo.result);
                            // The server's msg is shown whether or not the send worked. The
                            // countdown starts only on code "0000", and a JSON error is only
                            // printed.
                            String msg = (String) object.get("msg");
                            ToastUtil.ToastShort(mContext, msg);
                            if (object.getString("code").equals("0000")) {
                                timer.start();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(mContext, "服务连接异常，请稍候再试");
                    }
                });
                break;
        }
    }

    /**
     * Non-static inner class, so it can reach mYanzhengma directly. While it runs, each tick shows
     * the seconds left, makes the label unclickable and switches to the counting background.
     * onFinish restores the "重新获取" text, clickability and the normal background.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mYanzhengma.setText("重新获取");
            mYanzhengma.setClickable(true);
            mYanzhengma.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the time left, e.g. 42500 ms left shows "42秒".
            mYanzhengma.setText(millisUntilFinished / 1000 + "秒");
            mYanzhengma.setClickable(false);
            mYanzhengma.setBackgroundResource(R.drawable.register_get_ver_code_bg);
        }
    }

}
