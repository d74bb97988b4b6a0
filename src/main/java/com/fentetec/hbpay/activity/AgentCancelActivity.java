/*
 * Lets an agent look up a POS terminal by serial number and cancel its stock-in. A search action
 * in the input field calls requestData. That method posts the agent number and serial as
 * Des3-encoded JSON, decodes the reply's responseData and fills the detail panel from the first
 * record, which it keeps in mResponseBean. The submit button is enabled only when the record's
 * creator equals the logged-in user and its status is not the bound value. Tapping submit asks for
 * confirmation, then posts the stored serial to the cancel endpoint; on success it clears the
 * search field and hides the panel. Both requests show the tip dialog first and hand errors to
 * showErr.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.fentetec.hbpay.entity.AgentCancelBean;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentCancelActivity extends BaseActivity {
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
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_in_time)
    TextView mTvInTime;
    @BindView(R.id.tv_in_person)
    TextView mTvInPerson;
    @BindView(R.id.tv_frim)
    TextView mTvFrim;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    /**
     * First record from the last successful search. The confirm handler reads its serial, so
     * submitting depends on a search having filled this field.
     */
    private AgentCancelBean.ResponseBean mResponseBean;
    private boolean CAN_SUBMIT = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_cancel);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("入库撤销");

        // The listener fires only on the IME search action. Blank or whitespace-only input shows
        // an "SN cannot be empty" toast and sends no request.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
                        try {
                            // requestData never reads these arguments, so the values passed here
                            // have no effect.
                            requestData(0,"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.ToastShort(mContext,"SN号不能为空");
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Responses are handled in the request callbacks below, so this base hook is left empty.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int requestCode, String... params) throws IOException, JSONException {

    }

    @Override
    public void requestData(int requestCode, String... operateFlag) throws IOException {
        // Shown before the request; onSuccess dismisses it and onError passes it to showErr.
        getTipDialog().show();

        Map<String, String> map = new HashMap<>();
        // The agent number comes from BaseApplication under key "num", with an empty string as the
        // default.
        map.put("agentNum",BaseApplication.get("num",""));
        map.put("posNum",mEtSearch.getText().toString().trim());
        Gson gson = new Gson();
        // Gson turns the map into one JSON object with the keys agentNum and posNum, and that
        // string is what gets encoded.
        String s = gson.toJson(map);

        try {
            // The body is a single form parameter, requestData, holding the Des3-encoded JSON. The
            // reply is JSON whose responseData field is Des3-encoded too and is decoded before
            // parsing.
            OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/rxPosSearch.action")
                    .params("requestData",Des3Util.encode(s)).execute(new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        JSONObject object = new JSONObject(result);
                        String data = object.getString("responseData");
                        String responseData = Des3Util.decode(data);
                        LogUtils.d(responseData);
                        JSONObject response1 = new JSONObject(responseData);
                        String code = response1.getString("code");
                        // "0000" is treated as success. Any other code shows the server's msg in
                        // an alert dialog and leaves the panel as it was.
                        if (code.equals("0000")){
                            AgentCancelBean cancelBean = new Gson().fromJson(responseData, AgentCancelBean.class);
                            List<AgentCancelBean.ResponseBean> response2 = cancelBean.getResponse();
                            // Only the first record is used. A null or empty list shows a toast
                            // and keeps the previous panel contents and button state.
                            if (response2 != null && response2.size() != 0){
                                mResponseBean = response2.get(0);
                                mLlContent.setVisibility(View.VISIBLE);
                                mTvInTime.setText(mResponseBean.getCreationDate());
                                String creationName = mResponseBean.getCreationName();
                                mTvFrim.setText(mResponseBean.getPosVendorName());
                                mTvModel.setText(mResponseBean.getPosModel());
                                mTvType.setText(mResponseBean.getPosMold());
                                mTvSn.setText(mResponseBean.getPosNum());
                                String useStatus = mResponseBean.getUseStatus();
                                // Only the account that stocked the terminal in may cancel it, and only while unbound
                                if (!TextUtils.isEmpty(creationName)){
                                    if (creationName.equals(BaseApplication.get("user",""))){
                                        // Only the exact string "已绑定" disables submit here; any
                                        // other status enables it. For example, a record created
                                        // by the current user with a different status shows the
                                        // blue, enabled button.
                                        if (useStatus.equals("已绑定")){
                                            mTvHint.setText("该终端已绑定，请先解绑后再进行入库撤销。");
                                            mTvHint.setVisibility(View.VISIBLE);
                                            mBtSubmit.setClickable(false);
                                            mBtSubmit.setEnabled(false);
                                            mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                                        } else {
                                            mTvHint.setVisibility(View.GONE);
                                            mBtSubmit.setClickable(true);
                                            mBtSubmit.setEnabled(true);
                                            mBtSubmit.setBackgroundResource(R.drawable.round_blue_bg);
                                        }
                                    } else {
                                        // The creator is a different account, so the hint asks the
                                        // user to switch to the stocking account and submit stays
                                        // disabled.
                                        mTvHint.setVisibility(View.VISIBLE);
                                        mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                                        mBtSubmit.setClickable(false);
                                        mBtSubmit.setEnabled(false);
                                        mTvHint.setText("入库账号与当前账号不一致，请先切换到入库账号再进行入库撤销。");
                                    }
                                } else {
                                    // With no creator on the record, submit is disabled but no
                                    // hint is shown.
                                    mTvHint.setVisibility(View.GONE);
                                    mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                                    mBtSubmit.setClickable(false);
                                    mBtSubmit.setEnabled(false);
                                }
                                // The creator and status are written whichever branch ran above.
                                mTvInPerson.setText(creationName);
                                mTvStatus.setText(useStatus);
                            } else {
                                ToastUtil.ToastShort(mContext,"没有查询到数据");
                            }
                        } else {
                            ErrorDialogUtil.showAlertDialog(mContext, response1.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext,"数据异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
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
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn,R.id.iv_delete,R.id.bt_submit})
    public void onViewClicked(View view) {
        // Both back views close the screen. The delete icon only empties the search field; it does
        // not hide the detail panel.
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();

                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
            case R.id.bt_submit:
                // The cancel request is sent only after the user confirms in this dialog.
                ColorDialog colorDialog = new ColorDialog(mContext);
                colorDialog.setTitle("入库撤销");
                colorDialog
                        .setContentText("确定要入库撤销吗？")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(this, R.color.white))
                        .setCancelable(true);
                colorDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // The confirmation dialog is dismissed before the tip dialog is shown, so
                        // only one of them is on screen.
                        dialog.dismiss();
                        getTipDialog().show();

                        Map<String, String> map = new HashMap<>();
                        map.put("agentNum",BaseApplication.get("num",""));
                        // The serial comes from the stored record, not the search field, so
                        // editing the field after a search does not change which terminal is
                        // cancelled.
                        map.put("posNum",mResponseBean.getPosNum());
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        LogUtils.d(json);
                        try {
                            OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/cancelStackIn.action")
                                    .params("requestData",Des3Util.encode(json)).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String result, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        String data = object.getString("responseData");
                                        String responseData = Des3Util.decode(data);
                                        LogUtils.d(responseData);
                                        JSONObject response1 = new JSONObject(responseData);
                                        String code = response1.getString("code");
                                        // On success the search field and panel are reset, so a
                                        // new search is needed before submitting again. The
                                        // server's msg is toasted whether or not the code is
                                        // success.
                                        if (code.equals("0000")){
                                            mEtSearch.setText("");
                                            mLlContent.setVisibility(View.GONE);
                                        }
                                        ToastUtil.ToastShort(mContext,response1.getString("msg"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext,"数据异常");
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // The error hook, like the search request's, hands the tip
                                    // dialog to showErr and swallows anything it throws.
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
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();

                break;
        }


    }
}
