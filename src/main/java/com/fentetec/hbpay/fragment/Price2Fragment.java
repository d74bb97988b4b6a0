/*
 * Shows one agent's standard-withdrawal summary for the event held in type, and lets the agent
 * withdraw the available amount. onActivityCreated and setUserVisibleHint start two requests.
 * getFee posts plain parameters and puts the returned text in tv_fee. getData posts a
 * Des3Util-encoded JSON body, decodes the reply into PriceBean, and fills the counts, amounts and
 * button colour. getData also stores the available amount in mWithdrawal; onViewClicked reads it
 * to decide whether to confirm and post a withdrawal, after which getData runs again to refresh.
 * setType must be called before the view is created, because every request and the detail screen
 * read type.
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

public class Price2Fragment extends Fragment {
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.moneyed)
    TextView mMoneyed;
    @BindView(R.id.counted)
    TextView mCounted;
    @BindView(R.id.moneyti)
    TextView mMoneyti;
    @BindView(R.id.tv_itle)
    TextView tv_itle;
    @BindView(R.id.countti)
    TextView mCountti;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.bt_out)
    Button mBtOut;
    @BindView(R.id.ll_bg)
    RelativeLayout mLlBg;
    Unbinder unbinder;
    /**
     * Event identifier from setType. It is sent as eventNum by getData and the withdrawal, sent
     * with "-2" appended as msgType by getFee, and passed to the detail screen. It stays null
     * until setType runs.
     */
    private String type;
    /**
     * Set in onActivityCreated and cleared by whichever of onActivityCreated or setUserVisibleHint
     * loads first, so the visible-hint path loads at most once per view creation.
     */
    public boolean isViewCreated = false;
    /**
     * Created lazily by getTipDialog and shared by every request in this fragment.
     */
    private QMUITipDialog tipDialog;

    /**
     * Holds "0" until a getData reply sets it, so a tap on the button before then only shows the
     * nothing-to-withdraw toast.
     */
    private String mWithdrawal = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument is unused and the layout root's own
        // layout parameters are not applied. Binding right after makes the fields usable from
        // onActivityCreated on.
        View inflate = View.inflate(getContext(), R.layout.layout_price1, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Must be called before onActivityCreated, since that method and every later request read type
     * as it is at that moment.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the page becomes visible after onActivityCreated has marked the view
        // ready. Clearing the flag first stops a repeated hint from sending the requests again.
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;
            getFee();
            getData();
        }
    }

    /**
     * Posts form parameters, not the encoded requestData body that getData uses. Shows the reply's
     * response field in tv_fee when code is "0000"; every other path ends with the failure text,
     * through the JSONException catch when needed.
     */
    private void getFee() {
        PostRequest post = OkGo.post(URLManager.BASE_URL + "PosActivation/agentFeeShow.action");
        post.params("msgType", type + "-2")
                .params("msgFrom", "app_hxagent")
                .params("telephone", "android");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.d(s);
                // The outer catch absorbs the exception thrown when tv_fee was nulled by unbinding
                // before the reply arrived.
                try {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("code").equals("0000")) {
                                tv_fee.setText(jsonObject.getString("response"));
                            } else {
                                tv_fee.setText(jsonObject.getString("获取失败"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tv_fee.setText("获取失败");
                        }
                    } else {
                        tv_fee.setText("获取失败");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                try {
                    tv_fee.setText("获取失败");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    private void setBg() {
        // Picks matching background drawables for the container and the button by type. Any other
        // value leaves both unchanged, and a null type throws NullPointerException from the string
        // switch.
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
        }
    }

    /**
     * Builds a JSON object holding the logged-in user from BaseApplication, the event, and
     * withdrawType "standard". It posts that object through Des3Util.encode as requestData and
     * expects a reply whose responseData field decodes to PriceBean JSON.
     */
    private void getData() {
        // Shown here and dismissed in both callbacks. Because one dialog serves every request,
        // whichever reply comes first hides it.
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("eventNum", type);
        params.put("withdrawType", "standard");
        String s = new Gson().toJson(params);
        LogUtils.d(s);
        try {
            PostRequest post = OkGo.post(URLManager.BASE_URL + "PosActivation/selectActivationward.action");
            post.params("requestData", Des3Util.encode(s));
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    System.out.println(s);
                    getTipDialog().dismiss();
                    // mBtOut is null once onDestroyView has unbound the view, so nothing is
                    // written to the layout after that.
                    if (mBtOut == null) {
                        return;
                    }
                    try {
                        String decode = Des3Util.decode(new JSONObject(s).getString("responseData"));
                        LogUtils.d(decode);
                        // A reply that JsonUtil.checkCode rejects shows the message from
                        // JsonUtil.getMsg and greys the button, without touching mWithdrawal or
                        // the text fields.
                        if (!JsonUtil.checkCode(decode)) {
                            ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(decode));
                            mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                            return;
                        }
                        final PriceBean priceBean = new Gson().fromJson(decode, PriceBean.class);
                        // Only code "0000" fills the fields; any other code greys the button and
                        // toasts the bean's msg.
                        if (priceBean.getCode().equals("0000")) {
                            try {
                                PriceBean.ResponseBean data = priceBean.getResponse();
                                mCount.setText(data.getActivateTotal());
                                mMoney.setText(data.getCashStandard());
                                // Example: cashBackM "12.5" and cashBackT "3" are shown as "¥ 12.5
                                // 元" and "3 台".
                                mMoneyed.setText("¥ " + data.getCashBackM() + " 元");
                                mCounted.setText(data.getCashBackT() + " 台");
                                // mWithdrawal drives both the button colour and the click handler.
                                // Only the exact string "0" counts as nothing to withdraw, so
                                // "0.00" counts as available. A null value is stored as "0", which
                                // greys the button.
                                mWithdrawal = data.getWithdrawal() == null ? "0" : data.getWithdrawal();
                                if (mWithdrawal.equals("0")) {
                                    mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                } else {
                                    mBtOut.setBackgroundResource(R.drawable.round_blue_bg);
                                }
                                mMoneyti.setText("¥ " + mWithdrawal + " 元");
                                mCountti.setText(data.getWithdrawalT() + " 台");
                            } catch (Exception e) {
                                e.printStackTrace();
                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                            }
                        } else {
                            mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                            ToastUtil.ToastShort(getContext(), priceBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mWithdrawal = "0";
                        mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                        ToastUtil.ToastShort(getContext(), "获取失败");
                    }


                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                    getTipDialog().dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_itle.setText("达标总数量");
        mTvDetail.setText("达标明细");
        // Marks the view as ready, so the next visible hint loads the fee. A page that is already
        // visible loads it now.
        isViewCreated = true;
        if (getUserVisibleHint()) {
            isViewCreated = false;
            getFee();
        }
        // getData runs here whether or not the page is visible, so a page that becomes visible
        // later calls it a second time through setUserVisibleHint.
        getData();
    }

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
        // Nulls every bound field and removes the click listeners; the response callbacks rely on
        // this to detect a destroyed view.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_detail, R.id.bt_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                // Reads the amount stored by the last getData reply.
                if (mWithdrawal.equals("0")) {
                    ToastUtil.ToastShort(getContext(), "没有可提现金额");
                } else {
                    final ColorDialog mDialog = new ColorDialog(getContext());
                    mDialog.setTitle("提现");
                    mDialog.setContentText("确定要提现吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(getContext(), R.color.white))
                            .setCancelable(true);
                    // On confirm, posts the same body as getData plus money set to mWithdrawal, so
                    // the amount requested is the one currently shown.
                    mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            getTipDialog().show();
                            Map<String, String> params = new HashMap<>();
                            params.put("agentNum", BaseApplication.get("user", ""));
                            params.put("eventNum", type);
                            params.put("withdrawType", "standard");
                            params.put("money", mWithdrawal);
                            String s = new Gson().toJson(params);
                            LogUtils.d(s);
                            try {
                                PostRequest post = OkGo.post(URLManager.BASE_URL + "PosActivation/withdraw.action");
                                post.params("requestData", Des3Util.encode(s));
                                post.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        getTipDialog().dismiss();

                                        try {
                                            String decode = Des3Util.decode(new JSONObject(s).getString("responseData"));
                                            LogUtils.d(decode);
                                            JSONObject jsonObject = new JSONObject(decode);
                                            // The server's msg is toasted whatever the code. Only
                                            // "0000" greys the button and reloads through getData,
                                            // which sets mWithdrawal and the button colour again.
                                            ToastUtil.ToastShort(getContext(), jsonObject.getString("msg"));
                                            if (jsonObject.getString("code").equals("0000")) {
                                                mBtOut.setBackgroundResource(R.drawable.round_gray_bg);
                                                getData();
                                            }


                                        } catch (Exception e) {
                                            // A decode or parse failure toasts a failure text and
                                            // leaves the button and mWithdrawal as they were.
                                            e.printStackTrace();
                                            getTipDialog().dismiss();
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
            // Opens PriceDetailActivity with type passed both as type and as eventNum, posi "1",
            // and withdrawType "standard", matching the parameters getData sends.
            case R.id.tv_detail:
                Intent intent = new Intent(getContext(), PriceDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("posi", "1");
                intent.putExtra("eventNum", type);
                intent.putExtra("withdrawType", "standard");
                startActivity(intent);
                break;
        }

    }
}
