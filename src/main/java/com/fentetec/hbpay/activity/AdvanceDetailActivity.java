/*
 * Shows a filterable list of advance records for the signed-in agent, with a running total.
 * onCreate binds the views, and initView reads title, flag, posi and type from the launching
 * intent, sets up the date fields and makes the first load through getData. A search panel slides
 * down from the top with a serial-number box and start and end date pickers. Its confirm button
 * slides it away and calls getData again with the current filters. getData posts the filters as an
 * encoded JSON string, decodes the reply and fills either the total and a list adapter or the
 * empty view.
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
import com.fentetec.hbpay.adapter.AdvanceDetailAdapter;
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

public class AdvanceDetailActivity extends BaseActivity {

  @BindView(R.id.top_back_tv) ImageView mTopBackTv;
  @BindView(R.id.top_back_btn) LinearLayout mTopBackBtn;
  @BindView(R.id.top_title) TextView mTopTitle;
  @BindView(R.id.top_right_btn) ImageView mTopRightBtn;
  @BindView(R.id.top_right_tv) TextView mTopRightTv;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.start_time) TextView mStartTime;
  @BindView(R.id.end_time) TextView mEndTime;
  @BindView(R.id.profit_all) TextView mProfitAll;
  @BindView(R.id.iv_empty) ImageView mIvEmpty;
  @BindView(R.id.tv_empty) TextView mTvEmpty;
  @BindView(R.id.lv_empty) LinearLayout mLvEmpty;
  @BindView(R.id.profit_detail_list) RecyclerView mProfitDetailList;
  @BindView(R.id.ll_search) LinearLayout llSearch;
  @BindView(R.id.view_mong) View viewMong;
  @BindView(R.id.tv_sn) EditText tvSn;
  @BindView(R.id.tv_reset) TextView tvReset;
  @BindView(R.id.tv_confirm) TextView tvConfirm;
  @BindView(R.id.tv_right_hint) TextView tvRightHint;


  /**
   * mTitle is the page title and is passed to the adapter; mFlag and mType are only forwarded as
   * request parameters and may be null if the intent lacks them.
   */
  private String mTitle;
  private String mFlag;
  private String mType;
  /**
   * Starts empty so that, if the "posi" extra is missing, the request still sends an empty
   * withdrawType rather than null.
   */
  private String activationbackType="";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advance_detail);
    // Binding must come before initView, which reads the bound views immediately.
    ButterKnife.bind(this);
    initView();
  }


  /**
   * The BaseActivity request hooks are left empty here; all loading goes through getData.
   */
  @Override public void requestData(int DIALOG_ID, String... dataId) throws IOException {

  }

  @Override
  public void processBusinessWork(Activity activity, JSONObject result, int DIALOG_ID,
      String... dataId) throws IOException, JSONException {

  }

  @Override public boolean filter() {
    return false;
  }

  @Override public Dialog getDialog() {
    return null;
  }

  @Override public void initView() {

    mTitle = getIntent().getStringExtra("title");
    mFlag = getIntent().getStringExtra("flag");

    try {
      // Drops the "明细" suffix from the title and appends the total label, so a title "X明细" gives
      // "X总额(元)"; a missing title throws and the hint keeps its layout text.
      tvRightHint.setText(mTitle.replaceAll("明细","")+"总额(元)");
    }catch (Exception e){
      e.printStackTrace();
    }

    try{
      String posi=getIntent().getStringExtra("posi");
      // posi "0" selects "reward", any other value "standard"; a missing extra makes equals throw,
      // which leaves activationbackType empty.
      if(posi.equals("0")){
       activationbackType="reward";
      }else{
        activationbackType="standard";
      }
    }catch (Exception e1){
      e1.printStackTrace();
    }

    try{
      mType=getIntent().getStringExtra("type");
    }catch (Exception e1){
      e1.printStackTrace();
    }

    mTopTitle.setText(mTitle);

    // Date fields show size 12 while empty and switch to 14 once a date is set; reset clearing
    // them brings size 12 back.
    mStartTime.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if(TextUtils.isEmpty(s.toString())){
          mStartTime.setTextSize(12);
        }else{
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
        if(TextUtils.isEmpty(s.toString())){
          mEndTime.setTextSize(12);
        }else{
          mEndTime.setTextSize(14);
        }
      }
    });

    getData();
  }



  private String getTime(Date date) {
    // Formats as year-month-day with zero-padded month and day in the default time zone, the same
    // text the request sends as beginDate and endDate.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(date);
  }

  @OnClick({R.id.top_back_btn,R.id.tv_select,R.id.end_time,R.id.start_time, R.id.tv_confirm, R.id.tv_reset}) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.end_time:
        // An end date can only be picked after a start date; the order of the two dates is not
        // checked.
        if(TextUtils.isEmpty(mStartTime.getText().toString())){
          ToastUtil.ToastShort(mContext,"请先选择开始时间");
          return;
        }else{
          // The picker opens on today's date each time, not on the date already chosen.
          TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
              String time = AdvanceDetailActivity.this.getTime(date);
              mEndTime.setText(time);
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
        }
        break;
      case R.id.start_time:
        // Picking a new start date leaves any end date in place.
        TimePickerView pvTimes = new TimePickerView.Builder(mContext,
            new TimePickerView.OnTimeSelectListener() {
              @Override
              public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                mStartTime.setText(time);
              }
            }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build();
        Calendar calendar = Calendar.getInstance();
        pvTimes.setDate(calendar);
        pvTimes.show();
        break;


      case R.id.top_back_btn:
        finish();
        break;
      case R.id.tv_select:

        // Slides the panel from one of its own heights above its place (-1.0) down to its place
        // over 500 ms. fillAfter holds the end frame until onAnimationEnd clears the animation and
        // the real layout position takes over.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        // The mask view is shown along with the panel and is hidden again in exitAnim.
        viewMong.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        llSearch.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            llSearch.clearAnimation();
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });

        break;

      case R.id.tv_confirm:
        // Confirm closes the panel and reloads with the current serial number and dates; the panel
        // stays visible until its exit animation ends.
        exitAnim();
        getData();


        break;
      case R.id.tv_reset:
        // Reset only clears the filters without reloading; the next confirm sends empty dates and
        // an empty posNum.
        tvSn.setText("");
        mStartTime.setText("");
        mEndTime.setText("");
        break;

    }
  }

  private void exitAnim() {
    // The reverse slide, from its place up by one height. The panel is set GONE only in
    // onAnimationEnd, so the slide stays visible while it plays.
    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
    animation.setDuration(500);
    animation.setFillAfter(true);
    viewMong.setVisibility(View.GONE);
    llSearch.startAnimation(animation);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        llSearch.clearAnimation();
        llSearch.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  @Override public void onBackPressed() {
    // Back first closes an open search panel, and leaves the screen only when the panel is already
    // hidden.
    if(llSearch.getVisibility()==View.VISIBLE){
      exitAnim();
    }else{
      super.onBackPressed();
    }

  }

  private void getData() {
    // The tip dialog stays up until the callback dismisses it on success, or passes it to showErr
    // on error or a parse failure.
    getTipDialog().show();
    Map<String, String> params = new HashMap<>();
    // Reads the stored "user" value as the agent number, defaulting to an empty string.
    params.put("agentNum", BaseApplication.get("user", ""));
    // An unset date field is sent as an empty string, not left out.
    params.put("beginDate", mStartTime.getText().toString());
    params.put("endDate", mEndTime.getText().toString());
    params.put("eventNum", mType);
    params.put("withdrawType", activationbackType);
    params.put("flag", mFlag);
    params.put("posNum",tvSn.getText().toString().trim());
    Gson gson = new Gson();
    // All filters travel as one JSON string, encoded with Des3Util.encode into the single form
    // field requestData.
    String s = gson.toJson(params);
    LogUtils.d(s);

    try {
      OkGo.post(URLManager.BASE_URL + "advance/selectadvance.action")
          .params("requestData", Des3Util.encode(s))
          .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
              AdvanceDetailActivity.this.getTipDialog().dismiss();

              try {
                // The reply is JSON whose responseData string is decoded back into JSON before any
                // check. A failed JsonUtil.checkCode shows the server message in an error dialog
                // and leaves the previous list on screen.
                JSONObject jsonObject = new JSONObject(s);
                String responseData = jsonObject.getString("responseData");
                String decode = Des3Util.decode(responseData);
                LogUtils.d(decode);
                if(!JsonUtil.checkCode(decode)){
                  ErrorDialogUtil.showDialog(mContext,JsonUtil.getMsg(decode));
                  return;
                }
                ProfitDetailBean profitDetailBean = gson.fromJson(decode, ProfitDetailBean.class);
                // A second check on the parsed code: only "0000" fills the screen; any other code
                // shows the empty view and toasts msg.
                if (profitDetailBean.getCode().equals("0000")) {
                  ProfitDetailBean.ResponseBean response1 = profitDetailBean.getResponse();
                  String moneySum = response1.getMoneySum();
                  mProfitAll.setText(moneySum);
                  List<ProfitDetailBean.ResponseBean.ListBean> list = response1.getList();
                  // An empty list shows the empty view with a "no data" message; a null list
                  // throws and falls into the catch below.
                  if (list.size() == 0) {
                    mLvEmpty.setVisibility(View.VISIBLE);
                    mProfitDetailList.setVisibility(View.GONE);
                    mTvEmpty.setText("未查询到数据");
                  } else {
                    mLvEmpty.setVisibility(View.GONE);
                    mProfitDetailList.setVisibility(View.VISIBLE);
                    // Each load builds a fresh layout manager and adapter, replacing whatever the
                    // list showed before.
                    mProfitDetailList.setLayoutManager(
                        new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    AdvanceDetailAdapter adapter = new AdvanceDetailAdapter(mContext);
                    adapter.setData(list);
                    adapter.setTitle(mTitle);
                    mProfitDetailList.setAdapter(adapter);
                  }
                } else {
                  mLvEmpty.setVisibility(View.VISIBLE);
                  mProfitDetailList.setVisibility(View.GONE);
                  ToastUtil.ToastShort(mContext, profitDetailBean.getMsg());
                }

              } catch (Exception e) {
                // Any parse or decode failure clears the total and shows the empty view, so stale
                // figures are not left visible.
                e.printStackTrace();
                showErr(AdvanceDetailActivity.this.getTipDialog());
                mProfitAll.setText("");
                mProfitDetailList.setVisibility(View.GONE);
                mLvEmpty.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
              // A network failure shows the error and hides the list but leaves the last total
              // text in place.
              super.onError(call, response, e);
              showErr(AdvanceDetailActivity.this.getTipDialog());
              try{
                mProfitDetailList.setVisibility(View.GONE);
                mLvEmpty.setVisibility(View.VISIBLE);
              }catch (Exception e1){
                e1.printStackTrace();
              }
            }
          });
    } catch (Exception e) {
      // Catches failures raised while encoding the request or sending it.
      e.printStackTrace();
    }
  }
}
