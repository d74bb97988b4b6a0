/*
 * Shows an agent's POS terminal inventory: summary counts at the top, expandable groups whose rows
 * are fetched when a group opens, and a filter panel that slides down from the toolbar. Positions
 * 0, 1 and 2 stand for not bound, bound and activated. Each request puts the shared filter fields
 * into a string map, serializes it with Gson, encodes it with Des3Util.encode into the requestData
 * form field and posts it with OkGo. The reply's responseData is decoded before parsing, and a
 * code of "0000" counts as success. The panel's pickers and dialogs only write fields and labels:
 * Confirm calls getData for the counts, and getList fetches group rows on the next expansion,
 * while the agent tree passes the picked agent number through setAgent.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.SimpleTreeRecyclerAdapter;
import com.fentetec.hbpay.adapter.TerminalManageAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ActiveListBean;
import com.fentetec.hbpay.entity.AllAgentBean;
import com.fentetec.hbpay.entity.ChangShangBean;
import com.fentetec.hbpay.entity.EventListBean;
import com.fentetec.hbpay.entity.TerminalManageListBean;
import com.fentetec.hbpay.entity.TypeBean;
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
 * Implements AgentTextListener so the agent tree adapter can call back into setAgent when a node
 * is picked; showTreeView registers this activity as that listener on each new adapter.
 */
public class TerminalManageActivity extends BaseActivity implements SimpleTreeRecyclerAdapter.AgentTextListener {


    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView top_right_btn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_common)
    TextView mTvCommon;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.business_list)
    DockingExpandableListView mBusinessList;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.bottom_mong)
    View mBottomMong;
    @BindView(R.id.view_mong)
    View mViewMong;
    @BindView(R.id.ll_fl_down)
    LinearLayout mLlFlDown;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.smart_select)
    TextView mSmartSelect;
    /**
     * The displayed text of this view is itself the terminal-status filter: getData and getList
     * switch on this label to build posStatus. The labels offered in the terminal_status dialog
     * must therefore match those switch cases character for character.
     */
    @BindView(R.id.terminal_status)
    TextView mTerminalStatus;
    @BindView(R.id.tv_in_end)
    TextView mTvEndtime;
    @BindView(R.id.tv_in_start)
    TextView mTvData;
    /**
     * Terminal number filter, read and trimmed at request time and sent as posNum; reset clears
     * it.
     */
    @BindView(R.id.tv_sn)
    EditText mTvSn;
    /**
     * Shows the agent number chosen in the tree (set by setAgent), and that text is what requests
     * send as selAgentNum; tapping it toggles the tree.
     */
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    /**
     * The agent tree alternates with mLlFlDown, and its visibility is the toggle state that
     * showTreeView checks.
     */
    @BindView(R.id.tree_list)
    RecyclerView mTreeList;
    @BindView(R.id.tv_active_start)
    TextView tvActiveStart;
    @BindView(R.id.tv_active_end)
    TextView tvActiveEnd;
    @BindView(R.id.active_type)
    TextView mActiveType;
    @BindView(R.id.terminal_type)
    TextView terminalType;
    /**
     * Vendor label; agent_type refuses to load models while this text is empty.
     */
    @BindView(R.id.busi_type)
    TextView busiType;
    /**
     * Model label, cleared by parseChang whenever a different vendor is picked.
     */
    @BindView(R.id.agent_type)
    TextView agentType;
    @BindView(R.id.rl_zdrk)
    RelativeLayout rlZdrk;
    @BindView(R.id.rl_rkcx)
    RelativeLayout rlRkcx;
    @BindView(R.id.rl_zdck)
    RelativeLayout rlZdck;
    @BindView(R.id.rl_cxcx)
    RelativeLayout rlCxcx;

    /**
     * Query date bounds as yyyy-MM-dd text, or empty for no bound. mSenddate is sent as both
     * startTime and startStorageTime, and mEndTime as both endTime and endStorageTime.
     */
    private String mEndTime = "";
    private String mSenddate = "";
    /**
     * Activation date bounds, sent as startActivateDate and endActivateDate; empty until picked
     * and after reset.
     */
    private String sActiveStart = "";
    private String sActiveEnd = "";
    /**
     * Set by setAgent to the parsed agent number; the requests read mTvAgent's text rather than
     * this field.
     */
    private String mSelAgentNum = "";
    /**
     * Ownership choice text. Requests send "directly" only when this equals "直属终端" and
     * "undirectly" for any other text, so the default and the reset value both select directly
     * owned terminals.
     */
    private String mercBelongTo = "直属终端";
    /**
     * Sent as routeType; this activity only ever assigns it the empty string.
     */
    private String routeType = "";
    /**
     * Sent unchanged as flag by getData and getList.
     */
    private String mFlag = "main";
    /**
     * Key of the chosen terminal type, sent as posmold; empty means all types.
     */
    private String mTerminalType = "";
    /**
     * Flat node list that showTreeView rebuilds each time the tree opens; hierarchy is expressed
     * through each node's pid pointing at its parent's id.
     */
    private List<Node> mDatas;
    private SimpleTreeRecyclerAdapter mAgentAdapter;
    /**
     * Cached findAgents result. It is fetched on the first tap of tv_agent and reused afterwards,
     * and it is never reset, so later taps do not hit the network again.
     */
    private AllAgentBean mAllAgentBean;
    /**
     * Working value shared by getList and getData. getList sets it from the group position, then
     * the status-label switch may overwrite it before posStatus is put.
     */
    private String posType = "";
    /**
     * Rows of the currently expanded group. The same list object is handed to the adapter, so
     * clearing it also empties what the adapter shows.
     */
    private List<TerminalManageListBean.ResponseBean.PosDetailsBean> dataList;
    private TerminalManageAdapter mAdapter;
    /**
     * Event number of the chosen activation type. It stays null until one is picked and becomes
     * empty after a reset or a terminal-type change.
     */
    private String mEventNum;

    /**
     * The layout must be set before ButterKnife.bind so the bound views exist. initView then wires
     * the list and fires the first summary request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_manage);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    /**
     * Prepares the grouped list over an empty dataList, installs the one-open-group click rule and
     * the docking header, then loads the summary counts with the default empty filters.
     */
    @Override
    public void initView() {
        HashMap<String, String> map = new HashMap<>();
        mTopTitle.setText("终端管理");
        top_right_btn.setVisibility(View.VISIBLE);
        top_right_btn.setBackgroundResource(R.drawable.iv_select);
        mBusinessList.setGroupIndicator(null);
        mBusinessList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataList = new ArrayList<>();
        mAdapter = new TerminalManageAdapter(mContext, mBusinessList);
        mAdapter.setList(dataList, 0);
        mBusinessList.setAdapter(mAdapter);
        mBusinessList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Tapping an open group only collapses it. Opening a group first empties dataList
                // and rebinds it to the adapter under the new position, so rows from another group
                // do not show while getList's request is in flight.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    dataList.clear();
                    mAdapter.setList(dataList, groupPosition);
                    mAdapter.notifyDataSetChanged();
                    getList(groupPosition);
                    parent.expandGroup(groupPosition);
                }
                // Other groups are collapsed only when the clicked group ended up expanded. This
                // keeps a single open group, which is what lets one shared dataList serve it.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i && parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(i);
                    }
                }
                // Returning true marks the click as handled, so ExpandableListView does not run
                // its own expand or collapse on top of the calls above.
                return true;
            }
        });
        // One header view is inflated and reused by the docking list for whichever group is pinned
        // at the top; onUpdate rewrites its icon and texts for that group.
        View headerview = getLayoutInflater().inflate(
                R.layout.manage_group_view_item, mBusinessList, false);
        final ImageView iv_arrow = (ImageView) headerview
                .findViewById(R.id.iv_arrow);
        mBusinessList.setDockingHeader(headerview,
                new IDockingHeaderUpdateListener() {

                    @Override
                    public void onUpdate(View headerView, int groupPosition,
                                         boolean expanded) {
                        ImageView manage_parent = headerView.findViewById(R.id.manage_parent);
                        TextView title = headerView.findViewById(R.id.title);
                        TextView hint = headerView.findViewById(R.id.hint);
                        // Positions 0, 1 and 2 match the posType values in getList ("notBound",
                        // "bound", "activated"). Any other position leaves the header's previous
                        // icon and text in place.
                        switch (groupPosition) {
                            case 0:
                                manage_parent.setImageResource(R.drawable.iv_terminal_unband);
                                title.setText("未绑定");
                                hint.setText("未绑定商户的终端");
                                break;
                            case 1:
                                manage_parent.setImageResource(R.drawable.iv_terminal_band);
                                title.setText("已绑定");
                                hint.setText("已绑定商户的终端");
                                break;
                            case 2:
                                manage_parent.setImageResource(R.drawable.iv_terminal_active);
                                title.setText("已激活(活动机)");
                                hint.setText("已激活的活动机");
                                break;
                        }
                        // The arrow follows the pinned group's state: it points down when the
                        // group is open and right when it is closed.
                        iv_arrow
                                .setImageResource(expanded ? R.drawable.arrow_bottom_blue
                                        : R.drawable.arrow_right_blue);
                    }
                });
        // The first summary load runs with every filter field at its initial value: empty strings,
        // null for posVendorNum and mEventNum, and the direct ownership default.
        getData();
    }

    /**
     * Fetches terminal rows for one group and hands them to the adapter under that group position.
     * The request carries the same filters as getData plus posType from the group. All inputs are
     * read at call time, so panel changes apply from the next expansion on.
     */
    private void getList(final int groupPosition) {
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("flag", mFlag);
        // There is no default case, so a position outside 0 to 2 leaves posType at whatever the
        // previous call set.
        switch (groupPosition) {
            case 0:
                posType = "notBound";
                break;
            case 1:
                posType = "bound";
                break;
            case 2:
                posType = "activated";
                break;
        }
        // posType is put now, before the status switch below reuses the field, so the map keeps
        // the group value. Example: group 1 with status "全部" sends posType "bound" and posStatus
        // "".
        params.put("posType", posType);
        params.put("startTime", mSenddate);
        params.put("endTime", mEndTime);
        params.put("routeType", routeType);
        params.put("startActivateDate", sActiveStart);
        params.put("endActivateDate", sActiveEnd);
        params.put("startStorageTime", mSenddate);
        params.put("endStorageTime", mEndTime);
        params.put("posmold", mTerminalType);
        params.put("posNum", mTvSn.getText().toString().trim());
        params.put("posVendorNum", posVendorNum);
        params.put("posModel", mPosModel);
        params.put("eventNum", mEventNum);
        String status = mTerminalStatus.getText().toString();
        // Unlike getData, this switch has no default case. An empty status label, which is the
        // state after reset, leaves posType at the group value, so group 2 with no status sends
        // "activated" as both posType and posStatus.
        switch (status) {
            case "未绑定":
                posType = "notBound";
                break;
            case "已绑定":
                posType = "bound";
                break;
            case "已激活":
                posType = "activated";
                break;
            case "全部":
                posType = "";
                break;

        }
        params.put("posStatus", posType);
        params.put("agentBelongTo", mercBelongTo.equals("直属终端") ? "directly" : "undirectly");
        // The agent filter is the text shown in mTvAgent, which setAgent fills with the agent
        // number alone.
        params.put("selAgentNum", mTvAgent.getText().toString());
        String s = new Gson().toJson(params);
        LogUtils.d(s);
        try {
            // The JSON is encoded and posted as the single requestData form field. The reply is a
            // JSON object whose responseData string must be decoded with Des3Util.decode before it
            // is parsed.
            OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/getAllPos.action")
                    .params("requestData", Des3Util.encode(s))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The tip dialog is dismissed before parsing, so a parse failure below
                            // does not leave it open; such failures are only printed.
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String data = jsonObject.getString("responseData");
                                data = Des3Util.decode(data);
                                LogUtils.d(data);
                                JsonUtil.e("tag----------------", data);
                                TerminalManageListBean terminalManageListBean = new Gson().fromJson(data, TerminalManageListBean.class);
                                if (terminalManageListBean.getCode().equals("0000")) {
                                    // Clearing first empties the list the adapter still holds, and
                                    // then the field points at the list parsed from the response.
                                    // If getPosDetails returns null, the size() call throws into
                                    // the catch and the group stays empty.
                                    dataList.clear();
                                    dataList = terminalManageListBean.getResponse().getPosDetails();
                                    // An empty result becomes one bean with only posNum set to
                                    // "0000", so the expanded group always has one child row to
                                    // render.
                                    if (dataList.size() == 0) {
                                        TerminalManageListBean.ResponseBean.PosDetailsBean bean = new TerminalManageListBean.ResponseBean.PosDetailsBean();
                                        bean.setPosNum("0000");
                                        dataList.add(bean);
                                    }

                                    mAdapter.setList(dataList, groupPosition);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAdapter.setList(new ArrayList<TerminalManageListBean.ResponseBean.PosDetailsBean>(), groupPosition);
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtil.ToastShort(mContext, terminalManageListBean.getMsg());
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

    }

    /**
     * Loads the summary counts at the top. It uses the same filter map as getList but has no
     * group, so posStatus comes only from the status label.
     */
    private void getData() {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("flag", mFlag);
        map.put("startTime", mSenddate);
        map.put("endTime", mEndTime);
        map.put("routeType", routeType);
        map.put("startActivateDate", sActiveStart);
        map.put("endActivateDate", sActiveEnd);
        map.put("startStorageTime", mSenddate);
        map.put("endStorageTime", mEndTime);
        map.put("posmold", mTerminalType);
        map.put("posNum", mTvSn.getText().toString().trim());
        map.put("posVendorNum", posVendorNum);
        map.put("posModel", mPosModel);
        map.put("eventNum", mEventNum);
        String status = mTerminalStatus.getText().toString();
        // Any unmatched label, including the empty one left by reset, falls to the default case
        // and sends an empty posStatus.
        switch (status) {
            case "未绑定":
                posType = "notBound";
                break;
            case "已绑定":
                posType = "bound";
                break;
            case "已激活":
                posType = "activated";
                break;
            case "全部":
                posType = "";
                break;
            default:
                posType = "";
                break;
        }
        map.put("posStatus", posType);
        map.put("agentBelongTo", mercBelongTo.equals("直属终端") ? "directly" : "undirectly");
        map.put("selAgentNum", mTvAgent.getText().toString());
        LogUtils.d(map.toString());
        String s = new Gson().toJson(map);
        try {
            OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/posManage.action")
                    .params("requestData", Des3Util.encode(s))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String data = jsonObject.getString("responseData");
                                data = Des3Util.decode(data);
                                LogUtils.d(data);
                                JSONObject jsons = new JSONObject(data);
                                // On success, five count fields are copied as strings into the
                                // summary views in order. A missing key throws JSONException,
                                // which is only printed; views set before that key keep their new
                                // text and the rest keep their old text.
                                if (jsons.getString("code").equals("0000")) {
                                    JSONObject json = jsons.getJSONObject("response");
                                    mTvTotal.setText(json.getString("totalPosCount"));
                                    mTvOther.setText(json.getString("zbj"));
                                    mTvCollect.setText(json.getString("ztsmj"));
                                    mTvCommon.setText(json.getString("zthdj"));
                                    tvSelf.setText(json.getString("zbjhde"));
                                } else {
                                    ToastUtil.ToastShort(mContext, jsons.getString("msg"));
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
    }

    /**
     * BaseActivity hooks left empty here: this activity makes its requests through OkGo directly,
     * filter() reports false, and getDialog() returns null.
     */
    @Override
    public void requestData(int flag, String... params) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity object, JSONObject result, int taskId, String... params) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Slides the filter panel up by its own height over 500 ms and hides it together with the two
     * mask views. onAnimationStart re-enables the filter button with its normal icon, and
     * onAnimationEnd re-enables the terminal list, undoing what the show branch of onViewClicked
     * disabled.
     */
    public void exitAnim() {
        // The Y offset runs from 0 to -1.0 of the panel's own height, moving it fully above its
        // top edge.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
        // fillAfter holds the end position until onAnimationEnd clears the animation.
        mHiddenAction.setFillAfter(true);
        mViewMong.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.GONE);
        mBottomMong.setVisibility(View.GONE);
        mLlSearch.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                top_right_btn.setEnabled(true);
                top_right_btn.setBackgroundResource(R.drawable.iv_select);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the held transform, so the next show animation
                // starts from the panel's real layout position.
                mLlSearch.clearAnimation();
                mBusinessList.setClickable(true);
                mBusinessList.setFocusable(true);
                mBusinessList.setEnabled(true);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * One handler for all bound click ids. The filter-panel branches only update fields and
     * labels, and terminal data is requested again only through tv_confirm or a later group
     * expansion.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.top_right_btn, R.id.agent_type, R.id.busi_type, R.id.bottom_mong,
            R.id.tv_in_end, R.id.tv_in_start, R.id.terminal_status, R.id.smart_select, R.id.tv_confirm, R.id.tv_reset,
            R.id.tv_active_start, R.id.tv_active_end, R.id.active_type, R.id.rl_zdrk, R.id.rl_rkcx, R.id.rl_zdck, R.id.rl_cxcx, R.id.terminal_type, R.id.tv_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_right_btn:
                // All groups are collapsed before the panel opens. Once filters are confirmed, the
                // next expansion therefore calls getList with the new values rather than showing
                // rows fetched under the old ones.
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    mBusinessList.collapseGroup(i);
                }

                // Slides the panel in from one panel height above (-1.0) to its resting place over
                // 500 ms, the reverse of exitAnim.
                TranslateAnimation mShowAction = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                mShowAction.setDuration(500);
                mShowAction.setFillAfter(true);
                mViewMong.setVisibility(View.VISIBLE);
                mLlSearch.setVisibility(View.VISIBLE);
                mBottomMong.setVisibility(View.VISIBLE);
                mLlSearch.startAnimation(mShowAction);
                mShowAction.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // While the panel is shown, the terminal list and the filter button are
                        // disabled and the button icon turns grey; exitAnim restores them.
                        mBusinessList.setClickable(false);
                        mBusinessList.setFocusable(false);
                        mBusinessList.setEnabled(false);
                        top_right_btn.setEnabled(false);
                        top_right_btn.setBackgroundResource(R.drawable.iv_select_grey);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mLlSearch.clearAnimation();
                        // mTopRightTv is made non-clickable here; onBackPressed makes it clickable
                        // again when it closes the panel.
                        mTopRightTv.setClickable(false);
                        mTopRightTv.setFocusable(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });


                break;

            // Binding a click listener makes the mask clickable, so this empty branch absorbs taps
            // on it instead of letting them reach views beneath it.
            case R.id.bottom_mong:
                break;

            case R.id.tv_in_start://查询开始时间
                // Year-month-day picker preset to the current time. A pick writes the formatted
                // text to the label and to mSenddate, which later requests send as startTime and
                // startStorageTime.
                TimePickerView pvTimes = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mTvData.setText(time);
                        mSenddate = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false).build();
                Calendar startCalendar = Calendar.getInstance();
                pvTimes.setDate(startCalendar);
                pvTimes.show();
                break;
            case R.id.tv_in_end://查询结束的时间
                // The same picker for the end bound. A pick fills mTvEndtime and mEndTime, which
                // requests send as endTime and endStorageTime.
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mTvEndtime.setText(time);
                        mEndTime = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false).build();
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
                pvTime.show();
                break;

            case R.id.tv_active_start://激活开始时间
                // The picked date becomes sActiveStart and is sent as startActivateDate by both
                // getData and getList.
                TimePickerView activeStart = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        tvActiveStart.setText(time);
                        sActiveStart = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false).build();
                Calendar activeStartCalendar = Calendar.getInstance();
                activeStart.setDate(activeStartCalendar);
                activeStart.show();
                break;

            case R.id.tv_active_end://激活结束时间
                // The picked date becomes sActiveEnd and is sent as endActivateDate.
                TimePickerView activeEnd = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        tvActiveEnd.setText(time);
                        sActiveEnd = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false).build();
                activeEnd.setDate(Calendar.getInstance());
                activeEnd.show();
                break;
            case R.id.smart_select://直属终端/所属终端
                // The chosen text itself becomes mercBelongTo. This local list shadows the strings
                // field that parseType and parseChang share.
                List<String> strings = new ArrayList<>();
                strings.add("直属终端");
                strings.add("所属终端");
                StytledDialog.showIosSingleChoose(this, strings
                        , true, true, new MyItemDialogListener() {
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
            case R.id.active_type:
                // Fetches the activity list with type "3" on every tap and offers the event names.
                // Names are added in response order, so the chosen position picks the matching
                // eventNum from the same response list.
                getTipDialog().show();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("agentNum", BaseApplication.get("user", ""));
                hashMap.put("type", "3");
                String eventJson = new Gson().toJson(hashMap);
                LogUtils.d(eventJson);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsevent/searchEvent.action")
                            .params("requestData", Des3Util.encode(eventJson))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data = jsonObject.getString("responseData");
                                        data = Des3Util.decode(data);
                                        LogUtils.d(data);
                                        JSONObject js = new JSONObject(data);

                                        EventListBean eventListBean = new Gson().fromJson(data, EventListBean.class);
                                        if (eventListBean.getCode().equals("0000")) {
                                            List<EventListBean.ResponseBean> response1 = eventListBean.getResponse();
                                            // A null or empty list ends in a no-data toast, and no
                                            // dialog opens.
                                            if (response1 == null || response1.size() == 0) {
                                                ToastUtil.ToastShort(mContext, "没有查询到数据");
                                                return;
                                            }
                                            //激活类型（活动码）
                                            List<String> typess = new ArrayList<>();
                                            for (int i = 0; i < response1.size(); i++) {
                                                typess.add(response1.get(i).getEventName());
                                            }
                                            StytledDialog.showIosSingleChoose(mContext, typess
                                                    , true, true, new MyItemDialogListener() {
                                                        @Override
                                                        public void onItemClick(String text, int position) {
                                                            mActiveType.setText(text);
                                                            mEventNum = response1.get(position).getEventNum();

                                                        }

                                                        @Override
                                                        public void onBottomBtnClick() {

                                                        }
                                                    }).show();
                                        } else {
                                            ToastUtil.ToastShort(mContext, eventListBean.getMsg());
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                // On failure, the tip dialog is passed to showErr rather than
                                // dismissed directly as in the other handlers.
                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    showErr(getTipDialog());
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.terminal_type://机具类型
                // Fetches terminal types with page "2" and offers them as a single-choice list
                // headed by "全部".
                getTipDialog().show();
                hashMap = new HashMap<>();
                hashMap.put("agentNum", BaseApplication.get("user", ""));
                hashMap.put("page", "2");
                String requestJson = new Gson().toJson(hashMap);
                LogUtils.d(requestJson);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/getPosType.action")
                            .params("requestData", Des3Util.encode(requestJson))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data = jsonObject.getString("responseData");
                                        data = Des3Util.decode(data);
                                        LogUtils.d(data);

                                        ActiveListBean activeListBean = new Gson().fromJson(data, ActiveListBean.class);
                                        if (activeListBean.getCode().equals("0000")) {
                                            List<ActiveListBean.ResponseBean> response1 = activeListBean.getResponse();
                                            if (response1 == null || response1.size() == 0) {
                                                ToastUtil.ToastShort(mContext, "没有查询到数据");
                                                return;
                                            }
                                            // "全部" is prepended, so each dialog position is one
                                            // ahead of its index in response1.
                                            List<String> typess = new ArrayList<>();
                                            typess.add("全部");
                                            for (int i = 0; i < response1.size(); i++) {
                                                typess.add(response1.get(i).getValue());
                                            }
                                            StytledDialog.showIosSingleChoose(mContext, typess
                                                    , true, true, new MyItemDialogListener() {
                                                        @Override
                                                        public void onItemClick(String text, int position) {
                                                            terminalType.setText(text);
                                                            // "全部" clears the type filter; any other row maps
                                                            // back by position - 1. For example, the third row
                                                            // (position 2) takes response1.get(1).getKey().
                                                            mTerminalType = text.equals("全部") ? "" : response1.get(position - 1).getKey();
                                                            // Choosing a type also clears any chosen activation
                                                            // type and its eventNum.
                                                            mActiveType.setText("");
                                                            mEventNum = "";

                                                        }

                                                        @Override
                                                        public void onBottomBtnClick() {

                                                        }
                                                    }).show();
                                        } else {
                                            ToastUtil.ToastShort(mContext, activeListBean.getMsg());
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    showErr(getTipDialog());
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_reset:
                // Clears every filter field and label but sends no request; the user still has to
                // confirm. Afterwards the status label is empty, which getData maps to an empty
                // posStatus. mercBelongTo returns to the direct default even though mSmartSelect
                // then shows no text.
                mTvAgent.setText("");
                mTvSn.setText("");
                mSenddate = "";
                mTvData.setText("");
                mEndTime = "";
                mTvEndtime.setText("");
                sActiveStart = "";
                sActiveEnd = "";
                mActiveType.setText("");
                mEventNum = "";
                mercBelongTo = "直属终端";
                tvActiveStart.setText("");
                tvActiveEnd.setText("");
                routeType = "";

                mSmartSelect.setText("");
                terminalType.setText("");
                mTerminalType = "";
                mTerminalStatus.setText("");
                busiType.setText("");
                // posVendorNum becomes empty rather than null. With busiType cleared, agent_type
                // asks for a vendor again before loading models.
                mPosVendorNum = "";
                posVendorNum = "";
                mPosModel = "";
                agentType.setText("");
                break;

            case R.id.tv_confirm:
                //开始数据请求
                exitAnim();
                getData();
                break;
            case  R.id.tv_agent://选择代理商
                // The agent list is fetched once, then showTreeView builds the tree or hides it.
                if(mAllAgentBean == null){
                    getTipDialog().show();
                    // This call sends agentNum as a plain form parameter and parses the raw body
                    // as AllAgentBean, with no Des3Util step, unlike the other requests here.
                    OkGo.<String>post(URLManager.BASE_URL + "posptransinfo/findAgents.action")
                            .params("agentNum", BaseApplication.get("user", ""), new boolean[0])
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtils.d(s);
                                    getTipDialog().dismiss();
                                    // On a failed code the server message is shown and
                                    // mAllAgentBean stays null, so the next tap repeats the
                                    // request.
                                    if (!JsonUtil.checkCode(s)) {
                                        ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                                        return;
                                    }
                                    Gson gson = new Gson();
                                    mAllAgentBean = gson.fromJson(s, AllAgentBean.class);
                                    showTreeView();
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                    ToastUtil.ToastShort(mContext,"获取失败");
                                }
                            });
                }else{
                    showTreeView();
                }
                break;
            case R.id.busi_type:
                // Loads the vendor list with flag "1"; parseChang shows it and records the choice.
                getTipDialog().show();
                hashMap = new HashMap<>();
                hashMap.put("flag", "1");
                hashMap.put("agentNum", BaseApplication.get("user", ""));
                requestJson = new Gson().toJson(hashMap);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/optionmerc.action")
                            .params("requestData", Des3Util.encode(requestJson))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    System.out.println(s);
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data = jsonObject.getString("responseData");
                                        data = Des3Util.decode(data);
                                        LogUtils.d(data);
                                        parseChang(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getTipDialog().dismiss();
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.agent_type:
                // Models are loaded per vendor, so the vendor label must be filled first; return
                // leaves the handler without showing the tip dialog.
                if (busiType.getText().toString().equals("")) {
                    ToastUtil.ToastShort(this, "请先选择厂商");
                    return;
                }
                getTipDialog().show();
                Map<String, String> params = new HashMap<>();
                // The chosen vendor number is sent as both merc and posVendorNum, with an empty
                // mercNum.
                params.put("merc", posVendorNum);
                params.put("mercNum", "");
                params.put("posVendorNum", posVendorNum);
                params.put("agentNum", BaseApplication.get("user", ""));
                String s = new Gson().toJson(params);
                LogUtils.d(s);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/optinPosType.action")
                            .params("requestData", Des3Util.encode(s))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String data = jsonObject.getString("responseData");
                                        data = Des3Util.decode(data);
                                        LogUtils.d(data);
                                        parseType(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getTipDialog().dismiss();
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.terminal_status://终端状态
                // Offers the status labels that getData and getList switch on; the choice is kept
                // only as this label's text, so the list position is unused.
                List<String> types = new ArrayList<>();
                types.add("全部");
                types.add("未绑定");
                types.add("已绑定");
                types.add("已激活");
                StytledDialog.showIosSingleChoose(this, types
                        , true, true, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(String text, int position) {
                                mTerminalStatus.setText(text);

                            }

                            @Override
                            public void onBottomBtnClick() {

                            }
                        }).show();
                break;

            case R.id.rl_zdrk://终端入库

                // These four entries each open their own screen with a plain startActivity and
                // wait for no result.
                startActivity(new Intent(mContext, AgentInActivity.class));
                break;
            case R.id.rl_rkcx://入库撤销
                startActivity(new Intent(mContext, AgentCancelActivity.class));
                break;
            case R.id.rl_zdck://终端出库
                startActivity(new Intent(mContext, AgentStockActivity.class));
                break;
            case R.id.rl_cxcx://出库撤销
                startActivity(new Intent(mContext, StockCancelActivity.class));
                break;

        }
    }

    /**
     * Formats in the default locale and time zone as a four-digit year, two-digit month and
     * two-digit day joined by hyphens. A new formatter is created on each call, so no
     * SimpleDateFormat instance is shared.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Vendor number set by parseChang. It is null until a vendor is picked and empty after reset,
     * and it is sent as posVendorNum and, by agent_type, also as merc.
     */
    private String posVendorNum;//厂商编号
    /**
     * Chosen model, sent as posModel; parseChang and reset clear it.
     */
    private String mPosModel = "";
    private String mPosVendorNum = "";
    /**
     * Choice labels shared by parseType and parseChang. Each clears and refills it just before
     * showing its dialog, so dialog positions line up with that call's response list.
     */
    List<String> strings = new ArrayList<>();

    /**
     * Turns the model list for the chosen vendor into a single-choice dialog; the picked position
     * indexes back into the same response list. A null response list throws in the loop, and the
     * caller's catch shows the no-data toast. The tip dialog is dismissed at the end on both code
     * branches.
     */
    private void parseType(String data) {
        Gson gson = new Gson();
        final TypeBean typeBean = gson.fromJson(data, TypeBean.class);
        if (typeBean.getCode().equals("0000")) {
            strings.clear();
            final List<TypeBean.ResponseBean> response = typeBean.getResponse();
            for (TypeBean.ResponseBean bean : response) {
                strings.add(bean.getPosModel());
            }
            StytledDialog.showIosSingleChoose(this, strings
                    , true, true, new MyItemDialogListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            mPosModel = response.get(position).getPosModel();
                            agentType.setText(mPosModel);
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();

        } else {
            ToastUtil.ToastShort(this, typeBean.getMsg());
        }
        getTipDialog().dismiss();
    }

    /**
     * Shows the vendor list. Picking one stores its name and posVendorNum and clears the model,
     * because agent_type loads models for one vendor at a time.
     */
    private void parseChang(String data) {
        getTipDialog().dismiss();
        Gson gson = new Gson();
        final ChangShangBean changShangBean = gson.fromJson(data, ChangShangBean.class);
        if (changShangBean.getCode().equals("0000")) {
            strings.clear();
            final List<ChangShangBean.ResponseBean> response = changShangBean.getResponse();
            for (ChangShangBean.ResponseBean bean : response) {
                strings.add(bean.getPosVendorName());
            }
            StytledDialog.showIosSingleChoose(this, strings
                    , true, true, new MyItemDialogListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            busiType.setText(response.get(position).getPosVendorName());
                            posVendorNum = response.get(position).getPosVendorNum();
                            mPosModel = "";
                            agentType.setText(mPosModel);
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();

        } else {
            ToastUtil.ToastShort(this, changShangBean.getMsg());
        }
    }

    /**
     * Toggles the agent tree. When hidden, it rebuilds the node list from the cached
     * mAllAgentBean, attaches a new adapter and swaps the tree in for mLlFlDown; when shown, it
     * hides the tree again. It returns without toggling on a non-"0000" code or an empty response
     * list.
     */
    private void showTreeView() {
        if (!mAllAgentBean.getCode().equals("0000")) {
            return;
        }
        if (mTreeList.getVisibility() == View.GONE) {
            List<AllAgentBean.ResponseBean> response = mAllAgentBean.getResponse();
            if (response.size() == 0)
                return;
            mDatas = new ArrayList<>();
            // Only the first response element becomes the root, with id 1 and pid -1 marking it as
            // parentless.
            mDatas.add(new Node(1, -1, (response.get(0).getAgentName()
                    + "-" + response.get(0).getAgentNum())));
            List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> children = response.get(0).getChildren();
            //逐级构建代理商树节点，id递增，pid指向上级节点
            if (children != null) {
                // id increases by one for every node added at any depth, and each level keeps its
                // own parent id in idSuz, nSubId, sSubId or gSubId. Example: the root is 1, a
                // first child is 2, its two children are 3 and 4 with pid 2, and a second child is
                // 5 with pid 1.
                int id = 1;
                int pid = 1;
                for (int i = 0; i < children.size(); i++) {
                    id = id + 1;
                    mDatas.add(new Node(id, pid, (children.get(i).getAgentName() + "-" + children.get(i).getAgentNum())));
                    List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> chilsub = children.get(i).getChildren();
                    // Null and empty child lists are both skipped, so a leaf at any level adds
                    // just its own node.
                    if (chilsub == null) {
                        continue;
                    }
                    if (chilsub.size() == 0) {
                        continue;
                    }

                    int idSuz = id;
                    for (int n = 0; n < chilsub.size(); n++) {
                        AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX childrenBeanXXX = chilsub.get(n);
                        id = id + 1;
                        mDatas.add(new Node(id, idSuz, childrenBeanXXX.getAgentName() + "-" + childrenBeanXXX.getAgentNum()));
                        int nSubId = id;//中级子分类父id
                        if (childrenBeanXXX.getChildren() == null) {
                            continue;
                        }
                        if (childrenBeanXXX.getChildren().size() == 0) {
                            continue;
                        }
                        for (int k = 0; k < childrenBeanXXX.getChildren().size(); k++) {
                            AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX childrenBeanXX = childrenBeanXXX.getChildren().get(k);
                            id = id + 1;
                            mDatas.add(new Node(id, nSubId, childrenBeanXX.getAgentName() + "-" + childrenBeanXX.getAgentNum()));
                            int sSubId = id;
                            if (childrenBeanXX.getChildren() == null) {
                                continue;
                            }
                            if (childrenBeanXX.getChildren().size() == 0) {
                                continue;
                            }
                            for (int l = 0; l < childrenBeanXX.getChildren().size(); l++) {
                                AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX childrenBeanX = childrenBeanXX.getChildren().get(l);
                                id = id + 1;
                                mDatas.add(new Node(id, sSubId, childrenBeanX.getAgentName() + "-" + childrenBeanX.getAgentNum()));
                                int gSubId = id;
                                if (childrenBeanX.getChildren() == null) {
                                    continue;
                                }
                                if (childrenBeanX.getChildren().size() == 0) {
                                    continue;
                                }
                                // This is the sixth and deepest level read; nodes here are added
                                // without looking at any children they carry.
                                for (int m = 0; m < childrenBeanX.getChildren().size(); m++) {

                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean sub = childrenBeanX.getChildren().get(m);
                                    id = id + 1;
                                    mDatas.add(new Node(id, gSubId, sub.getAgentName() + "-" + sub.getAgentNum()));

                                }
                            }
                        }
                    }
                }
            }
            // Each opening creates a new layout manager and adapter over the freshly built mDatas.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mTreeList.setLayoutManager(mLinearLayoutManager);
            mAgentAdapter = new SimpleTreeRecyclerAdapter(mTreeList, mContext, mDatas, 10, R.drawable.tree_ex, R.drawable.tree_ec);
            mTreeList.setAdapter(mAgentAdapter);
            mAgentAdapter.setAgentTextListener(this);
            mTreeList.setVisibility(View.VISIBLE);
            mLlFlDown.setVisibility(View.GONE);
            return;
        }
        mTreeList.setVisibility(View.GONE);
        mLlFlDown.setVisibility(View.VISIBLE);
    }


    @Override
    public void setAgent(String agent) {
        // Labels are built as name + "-" + number, so the agent number follows the last "-".
        mSelAgentNum = agent.substring(agent.lastIndexOf("-") + 1);
        // Example: a label "Foo-Bar-1001" yields "1001". A label without "-" gives lastIndexOf -1,
        // so the whole label is kept. The tree then closes and the filter panel content returns.
        mTvAgent.setText(mSelAgentNum);
        mTreeList.setVisibility(View.GONE);
        mLlFlDown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the filter panel is open, Back closes it and makes mTopRightTv clickable again
        // instead of leaving the screen; otherwise the default handling runs.
        if (mLlSearch.getVisibility() == View.VISIBLE) {
            exitAnim();
            mTopRightTv.setClickable(true);
            mTopRightTv.setFocusable(true);
            return;
        }
        super.onBackPressed();

    }

}
