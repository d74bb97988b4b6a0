/*
 * Shows an agent-management screen with two counts (tuandui and zhitui) and a filterable agent
 * list, both loaded from the server when the screen opens. getNum posts the stored "num" value as
 * plain form fields. getAgentList turns the filter values into JSON, encodes it with Des3Util and
 * posts it as a single "requestData" field. Both callbacks read a "responseData" string from the
 * reply, decode it and map it with Gson, and only code "0000" counts as success. The search button
 * slides the filter panel (llSearch) down, the panel's controls fill isParent, mSenddate and
 * mEndTime, and confirm reruns getAgentList and slides the panel back up.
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
import com.fentetec.hbpay.adapter.AgentManageAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentManageBean;
import com.fentetec.hbpay.entity.AgentNumBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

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
 * 代理商管理
 */
public class AgentManageActivity extends BaseActivity {
    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_partner)
    TextView tv_partner;
    @BindView(R.id.tv_zhitui)
    TextView tv_zhitui;
    @BindView(R.id.tree_list)
    RecyclerView treeList;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Overlay shown and hidden together with llSearch while the filter panel is open.
     */
    @BindView(R.id.bottom_mong)
    View mBottomMong;
    /**
     * Its trimmed text is sent as searchAgentNum.
     */
    @BindView(R.id.busi_type)
    EditText busiType;
    /**
     * Its trimmed text is sent as searchAgentName.
     */
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll_fl_down)
    LinearLayout llFlDown;
    @BindView(R.id.agent_manage_list)
    RecyclerView agentManageList;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.agent_belong)
    TextView mAgentBelong;

    /**
     * Holds the label last picked in the belonging chooser and is set back to "" by reset.
     */
    private String mercBelongTo = "";
    /**
     * Sent as a string: "true" for the first chooser option and after reset, "false" for the other
     * option.
     */
    private String isParent = "true";
    /**
     * Start date as "yyyy-MM-dd" from the picker, sent as startTime. It is null until a date is
     * picked and "" after reset.
     */
    private String mSenddate;
    /**
     * End date in the same form, sent as endTime, with the same null and "" states as mSenddate.
     */
    private String mEndTime;

    /**
     * initView must come after ButterKnife.bind because it touches bound views. The two requests
     * start back to back, and each shows the tip dialog and dismisses it in its own callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_manage);
        ButterKnife.bind(this);
        initView();
        getAgentList();
        getNum();
    }

    /**
     * 获取信息
     */
    private void getNum() {
        // The dialog is dismissed first thing in onSuccess and also in onError, so it closes on
        // either outcome.
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        // This JSON is only logged; the request below posts the map itself, not this string.
        String requestData = new Gson().toJson(map);
        LogUtils.d(requestData);
        try {
            String url = URLManager.BASE_URL + "pmsagentinfo/agentManageCount.action";
            // Unlike getAgentList, the map goes out as ordinary form fields with no Des3Util
            // encoding.
            OkGo.post(url)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                System.out.println(s);
                                // A reply without a "responseData" key throws JSONException, which
                                // the catch below turns into the 数据异常 toast.
                                String responseData = new JSONObject(s).getString("responseData");
                                String decoded = Des3Util.decode(responseData);
                                LogUtils.d(decoded);
                                AgentNumBean bean = new Gson().fromJson(decoded, AgentNumBean.class);
                                String code = bean.getCode();
                                // A null code throws NullPointerException here, which ends in the
                                // same catch and toast.
                                if (code.equals("0000")) {
                                    // Adding "" makes a String whatever type the getter returns,
                                    // so the CharSequence form of setText is used.
                                    tv_partner.setText(bean.getResponse().getTuandui() + "");
                                    tv_zhitui.setText(bean.getResponse().getZhitui() + "");
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取信息
     */
    private void getAgentList() {
        // Sends whatever the filter panel currently holds. Empty text fields go out as "", and
        // dates not picked yet go out as null map values.
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("isParent", isParent);
        map.put("endTime", mEndTime);
        map.put("startTime", mSenddate);
        map.put("searchAgentNum", busiType.getText().toString().trim());
        map.put("searchAgentName", tvAgent.getText().toString().trim());
        String requestData = new Gson().toJson(map);
        LogUtils.d(requestData);
        try {
            String url = URLManager.BASE_URL + "pmsagentinfo/agentManageSearch.action";
            // The whole JSON object is Des3-encoded and sent as one field, and the reply is
            // decoded the same way.
            OkGo.post(url)
                    .params("requestData", Des3Util.encode(requestData))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                String responseData = new JSONObject(s).getString("responseData");
                                String decoded = Des3Util.decode(responseData);
                                LogUtils.d(decoded);
                                AgentManageBean bean = new Gson().fromJson(decoded, AgentManageBean.class);
                                String code = bean.getCode();
                                if (code.equals("0000")) {
                                    List<AgentManageBean.ResponseBean> list = bean.getResponse();
                                    // A null list throws here and is reported by the 数据异常 toast.
                                    // An empty list hides the RecyclerView and shows the llNone
                                    // placeholder instead.
                                    if (list.size() == 0) {
                                        llNone.setVisibility(View.VISIBLE);
                                        agentManageList.setVisibility(View.GONE);
                                    } else {
                                        llNone.setVisibility(View.GONE);
                                        agentManageList.setVisibility(View.VISIBLE);
                                        // A fresh adapter replaces the old one on each search. The
                                        // layout manager it needs was set once in initView.
                                        AgentManageAdapter adapter = new AgentManageAdapter(mContext);
                                        adapter.setList(list);
                                        agentManageList.setAdapter(adapter);
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initView() {
        topTitle.setText("代理商管理");
        // The right toolbar button becomes the search button that opens the filter panel.
        topRightBtn.setVisibility(View.VISIBLE);
        topRightBtn.setBackgroundResource(R.drawable.iv_select);
        LinearLayoutManager mgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        agentManageList.setLayoutManager(mgr);
    }

    /**
     * Left empty; this screen sends its own requests through OkGo inside getNum and getAgentList.
     */
    @Override
    public void requestData(int tag, String... errorCode) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int tag, String... errorCode) throws IOException, JSONException {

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
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.top_right_btn, R.id.tv_confirm, R.id.tv_data, R.id.tv_endtime, R.id.tv_reset, R.id.agent_belong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agent_belong:
                List<String> agentType = new ArrayList<>();
                agentType.add("直属代理");
                agentType.add("所属代理");
                // A choice only changes isParent and the label. The list stays as it is until
                // confirm calls getAgentList.
                StytledDialog.showIosSingleChoose(AgentManageActivity.this, agentType, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        mAgentBelong.setText(s);
                        mercBelongTo = s;
                        // Only the exact first label gives "true"; any other string gives "false".
                        if (s.equals("直属代理")) {
                            isParent = "true";
                        } else {
                            isParent = "false";
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            // Returns every filter to its starting state, with isParent back to "true". It sends
            // no request, so the shown list stays until the next confirm.
            case R.id.tv_reset://重置
                mAgentBelong.setText("");
                mEndTime = "";
                mSenddate = "";
                mercBelongTo = "";
                busiType.setText("");
                tvAgent.setText("");
                isParent = "true";
                tvEndtime.setText("");
                tvData.setText("");
                break;
            case R.id.top_right_btn://搜索
                // Moves the panel along Y from -1.0 of its own height to 0, so it slides down into
                // place from above.
                TranslateAnimation showAction = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                showAction.setDuration(500);
                // fillAfter holds the end position once the 500 ms run finishes.
                showAction.setFillAfter(true);
                // The panel and overlay are made visible before the animation starts so the slide
                // is drawn.
                mBottomMong.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
                llSearch.startAnimation(showAction);
                // The listener is attached in the same click handling, before the first animation
                // frame is drawn, so onAnimationStart still runs.
                showAction.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // While the panel is open, the list is disabled and the search button is
                        // disabled and grey. exitAnim turns them back on.
                        agentManageList.setClickable(false);
                        agentManageList.setFocusable(false);
                        agentManageList.setEnabled(false);
                        topRightBtn.setEnabled(false);
                        topRightBtn.setBackgroundResource(R.drawable.iv_select_grey);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing is safe because the end offset is 0, so the panel stays at its
                        // layout position.
                        llSearch.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.tv_data:
                // The picker opens on today's date. The chosen day is formatted by getTime and
                // stored as mSenddate.
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        tvData.setText(time);
                        mSenddate = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                Calendar calendar1 = Calendar.getInstance();
                pvTime.setDate(calendar1);
                pvTime.show();
                break;

            case R.id.tv_endtime:
                // Same picker as the start date, but the result is stored as mEndTime.
                TimePickerView pvTime1 = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        tvEndtime.setText(time);
                        mEndTime = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                Calendar calendar = Calendar.getInstance();
                pvTime1.setDate(calendar);
                pvTime1.show();
                break;
            // The search starts with the current filter values, then the panel closes without
            // waiting for the reply.
            case R.id.tv_confirm:
                getAgentList();
                exitAnim();
                break;
        }
    }

    /**
     * A new formatter is made on each call with the default locale and time zone. Only the date
     * part is kept, for example "yyyy-MM-dd".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onBackPressed() {
        // If the filter panel is open, back closes it. Because exitAnim sets the panel to GONE at
        // once, a second press leaves the screen.
        if (llSearch.getVisibility() == View.VISIBLE) {
            exitAnim();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 退出动画
     */
    private void exitAnim() {
        // The reverse of the show animation: Y goes from 0 to -1.0 of the panel's own height,
        // sliding it up out of view.
        TranslateAnimation hideAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideAction.setDuration(500);
        hideAction.setFillAfter(true);
        // Visibility changes right away rather than at the end of the animation, so onBackPressed
        // sees the panel as closed at once.
        llSearch.setVisibility(View.GONE);
        mBottomMong.setVisibility(View.GONE);
        llSearch.startAnimation(hideAction);
        hideAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The search button comes back at the start of the hide animation. The list is
                // enabled again only in onAnimationEnd.
                topRightBtn.setEnabled(true);
                topRightBtn.setBackgroundResource(R.drawable.iv_select);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSearch.clearAnimation();
                agentManageList.setClickable(true);
                agentManageList.setFocusable(true);
                agentManageList.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
