/*
 * Shows a paged, searchable stock list with multi-select and sends the chosen rows to
 * StockConfirmActivity with type "1". Page 1 is fetched as soon as onActivityCreated runs, with no
 * wait for a visibility hint. getData encodes a JSON request with Des3Util, posts it through OkGo,
 * decodes the reply into StockBean and appends its rows to mList for StockAdapter to display.
 * Scrolling to the bottom fetches the next page, and a search or a reload flag in onResume resets
 * the state and fetches page 1 again. mLoadId and mLoadingMore keep stale replies out and allow
 * only one next-page request at a time.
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
 * As the adapter's OnItemSelected listener, it receives each change in the selected count.
 */
public class StockSelfFragmet extends Fragment implements StockAdapter.OnItemSelected {


    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.stock_list)
    RecyclerView mStockList;
    @BindView(R.id.tv_select_all)
    TextView mTvSelectAll;
    @BindView(R.id.rl_confirm)
    RelativeLayout mRlConfirm;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.ll_none)
    LinearLayout mLlNone;
    /**
     * Created on first use by getTipDialog; each page-1 load shows it, and the reply or error for
     * that load dismisses it.
     */
    private QMUITipDialog tipDialog;
    Unbinder unbinder;
    //商品列表
    private List<StockBean.ResponseBean> mList = new ArrayList<>();
    /**
     * Built on the first non-empty reply after each reset and set to null by a search or reload.
     */
    private StockAdapter mAdapter;
    /**
     * Static, so the flag is shared by every instance of this fragment; onResume acts on it once
     * and then clears it.
     */
    public static boolean isReloadData = false;
    /**
     * Trimmed search text sent as posNum; it is empty until a search is made, and again after a
     * reload.
     */
    private String mPosBum = "";
    /**
     * One-based page number sent with every request; it is increased before a next-page request
     * and decreased if that request fails while still current.
     */
    private int page = 1;
    /**
     * Blocks further next-page requests until the pending one succeeds or fails.
     */
    private boolean mLoadingMore = false;
    /**
     * Raised by each page-1 load; requests capture it so that replies from an older load are
     * ignored.
     */
    private int mLoadId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound by ButterKnife; the Unbinder is released in
        // onDestroyView.
        View inflate = View.inflate(getContext(), R.layout.layout_stock_self, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mStockList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // This fetch is asynchronous, so the scroll and search listeners below are in place before
        // its reply can arrive.
        getData(true);
        mStockList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = recyclerView.getLayoutManager().getItemCount() - 1;
                //newState是0，表示滚动停止    a.停止滑动 b.还在滑动  c.拖完松手
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = 0;
                    //instanceof运算符：判断左边是否是右边的实例化对象的
                    //如果是true，则是；false不是
                    if (layoutManager instanceof LinearLayoutManager) {
                        //获得最后一个可见item的位置
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
//                  如果他的孩子不等于空，并且  最后Item可见位置 大于或等于 他的长度 -1 即为到底
                    if (layoutManager.getChildCount() > 0 && lastVisibleItem >= layoutManager.getItemCount() - 1 && layoutManager.getItemCount() > layoutManager.getChildCount() && !mAdapter.NO_DATA && !mLoadingMore) {
                        // Example: with 20 rows loaded and 7 on screen, last visible position 19
                        // meets 19 ≥ 20 - 1, and 20 > 7, so the next page loads. The flag is set
                        // first, so another idle event during the request is ignored.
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
                // A search restarts at page 1 with an empty list and a dropped adapter, so the
                // next response builds a fresh one.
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
        // Only page-1 loads open a new generation and show the dialog; next-page loads inherit the
        // current one, so a later search makes them stale.
        if (firstPage) {
            mLoadId++;
            getTipDialog().show();
        }
        // Lets the callbacks tell whether a newer page-1 load started after this request was sent.
        final int loadId = mLoadId;
        //商品列表页
        //	个人库存数据接口（mPosMold 值为:zbj）（ztsmj）
        Map<String, String> hashMap = new HashMap<>();
        // The agent number comes from BaseApplication storage, and page is sent as text.
        hashMap.put("agentNum", BaseApplication.get("num", ""));
        hashMap.put("posMold", "zbj");
        hashMap.put("page", "" + page);
        hashMap.put("posNum", mPosBum);
        System.out.println("页数" + page);
        String json = new Gson().toJson(hashMap);
        System.out.println(json);
        try {
            // The encoded JSON travels as the form field requestData; an exception while building
            // or queuing the call is only printed.
            OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/outLibPosData.action")
                    .params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    // Clearing the flag before the stale check means an outdated reply still frees
                    // the scroll listener.
                    if (!firstPage) {
                        mLoadingMore = false;
                    }
                    // Example: a page-2 request tagged 3 is pending when a search raises mLoadId
                    // to 4; the page-2 reply is dropped instead of being mixed into the search
                    // results.
                    if (loadId != mLoadId) {
                        return;
                    }
                    getTipDialog().dismiss();
                    try {
                        // responseData is decoded with Des3Util and parsed by Gson. Any failure
                        // here, including a null row list reaching addAll, is caught and shown as
                        // a toast.
                        JSONObject mObject = new JSONObject(body);
                        String string = mObject.getString("responseData");
                        String decode = Des3Util.decode(string);
                        System.out.println(decode);
                        StockBean stockBean = new Gson().fromJson(decode, StockBean.class);
                        // Rows are added only for code "0000"; any other code shows the server's
                        // msg and keeps the current list.
                        if (stockBean.getCode().equals("0000")) {
                            List<StockBean.ResponseBean> response1 = stockBean.getResponse();
                            mList.addAll(response1);
                            // The check runs on the whole accumulated list, so an empty later page
                            // leaves earlier rows visible, and only an empty first result shows
                            // the empty view.
                            if (mList.isEmpty()) {
                                mLlNone.setVisibility(View.VISIBLE);
                                mStockList.setVisibility(View.GONE);
                            } else {
                                mLlNone.setVisibility(View.GONE);
                                mStockList.setVisibility(View.VISIBLE);
                                // A new adapter starts with NO_DATA false and this fragment as its
                                // listener; later pages reuse it and only refresh its data.
                                if (mAdapter == null) {
                                    mAdapter = new StockAdapter(getContext(), 0);
                                    mAdapter.NO_DATA = false;
                                    mAdapter.setOnItemSelected(StockSelfFragmet.this);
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
                    // Only a failed next-page request that is still current gives its page number
                    // back. A stale failure leaves the newer load's page untouched, and page-1
                    // failures leave page at 1.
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
        // Unbinding nulls the bound view fields and removes the click listeners.
        unbinder.unbind();
    }

    /**
     * Lazily creates a single loading dialog with the fragment's context and returns it on every
     * call.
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
     * Chooses between select-all and cancel on the next tap of tv_select_all; it is reset whenever
     * the adapter is replaced.
     */
    private boolean isSelectAll = false;

    @OnClick({R.id.tv_select_all, R.id.rl_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                //反选        //取消反选
                if (mAdapter != null) {
                    // With no adapter yet, the tap does nothing; otherwise the adapter's
                    // IS_SELECT_ALL and isSelectAll are switched together with the label.
                    if (!isSelectAll) {
                        mAdapter.setAllSelect();
                        mAdapter.IS_SELECT_ALL = true;
                        isSelectAll = true;
                        mTvSelectAll.setText("取消选择");
                    } else {
                        // In this branch the adapter flag is cleared before setCancelSelect runs.
                        mAdapter.IS_SELECT_ALL = false;
                        mAdapter.setCancelSelect();
                        mTvSelectAll.setText("批量选择");
                        isSelectAll = false;
                    }
                }
                break;
            case R.id.rl_confirm:
                if (mAdapter != null) {
                    //跳转页面，传值
                    ArrayList<String> selectData = mAdapter.getSelectData();
                    // A null selection is reported as empty, and no screen is opened.
                    if (selectData == null) {
                        ToastUtil.ToastShort(getContext(), "数据不能为空");
                        return;
                    }
                    System.out.println(selectData);
                    Intent intent = new Intent(getContext(), StockConfirmActivity.class);
                    intent.putExtra("data", selectData);
                    // Type "1" goes with the selected strings in "data" to StockConfirmActivity.
                    intent.putExtra("type", "1");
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
        // Besides what a search resets, this also clears the search box and mPosBum, so the fresh
        // page 1 is requested with an empty posNum.
        if (isReloadData) {
            LogUtils.d("刷新数据");
            page = 1;
            if (mList != null) {
                mList.clear();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mAdapter = null;
            mPosBum = "";
            mEtSearch.setText("");
            isReloadData = false;
            isSelectAll = false;
            mTvSelectAll.setText("批量选择");
            mTvSelectNum.setText("0");
            getData(true);

        }

    }

    @Override
    public void onSelected(int count) {
        // The adapter reports its selected count here, and it is shown as text.
        mTvSelectNum.setText(count + "");
    }
}
