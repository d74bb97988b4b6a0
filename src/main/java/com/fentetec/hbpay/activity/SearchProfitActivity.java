/*
 * Drives a profit-sharing query screen. On open it sends three POSTs for the agent number stored
 * under user: the profit total, the payout flag and the advance status. The two flags are kept
 * both in fields and in BaseApplication, so onResume and onRestart can restore the left and right
 * action panels. A search form, toggled against the result panels, collects a date range, an agent
 * picked from a lazily fetched tree, and card, pay and yes/no/all filters. bt_search serializes
 * these with Gson, encrypts them with Des3Util and decrypts the reply into ProfitBean for the
 * totals and the ProfitAdapter list. The agent tree is flattened into id/parent-id Node records,
 * and a picked row comes back through setAgent.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.ProfitAdapter;
import com.fentetec.hbpay.adapter.SimpleTreeRecyclerAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AllAgentBean;
import com.fentetec.hbpay.entity.PayTypeBean;
import com.fentetec.hbpay.entity.ProfitBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.multilevel.treelist.Node;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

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
 * Registered as the tree adapter's AgentTextListener in showTreeView, so a tapped agent row comes
 * back through setAgent and fills mTv_agent, which bt_search then sends as selAgentNum.
 */
public class SearchProfitActivity extends BaseActivity implements SimpleTreeRecyclerAdapter.AgentTextListener {

    @BindView(R.id.tv_agent)
    TextView mTv_agent;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tree_list)
    RecyclerView mTreeList;
    /**
     * Parsed findAgents reply, cached after the first successful parse so later taps on tv_agent
     * only toggle the tree. It stays null when the request fails or the code check rejects the
     * reply, so the next tap fetches again.
     */
    private AllAgentBean mAllAgentBean;
    private SimpleTreeRecyclerAdapter mAdapter;
    /**
     * Flattened agent tree, rebuilt each time showTreeView opens the tree. Each Node carries its
     * own id, its parent's id (-1 for the root) and a "name-number" label.
     */
    private List<Node> mDatas;
    @BindView(R.id.profit_list)
    RecyclerView mProfit_list;
    @BindView(R.id.tv_data)
    TextView mStartData;
    @BindView(R.id.tv_endtime)
    TextView mEndtData;
    @BindView(R.id.tv_card_type)
    TextView mTvType;
    @BindView(R.id.smart_select)
    TextView mSmartSelect;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    /**
     * Dates as picked, in yyyy-MM-dd form from getTime. They stay null until a picker fires, but
     * bt_search first checks the visible TextViews, which the same callbacks fill.
     */
    private String mStartTime;
    private String mEndTime;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top_info)
    LinearLayout llTopInfo;
    @BindView(R.id.tv_profit)
    TextView mTvProfit;
    @BindView(R.id.advance_profit)
    TextView mAdvanceProfit;
    @BindView(R.id.put_profit)
    TextView mPutProfit;
    @BindView(R.id.top_back_btn)
    ImageView topBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Card filter code: "00" to "03" for the first four tv_card_type choices and "" for the last
     * one. It is null until the dialog has been used.
     */
    private String mCardType;
    /**
     * Payout flag from isItClickable. "1" or "2" enables the right panel; every failure path
     * resets it to "0", which disables the panel. It is mirrored into BaseApplication under
     * put_type.
     */
    private String mPUT_type = "0";
    private OnDismissListener mOnDismissListener;
    private String smartSelect = "";
    @BindView(R.id.ll_top_content)
    LinearLayout llTopContent;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Advance flag from advance/select. "true" and "lock" hide the left indicator and "false"
     * shows it. Only "false" blocks the left panel click; mMoney from the same reply is handed to
     * AdvanceProfitActivity.
     */
    private String mStatus = "false";
    private String mMoney = "";
    /**
     * witType and mPayType start empty, which is also what their dialogs store for the all option,
     * so a search made without choosing them sends empty filters.
     */
    private String witType = "";
    private String mPayType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profit);
        ButterKnife.bind(this);
        initView();
        try {
            // requestData ignores both arguments and returns once its three requests are queued;
            // their results arrive later in the callbacks.
            requestData(0, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes the search form and restores the result panels, the same state
        // setInfoVisible builds. Only when the form is already hidden does the activity finish.
        if (llSearch.getVisibility() == View.VISIBLE) {
            llSearch.setVisibility(View.GONE);
            mProfit_list.setVisibility(View.VISIBLE);
            llTopContent.setVisibility(View.VISIBLE);
            llTopInfo.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows both panels and their first child views only when both flags still read as
        // closed; any other combination keeps what the last replies or onRestart set. Example:
        // with mPUT_type "1" the right indicator stays INVISIBLE.
        if (mPUT_type.equals("0") && mStatus.equals("false")) {
            mLlLeft.setVisibility(View.VISIBLE);
            mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);
            mLlRight.setVisibility(View.VISIBLE);
            mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView() {
        mTopTitle.setText("分润管理");
        // Totals start as "0.00" passed through setNumColor, so they look the same as the totals
        // written after a search.
        tvMoney.setText(setNumColor("0.00"));
        tvCount.setText(setNumColor("0.00"));
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Left empty: every request on this screen parses its reply in its own OkGo callback.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject resobj, int number, String... args) throws IOException, JSONException {

    }

    @Override
    public void requestData(int number, String... args) throws IOException {
        getTipDialog().show();
        OkGo.<String>post(URLManager.BASE_URL + "posptransinfofee/moistureContent.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        // A reply that fails JsonUtil.checkCode goes to an error dialog and is not
                        // parsed. One that passes is still checked for code "0000" before its
                        // response string becomes the profit total text.
                        if (!JsonUtil.checkCode(s)) {
                            ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                            return;
                        }
                        Log.d(TAG, "onSuccess: " + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                mTvProfit.setText(object.getString("response"));
                            } else {
                                ToastUtil.ToastShort(mContext, object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON or lacks code, msg or response ends here
                            // with a toast; the tip dialog was already dismissed above.
                            ToastUtil.ToastShort(mContext, "分润异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                    }
                });


        // This request never shows or dismisses the tip dialog, so only the other two replies
        // close it.
        OkGo.<String>post(URLManager.BASE_URL + "posptransinfofee/isItClickable.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.d(TAG, "分润发放: " + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                // Child 0 of ll_right is set INVISIBLE rather than GONE for "1"
                                // and "2", so the panel keeps its layout size while the indicator
                                // disappears. The flag is written to BaseApplication so onRestart
                                // can restore it without a new request.
                                mPUT_type = object.getString("response");
                                if (mPUT_type.equals("1")) {
                                    BaseApplication.set("put_type", "1");
                                    mLlRight.getChildAt(0).setVisibility(View.INVISIBLE);
                                } else if (mPUT_type.equals("2")) {
                                    BaseApplication.set("put_type", "2");
                                    mLlRight.getChildAt(0).setVisibility(View.INVISIBLE);
                                } else {
                                    BaseApplication.set("put_type", "0");
                                    mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Every failure path here (a non-"0000" code, bad JSON, a network
                                // error) falls back to "0". The right panel then shows its tip
                                // instead of opening AdvanceProfitActivity.
                                mPUT_type = "0";
                                BaseApplication.set("put_type", "0");
                                mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mPUT_type = "0";
                            ToastUtil.ToastShort(mContext, "分润异常");
                            mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
                            BaseApplication.set("put_type", "0");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mPUT_type = "0";
                        BaseApplication.set("put_type", "0");
                        mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
                    }
                });
        getAdcanceStatus();
    }

    /**
     * Reads the advance status and the amount that goes with it. It is called from requestData and
     * again from each onRestart, so returning to this screen after it was stopped refreshes the
     * left panel.
     */
    private void getAdcanceStatus() {
        getTipDialog().show();
        OkGo.<String>post(URLManager.BASE_URL + "advance/select.action")
                .params("agentNum", BaseApplication.get("user", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        getTipDialog().dismiss();

                        Log.d(TAG, "分润预支: " + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("code").equals("0000")) {
                                // Here response is a nested object, unlike the plain strings of
                                // the other two replies. A missing status or money field throws
                                // and takes the catch branch.
                                JSONObject response1 = object.getJSONObject("response");
                                mStatus = response1.getString("status");
                                mMoney = response1.getString("money");
                                // A code other than "0000" changes nothing: mStatus, mMoney and
                                // the left indicator keep their previous values.
                                if (mStatus.equals("true")) {
                                    BaseApplication.set("status", "true");
                                    mLlLeft.getChildAt(0).setVisibility(View.GONE);

                                } else if (mStatus.equals("lock")) {
                                    BaseApplication.set("status", "lock");
                                    mLlLeft.getChildAt(0).setVisibility(View.GONE);
                                } else {
                                    BaseApplication.set("status", "false");
                                    mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (JSONException e) {
                            // On bad JSON or a network error, only the stored status and the
                            // indicator are reset to the "false" state. The mStatus field itself
                            // is not changed on these paths.
                            e.printStackTrace();
                            mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);
                            BaseApplication.set("status", "false");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mLlLeft.getChildAt(0).setVisibility(View.VISIBLE);
                        BaseApplication.set("status", "false");
                        showErr(getTipDialog());
                    }
                });
    }

    /**
     * Builds a styled copy of num in which every digit, '.' and '-' gets its own one-character
     * orange span, while any other character keeps the default color. Example: "¥-12.50" colors
     * "-12.50" and leaves the currency sign plain. num must be non-null, since its length is read
     * first.
     */
    public static SpannableStringBuilder setNumColor(String num) {
        SpannableStringBuilder style = new SpannableStringBuilder(num);
        for (int i = 0; i < num.length(); i++) {
            char ch = num.charAt(i);
            if ((ch >= '0' && ch <= '9')) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C39")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if ((ch == '.' || ch == '-')) {
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C39")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return style;
    }


    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Formats a picked date with the pattern yyyy-MM-dd in the default locale, using a new
     * formatter per call. Both date pickers use it, so the displayed text and the sent value
     * match.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Single ButterKnife handler for every listed view; each case below is keyed by the clicked
     * view's id.
     */
    @OnClick({R.id.iv_select, R.id.bt_search, R.id.tv_card_type, R.id.tv_data, R.id.tv_endtime, R.id.iv_cha, R.id.smart_select, R.id.tv_agent, R.id.ll_left, R.id.ll_right, R.id.topBackBtn, R.id.tv_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Checks run in this order and stop at the first empty field: start date, end
                // date, agent. The card, pay and yes/no filters are optional.
                if (mStartData.getText().toString().isEmpty()) {
                    ToastUtil.ToastShort(mContext, "请选择开始时间");
                } else if (mEndtData.getText().toString().isEmpty()) {
                    ToastUtil.ToastShort(mContext, "请选择结束时间");
                } else if (mTv_agent.getText().toString().isEmpty()) {
                    ToastUtil.ToastShort(mContext, "请先选择代理");
                } else {
                    //展开列表
                    setInfoVisible();
                    //编辑搜索参数
                    getTipDialog().show();
                    // The filters are sent as one Gson-built JSON object, encrypted by Des3Util
                    // and posted as the single requestData parameter. The reply carries its
                    // payload the same way in responseData, which is decrypted before any code
                    // check.
                    String url = URLManager.BASE_URL + "posptransinfofee/distributeData.action";
                    Map<String, String> map = new HashMap<>();
                    // Only the agent number reaches the server, because setAgent keeps just the
                    // part after the last "-" of the picked tree label.
                    map.put("selAgentNum", mTv_agent.getText().toString().trim());
                    map.put("agentNum", BaseApplication.get("user", ""));
                    map.put("startTime", mStartTime);
                    map.put("endTime", mEndTime);
                    // These may be null or "" when no choice was made; "" is what the dialogs
                    // themselves store for their all option.
                    map.put("cardType", mCardType);
                    map.put("mercFeeType", mPayType);
                    map.put("witType", witType);
                    String jsonStr = new Gson().toJson(map);
                    LogUtils.d(jsonStr);

                    try {
                        OkGo.<String>post(url)
                                .params("requestData", Des3Util.encode(jsonStr))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        getTipDialog().dismiss();
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            String responseData = jsonObject.getString("responseData");
                                            String decode = Des3Util.decode(responseData);
                                            LogUtils.d(decode);

                                            // The decrypted text goes through the same checkCode
                                            // gate as plain replies, and ProfitBean is parsed only
                                            // after it passes.
                                            if (!JsonUtil.checkCode(decode)) {
                                                ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(decode));
                                                return;
                                            }

                                            ProfitBean bean = new Gson().fromJson(decode, ProfitBean.class);
                                            if (bean.getCode().equals("0000")) {
                                                ProfitBean.ResponseBean responseBean = bean.getResponse();
                                                // A non-empty list shows the totals and rebuilds the
                                                // list adapter from scratch. An empty list hides the
                                                // list and resets both totals to a colored "0.00".
                                                if (responseBean.getList().size() != 0) {
                                                    // setNumColor throws when the amount is null, since
                                                    // it reads the length first; the catch then sets the
                                                    // raw value instead.
                                                    try {
                                                        tvCount.setText(setNumColor(responseBean.getProfitSumAmount()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        tvCount.setText(responseBean.getProfitSumAmount());
                                                    }
                                                    try {
                                                        tvMoney.setText(setNumColor(responseBean.getTransSumAmount()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        tvMoney.setText(responseBean.getTransSumAmount());
                                                    }
                                                    mProfit_list.setNestedScrollingEnabled(false);
                                                    mProfit_list.setVisibility(View.VISIBLE);
                                                    mProfit_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                                    mProfit_list.setAdapter(new ProfitAdapter(mContext, responseBean.getList()));
                                                } else {
                                                    mProfit_list.setVisibility(View.GONE);
                                                    ToastUtil.ToastShort(mContext, "未查询到交易");
                                                    tvMoney.setText(setNumColor("0.00"));
                                                    tvCount.setText(setNumColor("0.00"));
                                                }

                                            } else {
                                                mProfit_list.setVisibility(View.GONE);
                                                ToastUtil.ToastShort(mContext, bean.getMsg());
                                            }
                                        } catch (Exception e) {
                                            // Any failure in decoding or parsing, including a
                                            // missing responseData field or a null list, hides the
                                            // list and writes plain, uncolored zeros.
                                            mProfit_list.setVisibility(View.GONE);
                                            e.printStackTrace();
                                            tvMoney.setText("0.00");
                                            tvCount.setText("0.00");
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        showErr(getTipDialog());
                                    }
                                });
                    } catch (Exception e) {
                        // Catches exceptions thrown while building the request, such as from
                        // Des3Util.encode.
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.iv_cha:
                setInfoVisible();
                break;
            case R.id.iv_select:
                // Toggles between the search form and the three result views; exactly one of the
                // two groups is visible after each tap.
                if (llSearch.getVisibility() == View.VISIBLE) {
                    mProfit_list.setVisibility(View.VISIBLE);
                    llTopContent.setVisibility(View.VISIBLE);
                    llTopInfo.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                } else {
                    mProfit_list.setVisibility(View.GONE);
                    llTopContent.setVisibility(View.GONE);
                    llTopInfo.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.topBackBtn:
                finish();
                break;
            case R.id.tv_agent:
                // The agent tree is fetched only while no parsed reply is cached. After that, a
                // tap just toggles the tree through showTreeView.
                if (mAllAgentBean == null) {
                    getTipDialog().show();
                    OkGo.<String>post(URLManager.BASE_URL + "posptransinfo/findAgents.action")
                            .params("agentNum", BaseApplication.get("user", ""))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    System.out.println(s);
                                    getTipDialog().dismiss();

                                    if (!JsonUtil.checkCode(s)) {
                                        ErrorDialogUtil.showDialog(mContext, JsonUtil.getMsg(s));
                                        return;
                                    }

                                    // The reply is cached before showTreeView checks its code. A
                                    // parsed reply with a code other than "0000" is therefore
                                    // kept, and every later tap returns early without a new fetch.
                                    mAllAgentBean = new Gson().fromJson(s, AllAgentBean.class);
                                    showTreeView();
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // On a network failure only the dialog is closed;
                                    // mAllAgentBean stays null, so the next tap retries.
                                    getTipDialog().dismiss();

                                }
                            });

                } else {
                    showTreeView();
                }
                break;
            case R.id.tv_card_type:
                // The dialog index maps to the card codes in the switch below, so this list order
                // and the switch cases must change together.
                List<String> cardType = new ArrayList<>();
                cardType.add("借记卡");
                cardType.add("贷记卡");
                cardType.add("准贷记卡");
                cardType.add("预付费卡");
                cardType.add("全部");
                StytledDialog.showIosSingleChoose(mContext, cardType, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int which) {
                        mTvType.setText(text);
                        switch (which) {
                            case 0:
                                mCardType = "00";
                                break;
                            case 1:
                                mCardType = "01";
                                break;
                            case 2:
                                mCardType = "02";
                                break;
                            case 3:
                                mCardType = "03";
                                break;
                            case 4:
                                mCardType = "";
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }

                }).show();
                break;
            case R.id.tv_data:
                // Both pickers open on the current date. Each writes the picked day to its label,
                // which bt_search validates, and to its field, which bt_search sends.
                TimePickerView pvTimes = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mStartData.setText(time);
                        mStartTime = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTimes.setDate(Calendar.getInstance());
                pvTimes.show();
                break;
            case R.id.tv_endtime:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mEndtData.setText(time);
                        mEndTime = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                Calendar calendar = Calendar.getInstance();
                pvTime.setDate(calendar);
                pvTime.show();
                pvTime.setOnDismissListener(mOnDismissListener);
                break;
            case R.id.smart_select:
                // The yes/no/all choice maps to witType "1", "0" and "" by index. The label is set
                // twice: once from the clicked item and once from the case.
                List<String> smartType = new ArrayList<>();
                smartType.add("是");
                smartType.add("否");
                smartType.add("全部");
                StytledDialog.showIosSingleChoose(mContext, smartType, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int which) {
                        mSmartSelect.setText(text);
                        switch (which) {
                            case 0:
                                mSmartSelect.setText("是");
                                witType = "1";
                                break;
                            case 1:
                                mSmartSelect.setText("否");
                                witType = "0";
                                break;
                            case 2:
                                mSmartSelect.setText("全部");
                                witType = "";
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }

                }).show();
                break;
            case R.id.ll_left:
                // Only "false" blocks the advance screen; "true", "lock" and any other status open
                // it with the amount from the last advance reply. The fail tip closes itself after
                // 1200 ms through a Handler bound to the thread running this click handler.
                if (mStatus.equals("false")) {
                    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord("分润预支暂未开放或已发放");
                    final QMUITipDialog dialog = builder.create();
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1200);

                } else {
                    Intent intent = new Intent(mContext, AdvanceProfitActivity.class);
                    intent.putExtra("title", "分润预支");
                    intent.putExtra("money", mMoney);
                    intent.putExtra("status", mStatus);
                    startActivity(intent);
                }
                break;
            case R.id.ll_right:
                // Any flag other than "0", including a value restored in onRestart, opens
                // AdvanceProfitActivity with the flag passed as status and no money extra.
                if (mPUT_type.equals("0")) {
                    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord("分润发放暂未开放或已发放");
                    final QMUITipDialog dialog = builder.create();
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1200);

                } else {

                    Intent intent = new Intent(mContext, AdvanceProfitActivity.class);
                    intent.putExtra("title", "分润发放");
                    intent.putExtra("status", mPUT_type);
                    startActivity(intent);
                }

                break;

            case R.id.tv_pay_type:
                // Pay types are fetched on every tap, not cached. The reply is encrypted like the
                // search reply and passes only the "0000" check, with no checkCode gate.
                getTipDialog().show();
                OkGo.<String>post(URLManager.BASE_URL + "posptransinfo/payType.action")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                getTipDialog().dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    String responseData = jsonObject.getString("responseData");
                                    String decode = Des3Util.decode(responseData);
                                    PayTypeBean bean = new Gson().fromJson(decode, PayTypeBean.class);
                                    if (bean.getCode().equals("0000")) {
                                        final List<PayTypeBean.ResponseBean> response1 = bean.getResponse();
                                        // An extra entry with an empty key is appended last, so
                                        // the final dialog row clears the pay filter. cardTypes is
                                        // built from response1 in the same order, which lets the
                                        // clicked index i be used directly on response1.
                                        PayTypeBean.ResponseBean responseBean = new PayTypeBean.ResponseBean();
                                        responseBean.setValue("全部");
                                        responseBean.setKey("");
                                        response1.add(responseBean);
                                        List<String> cardTypes = new ArrayList<>();
                                        for (PayTypeBean.ResponseBean item : response1) {
                                            cardTypes.add(item.getValue());
                                        }
                                        StytledDialog.showIosSingleChoose(mContext, cardTypes, true, true, new MyItemDialogListener() {
                                            @Override
                                            public void onItemClick(String s, int i) {
                                                mPayType = response1.get(i).getKey();
                                                tvPayType.setText(response1.get(i).getValue());
                                            }

                                            @Override
                                            public void onBottomBtnClick() {

                                            }
                                        }).show();
                                    }
                                    // A code other than "0000" shows no dialog; the decrypted text
                                    // is still logged.
                                    LogUtils.d(decode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.ToastShort(mContext, "数据异常");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                showErr(getTipDialog());
                            }
                        });
                break;
        }
    }

    /**
     * Shows the result list and both top sections and hides the search form. It is used by iv_cha
     * and by bt_search before its request, and onBackPressed and iv_select build the same state.
     */
    private void setInfoVisible() {
        mProfit_list.setVisibility(View.VISIBLE);
        llTopContent.setVisibility(View.VISIBLE);
        llTopInfo.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This restores the payout flag stored by the last isItClickable reply. Any value other
        // than "0" is kept as stored, and ll_right is forced visible.
        String put_type = BaseApplication.get("put_type", "0");
        if (put_type.equals("0")) {
            mLlRight.getChildAt(0).setVisibility(View.VISIBLE);
            mPUT_type = "0";
        } else {
            mLlRight.getChildAt(0).setVisibility(View.INVISIBLE);
            mPUT_type = put_type;
            mLlRight.setVisibility(View.VISIBLE);

        }
        // Unlike the payout flag, the advance status is always re-requested here rather than
        // restored from BaseApplication.
        getAdcanceStatus();
    }

    /**
     * 代理树
     */
    private void showTreeView() {
        // Toggles the tree list: a hidden list is filled and shown, and a visible one is hidden. A
        // reply whose code is not "0000" does nothing, and an empty response list leaves the tree
        // hidden.
        if (!mAllAgentBean.getCode().equals("0000")) {
            return;
        }
        if (mTreeList.getVisibility() == View.GONE) {
            List<AllAgentBean.ResponseBean> response = mAllAgentBean.getResponse();
            if (response.size() != 0) {
                mDatas = new ArrayList<>();

                // Only the first top-level agent becomes the root, with id 1 and parent -1; any
                // further entries in response are not shown.
                mDatas.add(new Node(1, -1, response.get(0).getAgentName() + "-" + response.get(0).getAgentNum()));
                List<AllAgentBean.ResponseBean.ChildrenBeanXXXX> children_list = response.get(0).getChildren();
                if (children_list != null) {
                    // Ids come from one running counter in depth-first order, so each is unique. i
                    // is the id of the current first-level child, j counts every deeper node, and
                    // k, m and n hold the ids of the level-two, level-three and level-four
                    // parents. Example: root 1, first child 2, its children 3 (with a grandchild
                    // 4) and 5; i then becomes 5, so the next first-level child gets 6.
                    int i = 1;
                    for (int index = 0; index < children_list.size(); index++) {
                        mDatas.add(new Node(++i, 1, children_list.get(index).getAgentName() + "-" + children_list.get(index).getAgentNum()));
                        List<AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX> child = children_list.get(index).getChildren();
                        if (child != null) {
                            if (child.size() != 0) {
                                int j = i;
                                for (int item = 0; item < child.size(); item++) {
                                    AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX responseBean = child.get(item);
                                    mDatas.add(new Node(++j, i, responseBean.getAgentName() + "-" + responseBean.getAgentNum()));
                                    int k = j;
                                    if (responseBean.getChildren() != null) {
                                        if (responseBean.getChildren().size() != 0) {
                                            for (int ii = 0; ii < responseBean.getChildren().size(); ii++) {
                                                AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX childrenBean = responseBean.getChildren().get(ii);
                                                mDatas.add(new Node(++j, k, childrenBean.getAgentName() + "-" + childrenBean.getAgentNum()));
                                                int m = j;
                                                if (childrenBean.getChildren() != null) {
                                                    if (childrenBean.getChildren().size() != 0) {
                                                        for (int iii = 0; iii < childrenBean.getChildren().size(); iii++) {
                                                            ++j;
                                                            AllAgentBean.ResponseBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX child4 = childrenBean.getChildren().get(iii);
                                                            mDatas.add(new Node(j, m, child4.getAgentName() + "-" + child4.getAgentNum()));
                                                            int n = j;
                                                            if (child4.getChildren() != null) {
                                                                if (child4.getChildren().size() != 0) {
                                                                    for (int iiii = 0; iiii < child4.getChildren().size(); iiii++) {
                                                                        mDatas.add(new Node(++j, n, child4.getChildren().get(iiii).getAgentName() + "-" + child4.getChildren().get(iiii).getAgentNum()));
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
                                // Copying j back moves the next first-level id past every
                                // descendant of this child. It runs only when the child has
                                // second-level children, which is the only case where j has moved
                                // past i.
                                i = j;
                            }
                        }
                    }
                }

                mTreeList.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter is built each time the tree opens, and the activity registers as
                // its listener so that row picks reach setAgent.
                mAdapter = new SimpleTreeRecyclerAdapter(mTreeList, mContext, mDatas, 10, R.drawable.tree_ex, R.drawable.tree_ec);
                mTreeList.setAdapter(mAdapter);
                mAdapter.setAgentTextListener(SearchProfitActivity.this);

                mTreeList.setVisibility(View.VISIBLE);
            }

        } else {
            mTreeList.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAgent(String text) {
        // Keeps only the text after the last "-", which is the agent number that showTreeView
        // appended, as long as the number itself has no "-". Example: "North-Shop-1001" gives
        // "1001". Picking an agent also closes the tree.
        String[] agent = text.split("-");
        mTv_agent.setText(agent[agent.length - 1]);
        mTreeList.setVisibility(View.GONE);
    }
}
