/*
 * Shows the transaction details of one agent or merchant over a date range. The list is fetched
 * once when the screen opens and then filtered locally as the user types. initView copies the
 * query values from the launching Intent into fields, sets the title and search hint from the
 * "type" extra, and installs a text watcher. requestData sends those fields as an encoded JSON
 * body; on code "0000" it keeps the rows in mList, keeps the server totals and builds the adapter.
 * The watcher filters only once that adapter exists, and it recomputes the totals from the
 * matching rows.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.TransDetailAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.TransDetailBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TransDetailActivity extends BaseActivity {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.business_lic_name_tag)
    TextView mBusinessLicNameTag;
    @BindView(R.id.et_business_reg_name)
    TextView mEtBusinessRegName;
    @BindView(R.id.business_lic_num_tag)
    TextView mBusinessLicNumTag;
    @BindView(R.id.et_business_reg_number)
    TextView mEtBusinessRegNumber;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_count)
    TextView mTopCount;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_empty)
    LinearLayout mTv_empty;
    @BindView(R.id.search_top)
    LinearLayout mSearchTop;
    @BindView(R.id.detail_list)
    RecyclerView mDetailList;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    /**
     * Query values copied from the launching Intent in initView; requestData sends them unchanged
     * as request parameters.
     */
    private String mWitType;
    private String mNum;
    private String mStart;
    private String mEnd;
    private String mCardType;
    private String mPay_type;
    private String mType;
    /**
     * Server totals from the last non-empty successful response; the search watcher shows them
     * again when the filter matches every row.
     */
    private String mSumAmount;
    private String mTransSumCount;
    /**
     * Full unfiltered rows from the last successful response; the adapter may show a filtered
     * copy, but each filter pass starts again from this list.
     */
    private List<TransDetailBean.ResponseBean.ListBean> mList;
    private TransDetailAdapter mTransDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_detail);
        ButterKnife.bind(this);
        // initView must run first because requestData reads the fields it fills from the Intent.
        initView();
        try {
            // The type 0 and the empty string are passed, but requestData does not read its
            // arguments.
            requestData(0, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {

        // A missing extra gives null; the name and number are shown at the top as they are.
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        mNum = intent.getStringExtra("num");
        mStart = intent.getStringExtra("start");
        mEnd = intent.getStringExtra("end");
        mType = intent.getStringExtra("type");
        // Any type other than "agent" gets the merchant title and search hint.
        if (mType.equals("agent")) {
            mTopTitle.setText("代理交易明细");
            mEtSearch.setHint("请输入代理编号/代理名称");
        } else {
            mEtSearch.setHint("请输入商户编号/商户名称");
            mTopTitle.setText("商户交易明细");
        }
        mCardType = intent.getStringExtra("cardType");
        mPay_type = intent.getStringExtra("pay_type");
        mWitType = intent.getStringExtra("witType");
        mEtBusinessRegName.setText(name);
        mEtBusinessRegNumber.setText(mNum);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // The clear icon shows only while the box has text; tapping it empties the box,
                // which runs this watcher again with an empty string.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
                // Before the first non-empty successful load there is no adapter, so typing
                // changes only the clear icon.
                if (mTransDetailAdapter != null) {
                    ArrayList<TransDetailBean.ResponseBean.ListBean> listBeans = new ArrayList<>();

                    // Each keystroke walks the whole of mList, so matches keep their original
                    // order.
                    for (int i = 0; i < mList.size(); i++) {
                        String agentName = mList.get(i).getName();

                        String agentNum = mList.get(i).getNum();
                        // A match is a case-sensitive substring test on name or number; an empty
                        // query matches every row, so clearing the box brings back the full list.
                        if (agentName.contains(s) || agentNum.contains(s)) {
                            listBeans.add(mList.get(i));
                        }

                    }

                    // When every row matches, as with an empty query, the stored server totals are
                    // shown instead of recomputed sums.
                    if (listBeans.size() == mList.size()) {
                        mTvMoney.setText("总交易额  " + mSumAmount + "元");
                        mTopCount.setText("总交易笔数：" + mTransSumCount + "笔");

                    } else if (listBeans.size() != 0) {
                        // Sums the matching rows, amounts as doubles and counts as ints; e.g.
                        // amounts "10.5" and "2" with counts "3" and "1" show 12.50 and 4.
                        double money = 0;
                        int count = 0;


                        try {
                            for (TransDetailBean.ResponseBean.ListBean listBean : listBeans) {
                                String transAmount = listBean.getTransAmount();
                                double tramoun = Double.parseDouble(transAmount);
                                money += tramoun;
                                String transCount = listBean.getTransCount();
                                count = count + Integer.parseInt(transCount);
                            }

                            DecimalFormat df1 = new DecimalFormat("0.00");
                            mTvMoney.setText("总交易额  " + df1.format(money) + "元");
                            mTopCount.setText("总交易笔数：" + count + "笔");
                        } catch (Exception e) {
                            e.printStackTrace();

                            mTvMoney.setText("总交易额  " + listBeans.get(0).getTransAmount() + "元");
                            mTopCount.setText("总交易笔数：" + listBeans.size() + "笔");
                        }
                    } else {
                        // With no matches, both totals show zero, the amount formatted as 0.00.
                        mTvMoney.setText("总交易额  " + new DecimalFormat("0.00").format(0) + "元");
                        mTopCount.setText("总交易笔数：" + 0 + "笔");
                    }
                    // The adapter gets the filtered copy, so mList stays whole for the next
                    // keystroke.
                    mTransDetailAdapter.setList(listBeans);
                    mTransDetailAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject allResObj, int type, String... responseDatas) throws IOException, JSONException {

    }

    /**
     * Shows the tip dialog and builds the parameter map from the Intent fields plus the stored
     * user value. It serialises the map with Gson, encodes it with Des3Util.encode and posts it as
     * the single requestData form field. onSuccess dismisses the dialog; onError hands it to
     * showErr.
     */
    @Override
    public void requestData(int type, String... data) throws IOException {
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        // agentNum is the application's stored "user" value, with an empty string as default;
        // selAgentNum is the number passed in the Intent.
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("selAgentNum", mNum);

        params.put("startTime", mStart);
        params.put("type", mType);
        params.put("endTime", mEnd);
        params.put("cardType", mCardType);
        params.put("mercFeeType", mPay_type);
        params.put("witType", mWitType);

        String s = new Gson().toJson(params);
        LogUtils.d(s);
        try {
            ((PostRequest) OkGo.post(URLManager.BASE_URL + "posptransinfo/transListDetails.action")
                    .params("requestData", Des3Util.encode(s), new boolean[0]))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            getTipDialog().dismiss();
                            try {
                                // The reply wraps an encoded responseData string, which is decoded
                                // and parsed into TransDetailBean; any failure is caught below and
                                // leaves the list and totals unchanged.
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                Log.d(TAG, "onSuccess: " + decode);
                                TransDetailBean transDetailBean = new Gson().fromJson(decode, TransDetailBean.class);

                                // Only code "0000" counts as success; any other code shows the
                                // server's msg as a short toast.
                                if (transDetailBean.getCode().equals("0000")) {
                                    mList = transDetailBean.getResponse().getList();
                                    mTvMoney.setText("总交易额：" + transDetailBean.getResponse().getTransSumAmount() + "元");
                                    mTopCount.setText("总交易笔数：" + transDetailBean.getResponse().getTransSumCount() + "笔");

                                    // An empty list shows the empty view but creates no adapter
                                    // and saves no totals, so the search watcher stays inactive.
                                    if (mList.size() == 0) {
                                        mDetailList.setVisibility(View.GONE);
                                        mTv_empty.setVisibility(View.VISIBLE);
                                    } else {
                                        mTv_empty.setVisibility(View.GONE);
                                        mDetailList.setVisibility(View.VISIBLE);
                                        // Totals are saved only here, so the watcher can show them
                                        // again when every row matches.
                                        mSumAmount = transDetailBean.getResponse().getTransSumAmount();
                                        mTransSumCount = transDetailBean.getResponse().getTransSumCount();


                                        // Each successful non-empty load builds a new layout
                                        // manager and a new adapter over mList.
                                        mDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                        mTransDetailAdapter = new TransDetailAdapter(mContext);
                                        mTransDetailAdapter.setList(mList);
                                        mDetailList.setAdapter(mTransDetailAdapter);
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, transDetailBean.getMsg());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On failure the dialog goes to showErr and the empty view ends up
                            // visible.
                            showErr(getTipDialog());
                            mTv_empty.setVisibility(View.GONE);
                            mTv_empty.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Back closes the screen; the delete icon clears the search box, and the watcher then brings
     * back the full list and the server totals.
     */
    @OnClick({R.id.top_back_btn, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
        }
    }
}
