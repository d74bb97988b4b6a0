/*
 * Registers a merchant account from a phone number, password, SMS verification code and invite
 * code. Tapping the send-code button starts a 60-second countdown that locks the button, then
 * requests a code. Tapping the register button first checks that all four fields are filled, then
 * submits them. Both actions go through dataRequest, which turns a request bean into Gson JSON and
 * posts it. The response callback parses the reply and hands it to handleResponseData with the
 * request type. The shared timer is cancelled and set to null on error replies, parse failures,
 * successful registration and destroy, so the next tap builds a fresh one.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.GetVerCodeRequestBean;
import com.fentetec.hbpay.entity.GetVerCodeRequestChildBean;
import com.fentetec.hbpay.entity.RegisterParamsBean;
import com.fentetec.hbpay.entity.RegisterRequestBean;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户注册
 */

public class RegisterActivity extends Activity {
    /**
     * View fields filled by ViewUtils.inject in onCreate; they stay null until then.
     */
    @ViewInject(R.id.pwd)
    EditText pwd;
    @ViewInject(R.id.verify_code)
    EditText verify_code;
    @ViewInject(R.id.get_verify_code)
    TextView get_verify_code;
    @ViewInject(R.id.invite_code)
    EditText invite_code;
    @ViewInject(R.id.phone)
    EditText phone;
    /**
     * Created on the first send-code tap; null means no countdown exists, either never started or
     * cancelled by an error, registration or destroy.
     */
    private TimeCount timer;
    private Dialog dialog;
    private String TAG = getClass().getSimpleName();
    /**
     * Request-type tags given to dataRequest; the callback passes the same value on to
     * handleResponseData, which uses it to pick the branch.
     */
    private int GET_VER_CODE = 0;
    private int SUBMIT_REGISTER = 1;


    @OnClick(R.id.to_up)
    private void toUp(View v) {
        finish();
    }

    @OnClick(R.id.get_verify_code)
    private void getVerifyCode(View v) {
        // Only emptiness is checked; any non-empty text is sent as the mobile number.
        if (phone.getText().toString().equals("")) {
            Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // An existing timer is reused; calling start() again restarts its 60000 ms countdown from
        // the beginning.
        if (timer == null) {
            timer = new TimeCount(60000, 1000);
        }
        // The countdown starts before the request is sent, so the button stays locked while the
        // request is pending; error replies in handleResponseData unlock it again.
        timer.start();
        dataRequest(GET_VER_CODE);
    }

    @OnClick(R.id.register)
    private void toRegister(View v) {
        // filter reports only the first empty field, so no request is sent until all four are
        // filled.
        if (filter()) {
            dataRequest(SUBMIT_REGISTER);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the views exist to inject; it also binds the @OnClick
        // methods.
        ViewUtils.inject(this);
    }

    /**
     * 网络请求
     *
     * @param type 请求类型（获取验证码，提交注册）
     */
    private void dataRequest(final int type) {
        // The loading dialog is shown for both request types; both onSuccess and onFailure dismiss
        // it.
        getDialog().show();
        String url = URLManager.BASE_URL + "main.action";
        RequestParams params = new RequestParams();
        String jsonParamsString = null;
        // If type matches neither tag, jsonParamsString stays null and is posted as such.
        if (type == GET_VER_CODE) {
            GetVerCodeRequestBean getVerCodeRequestBean = new GetVerCodeRequestBean();
            getVerCodeRequestBean.setCode("A0900");
            GetVerCodeRequestChildBean getVerCodeRequestChildBean = new GetVerCodeRequestChildBean();
            getVerCodeRequestChildBean.setMobile(phone.getText().toString());
            getVerCodeRequestBean.setRequest(getVerCodeRequestChildBean);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(getVerCodeRequestBean);
        } else if (type == SUBMIT_REGISTER) {
            RegisterRequestBean registerRequestBean = new RegisterRequestBean();
            registerRequestBean.setCode("A0300");
            RegisterParamsBean registerParamsBean = new RegisterParamsBean();
            registerParamsBean.setLoginName(phone.getText().toString());
            registerParamsBean.setPassWord(pwd.getText().toString());
            registerParamsBean.setCaptcha(verify_code.getText().toString());
            registerParamsBean.setInviteCode(invite_code.getText().toString());
            registerRequestBean.setRequest(registerParamsBean);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(registerRequestBean);
        }
        // The whole JSON document travels as one form field, requestData, posted to main.action.
        params.addBodyParameter("requestData", jsonParamsString);
        // 注册请求含密码，不输出到日志
        if (type != SUBMIT_REGISTER) {
            AppLog.i(TAG, "params：" + jsonParamsString);
        }
        XutilsHttp.post(params, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AppLog.i(TAG, "result：" + responseInfo.result);
                getDialog().dismiss();
                // A null or empty body only closes the dialog; the countdown keeps running and no
                // message is shown.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        handleResponseData(object, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RegisterActivity.this, "数据异常，请稍候再试", Toast.LENGTH_SHORT).show();
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        get_verify_code.setText("发送验证码");
                        get_verify_code.setClickable(true);
                        get_verify_code.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure leaves the countdown running, so the button unlocks only when
                // the timer finishes.
                AppLog.i(TAG, msg);
                Toast.makeText(RegisterActivity.this, "服务器连接异常，请稍候再试", Toast.LENGTH_SHORT).show();
                getDialog().dismiss();
            }
        });
    }

    /**
     * @param obj  返回数据
     * @param type 请求类型（获取验证码，提交注册）
     * @throws JSONException
     */
    private void handleResponseData(JSONObject obj, int type) throws JSONException {
        // Only the reply code "0000" takes the success branch; any other code shows the server's
        // msg text.
        if (obj.getString("code").equals("0000")) {
            if (type == GET_VER_CODE) {
                Toast.makeText(RegisterActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
            } else if (type == SUBMIT_REGISTER) {
                // The countdown is stopped before finish() so that no more ticks update this
                // screen.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                Toast.makeText(RegisterActivity.this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The phone number and password go back to the calling activity in the result
                // Intent.
                intent.putExtra("name", phone.getText().toString());
                intent.putExtra("pwd", pwd.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // If "msg" is missing, getString throws and the catch in onSuccess shows the generic
            // data-error toast.
            String msg = obj.getString("msg");
            Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            get_verify_code.setText("发送验证码");
            get_verify_code.setClickable(true);
            get_verify_code.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
        }
    }

    /**
     * 校验输入框
     *
     * @return
     */
    private boolean filter() {
        // Returns true only when all four fields are non-empty, and checks them in screen order.
        if (phone.getText().toString().equals("")) {
            Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (pwd.getText().toString().equals("")) {
            Toast.makeText(RegisterActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (verify_code.getText().toString().equals("")) {
            Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (invite_code.getText().toString().equals("")) {
            Toast.makeText(RegisterActivity.this, "请输入代理商邀请码", Toast.LENGTH_SHORT).show();
        } else return true;
        return false;
    }

    /**
     * 获取加载进度条
     *
     * @return
     */
    private Dialog getDialog() {
        // Built lazily on first use and then reused for every request.
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later onTick calls from writing to the button after destroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Drives the send-code button: on each tick it shows the seconds left and keeps the button
     * locked; on finish it unlocks the button with the retry label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            get_verify_code.setText("重新获取");
            get_verify_code.setClickable(true);
            get_verify_code.setBackgroundResource(R.drawable.get_ver_code_btn_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so a tick with 45300 ms left shows
            // 45秒.
            get_verify_code.setText((millisUntilFinished / 1000) + "秒");
            get_verify_code.setClickable(false);
            get_verify_code.setBackgroundResource(R.drawable.register_get_ver_code_bg);
        }
    }

}
