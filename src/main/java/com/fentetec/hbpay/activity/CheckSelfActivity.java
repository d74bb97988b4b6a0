/*
 * Checks the user's identity before a password change. In onCreate, the stored name and ID number
 * are passed through HideNumberUtil and shown only as hints. Pressing bt_next validates both
 * fields, encodes a JSON object holding the agent number, the name and the ID with Des3Util, and
 * posts it as requestData to checkUserInfo.action. The reply's responseData is decoded, and its
 * msg is toasted. On code "0000" this screen closes and CheckPasswordActivity opens; on any other
 * code both fields are cleared. The BaseActivity hooks are left empty or return false or null.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.HideNumberUtil;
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

public class CheckSelfActivity extends BaseActivity{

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
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.bt_next)
    Button mBtNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_self);
        // Binding must come before the hint calls below, which use mEtName and mEtId.
        ButterKnife.bind(this);
        mTopTitle.setText("身份验证");
        // The stored corporatname value, after HideNumberUtil.hideCardNo, is set only as a hint.
        // The field itself starts empty, so the user has to type the name in full.
        mEtName.setHint(HideNumberUtil.hideCardNo(1,0,BaseApplication.get("corporatname","")));
        try {
            // The stored id value is decoded with Des3Util.decode before it is masked. If decoding
            // fails, the exception is only printed and the ID hint stays unset, but the screen
            // still opens.
            mEtId.setHint(HideNumberUtil.hideCardNo(4,0, Des3Util.decode(BaseApplication.get("id",""))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    public void initView() {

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
     * The two back views finish the activity. bt_next validates the fields and sends the check
     * request.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
            break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_next:
                // The ID is checked before the name, so when both are empty only the ID toast
                // appears. These checks do not trim, so input of only spaces passes and is sent as
                // "".
                if (TextUtils.isEmpty(mEtId.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(mEtName.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请输入姓名");
                    return;
                }
                getTipDialog().show();
                Map<String,String> map = new HashMap<>();
                map.put("agentNum",BaseApplication.get("num",""));
                // The server expects the keys corporationName and crpIdNo. Both values are trimmed
                // before they are sent.
                map.put("corporationName",mEtName.getText().toString().trim());
                map.put("crpIdNo",mEtId.getText().toString().trim());
                Gson gson = new Gson();
                String JSON = gson.toJson(map);
                try {
                    OkGo.post(URLManager.BASE_URL+"pmsagentinfo/checkUserInfo.action")
                            .params("requestData", Des3Util.encode(JSON))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // Dismissed before parsing so that the dialog also closes when
                                    // the reply is malformed.
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data  = Des3Util.decode(jsonObject.getString("responseData"));
                                        LogUtils.d(data);
                                        JSONObject jsonObject1 = new JSONObject(data);
                                        ToastUtil.ToastShort(mContext,jsonObject1.getString("msg"));
                                        // finish() only marks this activity to close, so
                                        // startActivity still runs. CheckSelfActivity leaves the
                                        // back stack, and pressing back on the password screen
                                        // does not return here.
                                        if (jsonObject1.getString("code").equals("0000")){
                                            finish();
                                            startActivity(new Intent(mContext,CheckPasswordActivity.class));
                                        }else {
                                            // Both fields are cleared after a failed check so the
                                            // user retypes them. The masked hints show again.
                                            mEtId.setText("");
                                            mEtName.setText("");
                                        }
                                    } catch (Exception e) {
                                        // Any failure while decoding or parsing, including a
                                        // missing msg or code key, gives the same generic toast.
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
