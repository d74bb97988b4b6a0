/*
 * Loads the logged-in agent's entries, grouped by batch number, once the activity exists. It lays
 * them out as one labelled expandable list per batch inside mLl_content, or shows the empty view
 * when there are none. onActivityCreated sends the request and builds every view in the success
 * callback. getTipDialog supplies the loading dialog that both callbacks dismiss, and
 * onDestroyView unbinds the views, which the callback checks for before touching the layout.
 */
package com.fentetec.hbpay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.SearchAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.Forget_Bean;
import com.fentetec.hbpay.entity.SearchBean;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.CustomExpandableListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchFragmet extends Fragment {
    @BindView(R.id.ll_none)
    LinearLayout mLl_none;
    @BindView(R.id.ll_content)
    LinearLayout mLl_content;
    @BindView(R.id.scroll_content)
    ScrollView mScroll_content;
    Unbinder unbinder;
    private QMUITipDialog tipDialog;
    /**
     * Display size measured in onActivityCreated; its heightPixels later sets the content height.
     */
    private DisplayMetrics dm;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument is unused.
        View inflate = View.inflate(getContext(), R.layout.layout_search, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dm = new DisplayMetrics();
        // Measured before the request is sent, so dm is ready when the reply arrives.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getTipDialog().show();
        // Sends plain form parameters, with flag "0" and the user number read from
        // BaseApplication. The reply is parsed as raw JSON, not through an encoded responseData
        // field.
        PostRequest post = OkGo.post(URLManager.BASE_URL + "pmssysexamineinfo/selectExaminrInfo.action");
        post.params("agentNum", BaseApplication.get("user", ""))
                .params("flag", "0")
                .params("telephone", "android");
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                // The fields are null after onDestroyView, so a reply that arrives later changes
                // nothing.
                if (mLl_content == null) {
                    return;
                }
                System.out.println(s);
                // A reply that JsonUtil.checkCode rejects shows JsonUtil.getMsg in an error
                // dialog. Only a reply that passes is parsed into SearchBean, and only code "0000"
                // is laid out.
                if (!JsonUtil.checkCode(s)) {
                    ErrorDialogUtil.showDialog(getContext(), JsonUtil.getMsg(s));
                } else {
                    SearchBean searchBean = new Gson().fromJson(s, SearchBean.class);
                    if (searchBean.getCode().equals("0000")) {
                        List<SearchBean.ResponseBean> batches = searchBean.getResponse();
                        // An empty batch list shows mLl_none and hides the scroll view; any other
                        // count hides mLl_none and builds the views below.
                        if (batches.size()==0){
                            mLl_none.setVisibility(View.VISIBLE);
                            mScroll_content.setVisibility(View.GONE);
                        }else {
                            mLl_none.setVisibility(View.GONE);
                            mScroll_content.setVisibility(View.VISIBLE);

                        for (int i = 0; i < batches.size(); i++) {
                            // Each batch gets its own map and group list, so its adapter shares no
                            // entries with other batches.
                            HashMap<Forget_Bean, List<SearchBean.ResponseBean.ListBean>> childMap = new HashMap<>();
                            TextView tv=new TextView(getContext());
                            tv.setTextSize(13);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Margins are raw pixels, while setTextSize above uses scaled pixels.
                            layoutParams.leftMargin=20;
                            layoutParams.topMargin=12;
                            layoutParams.bottomMargin=2;
                            tv.setLayoutParams(layoutParams);
                            tv.setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.main_content));
                            tv.setText("批次号："+batches.get(i).getBatchNum());
                            mLl_content.addView(tv);
                            List<SearchBean.ResponseBean.ListBean> list = batches.get(i).getList();
                            ArrayList<Forget_Bean> parentlist = new ArrayList<>();
                            // Every entry becomes one group: a Forget_Bean holding its card number
                            // and amount is added to parentlist, and that same object is mapped in
                            // childMap to a list holding only that entry. Example: a batch with
                            // three entries yields three groups of one child each.
                            for (int j = 0; j < list.size(); j++) {
                                Forget_Bean forget_bean = new Forget_Bean();
                                forget_bean.setCard(list.get(j).getCardNo());
                                forget_bean.setMoney(list.get(j).getTransAmount());
                                parentlist.add(forget_bean);
                                ArrayList<SearchBean.ResponseBean.ListBean> listBean = new ArrayList<>();
                                listBean.add(list.get(j));
                                childMap.put(parentlist.get(j), listBean);
                            }
                            // The list has no divider or group arrow; only the first group is
                            // expanded, with animation.
                            CustomExpandableListView expandableListView = new CustomExpandableListView(getContext());
                            expandableListView.setDividerHeight(0);
                            expandableListView.setDivider(null);
                            expandableListView.setGroupIndicator(null);
                            SearchAdapter searchAdapter = new SearchAdapter(getContext());
                            searchAdapter.setParent(childMap);
                            searchAdapter.setList(parentlist);
                            expandableListView.setAdapter(searchAdapter);
                            expandableListView.expandGroup(0, true);
                            // Header and list are appended in batch order, so each list sits under
                            // its batch label.
                            mLl_content.addView(expandableListView);
                        }
                            // After all batches are added, mLl_content gets the full display
                            // height in pixels with 20-pixel margins on every side. FrameLayout
                            // parameters suit its parent, since ScrollView is a FrameLayout.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.height = dm.heightPixels;
                            layoutParams.setMargins(20, 20, 20, 20);
                            mLl_content.setLayoutParams(layoutParams);
                            mLl_content.requestLayout();
                        }

                    } else {
                        // A parsed reply with a code other than "0000" toasts its msg.
                        ToastUtil.ToastShort(getContext(), searchBean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTipDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "服务器异常，请稍后再试！");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the success callback checks mLl_content to detect this.
        unbinder.unbind();
    }

    /**
     * Creates the loading dialog once from the current context and returns the same instance
     * afterwards.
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
