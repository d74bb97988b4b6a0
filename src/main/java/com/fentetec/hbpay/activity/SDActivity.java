/*
 * Lets the user view and set two fee values for an agent. On start it restores the static wrFee
 * and profitFee. It then posts the agent number, as Des3Util-encoded JSON, to a fee-query
 * endpoint. On a "0000" reply it either fills and locks the two EditTexts or turns the returned
 * values into hints, then inflates one row per fee type into mLlType. Tapping a row opens
 * ExbandFeeActivity for that type. Submit requires both fields to be non-empty, copies them into
 * the static fields and finishes, so the values survive this instance and are restored by the next
 * initView.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.SDBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:收单费率设置
 */

public class SDActivity extends BaseActivity {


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
    @BindView(R.id.et_wr)
    EditText mEtWr;
    @BindView(R.id.et_profit)
    EditText mEtProfit;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    /**
     * Holds the response part of the last successful query; it is set only inside onSuccess, so it
     * stays null until the request returns with code "0000".
     */
    private SDBean.ResponseBean mResponse1;
    /**
     * Static so entered values persist across instances of this screen; both start as empty
     * strings, which initView treats as nothing to restore.
     */
    public static String wrFee="", profitFee="";//双免费率
    public static String coldFee="", coldProfitFee="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd);
        // ButterKnife.bind must run after setContentView and before anything touches the @BindView
        // fields, including the title set next and everything in initView.
        ButterKnife.bind(this);
        mTopTitle.setText("收单费率");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void requestData(int responseCode, String... res) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity ctx, JSONObject jb, int responseCode, String... res) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        // Cached values are shown right away; when the stored loginIn flag is "true", the server
        // reply later overwrites them.
        if (!TextUtils.isEmpty(SDActivity.wrFee)) {
            mEtWr.setText(SDActivity.wrFee);
        }
        if (!TextUtils.isEmpty(SDActivity.profitFee)) {
            mEtProfit.setText(SDActivity.profitFee);
        }
        // The tip dialog stays up until onSuccess dismisses it or onError passes it to showErr.
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        // The only request field is the agent number read from BaseApplication under "num", with
        // "" as the fallback passed to get.
        map.put("agentNum", BaseApplication.get("num", ""));
        String json = new Gson().toJson(map);
        LogUtils.d(json);
        try {
            // The JSON map is encrypted with Des3Util.encode and sent as the single form parameter
            // requestData; the reply carries its payload in a responseData field that is decoded
            // the same way.
            OkGo.post(URLManager.BASE_URL + "pmsagentprofitnew/selAgentProTypeAndWFee.action")
                    .params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {

                        // Any failure from here on, such as a missing responseData, a decode
                        // error, bad JSON or a null member, is caught below and shown as a generic
                        // toast.
                        String responseData = new JSONObject(s).getString("responseData");
                        String decode = Des3Util.decode(responseData);
                        System.out.println(decode);
                        SDBean sdBean = new Gson().fromJson(decode, SDBean.class);
                        // Only code "0000" is handled as success; any other code shows the
                        // server's msg as a toast and adds no rows.
                        if (sdBean.getCode().equals("0000")) {
                            mResponse1 = sdBean.getResponse();
                            String wrntFee = mResponse1.getWrntFee();
                            // With loginIn "true" the server values are shown read-only and also
                            // copied into the static fields. Otherwise the fields stay editable
                            // and the values become bounds in the hints; for example, a returned
                            // fee of 0.6 gives the hint "≥0.6".
                            if (BaseApplication.get("loginIn","").equals("true")){
                                mEtWr.setText(wrntFee);
                                mEtProfit.setText(mResponse1.getWrntProfitRatio());
                                mEtWr.setEnabled(false);
                                mEtProfit.setEnabled(false);
                                wrFee = mEtWr.getText().toString().trim();
                                profitFee = mEtProfit.getText().toString().trim();
                            }else {
                                mEtWr.setHint("≥" + wrntFee);
                                mEtProfit.setHint("≤" + mResponse1.getWrntProfitRatio() + "且为正数");
                                mEtWr.setEnabled(true);
                                mEtProfit.setEnabled(true);

                            }


                            // Each fee type becomes one inflated sd_fee_item row appended to
                            // mLlType; rows are only ever added here, never cleared.
                            List<SDBean.ResponseBean.FeeTypeListBean> feeTypeList = mResponse1.getFeeTypeList();
                            for (SDBean.ResponseBean.FeeTypeListBean feeTypeListBean : feeTypeList) {
                                View view = View.inflate(mContext, R.layout.sd_fee_item, null);
                                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                                tvName.setText(feeTypeListBean.getProTypeValue());
                                // The listener goes on the row's first child, cast as a
                                // RelativeLayout inside a LinearLayout root; if the item layout
                                // differs, a ClassCastException is thrown and caught below.
                                RelativeLayout relativeLayout = (RelativeLayout) ((LinearLayout) view).getChildAt(0);

                                relativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The title and key extras tell ExbandFeeActivity which
                                        // fee type was tapped.
                                        Intent intent = new Intent(mContext, ExbandFeeActivity.class);
                                        intent.putExtra("title",feeTypeListBean.getProTypeValue());
                                        intent.putExtra("key",feeTypeListBean.getProTypeKey());

                                        startActivity(intent);
                                    }
                                });

                                mLlType.addView(view);
                            }
                        } else {
                            ToastUtil.ToastShort(mContext, sdBean.getMsg());
                        }

                        LogUtils.d(decode);

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // On a network failure the tip dialog is handed to showErr instead of being
                    // dismissed here.
                    showErr(getTipDialog());
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building the request, such as from Des3Util.encode;
            // only the stack trace is printed.
            e.printStackTrace();
        }

    }

    @Override
    public Dialog getDialog() {
        return null;
    }


    /**
     * Both back views simply finish the screen; submit validates the input first.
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

                // Each empty check breaks out of the switch before the static fields are touched,
                // so a rejected submit keeps the earlier values and the screen stays open.
                if (TextUtils.isEmpty(mEtWr.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "双免费率不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mEtProfit.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "分润比例不能为空");
                    break;
                }
                // Values are stored trimmed, for example " 0.55 " becomes "0.55"; no numeric check
                // or comparison with the hinted bounds happens here.
                wrFee = mEtWr.getText().toString().trim();
                profitFee = mEtProfit.getText().toString().trim();

                finish();

                break;
        }
    }

}
