/*
 * Lets the user look up failed payouts for a merchant number on a chosen date, optionally filtered
 * by amount, and shows the result as totals plus an expandable list. Clicks from the date field,
 * search button, clear icon and back button all arrive at onViewClicked. A search first checks
 * that the date and merchant number are filled, then getSearch posts them with the stored agent
 * number and renders the reply. The date text and amount are copied into mStartTime and mAmount
 * just before the request, so getSearch depends on onViewClicked having run first. The inherited
 * requestData and processBusinessWork hooks are left empty because the request and its handling
 * live in getSearch.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.fentetec.hbpay.adapter.PayFailedAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.FailBean;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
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

public class PayFailedActivity extends BaseActivity {


    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_wav)
    EditText mTvWav;
    @BindView(R.id.ll_list)
    LinearLayout mLl_list;
    @BindView(R.id.tv_type)
    EditText mTvType;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    @BindView(R.id.top_account)
    TextView mTopAccount;
    @BindView(R.id.top_num)
    TextView mTopNum;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.search_top)
    LinearLayout mSearchTop;
    @BindView(R.id.trans_list)
    ExpandableListView mTransList;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Amount filter, read from tv_wav at search time; it may be empty, and an empty string is then
     * sent as TansAmount.
     */
    private String mAmount = "";
    /**
     * Query date in yyyy-MM-dd form. The date picker sets it, but a search re-reads it from
     * mTvData, so the displayed text is what gets sent.
     */
    private String mStartTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        mTopTitle.setText("代付失败");
        // Removes the default expand/collapse arrow from each merchant group row.
        mTransList.setGroupIndicator(null);

        // Shows the clear icon only while the merchant number field has text: typing "1" makes it
        // visible, and deleting back to empty hides it again.
        mTvType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mIvDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);

            }
        });

        // Lets the keyboard's Go action run a search through the same path as tapping the button,
        // including its empty-field checks.
        mTvType.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    mBtSearch.callOnClick();
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * Left empty because this screen sends its request from getSearch rather than through the
     * BaseActivity request hooks.
     */
    @Override
    public void requestData(int type, String... parms) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity context, JSONObject response, int type, String... parms) throws IOException, JSONException {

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
     * Formats a picked date as zero-padded year-month-day joined by hyphens, the form sent as
     * sendDate. A new formatter is created on each call and uses the default locale.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Tapping top_back_btn closes the activity.
     */
    @OnClick({R.id.top_back_btn, R.id.bt_search, R.id.iv_delete, R.id.tv_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data:
                // Opens a year-month-day picker that starts on today's date; choosing a date
                // writes it both to the field and to mStartTime.
                TimePickerView timep = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        mTvData.setText(time);
                        mStartTime = time;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消").setSubmitText("确定").setLabel("年", "月", "日", "", "", "").isCenterLabel(false).build();
                Calendar c1 = Calendar.getInstance();
                timep.setDate(c1);
                timep.show();
                break;
            case R.id.top_back_btn:
                finish();
                break;

            case R.id.iv_delete:
                mTvType.setText("");
                break;

            // The checks run in order: an empty date is reported before an empty merchant number,
            // and only one message is shown per tap. The amount is optional.
            case R.id.bt_search:
                mAmount = mTvWav.getText().toString().trim();
                mStartTime = mTvData.getText().toString().trim();
                if (TextUtils.isEmpty(mStartTime)) {
                    ToastUtil.ToastShort(this, "查询日期不可为空");
                } else if (TextUtils.isEmpty(mTvType.getText().toString().trim())) {
                    ToastUtil.ToastShort(this, "商户号不可为空");
                } else {
                    getSearch();
                }
                break;
        }
    }

    private void getSearch() {
        // The progress dialog shown here is dismissed in onSuccess, or handed to showErr on error.
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        // The agent number comes from the value stored under "user", falling back to an empty
        // string.
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("TansAmount", mAmount);
        params.put("mercNum", mTvType.getText().toString().trim());
        params.put("sendDate", mStartTime);
        OkGo.post(URLManager.BASE_URL + "posptransinfo/failureToPay.action")
                .params(params)
                .isMultipart(true)       // 强制使用multipart/form-data表单提交
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed before parsing, so the dialog closes even when the reply
                        // carries a failure code.
                        getTipDialog().dismiss();
                        System.out.println(s);

                        FailBean failBean = new Gson().fromJson(s, FailBean.class);
                        // Only code "0000" shows results; any other code shows the server's
                        // message and hides the totals, the list and the empty view.
                        if (failBean.getCode().equals("0000")) {
                            mSearchTop.setVisibility(View.VISIBLE);
                            FailBean.ResponseBean response1 = failBean.getResponse();
                            // A missing total amount is shown as 0, while the count is shown as
                            // received.
                            mTopAccount.setText("总金额：" + (response1.getBalamtAmount() == null ? 0 : response1.getBalamtAmount()));
                            mTopNum.setText("总笔数：" + failBean.getResponse().getBalamtCount());
                            List<FailBean.ResponseBean.ListBean> list = response1.getList();
                            // An empty list swaps the list area for the empty placeholder and
                            // keeps the totals visible.
                            if (list.size() == 0) {
                                mEmpty.setVisibility(View.VISIBLE);
                                mLl_list.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.GONE);
                                mLl_list.setVisibility(View.VISIBLE);
                                // Builds one group row per result holding only the merchant name
                                // and amount, and maps it to the full result at the same index for
                                // its child row; three results, for example, give three groups,
                                // each with its own detail.
                                ArrayList<FailBean> group = new ArrayList<>();
                                HashMap<FailBean, FailBean.ResponseBean.ListBean> child = new HashMap<>();
                                for (int i = 0; i < list.size(); i++) {
                                    FailBean g = new FailBean();
                                    g.setMercName(list.get(i).getMercName());
                                    g.setMoney(list.get(i).getBalamt() + "");
                                    group.add(g);
                                    child.put(group.get(i), list.get(i));
                                }
                                // A fresh adapter replaces the previous one on every search, and
                                // the first merchant is expanded so its detail shows without a
                                // tap.
                                PayFailedAdapter expandableListAdapter = new PayFailedAdapter(PayFailedActivity.this, group, child);
                                mTransList.setAdapter(expandableListAdapter);
                                mTransList.setBackgroundResource(R.drawable.ll_border_profit);
                                mTransList.expandGroup(0);
                            }
                        } else {
                            ToastUtil.ToastShort(PayFailedActivity.this, failBean.getMsg());
                            mSearchTop.setVisibility(View.GONE);
                            mLl_list.setVisibility(View.GONE);
                            mEmpty.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Dialog handling goes to showErr, which receives the same dialog shown at
                        // the start of the request.
                        super.onError(call, response, e);
                        showErr(getTipDialog());
                    }
                });
    }
}
