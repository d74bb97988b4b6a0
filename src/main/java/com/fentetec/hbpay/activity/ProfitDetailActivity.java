/*
 * Shows an agent's reward or qualifying payout detail for a chosen date range. initView reads the
 * intent extras "title", "flag", "posi" and "type", sets the header and total label, fills the end
 * date with today and resizes both date fields by whether they hold text. Tapping a date field
 * opens a year-month-day picker; once both dates are set, getData posts the agent number, dates,
 * event code, withdraw type and flag to the selectadvance action, encoded with Des3Util. The
 * decoded reply fills the total and the RecyclerView, or shows the empty panel. Nothing is fetched
 * at startup; the first request waits for a start date.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.fentetec.hbpay.adapter.ProfitDetailAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ProfitDetailBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitDetailActivity extends BaseActivity {


    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.profit_all)
    TextView mProfitAll;
    @BindView(R.id.profit_detail_list)
    RecyclerView mProfitDetailList;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout mLvEmpty;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.tv_right_hint)
    TextView tvRightHint;

    /**
     * Screen title from the "title" extra; it is also the source text for the total label.
     */
    private String mTitle;
    private String mType;
    /**
     * Stays "" unless initView sets it: "reward" for posi "0", "standard" for any other posi. It
     * is sent as withdrawType.
     */
    private String activationbackType="";
    /**
     * Taken from the "flag" extra and passed unchanged as the flag request field.
     */
    private String mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_detail);
        ButterKnife.bind(this);

        // initView only reads extras and sets up widgets; no data is requested until a date is
        // picked.
        initView();
    }

    /**
     * Left empty here; this screen parses its replies inside the callback in getData.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int typeID, String... params) throws IOException, JSONException {

    }

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        mFlag = getIntent().getStringExtra("flag");
        try {
            // Every "明细" is removed from the title before the suffix is added, so a title "激活明细"
            // gives "激活总额(元)". A null title throws and is caught, which keeps the layout's text.
            tvRightHint.setText(mTitle.replaceAll("明细","")+"总额(元)");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing "posi" extra makes equals throw on null; the catch keeps
            // activationbackType at its "" default.
            if(getIntent().getStringExtra("posi").equals("0")){
                activationbackType="reward";
            }else{
                activationbackType="standard";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mType = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTopTitle.setText(mTitle);

        // The end field is filled before its TextWatcher is attached below, so its 14sp size has
        // to be set by hand here.
        mEndTime.setTextSize(14);
        mEndTime.setText(getTime(new Date()));

        //根据输入框内容设置显示大小
        mStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mStartTime.setTextSize(12);
                } else {
                    mStartTime.setTextSize(14);
                }
            }
        });
        mEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mEndTime.setTextSize(12);
                } else {
                    mEndTime.setTextSize(14);
                }
            }
        });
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
     * Left empty here; requests are sent from getData once dates are picked.
     */
    @Override
    public void requestData(int typeID, String... params) throws IOException {

    }

    /**
     * A new zero-padded yyyy-MM-dd formatter is made on each call, and its output is exactly the
     * form sent as beginDate and endDate.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @OnClick({R.id.top_back_btn, R.id.end_time, R.id.start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.end_time:
                // The end picker refuses to open until a start date exists, so this path never
                // sends an empty beginDate.
                if (TextUtils.isEmpty(mStartTime.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请先选择开始时间");
                    return;
                }
                //时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mEndTime.setText(time);
                        // Choosing an end date always refetches, because the check above
                        // guarantees a start date.
                        getData();
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTime.setDate(Calendar.getInstance());//弹出选择器时重新设置为当前时间
                pvTime.show();
                break;

            case R.id.start_time:
                TimePickerView pvTimes = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        mStartTime.setText(time);
                        // The start picker refetches only when an end date is present. Since
                        // initView fills the end field with today, the first start choice normally
                        // triggers a request.
                        if (TextUtils.isEmpty(mEndTime.getText().toString())) return;
                        getData();
                    }
                })
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTimes.setDate(Calendar.getInstance());//弹出选择器时重新设置为当前时间
                pvTimes.show();
                break;
        }
    }

    /**
     * Reads both date fields at call time, so each picker callback sets its field's text before
     * calling this method.
     */
    private void getData() {
        // The dialog shown here is dismissed in onSuccess and handed to showErr in onError.
        getTipDialog().show();
        Gson gson = new Gson();

        Map<String, String> map = new HashMap<>();
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("beginDate", mStartTime.getText().toString());
        map.put("endDate", mEndTime.getText().toString());
        map.put("eventNum", mType);
        // The server's withdrawType field comes from activationbackType, which is derived from
        // posi, not from an extra of that name.
        map.put("withdrawType", activationbackType);
        map.put("flag", mFlag);
        String json = gson.toJson(map);
        LogUtils.d(json);
        try {
            // The encoded JSON goes out as the single requestData form field, and the reply's
            // payload arrives in its responseData field.
            OkGo.<String>post(URLManager.BASE_URL + "advance/selectadvance.action")
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject object = new JSONObject(s);
                                String responseData = object.getString("responseData");

                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);

                                // When checkCode rejects the reply, an error dialog shows
                                // JsonUtil.getMsg's text and the list and empty views keep their
                                // previous state.
                                if (!JsonUtil.checkCode(decode)){
                                    ErrorDialogUtil.showDialog(mContext,JsonUtil.getMsg(decode));
                                    return;
                                }

                                Gson gson = new Gson();
                                ProfitDetailBean bean = gson.fromJson(decode, ProfitDetailBean.class);
                                // Only code "0000" counts as success here, on top of the checkCode
                                // test above.
                                if (bean.getCode().equals("0000")) {
                                    ProfitDetailBean.ResponseBean response1 = bean.getResponse();
                                    String moneySum = response1.getMoneySum();
                                    mProfitAll.setText(moneySum);
                                    List<ProfitDetailBean.ResponseBean.ListBean> list = response1.getList();
                                    // An empty result shows the empty panel with the price_empty
                                    // image and a no-data message in place of the list.
                                    if (list.size() == 0) {
                                        mLvEmpty.setVisibility(View.VISIBLE);
                                        mProfitDetailList.setVisibility(View.GONE);
                                        mIvEmpty.setImageResource(R.drawable.price_empty);
                                        mTvEmpty.setText("未查询到数据");
                                    } else {
                                        mLvEmpty.setVisibility(View.GONE);
                                        mProfitDetailList.setVisibility(View.VISIBLE);
                                        // Each successful query sets a fresh layout manager and
                                        // adapter, so earlier rows are replaced, not appended to.
                                        mProfitDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                        ProfitDetailAdapter adapter = new ProfitDetailAdapter(mContext);
                                        adapter.setData(list);
                                        mProfitDetailList.setAdapter(adapter);
                                    }
                                } else {
                                    // On a non-"0000" code, the empty panel keeps whatever image
                                    // and text it last had, and the server's msg is toasted.
                                    mLvEmpty.setVisibility(View.VISIBLE);
                                    mProfitDetailList.setVisibility(View.GONE);
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The loading dialog is passed to showErr here instead of being
                            // dismissed directly.
                            showErr(getTipDialog());
                            try {
                                mProfitDetailList.setVisibility(View.GONE);
                                mLvEmpty.setVisibility(View.VISIBLE);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
