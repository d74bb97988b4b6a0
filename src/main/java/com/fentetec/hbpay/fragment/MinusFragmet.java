/*
 * Fetches the list of negative-profit records for the logged-in agent and shows it in a vertical
 * list, or shows an empty-state layout when there is nothing to show. onCreateView inflates and
 * binds the layout. onActivityCreated then sets the layout manager and calls getData, which posts
 * a request encoded with Des3Util and handles the decoded reply in a callback. The type field is
 * read when the request is built, so setType has to be called before onActivityCreated. The same
 * lazily created loading dialog is shown on the request and dismissed by both callbacks.
 */
package com.fentetec.hbpay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.MinusAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.MinusProfitBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MinusFragmet extends Fragment {
    @BindView(R.id.minus_list)
    RecyclerView mMinusList;
    /**
     * Holds the binding returned by ButterKnife.bind so that onDestroyView can clear the bound
     * view fields.
     */
    Unbinder unbinder;
    private QMUITipDialog tipDialog;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;

    /**
     * A type of 0 requests the "agent" records, and any other value requests the "merc" records.
     */
    private int type = 0;
    private boolean isViewCreated = false;

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_minus, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager is set before getData so that the adapter attached later in the
        // callback can lay out its rows.
        mMinusList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Exceptions thrown while the request is built, including any from encoding, are caught
        // here and shown as a short toast instead of escaping onActivityCreated.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(getContext(), "数据异常");
        }
    }

    private void getData() throws Exception {
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        // The agent number is read from BaseApplication under the key "num", with an empty string
        // as the default.
        params.put("agentNum", BaseApplication.get("num", ""));
        params.put("flag", type == 0 ? "agent" : "merc");
        // The parameter map is serialized to JSON, encoded with Des3Util and sent as the single
        // form field requestData.
        String json = new Gson().toJson(params);
        OkGo.<String>post(URLManager.BASE_URL + "pmsagentinfo/negativeProfitDetails.action")
                .params("requestData", Des3Util.encode(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog is dismissed before parsing starts, so it closes even when
                        // parsing then throws.
                        getTipDialog().dismiss();
                        try {
                            JSONObject js = new JSONObject(s);
                            // The reply is a JSON object whose responseData string is decoded with
                            // Des3Util and then mapped onto MinusProfitBean by Gson.
                            String rData = js.getString("responseData");
                            String decode = Des3Util.decode(rData);
                            LogUtils.d(decode);
                            MinusProfitBean minusBean = new Gson().fromJson(decode, MinusProfitBean.class);
                            // Only the code "0000" leads to showing data; any other code shows the
                            // empty layout and toasts the message returned by the server.
                            if (minusBean.getCode().equals("0000")) {
                                List<MinusProfitBean.ResponseBean> responseList = minusBean.getResponse();
                                if (!responseList.isEmpty()) {
                                    mLlNone.setVisibility(View.GONE);
                                    mMinusList.setVisibility(View.VISIBLE);
                                    // A new adapter is built on each successful load, and it is
                                    // given the same type that chose the query.
                                    MinusAdapter minusAdapter = new MinusAdapter(getContext(), type);
                                    minusAdapter.setData(responseList);
                                    mMinusList.setAdapter(minusAdapter);
                                } else {
                                    mLlNone.setVisibility(View.VISIBLE);
                                    mMinusList.setVisibility(View.GONE);
                                }
                            } else {
                                mLlNone.setVisibility(View.VISIBLE);
                                mMinusList.setVisibility(View.GONE);
                                ToastUtil.ToastShort(getContext(), minusBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error the dialog closes and a toast is shown, and the list
                        // and empty views are left as they were.
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(getContext(), "服务器异常");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws IllegalStateException if it is unbound
        // a second time.
        unbinder.unbind();
    }

    /**
     * Builds a loading-style tip dialog on first use and returns that same instance afterwards, so
     * show and dismiss always act on one dialog.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载...").create();
        }
        return tipDialog;
    }

}
