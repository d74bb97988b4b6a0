/*
 * Shows a total and an expandable list of activation details that are fetched from the server for
 * the stored agent number with request type "type1". The request starts once, in
 * onActivityCreated, behind a loading dialog. Its callbacks arrive after the network reply and
 * first check whether the view still exists, because onDestroyView nulls the bound fields. A
 * failed JsonUtil check shows an error dialog. A parsed code of "0000" fills the content panel,
 * and any other code or a network error shows the empty panel with a toast.
 */
package com.fentetec.hbpay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.PriceDetailAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.PriceDetailBean;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 激活记录
 */
public class Detail1Fragment extends Fragment {
    @BindView(R.id.price_list)
    ExpandableListView mPriceList;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlempty;
        Unbinder unbinder;
    private QMUITipDialog tipDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getContext(), R.layout.layout_detail1, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Removes the default expand arrow from every group.
        mPriceList.setGroupIndicator(null);
        mPriceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes clicks on group 0 so it never toggles; other groups fall
                // through to the default expand and collapse.
                return groupPosition == 0 ? true : false;
            }
        });
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog is built lazily by getTipDialog and dismissed by whichever callback runs.
        getTipDialog().show();
        OkGo.<String>post(URLManager.BASE_URL+"PosActivation/selectActivateDetail.action")
                .params("agentNum",BaseApplication.get("user",""))
                .params("type","type1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissal comes before the view check, so the dialog closes even when
                        // the view is already gone.
                        getTipDialog().dismiss();
                        if (mLlContent == null) {
                            return;
                        }
                        System.out.println(s);
                        // The JsonUtil check runs on the raw string before Gson parsing; when it
                        // fails, both panels keep their current visibility.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(s));
                            return;
                        }
                        Gson gson = new Gson();
                        PriceDetailBean priceDetailBean = gson.fromJson(s, PriceDetailBean.class);
                        // Only "0000" counts as success; any other code shows the empty panel and
                        // the server's message.
                        if (priceDetailBean.getCode().equals("0000")) {
                            mLlContent.setVisibility(View.VISIBLE);
                            mLlempty.setVisibility(View.GONE);
                            //正常
                            PriceDetailBean.ResponseBean response1 = priceDetailBean.getResponse();
                            mTotal.setText(response1.getActivateTotal());
                            List<PriceDetailBean.ResponseBean.ListBean> list = response1.getList();
                            // An empty list gets one placeholder entry whose agentNum holds a
                            // text, so the adapter still has a row to show; this adds to the
                            // parsed list itself.
                            if (list.size() == 0) {
                                PriceDetailBean.ResponseBean.ListBean listBean = new PriceDetailBean.ResponseBean.ListBean();
                                listBean.setAgentNum("暂无下级代理");
                                list.add(listBean);
                            }
                            mPriceList.setAdapter(new PriceDetailAdapter(getContext(),list,response1.getMercAc(),response1.getMercAc(),"",0));
                            // Opens group 1 after the adapter is set; group 0 cannot be toggled by
                            // the user because of the listener from onCreateView.
                            mPriceList.expandGroup(1);
                        } else {
                            //异常
                            mLlempty.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                            ToastUtil.ToastShort(getContext(), priceDetailBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        // Same guard as in onSuccess: after onDestroyView the bound fields are
                        // null.
                        if (mLlContent == null) {
                            return;
                        }
                        mLlContent.setVisibility(View.GONE);
                        mLlempty.setVisibility(View.VISIBLE);
                        ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the dialog with the fragment's context on first use and returns that same instance
     * on every later call.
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
}
