/*
 * Sets a new login password once the user's identity has been checked. onViewClicked validates the
 * two password entries in a fixed order. It then builds a JSON object with the agent number and
 * the new password, encodes it with Des3Util and posts it as requestData to
 * checkUserChangePassword.action. The reply's responseData is decoded and parsed, and its msg is
 * shown as a toast. Code "0000" sets MainActivity.passwordChanged and closes the screen. The
 * BaseActivity hooks requestData, processBusinessWork, filter and getDialog are left empty or
 * return false or null.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.MainActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPasswordActivity extends BaseActivity{
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.new_pwb)
    EditText mNewPwb;
    @BindView(R.id.confirm)
    EditText mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_password);
        // Binding must come after setContentView and before initView, because initView writes to
        // mTopTitle.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {
        mTopTitle.setText("修改密码");

    }

    @Override
    public void requestData(int cmd, String... params) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject result, int cmd, String... params) throws IOException, JSONException {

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
     * Both back views just finish the activity. bt_submit runs a chain of checks, and each one
     * stops at its first failure with a toast.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:

                // The new password is trimmed before the emptiness test, so an entry of only
                // spaces is rejected. The confirmation in the next check is not trimmed.
                if (TextUtils.isEmpty(mNewPwb.getText().toString().trim())){
                    ToastUtil.ToastShort(mContext,"请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mConfirm.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请确认密码");
                    return;
                }
                // The texts are compared untrimmed, so "abc " and "abc" count as different and are
                // refused.
                if (!mConfirm.getText().toString().equals(mNewPwb.getText().toString())){
                    ToastUtil.ToastShort(mContext,"密码不一致");
                    return;
                }
                // The trimmed confirmation is compared with the fixed text "123456", so " 123456"
                // is refused as well.
                if (mConfirm.getText().toString().trim().equals("123456")){
                    ToastUtil.ToastShort(mContext,"密码不能为123456");
                    return;
                }
                // The dialog stays up during the request. onSuccess dismisses it, and onError
                // hands it to showErr.
                getTipDialog().show();
                Map<String,String> map = new HashMap<>();
                // agentNum is the value stored under "num" in BaseApplication.
                map.put("agentNum", BaseApplication.get("num",""));
                // The trimmed confirmation is sent. It passed the equality check above, so it
                // matches the trimmed new password.
                map.put("newPassWord",mConfirm.getText().toString().trim());
                Gson gson = new Gson();
                // Gson turns the flat map into one JSON object, such as
                // {"agentNum":"A1","newPassWord":"abc"}. HashMap does not fix the key order.
                String JSON = gson.toJson(map);
                try {
                    // The whole encoded JSON travels as the single form parameter requestData. The
                    // server replies with the same wrapping under responseData.
                    OkGo.post(URLManager.BASE_URL+"sysuser/checkUserChangePassword.action")
                            .params("requestData",Des3Util.encode(JSON))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // Dismissed before parsing so that the dialog also closes when
                                    // the reply cannot be read.
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data  = Des3Util.decode(jsonObject.getString("responseData"));
                                        LogUtils.d(data);
                                        JSONObject jsonObject1 = new JSONObject(data);
                                        ToastUtil.ToastShort(mContext,jsonObject1.getString("msg"));
                                        // Only "0000" counts as success. The static
                                        // MainActivity.passwordChanged flag is set before finish,
                                        // so it is already in place when other screens run again.
                                        if (jsonObject1.getString("code").equals("0000")){
                                            MainActivity.passwordChanged = true;
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        // Any failure while decoding or parsing, including a
                                        // missing msg or code key, ends here with a generic toast.
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext,"数据异常");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // The library's default error handling runs first. Anything
                                    // showErr throws is only printed.
                                    super.onError(call, response, e);
                                    try {
                                        showErr(getTipDialog());
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }
}
