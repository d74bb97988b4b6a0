/*
 * Shows a merchant management screen: summary counts at the top, an expandable list whose two
 * groups (all merchants and dormant merchants) load their merchant rows on demand, and a
 * slide-down search panel for filtering. Every merchant request turns a parameter map into JSON
 * with Gson, passes it through Des3Util.encode and posts it as the form field requestData. The
 * reply's responseData field is read back through Des3Util.decode and Gson. The search text,
 * picked dates, merchant type, ownership choice, chosen agent and flag live in activity fields;
 * the panel's dialogs and pickers fill them, and every later group load reads them again.
 * Confirming the panel switches the flag to "select", refreshes the counts and slides the panel
 * away, while the agent picker fetches the agent tree once, caches it and flattens it into tree
 * nodes.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BusinessManageAdapter;
import com.fentetec.hbpay.adapter.SimpleTreeRecyclerAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AllAgentBean;
import com.fentetec.hbpay.entity.ManageListBean;
import com.fentetec.hbpay.entity.ManageTotalBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.DockingExpandableListView;
import com.fentetec.hbpay.view.IDockingHeaderUpdateListener;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.multilevel.treelist.Node;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AgentTextListener so the agent tree adapter can hand the tapped row back through
 * setAgent.
 */
public class BusinessManageActivity extends BaseActivity implements SimpleTreeRecyclerAdapter.AgentTextListener {

    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView top_right_btn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar       mToolbar;
    /**
     * Two-group expandable list with a docking header; group 0 is all merchants and group 1
     * dormant merchants, as set up in the header listener and in getList.
     */
    @BindView(R.id.business_list)
    DockingExpandableListView mBusinessList;
    /**
     * Rows of the group being loaded; getList replaces this reference with the list from each
     * successful reply, so the adapter always receives the current object through setList.
     */
    private List<ManageListBean.ResponseBean>     dataList;
    private BusinessManageAdapter mAdapter;
    /**
     * Top-line number; getData writes addMercForDay into it, and a confirmed search writes
     * totalMerc.
     */
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.busi_name)
    EditText mBusiName;
    @BindView(R.id.busi_type)
    TextView mBusiType;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.busi_num)
    EditText mBusiNum;
    @BindView(R.id.smart_select)
    TextView mSmartSelect;
    /**
     * Search panel that slides down from the toolbar; onBackPressed checks whether it is VISIBLE
     * to decide between closing it and leaving the screen.
     */
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.tv_reset)
    TextView     tvReset;
    @BindView(R.id.tv_confirm)
    TextView     mTvConfirm;
    /**
     * Both mask views are shown together with the search panel and hidden again by exitAnim.
     */
    @BindView(R.id.bottom_mong)
    View         mBottomMong;
    @BindView(R.id.view_mong)
    View         mViewMong;
    /**
     * Agent tree; showTreeView toggles it against mLlFlDown so that only one of the two is
     * visible.
     */
    @BindView(R.id.tree_list)
    RecyclerView mTreeList;
    @BindView(R.id.ll_fl_down)
    LinearLayout mLlFlDown;
    @BindView(R.id.tv_other)
    TextView     mTvOther;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    /**
     * Picked end and start dates in yyyy-MM-dd form; an empty string means no bound and is sent as
     * is.
     */
    private String mEndTime = "";
    private String mSenddate = "";// 起始

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_manage);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wires up the list and its docking header, then loads the summary counts with getData;
     * merchant rows are only fetched once a group is opened.
     */
    @Override
    public void initView() {
        HashMap map = new HashMap();
        mTopTitle.setText("商户管理");
        top_right_btn.setVisibility(View.INVISIBLE);

        top_right_btn.setBackgroundResource(R.drawable.iv_select);
        mBusinessList.setGroupIndicator(null);
        mBusinessList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataList = new ArrayList<>();
        mAdapter = new BusinessManageAdapter(mContext, mBusinessList);
        // The adapter starts with an empty list for group 0, so no rows show before a group is
        // opened.
        mAdapter.setList(dataList, 0);
        mBusinessList.setAdapter(mAdapter);
        // Returning true below consumes the click, so the list's own expand toggle does not run on
        // top of this handler.
        mBusinessList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {//已展开时点击则收起
                    parent.collapseGroup(groupPosition);
                } else {//未展开时清空列表，重新请求数据并展开
                    // Opening a group first empties the shared list so rows from the other group
                    // never show under it; the group expands at once and fills in when getList's
                    // reply arrives.
                    dataList.clear();
                    mAdapter.setList(dataList, groupPosition);
                    mAdapter.notifyDataSetChanged();
                    getList(groupPosition);
                    parent.expandGroup(groupPosition);
                }
                // Keeps at most one group open. After group 1 is opened, group 0 is collapsed;
                // after a group is collapsed, the check below is false and nothing else changes.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {//当前group展开时，收起其他的列表
                        if (parent.isGroupExpanded(groupPosition)) {
                            parent.collapseGroup(i);
                        }
                    }
                }
                return true;
            }
        });
        //给粘顺布局 设置值
        View headerview = getLayoutInflater().inflate(R.layout.manage_group_view_item, mBusinessList, false);
        final ImageView iv_arrow = (ImageView) headerview.findViewById(R.id.iv_arrow);
        // Updates the header for the group pinned at the top; only positions 0 and 1 set the icon
        // and the two texts, while the arrow image follows isExpand.
        mBusinessList.setDockingHeader(headerview, new IDockingHeaderUpdateListener() {

            @Override
            public void onUpdate(View headerView, int groupPosition, boolean isExpand) {
                ImageView manage_parent = (ImageView) headerView.findViewById(R.id.manage_parent);
                TextView title = (TextView) headerView.findViewById(R.id.title);
                TextView hint = (TextView) headerView.findViewById(R.id.hint);
                switch (groupPosition) {
                    case 0:
                        manage_parent.setImageResource(R.drawable.iv_manage_all);
                        title.setText("全部商户");
                        hint.setText("发展的所有商户");
                        break;
                    case 1:
                        manage_parent.setImageResource(R.drawable.iv_manage_sleep);
                        title.setText("休眠商户");
                        hint.setText("入网＞30天，连续无交易≥30天");
                        break;
                }
                iv_arrow.setImageResource(isExpand ? R.drawable.arrow_bottom_blue : R.drawable.arrow_right_blue);
            }
        });

        getData();
    }

    //初始化数据
    private void getList(final int groupPosition) {
        // Loads merchant rows for one group using the current panel filters. Group 1 sends
        // mercType sleepMerc, group 0 sends an empty mercType, and any other position leaves it
        // out. The tip dialog shown here is dismissed in both onSuccess and onError.
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));  // 登录账号
        // mFlag stays main until the panel has been confirmed once; after that, each group load
        // sends select together with the filters.
        params.put("flag", mFlag);  // 其他查询传select，否则传main
        switch (groupPosition) {
            case 1:
                params.put("mercType", "sleepMerc");  // 休眠商户
                break;
            case 0:
                params.put("mercType", "");  // 全部商户
                break;
            default:
                break;
        }
        // An empty mSelAgentNum is sent when no agent has been picked from the tree.
        params.put("selAgentNum", mSelAgentNum);  // 不传查询
        // Maps the shown label to the request value: 直属商户 gives directly, 所属商户 gives undirectly,
        // and anything else (including the empty string left by reset) gives an empty value. The
        // field starts as 直属商户, so the first load sends directly.
        params.put("mercBelongTo", mercBelongTo.equals("直属商户") ? "directly" : mercBelongTo.equals("所属商户") ? "undirectly" : "");  // directly-直属商户 undirectly-所属商户
        params.put("mercNum", mBusiNum.getText().toString());  // 商户编号
        // The same name box feeds both mercName and shortName.
        params.put("mercName", mBusiName.getText().toString());  // 商户名称
        params.put("shortName", mBusiName.getText().toString());  // 商户简称
        params.put("startTime", mSenddate);  // 起始时间
        params.put("endTime", mEndTime);  // 结束时间
        params.put("routeType", routeType);  // 商户类型
        String json = new Gson().toJson(params);
        LogUtils.d(json);
        try {
            // The JSON is encoded before posting, and an exception from encoding lands in the
            // outer catch.
            OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/getAllMerc.action")
                    .params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        final JSONObject jsonObject = new JSONObject(s);
                        // The reply carries its payload in responseData, which must be decoded
                        // before Gson can read it. A missing field or a bad payload throws into
                        // the catch below and shows 服务器异常.
                        String responseData = jsonObject.getString("responseData");
                        responseData = Des3Util.decode(responseData);

                        LogUtils.d(responseData);
                        ManageListBean manageListBean = new Gson().fromJson(responseData, ManageListBean.class);
                        if (manageListBean.getCode().equals("0000")) {
                            // The old list is cleared and the reference is replaced by the reply's
                            // list; a null list throws at size() and ends in the catch.
                            dataList.clear();
                            dataList = manageListBean.getResponse();
                            // An empty result becomes one entry whose merchant number is set to
                            // "0000", so the open group always hands the adapter one row.
                            if (dataList.size() == 0) {
                                ManageListBean.ResponseBean responseBean = new ManageListBean.ResponseBean();
                                responseBean.setMercNum("0000");
                                dataList.add(responseBean);
                            }
                            mAdapter.setList(dataList, groupPosition);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any other code empties the group and shows the server's message.
                            mAdapter.setList(new ArrayList<>(), groupPosition);
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.ToastShort(mContext, manageListBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "服务器异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(mContext, "服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查询数量
    private void getData() {
        // Fetches the summary counts with flag main and only the login account. It runs once from
        // initView; the panel's confirm branch later refreshes the same views with select results.
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("flag", "main");
        LogUtils.d(params.toString());
        String json = new Gson().toJson(params);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/mercManage.action")
                    .params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        responseData = Des3Util.decode(responseData);
                        LogUtils.d(responseData);
                        ManageTotalBean manageTotalBean = new Gson().fromJson(responseData, ManageTotalBean.class);
                        if (manageTotalBean.getCode().equals("0000")) {
                            ManageTotalBean.ResponseBean response1 = manageTotalBean.getResponse();
                            // Here the top number is the reply's addMercForDay value, and the
                            // three type counts are shown as raw values, unlike the labelled text
                            // written after a confirmed search.
                            mTvTotal.setText(response1.getAddMercForDay());
                            mTvOther.setText(response1.getOther());
                            mTvCollect.setText(response1.getOneYard());
                            mTvCommon.setText(response1.getStand());
                        } else {
                            ToastUtil.ToastShort(mContext, manageTotalBean.getMsg());
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged here, which leaves the previous counts on
                        // screen.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(mContext, "服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity context, JSONObject jsonObject, int requestCode, String... data) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public void requestData(int requestCode, String... data) throws Exception {

    }

    /**
     * One handler for the toolbar, the search panel buttons and the date fields, dispatched on the
     * view id.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.top_right_btn, R.id.smart_select, R.id.busi_type, R.id.tv_data, R.id.tv_endtime, R.id.tv_confirm, R.id.tv_reset, R.id.tv_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agent:
                // The agent tree is fetched once and kept in mAllAgentBean, so later taps only
                // toggle the tree. A failed or rejected fetch leaves the field null, so the next
                // tap asks again.
                if (mAllAgentBean == null) {
                    getTipDialog().show();
                    // This request sends agentNum as a plain form field and parses the reply
                    // directly, without the requestData/responseData encoding used by the merchant
                    // calls.
                    OkGo.post(URLManager.BASE_URL + "posptransinfo/findAgents.action")
                            .params("agentNum", BaseApplication.get("user", "")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String json, Call call, Response response) {
                            LogUtils.d(json);
                            getTipDialog().dismiss();
                            // JsonUtil.checkCode decides whether the reply is accepted; a rejected
                            // reply shows the server message in an error dialog and leaves the
                            // cache empty.
                            if (!JsonUtil.checkCode(json)) {
                                ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(json));
                                return;
                            }
                            mAllAgentBean = new Gson().fromJson(json, AllAgentBean.class);
                            showTreeView();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "获取失败");
                        }
                    });
                } else {
                    showTreeView();
                }
                break;
            case R.id.busi_type:
                // Each label maps to a routeType value, and 全部商户 clears the filter with an empty
                // string. The chosen label is also shown in mBusiType, which reset clears together
                // with routeType.
                List<String> typeChoices = new ArrayList<>();
                typeChoices.add("全部商户");
                typeChoices.add("聚合商户");
                typeChoices.add("普通商户");
                typeChoices.add("其他商户");
                StytledDialog.showIosSingleChoose(this, typeChoices, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        switch (text) {
                            case "全部商户":
                                routeType = "";
                                break;
                            case "聚合商户":
                                routeType = "oneYard";
                                break;
                            case "普通商户":
                                routeType = "prefer";
                                break;
                            case "其他商户":
                                routeType = "other";
                                break;
                            default:
                                break;
                        }
                        mBusiType.setText(text);
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            // Stores the chosen label itself; getList and the confirm branch translate it into
            // directly or undirectly.
            case R.id.smart_select:
                List<String> belongChoices = new ArrayList<>();
                belongChoices.add("直属商户");
                belongChoices.add("所属商户");
                StytledDialog.showIosSingleChoose(this, belongChoices, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        mSmartSelect.setText(text);
                        mercBelongTo = text;
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                finish();
                break;
            // Collapses every group, then slides the search panel in from one panel height above
            // its place (Y from -1.0 to 0, relative to itself) over 500 ms.
            case R.id.top_right_btn:
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    mBusinessList.collapseGroup(i);
                }
                TranslateAnimation animation = new TranslateAnimation
                        (Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF
                                , 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF
                                , 0.0f);
                animation.setDuration(500);
                // setFillAfter holds the final position until onAnimationEnd clears the animation.
                animation.setFillAfter(true);
                mViewMong.setVisibility(View.VISIBLE);
                mLlSearch.setVisibility(View.VISIBLE);
                mBottomMong.setVisibility(View.VISIBLE);
                mLlSearch.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // While the panel is open, the list and the filter button are disabled so
                        // the list cannot be opened underneath it; exitAnim turns both back on.
                        mBusinessList.setClickable(false);  //设置不可点击
                        mBusinessList.setFocusable(false);  //设置不可获得焦点
                        mBusinessList.setEnabled(false);
                        top_right_btn.setEnabled(false);
                        top_right_btn.setBackgroundResource(R.drawable.iv_select_grey);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mLlSearch.clearAnimation();
                        // mTopRightTv is made unclickable only after the slide ends; onBackPressed
                        // turns it back on.
                        mTopRightTv.setClickable(false);  //设置不可点击
                        mTopRightTv.setFocusable(false);  //设置不可获得焦点
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;
            // Clears every panel filter and its text. mSelAgentNum and mFlag keep their values, so
            // the next query still sends the last chosen agent and flag.
            case R.id.tv_reset:
                mTvAgent.setText("");
                mBusiName.setText("");
                mBusiType.setText("");
                mSenddate = "";
                mTvData.setText("");
                mBusiNum.setText("");
                mEndTime = "";
                mTvEndtime.setText("");
                mercBelongTo = "";
                routeType = "";
                mSmartSelect.setText("");
                break;
            case R.id.tv_confirm:
                // Runs the filtered count query. mFlag is set to select first so that later group
                // loads use the same mode, and mercBelongTo is set again from the button text so
                // that getList maps it the same way.
                mFlag = "select";  // 其他查询传select，否则传main
                getTipDialog().show();
                Map<String, String> params = new HashMap<>();
                params.put("agentNum", BaseApplication.get("user", ""));  // 登录账号
                params.put("flag", "select");  // 其他查询传select，否则传main
                params.put("selAgentNum", mSelAgentNum);  // 不传查询
                if (mSmartSelect.getText().toString().equals("直属商户")) {
                    params.put("mercBelongTo", "directly");  // directly-直属商户
                    mercBelongTo = "直属商户";
                } else if (mSmartSelect.getText().toString().equals("所属商户")) {
                    params.put("mercBelongTo", "undirectly");  // undirectly-所属商户
                    mercBelongTo = "所属商户";
                } else {
                    params.put("mercBelongTo", "");
                    mercBelongTo = "";
                }
                params.put("mercNum", mBusiNum.getText().toString());  // 商户编号
                // Unlike getList, this query sends only shortName for the name box, without
                // mercName.
                params.put("shortName", mBusiName.getText().toString());  // 商户简称
                params.put("startTime", mSenddate);  // 起始时间
                params.put("endTime", mEndTime);  // 结束时间
                params.put("routeType", routeType);  // 商户类型
                String json = new Gson().toJson(params);
                LogUtils.d(json);
                try {
                    OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/mercManage.action")
                            .params("requestData", Des3Util.encode(json)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            // The panel is closed as soon as any reply arrives, before the payload
                            // is parsed.
                            exitAnim();
                            try {
                                final JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                responseData = Des3Util.decode(responseData);
                                LogUtils.d(responseData);
                                ManageTotalBean manageTotalBean = new Gson().fromJson(responseData, ManageTotalBean.class);
                                if (manageTotalBean.getCode().equals("0000")) {
                                    ManageTotalBean.ResponseBean response1 = manageTotalBean.getResponse();
                                    // The top number is the reply's totalMerc, and each type count
                                    // is wrapped in a label; for example, other=3 is shown as
                                    // 其他商户：3户.
                                    mTvTotal.setText(response1.getTotalMerc());
                                    mTvOther.setText("其他商户：" + response1.getOther() + "户");
                                    mTvCollect.setText("聚合商户：" + response1.getOneYard() + "户");
                                    mTvCommon.setText("普通商户：" + response1.getStand() + "户");
                                } else {
                                    ToastUtil.ToastShort(mContext, manageTotalBean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_data:
                // Start-date picker limited to year, month and day and opened on today's date; the
                // choice is stored in mSenddate as yyyy-MM-dd. The end-date picker below works the
                // same way for mEndTime and mTvEndtime.
                TimePickerView timeTime = new TimePickerView
                        .Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String s = getTime(date);
                        mTvData.setText(s);
                        mSenddate = s;
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                Calendar cYear = Calendar.getInstance();
                //设置当前日期，和时间弹出的时间
                timeTime.setDate(cYear);
                timeTime.show();
                break;
            case R.id.tv_endtime:
                TimePickerView timeEnd = new TimePickerView
                        .Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String s = getTime(date);
                        mTvEndtime.setText(s);
                        mEndTime = s;
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                Calendar cEnd = Calendar.getInstance();
                //设置当前日期，和时间弹出的时间
                timeEnd.setDate(cEnd);
                timeEnd.show();
                break;
            default:
                break;
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats a picked date as zero-padded yyyy-MM-dd in the device's default time zone, the
        // form sent as startTime and endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @BindView(R.id.tv_common)
    TextView             mTvCommon;
    @BindView(R.id.tv_endtime)
    TextView             mTvEndtime;
    /**
     * Cached agent tree reply; it stays null until the first accepted findAgents call.
     */
    private AllAgentBean mAllAgentBean;
    /**
     * Flat node list, rebuilt from the cached agent tree each time the tree is opened.
     */
    private List<Node>                  mDatas;
    private SimpleTreeRecyclerAdapter   mAgentAdapter;

    /**
     * Shared filter state read by getList and the confirm query: the picked agent number, the
     * ownership label, the merchant type value and the main/select flag.
     */
    private String mSelAgentNum = "";  // 不传查询
    private String mercBelongTo = "直属商户";  // 直属商户 / 所属商户
    private String routeType = "";  // 商户类型
    private String mFlag = "main";

    // 展示树形组织框
    private void showTreeView() {
        // Toggles the agent tree. When the tree is hidden, the nodes and adapter are rebuilt from
        // the cached reply and the tree replaces mLlFlDown; when it is shown, it is hidden again.
        // Nothing happens when the cached code is not "0000", and an empty response list shows
        // nothing.
        if (mAllAgentBean.getCode().equals("0000")) {
            if (mTreeList.getVisibility() == View.GONE) {
                List<AllAgentBean.ResponseBean> listData = mAllAgentBean.getResponse();
                if (listData.size() != 0) {
                    // treelist
                    mDatas = new ArrayList<>();
                    // Only the first response entry is used, as the root with id 1 and parent -1;
                    // each node is labelled agentName-agentNum.
                    mDatas.add(new Node(1, -1, listData.get(0).getAgentName() + "-" + listData.get(0).getAgentNum()));
                    List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> childrenBeanXXXXS = listData.get(0).getChildren();
                    if (childrenBeanXXXXS != null) {
                        // index numbers the nodes depth first, and each node takes the id of the
                        // node that holds it as its parent. Example: a root with children A and B,
                        // where A has child A1, gives root 1, A 2 (parent 1), A1 3 (parent 2), B 4
                        // (parent 1).
                        int index = 1;
                        for (int i = 0; i < childrenBeanXXXXS.size(); i++) {
                            int level1 = ++index;
                            mDatas.add(new Node(level1, 1, childrenBeanXXXXS.get(i).getAgentName() + "-" + childrenBeanXXXXS.get(i).getAgentNum()));
                            List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> childrenBeanXXXS = childrenBeanXXXXS.get(i).getChildren();
                            if (childrenBeanXXXS != null && childrenBeanXXXS.size() != 0) {
                                for (int j = 0; j < childrenBeanXXXS.size(); j++) {
                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX childrenBeanXXX = childrenBeanXXXS.get(j);
                                    int level2 = ++index;
                                    mDatas.add(new Node(level2, level1, childrenBeanXXX.getAgentName() + "-" + childrenBeanXXX.getAgentNum()));
                                    if (childrenBeanXXX.getChildren() != null && childrenBeanXXX.getChildren().size() != 0) {
                                        for (int m = 0; m < childrenBeanXXX.getChildren().size(); m++) {
                                            AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX childrenBeanXX = childrenBeanXXX.getChildren().get(m);
                                            int level3 = ++index;
                                            mDatas.add(new Node(level3, level2, childrenBeanXX.getAgentName() + "-" + childrenBeanXX.getAgentNum()));
                                            if (childrenBeanXX.getChildren() != null && childrenBeanXX.getChildren().size() != 0) {
                                                for (int n = 0; n < childrenBeanXX.getChildren().size(); n++) {
                                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX childrenBeanX = childrenBeanXX.getChildren().get(n);
                                                    int level4 = ++index;
                                                    mDatas.add(new Node(level4, level3, childrenBeanX.getAgentName() + "-" + childrenBeanX.getAgentNum()));
                                                    if (childrenBeanX.getChildren() != null && childrenBeanX.getChildren().size() != 0) {
                                                        // The nested loops reach five levels below the root.
                                                        for (int o = 0; o < childrenBeanX.getChildren().size(); o++) {
                                                            AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBean = childrenBeanX.getChildren().get(o);
                                                            mDatas.add(new Node(++index, level4, childrenBean.getAgentName() + "-" + childrenBean.getAgentNum()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    LinearLayoutManager layoutMgr = new LinearLayoutManager(mContext);
                    mTreeList.setLayoutManager(layoutMgr);
                    // The adapter reports the tapped row through setAgent, which is registered
                    // right after.
                    mAgentAdapter = new SimpleTreeRecyclerAdapter(mTreeList, mContext,
                            mDatas, 10, R.drawable.tree_ex, R.drawable.tree_ec);
                    mTreeList.setAdapter(mAgentAdapter);
                    mAgentAdapter.setAgentTextListener(this);
                    mTreeList.setVisibility(View.VISIBLE);
                    mLlFlDown.setVisibility(View.GONE);
                }
            } else {
                mTreeList.setVisibility(View.GONE);
                mLlFlDown.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAgent(String str) {
        // Keeps the text after the last hyphen, so "Name-1001" yields "1001" even when the name
        // itself contains hyphens; text without a hyphen is kept whole because lastIndexOf returns
        // -1. The tree is then hidden and mLlFlDown is shown instead.
        mSelAgentNum = str.substring(str.lastIndexOf("-") + 1);
        mTvAgent.setText(mSelAgentNum);
        mTreeList.setVisibility(View.GONE);
        mLlFlDown.setVisibility(View.VISIBLE);
    }

    public void exitAnim() {
        // Hides the search panel and both masks, then runs the reverse slide (Y from 0 to -1.0 of
        // its own height over 500 ms). The listener re-enables the filter button when the
        // animation starts and the list when it ends.
        TranslateAnimation animation = new TranslateAnimation
                (Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                        , Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        mViewMong.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.GONE);
        mBottomMong.setVisibility(View.GONE);
        mLlSearch.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                top_right_btn.setEnabled(true);
                top_right_btn.setBackgroundResource(R.drawable.iv_select);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLlSearch.clearAnimation();
                mBusinessList.setClickable(true);  //设置可点击
                mBusinessList.setFocusable(true);  //设置可获得焦点
                mBusinessList.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel and restores mTopRightTv; the screen is left only
        // when the panel is hidden.
        if (mLlSearch.getVisibility() == View.VISIBLE) {
            exitAnim();
            mTopRightTv.setClickable(true);
            mTopRightTv.setFocusable(true);
        } else {
            super.onBackPressed();
        }
    }
}
