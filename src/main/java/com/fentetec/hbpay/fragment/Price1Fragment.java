/*
 * Shows an agent's activation-reward summary for one event type and lets the user withdraw the
 * available reward. After the activity is created, two POSTs start. One is a plain fee lookup that
 * fills tv_fee. The other is an encrypted summary request whose decoded reply fills the count and
 * money views and sets mWithdrawal. The withdraw button reads mWithdrawal: "0" gives a toast,
 * while any other value asks for confirmation, posts a withdraw request and, on code "0000",
 * reloads the summary. setType must run before onActivityCreated, because every request and the
 * detail screen use type.
 */
package com.fentetec.hbpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.PriceDetailActivity;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.PriceBean;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Price1Fragment extends Fragment {
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_itle)
    TextView tv_itle;
    @BindView(R.id.moneyed)
    TextView mMoneyed;
    @BindView(R.id.counted)
    TextView mCounted;
    @BindView(R.id.moneyti)
    TextView mMoneyti;
    @BindView(R.id.countti)
    TextView mCountti;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.bt_out)
    Button mBtOut;
    @BindView(R.id.ll_bg)
    RelativeLayout mLlBg;
    /**
     * Event code supplied through setType. getFee sends it as msgType with "-1" appended (type
     * "event" gives "event-1"). getData, withdraw and the detail intent send it unchanged as
     * eventNum. If it is never set, string concatenation sends "null-1".
     */
    public String type;
    Unbinder unbinder;
    public boolean isViewCreated = false;
    private QMUITipDialog tipDialog;
    /**
     * Withdrawable amount as text, taken from the summary reply; "0" means nothing to withdraw.
     * onViewClicked tests it, and the withdraw request sends it as money.
     */
    private String mWithdrawal = "0";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied; the container is ignored.
        View inflate = View.inflate(getContext(), R.layout.layout_price1, null);
        // The Unbinder is kept so onDestroyView can null the bound fields and remove the click
        // listeners.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    public void setType(String type){
        this.type=type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_itle.setText("激活总数量");
        mTvDetail.setText("激活明细");
        // Both requests run concurrently with no fixed completion order. They write disjoint
        // views, so either order gives the same screen.
        getFee();
        getData();
    }

    /**
     * Form-encoded, unencrypted request. A reply with code "0000" shows its response string in
     * tv_fee. Any other code, an empty body, a JSON error or a network error shows the failure
     * text instead.
     */
    private void getFee() {
        PostRequest request = OkGo.post(URLManager.BASE_URL + "PosActivation/agentFeeShow.action")
                .params("msgType", type + "-1")
                .params("msgFrom", "app_hxagent")
                .params("telephone", "android");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                // tv_fee is null once onDestroyView has unbound the view, so a reply arriving
                // after that is ignored.
                if (tv_fee == null) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("code").equals("0000")) {
                            tv_fee.setText(jsonObject.getString("response"));
                        } else {
                            tv_fee.setText("获取失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tv_fee.setText("获取失败");
                    }

                } else {
                    tv_fee.setText("获取失败");
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (tv_fee != null) {
                    tv_fee.setText("获取失败");
                }
            }


        });
    }

    /**
     * Chooses background drawables for the card and button from type. An unknown type falls to
     * default and changes nothing. A null type makes the String switch throw NullPointerException,
     * which the catch swallows, leaving the layout's own backgrounds.
     */
    private void setBg() {
        try {
            switch (type) {
                case "event":
                    mLlBg.setBackgroundResource(R.drawable.order1_bg);
                    mBtOut.setBackgroundResource(R.drawable.bt_order1_bg);
                    break;
                case "cusComm":
                    mLlBg.setBackgroundResource(R.drawable.order2_bg);
                    mBtOut.setBackgroundResource(R.drawable.bt_order2_bg);
                    break;
                case "elecSign":
                    mLlBg.setBackgroundResource(R.drawable.order3_bg);
                    mBtOut.setBackgroundResource(R.drawable.bt_order3_bg);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON map of agentNum (the stored "user" value, empty if absent), eventNum = type
     * and withdrawType = "reward". It encrypts the JSON into the requestData form field and posts
     * it, with the loading dialog shown until the reply arrives.
     */
    private void getData() {
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("eventNum", type);
        params.put("withdrawType", "reward");
        Gson gson = new Gson();
        String s = gson.toJson(params);
        LogUtils.d(s);
        // Exceptions while encoding or building the request are only printed.
        try {
            // request and response payloads are 3DES-encrypted JSON
            PostRequest stringPostRequest = OkGo.post(URLManager.BASE_URL + "PosActivation/selectActivationward.action")
                    .params("requestData", Des3Util.encode(s));
            stringPostRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.d(s);
                            // The dialog is dismissed before the null check, so it closes even
                            // when the view is already gone.
                            getTipDialog().dismiss();
                            if (mBtOut == null) {
                                return;
                            }
                            try {
                                // The outer reply carries the encrypted payload in responseData.
                                // After decoding, it is checked once with JsonUtil.checkCode and
                                // then parsed again into PriceBean, so two code checks guard the
                                // success path.
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = Des3Util.decode(jsonObject.getString("responseData"));
                                LogUtils.d(responseData);
                                // On a rejected code, the server message is shown and the button
                                // greyed. mWithdrawal keeps whatever value it had before this
                                // reply.
                                if (!JsonUtil.checkCode(responseData)) {
                                    ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(responseData));
                                    mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                } else {
                                    Gson gson2 = new Gson();
                                    PriceBean priceBean = gson2.fromJson(responseData, PriceBean.class);
                                    if (priceBean.getCode().equals("0000")) {
                                        try {
                                            PriceBean.ResponseBean response1 = priceBean.getResponse();

                                            mCount.setText(response1.getActivateTotal());
                                            mMoney.setText(response1.getCashStandard());
                                            // For example, a cashBackM of "12.5" is shown as "¥
                                            // 12.5 元", and a cashBackT of "3" as "3 台".
                                            mMoneyed.setText("¥ " + response1.getCashBackM() + " 元");
                                            mCounted.setText(response1.getCashBackT() + " 台");
                                            // A null withdrawal becomes "0". The test is on the
                                            // exact string, so only "0" greys the button, while
                                            // "0.00" turns it blue.
                                            mWithdrawal = response1.getWithdrawal() == null ? "0" : response1.getWithdrawal();
                                            if (mWithdrawal.equals("0")) {
                                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);

                                            } else {
                                                mBtOut.setBackgroundResource(R.drawable.round_blue_bg);

                                            }
                                            mMoneyti.setText("¥ " + mWithdrawal + " 元");
                                            mCountti.setText(response1.getWithdrawalT() + " 台");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                        }
                                    } else {
                                        mBtOut.setBackgroundResource(R.drawable.round_gray_bg);

                                        ErrorDialogUtil.showDialog(getContext(), priceBean.getMsg());

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Unparseable or undecodable replies reset the amount to "0", so a
                                // later button tap reports that nothing can be withdrawn.
                                mWithdrawal = "0";
                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                ToastUtil.ToastShort(getContext(), "获取失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On a network error, only the dialog and a toast react; the views and
                            // mWithdrawal keep their previous state.
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the loading dialog on first use and then reuses the same instance for the fee-less
     * summary and withdraw requests. It is built from getContext(), so the first call must come
     * while the fragment is attached.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; the fee and summary callbacks test for that before touching
        // views.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_detail, R.id.bt_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                // The string "0" is the only value treated as empty here, matching the summary
                // parsing that maps null to "0".
                if (mWithdrawal.equals("0")) {
                    ToastUtil.ToastShort(getContext(), "没有可提现金额");
                } else {
                    ColorDialog mDialog = new ColorDialog(getContext());
                    mDialog.setTitle("提现");
                    mDialog.setContentText("确定要提现吗？");
                    mDialog.setAnimationEnable(true);
                    mDialog.setColor(ContextCompat.getColor(getContext(), R.color.white));
                    mDialog.setCancelable(true);
                    mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            // The confirm path sends the same three fields as getData plus money =
                            // mWithdrawal, encrypted the same way, to the withdraw endpoint.
                            dialog.dismiss();
                            getTipDialog().show();
                            Map<String, String> params = new HashMap<>();
                            params.put("agentNum", BaseApplication.get("user", ""));
                            params.put("eventNum", type);
                            params.put("withdrawType", "reward");
                            params.put("money", mWithdrawal);
                            Gson gson = new Gson();
                            String s = gson.toJson(params);
                            LogUtils.d(s);
                            try {
                                PostRequest stringPostRequest = OkGo.post(URLManager.BASE_URL + "PosActivation/withdraw.action")
                                        .params("requestData", Des3Util.encode(s));
                                stringPostRequest
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                getTipDialog().dismiss();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(s);
                                                    String responseData = Des3Util.decode(jsonObject.getString("responseData"));
                                                    LogUtils.d(responseData);
                                                    JSONObject jsonObject1 = new JSONObject(responseData);
                                                    // The server's msg is toasted whatever the code.
                                                    // Only "0000" greys the button and calls getData,
                                                    // which shows the loading dialog again and refreshes
                                                    // mWithdrawal and the totals.
                                                    ToastUtil.ToastShort(getContext(), jsonObject1.getString("msg"));
                                                    if (jsonObject1.getString("code").equals("0000")) {
                                                        mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                                        getData();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    getTipDialog().dismiss();
                                                    // A reply that fails to parse or decode shows a
                                                    // generic failure toast and leaves the screen as it
                                                    // was.
                                                    ToastUtil.ToastShort(getContext(), "操作失败");
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                getTipDialog().dismiss();
                                                ToastUtil.ToastShort(getContext(), "服务器异常");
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
                }
                break;
            case R.id.tv_detail:
                // The detail screen receives type twice, as "type" and as "eventNum", plus posi
                // "0" and withdrawType "reward", the same values the summary request uses.
                Intent intent = new Intent(getContext(), PriceDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("posi", "0");
                intent.putExtra("eventNum", type);
                intent.putExtra("withdrawType", "reward");
                startActivity(intent);
                break;
        }
    }
}
