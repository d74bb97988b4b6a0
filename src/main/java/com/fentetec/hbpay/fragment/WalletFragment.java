/*
 * Shows an agent's three withdrawable wallet balances and opens the withdrawal screen for each.
 * The view is inflated and bound in onCreateView. Data is fetched in onActivityCreated, again on
 * each onResume and on every pull-to-refresh, and every fetch goes through getData. getData sends
 * the agent number encoded with Des3Util, decodes the reply and fills the labels from a
 * WalletBean; only then does it attach the three withdrawal click handlers, which capture that
 * reply's wallet objects. onDestroyView unbinds, and replies that arrive later find the view
 * fields null.
 */
package com.fentetec.hbpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.PayActivity;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.WalletBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.AutoSwipeRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 我的钱包
 */
public class WalletFragment extends Fragment {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_ti_money)
    TextView mTvTiMoney;
    @BindView(R.id.tv_ti_date)
    TextView mTvTiDate;
    @BindView(R.id.tv_ti_fee)
    TextView mTvTiFee;
    @BindView(R.id.tv_limit_money)
    TextView mTvLimitMoney;
    @BindView(R.id.ti_limit_date)
    TextView mTiLimitDate;
    @BindView(R.id.tv_limit_fee)
    TextView mTvLimitFee;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_liu)
    TextView tv_liu;
    /**
     * Pull-to-refresh container; both the success and the error path of getData turn its spinner
     * off.
     */
    @BindView(R.id.al_fresh)
    AutoSwipeRefreshLayout al_fresh;
    /**
     * Root of the inflated layout, used only as the return value and as the source for the view
     * binding.
     */
    private View mInflate;
    /**
     * Created anew on each onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment system attaches the returned view to the
        // container.
        mInflate = View.inflate(getContext(), R.layout.wallet_fragment, null);
        unbinder = ButterKnife.bind(this, mInflate);
        return mInflate;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the wallet each time the fragment resumes, so balances are fetched again on
        // return from PayActivity.
        getData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
        al_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                al_fresh.setRefreshing(true);
                getData();
            }
        });
    }


    private void getData() {
        // The request body is a JSON object whose only key is agentNum, read from BaseApplication
        // under the key "user" with "" passed as the default.
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        String json = new Gson().toJson(params);
        System.out.println(json);
        try {
            // The JSON is Des3Util-encoded and sent as the single form parameter requestData; the
            // reply is expected as JSON whose responseData field carries the encoded payload.
            OkGo.post(URLManager.BASE_URL + "walletmanager/agentWallet.action")
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Stopping the spinner has its own try, so a null al_fresh after
                            // unbinding does not stop the reply from being parsed.
                            try {
                                al_fresh.setRefreshing(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The reply is read in layers: the outer JSON, then
                                // Des3Util.decode of responseData, then the decoded text parsed
                                // again for code, msg and response.
                                JSONObject object = new JSONObject(s);
                                String responseData = object.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                System.out.println("钱包数据=========" + decode);
                                JSONObject result = new JSONObject(decode);
                                String code = result.getString("code");
                                // Only the code "0000" counts as success; any other code shows the
                                // server's msg in a toast.
                                if (code.equals("0000")) {
                                    // throws if the response object is missing
                                    result.getJSONObject("response");
                                    Gson gson = new Gson();
                                    // Gson maps the whole decoded reply, not only the response
                                    // object, so WalletBean must mirror the outer envelope.
                                    final WalletBean walletBean = gson.fromJson(decode, WalletBean.class);
                                    // If Gson leaves a wallet null because the reply lacks it, the
                                    // exception lands in the catch below, after earlier labels are
                                    // set and before any handler is attached.
                                    final WalletBean.ResponseBean.ProfitWalletBean profitWallet = walletBean.getResponse().getProfitWallet();
                                    mTvAccount.setText("￥" + profitWallet.getWithdrawAmount());
                                    mTvDate.setText("提现时间：" + profitWallet.getWithdrawDate());
                                    mTvMoney.setText("提现限额：" + profitWallet.getWithdrawLimit() + "   提现费率：" + profitWallet.getWithdrawFee());
                                    final WalletBean.ResponseBean.EventWalletBean eventWallet = walletBean.getResponse().getEventWallet();
                                    mTvTiMoney.setText("￥" + eventWallet.getWithdrawAmount());
                                    mTvTiDate.setText("提现时间：" + eventWallet.getWithdrawDate());
                                    mTvTiFee.setText("提现限额：" + eventWallet.getWithdrawLimit() + "   提现费率：" + profitWallet.getWithdrawFee());
                                    final WalletBean.ResponseBean.PatchWalletBean patchWallet = walletBean.getResponse().getPatchWallet();
                                    mTvLimitMoney.setText("￥" + patchWallet.getWithdrawAmount());
                                    mTiLimitDate.setText("提现时间：" + patchWallet.getWithdrawDate());
                                    mTvLimitFee.setText("提现限额：" + patchWallet.getWithdrawLimit() + "   提现费率：" + profitWallet.getWithdrawFee());
                                    // Handlers are attached only after a successful reply and
                                    // replaced on each later one, so they carry the amounts last
                                    // shown; before the first success these views get no handler
                                    // from this class.
                                    mTvPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // PayActivity receives the amount, a type code (1
                                            // here, 2 for patchWallet, 3 for eventWallet) and a
                                            // screen title.
                                            startActivity(new Intent(getContext(), PayActivity.class).putExtra("withdrawAmount", profitWallet.getWithdrawAmount()).putExtra("type", 1).putExtra("title", "分润提现"));
                                        }
                                    });
                                    //流量提现
                                    tv_liu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(getContext(), PayActivity.class).putExtra("withdrawAmount",patchWallet.getWithdrawAmount()).putExtra("type", 2).putExtra("title", "流量提现"));
                                        }
                                    });
                                    //返现提现
                                    tv_fan.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(getContext(), PayActivity.class).putExtra("withdrawAmount",eventWallet.getWithdrawAmount()).putExtra("type", 3).putExtra("title", "返现提现"));
                                        }
                                    });
                                } else {
                                    ToastUtil.ToastShort(getContext(), result.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // After onDestroyView al_fresh is null, so this check keeps a late
                            // failure from crashing and also suppresses the toast.
                            if (al_fresh != null) {
                                al_fresh.setRefreshing(false);
                                ToastUtil.ToastShort(getContext(), "网络请求失败");
                            }
                            super.onError(call, response, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; unbinding nulls every bound field, which the
        // asynchronous callbacks above either check or catch.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
