/*
 * Shows a paged, searchable stock list and lets the user pick rows to pass to
 * StockConfirmActivity. getData puts the agent number, a fixed posMold, the page and the search
 * text into JSON, encodes it with Des3Util and posts it through OkGo. The reply is decoded into
 * StockBean and its rows are appended to mList, which StockAdapter displays. The first load waits
 * for the first visible hint after onActivityCreated, and reaching the bottom of the list fetches
 * the next page. A search, or a reload flag seen in onResume, resets the page, the list, the
 * adapter and the selection before fetching page 1 again.
 */
package com.fentetec.hbpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.StockConfirmActivity;
import com.fentetec.hbpay.adapter.StockAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.StockBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements StockAdapter.OnItemSelected so the adapter can report its selected count back into
 * mTvSelectNum.
 */
public class StockSaleFragmet extends Fragment implements StockAdapter.OnItemSelected {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.stock_list)
    RecyclerView mStockList;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.rl_confirm)
    RelativeLayout mRlConfirm;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    /**
     * Built on first use by getTipDialog and reused by every page-1 load, which shows it on start
     * and dismisses it when its reply or error arrives.
     */
    private QMUITipDialog tipDialog;
    Unbinder unbinder;
    /**
     * Holds the rows of every page fetched since the last reset and is handed to the adapter after
     * each successful reply.
     */
    private List<StockBean.ResponseBean> mList = new ArrayList<>();
    private StockAdapter mAdapter;
    /**
     * Static, so one flag is shared by every instance of this fragment; if it is true when
     * onResume runs, the whole list is reset and reloaded, and clearing it makes that happen once.
     */
    public static boolean isReloadData = false;
    /**
     * Set in onActivityCreated and cleared by the first visible hint after it, so
     * setUserVisibleHint starts at most one initial load per onActivityCreated.
     */
    public boolean isViewCreated = false;
    /**
     * Trimmed search text sent as posNum; it is empty at start and after a reload.
     */
    private String mPosBum = "";
    /**
     * One-based page number sent with each request. It is raised before a next-page request and
     * lowered again if that request fails while still current. Example: page 2 is shown and the
     * user reaches the bottom, so page becomes 3; if that call errors, page goes back to 2 and the
     * next bottom scroll asks for 3 again.
     */
    private int page = 1;
    /**
     * True while a next-page request is in flight; the scroll listener starts no other until
     * onSuccess or onError clears it.
     */
    private boolean mLoadingMore = false;
    /**
     * Generation counter raised by every page-1 load; each request captures it, and replies that
     * carry an older value are dropped.
     */
    private int mLoadId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then binds the annotated fields and click
        // handler, and the Unbinder is kept for onDestroyView.
        View inflate = View.inflate(getContext(), R.layout.layout_stock_self, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Page 1 is loaded only when the fragment becomes visible after its views are ready.
        // Clearing isViewCreated stops later visibility changes from loading again, and a hint
        // that arrives before onActivityCreated loads nothing.
        if (isVisibleToUser&&isViewCreated) {
            isViewCreated=false;
            getData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the views ready for setUserVisibleHint; this fragment does not fetch here, so its
        // first request waits for a visible hint.
        this.isViewCreated=true;
        mStockList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mStockList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = recyclerView.getLayoutManager().getItemCount() - 1;
                //newState是0，表示滚动停止
                //1.停止滑动 2.还在滑动  3.拖完松手 滑动一段距离
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();//获取最后一个可见item的位置
                    }

                    // The next page loads only when scrolling has stopped and the last row is
                    // visible. The list must also hold more rows than are on screen, the adapter
                    // must not have set NO_DATA, and no next-page request may be pending. Example:
                    // with 10 rows loaded and 6 on screen, last visible position 9 meets 9 ≥ 10 -
                    // 1, and 10 > 6, so page 2 is requested.
                    if (layoutManager.getChildCount() > 0 //判断是否有可见的子项
                            && lastVisibleItem >= layoutManager.getItemCount() - 1 //判断是否滑动到底
                            && layoutManager.getItemCount() > layoutManager.getChildCount() && !mAdapter.NO_DATA && !mLoadingMore) {//数据集的数目要大于recyclerView子项的数目，才加载更多
                        System.out.println("加载数据");
                        // The flag is set before the call, so a second idle event during the
                        // request cannot fetch the same page twice.
                        mLoadingMore = true;
                        page++;
                        getData(false);
                    }
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search restarts at page 1 with an empty list and drops the adapter, so a
                // fresh one with no selection is built on the next response. Returning false
                // keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPosBum = mEtSearch.getText().toString().trim();
                    page = 1;
                    mList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter = null;
                    isSelectAll = false;
                    mTvSelectAll.setText("批量选择");
                    mTvSelectNum.setText("0");
                    getData(true);
                }
                return false;
            }
        });
    }

    private void getData(final boolean firstPage) {
        // Only page-1 loads start a new generation and show the dialog; next-page loads keep the
        // current generation, so a later search can invalidate them.
        if (firstPage) {
            mLoadId++;
            getTipDialog().show();
        }
        // Captured so the callbacks can tell whether a newer page-1 load began while this one was
        // in flight.
        final int loadId = mLoadId;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("agentNum", BaseApplication.get("num", ""));
        hashMap.put("posMold", "ztsmj");
        hashMap.put("page", "" + page);
        hashMap.put("posNum", mPosBum);
        String json = new Gson().toJson(hashMap);
        System.out.println(json);
        try {
            // The encoded JSON is sent as the single form field requestData; an exception thrown
            // while building or queuing the call is only printed.
            OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/outLibPosData.action")
                    .params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    // mLoadingMore is cleared before the stale check, so even an outdated reply
                    // frees the scroll listener.
                    if (!firstPage) {
                        mLoadingMore = false;
                    }
                    // Example: a page-3 request tagged 1 is in flight when the user searches and
                    // mLoadId becomes 2; the page-3 reply is then discarded rather than appended
                    // to the new results.
                    if (loadId != mLoadId) {
                        return;
                    }
                    getTipDialog().dismiss();
                    try {
                        // The body is a JSON object whose responseData string is decoded with
                        // Des3Util and parsed into StockBean. A missing field, a bad payload or a
                        // null row list lands in the catch and shows a toast.
                        JSONObject mObject = new JSONObject(body);
                        String string = mObject.getString("responseData");
                        String decode = Des3Util.decode(string);
                        System.out.println(decode);
                        StockBean stockBean = new Gson().fromJson(decode, StockBean.class);
                        // Only code "0000" adds rows; any other code shows the server's msg and
                        // leaves the list unchanged.
                        if (stockBean.getCode().equals("0000")) {
                            List<StockBean.ResponseBean> response1 = stockBean.getResponse();
                            mList.addAll(response1);
                            // Emptiness is checked after appending, so an empty later page keeps
                            // the rows already shown, and only an empty first result shows the
                            // empty view.
                            if (mList.isEmpty()) {
                                mLlNone.setVisibility(View.VISIBLE);
                                mStockList.setVisibility(View.GONE);
                            } else {
                                mLlNone.setVisibility(View.GONE);
                                mStockList.setVisibility(View.VISIBLE);
                                // The adapter is built on the first non-empty reply after each
                                // reset, so a search or reload always starts with a new adapter
                                // and no earlier selection.
                                if (mAdapter == null) {
                                    mAdapter = new StockAdapter(getContext(), 0);
                                    mAdapter.NO_DATA = false;
                                    mAdapter.setOnItemSelected(StockSaleFragmet.this);
                                    mAdapter.setData(mList);
                                    mStockList.setAdapter(mAdapter);
                                } else {
                                    mAdapter.setData(mList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtil.ToastShort(getContext(), stockBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(getContext(), "数据异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Only a failed next-page request that is still current rolls page back. A
                    // stale one leaves the new load's page alone, and a failed page-1 load leaves
                    // page at 1.
                    if (!firstPage) {
                        mLoadingMore = false;
                        if (loadId == mLoadId) {
                            page--;
                        }
                    }
                    try {
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(getContext(), "服务器异常");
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the bound view fields and removes both
        // click listeners.
        unbinder.unbind();
    }

    /**
     * Builds the loading dialog with the fragment's context on the first call and returns that
     * same instance afterwards.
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

    /**
     * Decides which action and label tv_select_all takes on the next tap; it is reset to false
     * whenever the adapter is dropped.
     */
    private boolean isSelectAll = false;

    @OnClick({R.id.tv_select_all, R.id.rl_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                //反选        //取消反选
                if (mAdapter != null) {
                    // Taps alternate: the first selects every row and sets the adapter's
                    // IS_SELECT_ALL, and the next clears both. Before an adapter exists, a tap
                    // does nothing.
                    if (!isSelectAll) {
                        mAdapter.setAllSelect();
                        mAdapter.IS_SELECT_ALL = true;
                        isSelectAll = true;
                        mTvSelectAll.setText("取消选择");
                    } else {
                        mAdapter.setCancelSelect();
                        mAdapter.IS_SELECT_ALL = false;
                        isSelectAll = false;
                        mTvSelectAll.setText("批量选择");


                    }
                }
                break;
            case R.id.rl_confirm:
                if (mAdapter != null) {
                    // A null from getSelectData counts as nothing to confirm. Otherwise the string
                    // list is passed to StockConfirmActivity as "data", with type "3".
                    ArrayList<String> data = mAdapter.getSelectData();
                    if (data == null) {
                        ToastUtil.ToastShort(getContext(), "数据不能为空");
                        return;
                    }
                    Intent intent = new Intent(getContext(), StockConfirmActivity.class);
                    intent.putExtra("data", data);
                    System.out.println(data);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                } else {
                    ToastUtil.ToastShort(getContext(), "数据不能为空");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reset matches a search, but it also clears the search box and mPosBum, so page 1 is
        // requested with an empty posNum.
        if (isReloadData) {
            LogUtils.d("刷新数据");
            page = 1;
            if (mList != null) {
                mList.clear();
            }
            mPosBum = "";
            mEtSearch.setText("");
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mAdapter = null;
            isReloadData = false;
            isSelectAll=false;
            mTvSelectAll.setText("批量选择");
            mTvSelectNum.setText("0");
            getData(true);
        }
    }

    @Override
    public void onSelected(int count) {
        // Called by the adapter with the current number of selected rows.
        mTvSelectNum.setText(count + "");
    }
}
