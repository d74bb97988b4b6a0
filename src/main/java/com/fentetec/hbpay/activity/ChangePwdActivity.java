/*
 * Lets a signed-in user change their password by typing the old password and the new one twice.
 * Tapping submit runs filter(), which checks the fields in order and shows a toast for the first
 * problem. Only when filter() passes does requestData post the encoded old and new passwords to
 * the changePassword endpoint. The JSON reply goes to handleData: on code "0000" it clears the
 * isLogin flag, raises MainActivity.passwordChanged and closes the screen; otherwise it toasts the
 * server's msg. The activity adds itself to BaseApplication.activityList on create and removes
 * itself on destroy.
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

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.MainActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.UpdatePwdCodeDTO;
import com.fentetec.hbpay.entity.UpdatePwdRequestDTO;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.old_pwb)
    EditText mOldPwb;
    @BindView(R.id.new_pwb)
    EditText mNewPwb;
    @BindView(R.id.confirm)
    EditText mConfirm;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    private String TAG = this.getClass().getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must follow setContentView so the @BindView fields can find their views; mTopTitle is
        // used a few lines below and would be null otherwise.
        ButterKnife.bind(this);
        try {
            // A failure here is only printed, so the screen still opens without the light status
            // bar.
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wires the xUtils @OnClick handler on top_back_tv; the other clicks come from
        // ButterKnife.
        ViewUtils.inject(this);
        // Paired with the removal in onDestroy, so the list holds this activity only while it
        // exists.
        BaseApplication.activityList.add(this);
        mTopTitle.setText("修改密码");
    }


    @Override
    public void requestData(int intentTag, String... url) throws IOException {
        // The dialog shown here is dismissed in both the success and the error callback.
        getTipDialog().show();
        String urls = URLManager.BASE_URL + "sysuser/changePassword.action";
        UpdatePwdRequestDTO pwdRequestDTO = new UpdatePwdRequestDTO();
        // The account number is read from the stored "username" setting, with an empty string as
        // the default.
        pwdRequestDTO.setAgentNum(BaseApplication.get("username", ""));
        // If encoding throws, the error is only printed and the field stays unset; the request is
        // still sent.
        try {
            pwdRequestDTO.setoPassWord(Des3Util.encode(mOldPwb.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            pwdRequestDTO.setnPassWord(Des3Util.encode(mNewPwb.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        UpdatePwdCodeDTO codeDTO = new UpdatePwdCodeDTO();
        codeDTO.setRequest(pwdRequestDTO);
        Gson gson = new Gson();
        // This JSON text is what the OkGo call below sends, as the multipart form field
        // requestData, with the session token in the userToken header.
        String jsondata = gson.toJson(codeDTO);
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsondata);
        params.addHeader("userToken", BaseApplication.getToken());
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
                            // A body that is not a JSON object, or a reply without "code" or
                            // "msg", throws JSONException here or inside handleData and ends in
                            // the generic connection-error toast.
                            jsonObject = new JSONObject(s);
                            handleData(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(mContext,"服务器连接异常，请稍候再试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(mContext,"服务器连接异常，请稍候再试");
                    }
                });
    }

    @Override
    public void processBusinessWork(Activity uiContext, JSONObject content, int intentTag, String... strSerialNo) throws IOException, JSONException {

    }

    /**
     * Checks run in a fixed order and stop at the first failure. The old password, the new
     * password and the confirmation must be non-blank after trimming. The confirmation must then
     * equal the new password exactly, without trimming, and must not be "123456". Example: new "
     * abc" with confirmation "abc" passes the blank checks but fails the match.
     */
    @Override
    public boolean filter() {
        if (TextUtils.isEmpty(mOldPwb.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "原密码不能为空");
            return false;
        } else {
            if (TextUtils.isEmpty(mNewPwb.getText().toString().trim())) {
                ToastUtil.ToastShort(mContext, "新密码不能为空");
                return false;
            } else {
                if (TextUtils.isEmpty(mConfirm.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请确认密码");
                    return false;
                }else{
                    if(!mConfirm.getText().toString().equals(mNewPwb.getText().toString())){
                        ToastUtil.ToastShort(mContext, "密码不一致");
                        return false;
                    }else {
                        if(mConfirm.getText().toString().equals("123456")){
                            ToastUtil.ToastShort(mContext,"密码不能为123456" );
                            return  false;
                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public android.app.Dialog getDialog() {
        return null;
    }

    /**
     * Only "0000" counts as success. Any other code shows the reply's msg text.
     */
    public void handleData(JSONObject jsonObject) throws JSONException {
        String code = jsonObject.getString("code");
        if (code.equals("0000")) {

            ToastUtil.ToastShort(mContext, "修改成功");
            // These flags are left for other screens to read; this activity does not act on them
            // itself.
            BaseApplication.set("isLogin",false);
            try {
                MainActivity.passwordChanged = true;
            }catch (Exception e){
                e.printStackTrace();
            }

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
        BaseApplication.activityList.remove(this);
    }


    /**
     * The back button and the submit button both route here. requestData does not read the (0, "")
     * arguments.
     */
    @butterknife.OnClick({R.id.top_back_btn, R.id.bt_submit})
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
        }
    }
}
