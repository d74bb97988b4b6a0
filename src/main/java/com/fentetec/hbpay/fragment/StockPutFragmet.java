/*
 * Lists stock items for outbound selection, loads them page by page from the server, and lets the
 * user pick items and send them to a confirmation screen. Every request goes through getData,
 * which posts a Des3Util-encoded JSON query, decodes the reply and appends it to mList, the list
 * the adapter shows. A load counter makes replies from replaced first-page loads be ignored.
 * mLoadingMore keeps scroll paging to one request at a time. Searching, or resuming with the
 * reload flag set, clears the list and adapter and loads page 1 again.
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
 * @description: 出库选择fragment
 */
public class StockPutFragmet extends Fragment implements StockAdapter.OnItemSelected {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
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
     * Holds every page loaded since the last reset; each accepted reply appends to it and the same
     * list is passed to the adapter.
     */
    private List<StockBean.ResponseBean> mList = new ArrayList<>();
    private StockAdapter mAdapter;
    private QMUITipDialog tipDialog;
    /**
     * Set in onActivityCreated and cleared by the first visible hint after it, so that hint loads
     * page 1 only once.
     */
    public boolean isViewCreated = false;
    /**
     * Static, so every instance shares it; onResume reloads from page 1 while it is true and then
     * clears it.
     */
    public static boolean isReloadData = false;
    /**
     * Search text sent as posNum; empty until the user searches, and set back to empty on reload.
     */
    private String mPosBum = "";
    /**
     * Page number sent to the server, starting at 1; it is raised before a scroll load and lowered
     * again if that load fails.
     */
    private int page = 1;
    private boolean isSelectAll=false;
    /**
     * True while a next-page request is pending, which blocks further scroll loads until its reply
     * or error arrives.
     */
    private boolean mLoadingMore = false;
    /**
     * Generation of first-page loads: each getData(true) raises it, and replies from an older
     * generation are dropped in onSuccess.
     */
    private int mLoadId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_stock_self, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading waits for both the view setup and visibility, so a fragment that is never shown
        // sends no request.
        if (isVisibleToUser && isViewCreated) {
            isViewCreated = false;
            getData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = 0;
                    if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    // itemCounts > childCounts needs the list to be longer than the rows on
                    // screen, so a short first page never pages. Example: 20 items, 8 rows shown,
                    // last visible position 19, so page 2 is requested.
                    int childCounts = layoutManager.getChildCount();

                    int itemCounts = layoutManager.getItemCount();
                    // Load the next page once the last item is visible
                    if (childCounts > 0
                            && lastVisibleItem >= itemCounts - 1
                            && itemCounts > childCounts && !mAdapter.NO_DATA && !mLoadingMore) {
                        // Set before the request so that another idle scroll state during the load
                        // cannot request the same page twice.
                        mLoadingMore = true;
                        page++;
                        getData(false);
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mPosBum = mEtSearch.getText().toString().trim();
                    page = 1;
                    // Clearing the list drops old results before the new search, and page is reset
                    // so the query starts at 1.
                    mList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // With no adapter, the next non-empty reply builds a new StockAdapter instead
                    // of reusing this one.
                    mAdapter = null;
                    isSelectAll = false;
                    mTvSelectAll.setText("批量选择");
                    mTvSelectNum.setText("0");
                    getData(true);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }


    /**
     * firstPage starts a new generation and shows the loading dialog. Otherwise the request uses
     * the page already raised by the scroll listener. Results are always appended to mList, never
     * replace it.
     */
    private void getData(final boolean firstPage) {
        if (firstPage) {
            mLoadId++;
            getTipDialog().show();
        }
        // Each callback compares the generation captured here with mLoadId to tell whether a newer
        // first-page load has started since.
        final int loadId = mLoadId;
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("posMold", "zthdj");
        map.put("page", page + "");
        map.put("posNum", mPosBum);

        // The query is sent as one JSON string, encoded by Des3Util, in the requestData form
        // field; the reply comes back the same way under responseData.
        String content = new Gson().toJson(map);
        System.out.println(content);

        try {
            OkGo.post(URLManager.BASE_URL + "pmsposinfo/outLibPosData.action")
                    .params("requestData", Des3Util.encode(content))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Cleared before the generation check, so a dropped page reply still
                            // lets scrolling load again.
                            if (!firstPage) {
                                mLoadingMore = false;
                            }
                            // Example: a load of generation 1 is pending, then a search raises
                            // mLoadId to 2. When reply 1 arrives, 1 != 2, so it returns before
                            // touching the freshly cleared list or the dialog.
                            if (loadId != mLoadId) {
                                return;
                            }
                            getTipDialog().dismiss();
                            LogUtils.d(s);
                            try {
                                JSONObject object = new JSONObject(s);
                                String asString = object.getString("responseData");
                                String decodeData = Des3Util.decode(asString);
                                System.out.println(decodeData);
                                StockBean stockBean = new Gson().fromJson(decodeData, StockBean.class);
                                // Items are appended only for code "0000"; any other code shows
                                // the server's msg and leaves the list as it was.
                                if (stockBean.getCode().equals("0000")) {
                                    List<StockBean.ResponseBean> tempList = stockBean.getResponse();
                                    mList.addAll(tempList);
                                    // Empty only when nothing had been loaded before and this
                                    // reply added no items, so later pages never switch to the
                                    // empty view.
                                    if (mList.isEmpty()) {
                                        mLlNone.setVisibility(View.VISIBLE);
                                        mStockList.setVisibility(View.GONE);
                                    } else {
                                        mLlNone.setVisibility(View.GONE);
                                        mStockList.setVisibility(View.VISIBLE);
                                        // The adapter is created on the first non-empty result
                                        // after a reset; later pages reuse it and only refresh it.
                                        if (mAdapter == null) {
                                            mAdapter = new StockAdapter(getContext(), 1);
                                            mAdapter.setOnItemSelected(StockPutFragmet.this);
                                            mAdapter.setData(mList);
                                            mStockList.setAdapter(mAdapter);
                                        } else {
                                            mAdapter.setData(mList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else if (!stockBean.getCode().equals("0000")) {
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
                            // A failed page load gives its page number back so the next scroll
                            // asks for it again. Example: page 3 fails, page returns to 2, and the
                            // next scroll raises it to 3. The generation check stops this from
                            // changing page after a reset.
                            if (!firstPage) {
                                mLoadingMore = false;
                                if (loadId == mLoadId) {
                                    page--;
                                }
                            }
                            // The dialog is dismissed whatever the generation, and an exception
                            // from dismissing or from the toast is only printed.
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
        // Clears the bound view fields; the binding throws if this runs a second time.
        unbinder.unbind();
    }

    /**
     * Built on first use and then reused, so every load shows and dismisses the same dialog.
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


    @OnClick({R.id.tv_select_all, R.id.rl_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Before any non-empty reply there is no adapter, so the click does nothing.
                if (mAdapter != null) {
                    // isSelectAll and the label text change together, so each click flips between
                    // selecting all items and clearing the selection.
                    if (!isSelectAll) {
                        mAdapter.setAllSelect();
                        mAdapter.IS_SELECT_ALL=true;
                        isSelectAll=true;
                        mTvSelectAll.setText("取消选择");
                    } else {
                        mAdapter.IS_SELECT_ALL=false;
                        mAdapter.setCancelSelect();
                        mTvSelectAll.setText("批量选择");
                        isSelectAll=false;
                    }
                }
                break;
            case R.id.rl_confirm:
                if (mAdapter != null) {
                    ArrayList<String> listData = mAdapter.getSelectData();
                    // A null selection from the adapter stops the flow with a toast, and no
                    // activity starts.
                    if (listData == null) {
                        ToastUtil.ToastShort(getContext(), "数据不能为空");
                        return;
                    }
                    // The selected data, the adapter's active data and the type "2" are passed as
                    // extras to StockConfirmActivity.
                    Intent intent = new Intent(getContext(), StockConfirmActivity.class);
                    intent.putExtra("data",listData);
                    intent.putExtra("activedata",mAdapter.getActiveData());
                    System.out.println(listData);
                    intent.putExtra("type","2");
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
        // The reset matches a new search, but the search text is also cleared, so page 1 is loaded
        // without a posNum filter.
        if (isReloadData) {
            LogUtils.d("刷新数据");
            page = 1;
            if (mList != null) {
                mList.clear();
            }
            mPosBum = "";
            // Clearing the box does not start a search, because only the IME search action does.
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
    public void onSelected(int select) {
        mTvSelectNum.setText(select+"");
    }
}
