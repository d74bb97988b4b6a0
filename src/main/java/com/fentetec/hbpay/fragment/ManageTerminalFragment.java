/*
 * Shows the list of records returned for one merchant and lets its adapter trigger a reload.
 * setInfo supplies the merchant number and business type. The first load runs once the fragment is
 * both created and visible, through whichever of onActivityCreated or setUserVisibleHint sees both
 * conditions last. getAgentInfo encodes a JSON request with Des3Util, posts it, decodes the
 * responseData field, and then shows either a ManageAgentAdapter or the empty-state layout.
 * onFresh, called back by the adapter, repeats the load.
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
import com.fentetec.hbpay.adapter.ManageAgentAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ManageAgentBean;
import com.fentetec.hbpay.utils.Des3Util;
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

import org.json.JSONObject;

public class ManageTerminalFragment extends Fragment implements ManageAgentAdapter.onRefreshData {
  /**
   * Assigned in onCreateView and released in onDestroyView, so it lives exactly as long as the
   * bound view.
   */
  Unbinder unbinder;
  @BindView(R.id.agent_list)
  RecyclerView mAgentList;
  @BindView(R.id.ll_none)
  LinearLayout mLlNone;
  /**
   * True only between onActivityCreated and the next visible hint. A hint that arrives before the
   * view exists is acted on in onActivityCreated, and later visibility changes do not reload.
   */
  private boolean viewCreated = false;
  /**
   * Created on first use by getTipDialog and reused across loads.
   */
  private QMUITipDialog tipDialog;
  /**
   * Both stay null until setInfo. They are read when a load starts and when its adapter is built.
   */
  private String mercNum;
  private String businessType;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = View.inflate(getContext(), R.layout.layout_terminal_agent, null);

    unbinder = ButterKnife.bind(this,view);
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Set here so the list already has a layout manager before any response attaches an adapter.
    mAgentList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
    viewCreated = true;
    if (getUserVisibleHint()) {
      viewCreated = false;
      getAgentInfo();
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Before onActivityCreated the flag is false, so an early hint does nothing here;
    // onActivityCreated's own visibility check picks it up instead.
    if (isVisibleToUser && viewCreated) {
      viewCreated = false;
      getAgentInfo();
    }
  }

  /**
   * 获取代理商信息
   */
  private void getAgentInfo() {
    getTipDialog().show();
    Map<String, String> map = new HashMap<>();
    // Before encoding, the request is a JSON object with two keys: agentNum, read from
    // BaseApplication under "user", and mercNum, from setInfo.
    map.put("agentNum",BaseApplication.get("user",""));
    map.put("mercNum",mercNum);
    String s = new Gson().toJson(map);
    LogUtils.d(s);

    try {
      String encode = Des3Util.encode(s);
      PostRequest request = OkGo.post(URLManager.BASE_URL + "pmsposinfo/mercPosUntying.action")
          .params("requestData",encode);
      request.execute(new StringCallback() {
        @Override public void onSuccess(String s, Call call, Response response) {
          // Dismissed first so the dialog closes even when the parsing below throws. Such failures
          // are only printed and leave the views as they were.
          getTipDialog().dismiss();
          try {
            JSONObject jsonObject = new JSONObject(s);
            String encode = jsonObject.getString("responseData");
            String decode = Des3Util.decode(encode);
            LogUtils.d(decode);
            Gson gson = new Gson();
            ManageAgentBean manageAgentBean = gson.fromJson(decode, ManageAgentBean.class);
            // Only code "0000" counts as success. An empty list then shows ll_none and hides the
            // list.
            if (manageAgentBean.getCode().equals("0000")) {
              if (manageAgentBean.getResponse().size() == 0) {
                mLlNone.setVisibility(View.VISIBLE);
                mAgentList.setVisibility(View.GONE);
              } else {
                mLlNone.setVisibility(View.GONE);
                mAgentList.setVisibility(View.VISIBLE);
                // A new adapter is built for each load and given this fragment as its refresh
                // listener, which is how onFresh gets called.
                ManageAgentAdapter manageAgentAdapter = new ManageAgentAdapter(getContext(),
                    manageAgentBean.getResponse(),businessType);
                manageAgentAdapter.setonRefreshData(ManageTerminalFragment.this);
                mAgentList.setAdapter(manageAgentAdapter);
              }
            } else {
              mLlNone.setVisibility(View.VISIBLE);
              mAgentList.setVisibility(View.GONE);
              ToastUtil.ToastShort(getContext(), manageAgentBean.getMsg());
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override public void onError(Call call, Response response, Exception e) {
          super.onError(call, response, e);
          getTipDialog().dismiss();
          ToastUtil.ToastShort(getContext(),"服务器异常");
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The dialog cannot be cancelled, so it stays up until onSuccess or onError dismisses it.
   */
  public QMUITipDialog getTipDialog() {
    if (tipDialog == null) {
      tipDialog = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
          .setTipWord("正在加载...")
          .create();
      tipDialog.setCanceledOnTouchOutside(false);
      tipDialog.setCancelable(false);
    }
    return tipDialog;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public void setInfo(String mercNum, String businessType) {
    this.mercNum = mercNum;
    this.businessType = businessType;
  }

  @Override public void onFresh() {
    getAgentInfo();
  }
}
