/*
 * Shows a paged, searchable stock list whose rows can be selected and passed on for confirmation.
 * getData fetches one page, appends it to mList and hands that list to a StockAdapter that is
 * built on the first non-empty result. Scrolling to the bottom asks for the next page, while a
 * search or an onResume with isReloadData set resets page, list and adapter and starts again from
 * page one. mLoadId and mLoadingMore are shared by these paths so late responses from an earlier
 * load are ignored and only one scroll load runs at a time.
 */
package com.fentetec.hbpay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
 * 库存管理
 */

public class StockSelfTwoFragmet extends Fragment implements StockAdapter.OnItemSelected {
    /**
     * Static, so one flag is shared by every instance; onResume reads it and, when it is set,
     * drops the list, reloads page one and clears the flag.
     */
    public static boolean isReloadData = false;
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
    Unbinder unbinder;
    /**
     * Rows of all pages loaded since the last reset; each successful page is appended and the
     * whole list is passed to the adapter's setData.
     */
    private List<StockBean.ResponseBean> mList = new ArrayList<>();
    private StockAdapter mAdapter;
    /**
     * Search text sent as posNum; empty until a search is submitted, and set back to empty by a
     * reload.
     */
    private String mPosBum = "";
    /**
     * 1-based page to request next; raised before a scroll load and lowered again if that load
     * fails.
     */
    private int page = 1;
    private QMUITipDialog tipDialog;
    private boolean isSelectAll = false;
    /**
     * Generation counter: each page-one load increments it, and responses carrying an older value
     * are ignored. For example, if page 2 is in flight under id 1 and the user searches, the id
     * becomes 2 and the late page-2 rows are not appended to the new results.
     */
    private int mLoadId = 0;
    /**
     * True while a scroll load is in flight, so idle events during it don't request more pages.
     */
    private boolean mLoadingMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View inflate = View.inflate(getContext(), R.layout.layout_stock_self, null);

        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //初始化LIST
        mStockList.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));

        //请求数据
        getData(true);

        //监听滑动
        mStockList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // Paging triggers only when scrolling stops with the last item visible and the list
            // has more items than attached children. With 20 items and 8 children, a last visible
            // position of 19 passes and page goes from 1 to 2; a 5-item list that fits on screen
            // never pages.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int index = recyclerView.getLayoutManager().getItemCount() - 1;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    if (layoutManager.getChildCount() > 0
                            && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                            && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                        // Paging stops once the adapter's NO_DATA flag is set or a scroll load is
                        // running; the flag is raised before getData so repeated idle events can't
                        // start a second load.
                        if (mAdapter != null && !mAdapter.NO_DATA && !mLoadingMore) {
                            mLoadingMore = true;
                            page++;
                            getData(false);
                        }
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts over: old rows are cleared and the adapter notified before it is
                // dropped, so the RecyclerView stops showing them, and the next success builds a
                // fresh adapter with no selection.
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
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
    }


    /**
     * Requests the current page for the current search. When firstPage is true the loading dialog
     * is shown (page-one loads); when false the load runs silently (scroll paging). The params are
     * turned into JSON, encrypted with Des3Util and sent as requestData, and responseData is
     * decrypted the same way.
     */
    private void getData(final boolean firstPage) {
        if (firstPage) {
            // Only page-one loads start a new generation; a scroll load keeps the id of the load
            // it continues.
            mLoadId++;
            getTipDialog().show();
        }
        // Captured now so the callbacks can compare it with mLoadId when they run.
        final int loadId = mLoadId;

        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("num", ""));
        params.put("posMold", "zbjhde");
        params.put("page", page + "");
        params.put("posNum", mPosBum);
        String json = new Gson().toJson(params);
        LogUtils.d(json);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsposinfo/outLibPosData.action")
                    .params("requestData",
                            Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            // The in-flight guard is released before the staleness check, so even
                            // an ignored scroll response lets paging resume.
                            if (!firstPage) {
                                mLoadingMore = false;
                            }
                            if (loadId != mLoadId) {
                                return;
                            }
                            // Dismissed on every response of the current load, including silent
                            // loads where the dialog was never shown.
                            getTipDialog().dismiss();

                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);

                                StockBean stockBean = new Gson().fromJson(decode, StockBean.class);
                                // Only code "0000" counts as success; otherwise the server's msg
                                // is shown. A missing code or response list throws and ends in the
                                // catch below.
                                if (stockBean.getCode().equals("0000")) {
                                    List<StockBean.ResponseBean> response1 = stockBean.getResponse();
                                    // The page is appended, so the empty view appears only while
                                    // the accumulated list is still empty, as when page one
                                    // returns no rows.
                                    mList.addAll(response1);
                                    if (mList.isEmpty()) {
                                        mLlNone.setVisibility(View.VISIBLE);
                                        mStockList.setVisibility(View.GONE);
                                    } else {
                                        mLlNone.setVisibility(View.GONE);
                                        mStockList.setVisibility(View.VISIBLE);
                                        if (mAdapter == null) {
                                            // The first non-empty result creates the adapter and
                                            // registers this fragment, so selection counts reach
                                            // onSelected.
                                            mAdapter = new StockAdapter(getContext(), 0);
                                            mAdapter.NO_DATA = false;
                                            mAdapter.setOnItemSelected(StockSelfTwoFragmet.this);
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
                            // A failed scroll load of the current generation undoes its page
                            // increment, so the next scroll retries that page; page 3 failing sets
                            // page back to 2. Stale failures leave page alone because a reset
                            // already set it to 1.
                            if (!firstPage) {
                                mLoadingMore = false;
                                if (loadId == mLoadId) {
                                    page--;
                                }
                            }
                            try {
                                // Runs whatever the load id, and is guarded so an exception from
                                // dismissing or toasting does not escape the callback.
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
        // Clears the bound view fields and removes the click listeners the binding set.
        unbinder.unbind();
    }

    /**
     * Built on first use with the context available then, and reused for every later load.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog
                    .Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }

    @OnClick({R.id.tv_select_all, R.id.rl_confirm})
    public void onViewClicked(View view) {
        // Both ids come from the binding's listeners; neither action proceeds until the first
        // non-empty page has created mAdapter.
        switch (view.getId()) {
            case R.id.tv_select_all:
                if (mAdapter != null) {
                    // isSelectAll mirrors the adapter's IS_SELECT_ALL and picks the button label;
                    // it flips only while an adapter exists.
                    if (!isSelectAll) {
                        //全选
                        mAdapter.setAllSelect();
                        mAdapter.IS_SELECT_ALL = true;
                        isSelectAll = true;
                        mTvSelectAll.setText("取消选择");
                    } else {
                        //取消全选
                        mAdapter.IS_SELECT_ALL = false;
                        mAdapter.setCancelSelect();
                        mTvSelectAll.setText("批量选择");
                        isSelectAll = false;
                    }
                }
                break;
            case R.id.rl_confirm:
                if (mAdapter != null) {
                    ArrayList<String> selectData = mAdapter.getSelectData();
                    // Only a null result is rejected here; any non-null list the adapter returns
                    // is passed on.
                    if (selectData == null) {
                        ToastUtil.ToastShort(getContext(), "数据不能为空");
                        return;
                    }
                    System.out.println(selectData);
                    Intent intent = new Intent(getContext(), StockConfirmActivity.class);

                    intent.putExtra("data", selectData);
                    intent.putExtra("type", "0");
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
        //重新加载刷新
        if (isReloadData) {
            // Same reset as a search, but it also clears the search box so page one is fetched
            // with an empty posNum.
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
    public void onSelected(int selected) {
        // The adapter calls this with its current number of selected rows.
        mTvSelectNum.setText(selected + "");
    }
}
