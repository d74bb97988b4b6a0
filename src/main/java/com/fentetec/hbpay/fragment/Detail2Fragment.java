/*
 * Loads and shows the same kind of activation detail as Detail1Fragment, with request type
 * "type2", but waits until the fragment is both visible and past onActivityCreated.
 * onActivityCreated raises isViewCreated. setUserVisibleHint fires the request only when that flag
 * is set and the fragment turns visible, and it clears the flag so later visibility changes do not
 * reload. A new onActivityCreated sets the flag again, which allows one more load. It inflates
 * layout_detail1, the layout Detail1Fragment also uses.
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
public class Detail2Fragment extends Fragment {
    @BindView(R.id.price_list)
    ExpandableListView mPriceList;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlempty;
    Unbinder unbinder;
    /**
     * True from onActivityCreated until the first visible load clears it.
     */
    public boolean isViewCreated=false;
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
                // Clicks on group 0 are consumed so it never toggles; other groups expand and
                // collapse normally.
                return groupPosition == 0?true:false;
            }
        });
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag ensures the views are bound, since onActivityCreated runs after onCreateView.
        // Resetting it first limits the request to one per onActivityCreated.
        if (isVisibleToUser&&isViewCreated){
            isViewCreated=false;
            getTipDialog().show();
            OkGo.<String>post(URLManager.BASE_URL+"PosActivation/selectActivateDetail.action")
                    .params("agentNum",BaseApplication.get("user",""))
                    .params("type","type2")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            System.out.println(s);
                            // Here the JsonUtil check and the Gson parse both come before the view
                            // guard, the reverse of Detail1Fragment's order.
                            if (!JsonUtil.checkCode(s)) {
                                ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(s));
                                return;
                            }
                            Gson gson = new Gson();
                            PriceDetailBean priceDetailBean = gson.fromJson(s, PriceDetailBean.class);
                            // Stops here if onDestroyView nulled the fields while the request was
                            // in flight.
                            if (mLlContent == null) {
                                return;
                            }
                            // Only "0000" counts as success; any other code shows the empty panel
                            // and the server's message.
                            if (priceDetailBean.getCode().equals("0000")) {
                                mLlContent.setVisibility(View.VISIBLE);
                                mLlempty.setVisibility(View.GONE);
                                //正常
                                PriceDetailBean.ResponseBean response1 = priceDetailBean.getResponse();
                                mTotal.setText(response1.getActivateTotal());
                                List<PriceDetailBean.ResponseBean.ListBean> list = response1.getList();
                                // An empty list gets one placeholder entry so the adapter has a
                                // row to show; this adds to the parsed list itself.
                                if (list.size() == 0) {
                                    PriceDetailBean.ResponseBean.ListBean listBean = new PriceDetailBean.ResponseBean.ListBean();
                                    listBean.setAgentNum("暂无下级代理");
                                    list.add(listBean);
                                }
                                mPriceList.setAdapter(new PriceDetailAdapter(getContext(),list,response1.getMercAc(),response1.getMercAc(),"",0));
                                // Group 1 starts expanded, while group 0 stays fixed because of
                                // the click listener.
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
                            // Touches no bound view, so no null guard is needed; both panels keep
                            // their current visibility.
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the views as ready; the load itself waits for the next setUserVisibleHint(true).
        isViewCreated=true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the dialog once with the fragment's context and returns that same instance on every
     * later call.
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
