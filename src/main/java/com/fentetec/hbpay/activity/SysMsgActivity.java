/*
 * Shows system announcements in a paged list with pull-to-refresh and load-more on scroll.
 * onRefresh resets the shared page counter to 1 and requests a fresh page. Stopping a scroll at
 * the bottom advances page and requests the next one. requestData posts the page number and a page
 * size of 10 wrapped with the MSG_CENTER code. processBusinessWork replaces dataList for a fresh
 * load or appends to it for load-more. A failed load-more rolls the page counter back.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.SysMsgRequestBean;
import com.fentetec.hbpay.entity.SysMsgResponseBean;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.fentetec.hbpay.view.AutoSwipeRefreshLayout;
import com.fentetec.hbpay.view.LoadingFooter;
import com.fentetec.hbpay.view.PageListView;
import com.fentetec.hbpay.view.SwipeRefreshLayoutUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统公告界面
 */
public class SysMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {
    @ViewInject(R.id.swipeRefresh)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @ViewInject(R.id.top_title)
    TextView topTitle;
    @ViewInject(R.id.listView)
    PageListView listView;
    private List<SysMsgResponseBean> moreDataList;
    /**
     * 1-based page number sent to the server. It is raised before a load-more, reset to 1 on
     * refresh, and lowered again when a load-more fails, so the next scroll retries the same page.
     */
    private int page = 1;
    /**
     * Load-type markers passed as type through requestData and on to processBusinessWork to choose
     * between replacing and appending.
     */
    private int FRESH_LOAD = 0;
    private int LOAD_MORE = 1;
    /**
     * Rows the adapter reads directly; null until the first fresh load has been parsed.
     */
    private List<SysMsgResponseBean> dataList;
    private SysMsgAdapter sysMsgAdapter;
    private BitmapUtils bitmapUtils;

    @OnClick(R.id.back_btn)
    public void onclick(View v) {
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_msg);
        mContext = this;
        ViewUtils.inject(this);
        // Registered in the shared activity list here and removed in onDestroy.
        BaseApplication.activityList.add(this);
        bitmapUtils = new BitmapUtils(this);

        initView();
    }

    @Override
    public void initView() {
        topTitle.setText("公告中心");
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(this);
        autoSwipeRefreshLayout.setColorSchemeResources(R.color.orange);
        autoSwipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutUtils.preAutoRefresh(autoSwipeRefreshLayout);
        // The first page is requested right away by calling onRefresh directly, without waiting
        // for a pull gesture.
        onRefresh();
    }

    @Override
    public void requestData(final int type, String... param) throws IOException {
        String url = URLManager.BASE_URL + "";
        RequestParams params = new RequestParams();
        SysMsgRequestBean requestBean = new SysMsgRequestBean();
        requestBean.setPageNum(String.valueOf(page));
        // Each page asks for 10 rows.
        requestBean.setPageSize("10");
        BaseRequestBean baseRequestBean = new BaseRequestBean(URLManager.MSG_CENTER, requestBean);
        String json = FastJsonUtils.toJson(baseRequestBean);
        params.addBodyParameter("requestData", json);
        AppLog.i(TAG, "request：" + url + "?requestData=" + json);
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AppLog.i(TAG, "result：" + responseInfo.result);
                // Stops the refresh spinner before the reply is processed, so it stops even if
                // processing fails.
                if (autoSwipeRefreshLayout.isRefreshing()) {
                    SwipeRefreshLayoutUtils.setRefreshFalse(autoSwipeRefreshLayout);
                }
                handleResponse(SysMsgActivity.this, responseInfo, type);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AppLog.i(TAG, msg);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
                // For a failed load-more the increment made on scroll is undone, e.g. page 3 goes
                // back to 2, and the footer is set to TheEnd so it no longer shows loading.
                if (type == LOAD_MORE) {
                    page -= 1;
                    listView.setState(LoadingFooter.State.TheEnd);
                }
                if (autoSwipeRefreshLayout.isRefreshing()) {
                    SwipeRefreshLayoutUtils.setRefreshFalse(autoSwipeRefreshLayout);
                }
            }
        });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int loadType, String... param) throws IOException, JSONException {
        // Expects the rows under response.billList; a missing key throws JSONException to the
        // caller.
        JSONObject response1 = response.getJSONObject("response");
        JSONArray jsonArray = response1.getJSONArray("billList");
        // Load-more appends only a non-empty page; an empty page leaves the rows unchanged, and
        // the footer still switches to TheEnd.
        if (loadType == LOAD_MORE) {
            moreDataList = FastJsonUtils.getList(jsonArray.toString(), SysMsgResponseBean.class);
            if (moreDataList != null && moreDataList.size() > 0) {
                dataList.addAll(moreDataList);
                setAdapter();
            }
        } else {
            // A fresh load empties the old list, then replaces the reference with the newly parsed
            // page.
            if (dataList != null) {
                dataList.clear();
            }
            dataList = FastJsonUtils.getList(jsonArray.toString(), SysMsgResponseBean.class);
            setAdapter();
        }
        listView.setState(LoadingFooter.State.TheEnd);
    }

    /**
     * Creates the adapter on first use and binds it; later calls only notify it, since it reads
     * dataList on every call.
     */
    private void setAdapter() {
        if (sysMsgAdapter == null) {
            sysMsgAdapter = new SysMsgAdapter();
            listView.setAdapter(sysMsgAdapter);
        } else {
            sysMsgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }

    @Override
    public void onRefresh() {
        page = 1;
        try {
            requestData(FRESH_LOAD);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Load-more starts when scrolling stops with the last visible position equal to the row
        // count, which is one past the last data row (10 rows occupy positions 0 to 9). Nothing
        // happens before the adapter exists.
        if (sysMsgAdapter != null && listView.getLastVisiblePosition() == sysMsgAdapter.getCount() && i == SCROLL_STATE_IDLE) {
            listView.setState(LoadingFooter.State.Loading);
            // The page is advanced before the request; the failure handler lowers it again.
            page += 1;
            try {
                requestData(LOAD_MORE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    class SysMsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the bean; getView reads dataList itself.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no view to recycle; recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.sys_msg_item_layout, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(dataList.get(position).getNoticetype());
            holder.time.setText(dataList.get(position).getRechargeTime());
            holder.msg_content.setText(dataList.get(position).getContent());
            String picurl = dataList.get(position).getPicurl();
            // Rows with a non-empty picurl show the image view and load the picture; others hide
            // it, so a recycled row that had an image does not show it again.
            if (picurl != null && !picurl.equals("")) {
                holder.img.setVisibility(View.VISIBLE);
                showImg(holder.img, picurl);
            } else {
                holder.img.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Loads the picture through bitmapUtils. On success the bitmap is set directly on the
         * view; on failure the launcher icon is shown instead.
         */
        private void showImg(final ImageView iv, String url) {
            bitmapUtils.display(iv, url, new BitmapLoadCallBack<View>() {
                @Override
                public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                    iv.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(View container, String uri, Drawable drawable) {
                    iv.setImageResource(R.drawable.ic_launcher);
                }
            });
        }

        class ViewHolder {
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.msg_content)
            TextView msg_content;

            public ViewHolder(View view) {
                // Fills the annotated fields from the row view passed in.
                ViewUtils.inject(this, view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the shared activity list it joined in onCreate.
        BaseApplication.activityList.remove(this);
    }
}
