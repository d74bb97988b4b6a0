/*
 * Runs one screen in two modes picked by the "title" extra: when it equals "分润发放" it loads a
 * payout amount from the server, shows it read-only and posts it as a payout; otherwise the user
 * types an amount, capped by the "money" extra, and posts it as an advance. onCreate binds the
 * views and calls initView to read the extras and set up the mode. In payout mode it then calls
 * requestData to load the amount, and in both modes it fetches a fee text into mRate for the info
 * sheet. onViewClicked checks the lock status, the 50 minimum and the advance ceiling, asks for
 * confirmation, posts the request and shows a result tip that closes the screen after 1.5 s when
 * the code is "0000". A payout also records its outcome under "put_type" in BaseApplication.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceProfitActivity extends BaseActivity {

    @BindView(R.id.top_right_btn)
    ImageView top_right_btn;
    /**
     * Mode selector read from the "title" extra in initView. Every mode check compares it with
     * "分润发放", so the launching Intent must carry it, and initView must run before any other use.
     */
    private String mTitle;
    @BindView(R.id.title_top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.symble)
    TextView mSymble;
    @BindView(R.id.bt_advance)
    Button mBtAdvance;
    @BindView(R.id.title_product)
    TextView mTitleProduct;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.all_advance)
    TextView mAllAdvance;
    /**
     * Payout amount as returned by the server. It stays null until requestData succeeds, and the
     * payout confirm handler refuses to post while it is null or empty.
     */
    private String mPut_money;
    /**
     * "status" extra; a value of "2" or "lock" makes the confirm button show a lock toast instead
     * of posting.
     */
    private String mStatus;
    /**
     * Advance ceiling from the "money" extra, read only in advance mode. It feeds the hint, the
     * all-advance tap and the upper bound check before posting.
     */
    private String mAdcanceMoney;
    /**
     * Fee text shown in the info bottom sheet. It is set to "获取失败" on every failure path of the
     * fee request (non-"0000" code, bad JSON, empty body, network error).
     */
    private String mRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must come before ButterKnife.bind so the views exist, and
        // bind must come before initView because initView writes to the bound views and sets
        // mTitle, which the check below reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_profit);
        ButterKnife.bind(this);
        initView();
        try {
            // msgType tells the fee endpoint which text to return: "1" for payout mode and "2" for
            // advance mode.
            String type = "1";
            if (mTitle.equals("分润发放")) {
                type = "1";
                // Loads the payout amount. The flag and extra argument are not read by
                // requestData.
                requestData(0, "");
            } else {
                type = "2";
            }
            // The fee request is asynchronous, so mRate keeps its previous value (null on a fresh
            // screen) until one of the callbacks below runs.
            OkGo.<String>post(URLManager.BASE_URL + "PosActivation/agentFeeShow.action")
                    .params("msgType", type)
                    .params("msgFrom", "app_agent")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.d(s);
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // "0000" is the success code checked by every request on this
                                    // screen; on success the "response" field carries the payload.
                                    if (jsonObject.getString("code").equals("0000")) {
                                        mRate = jsonObject.getString("response");
                                    } else {
                                        mRate = "获取失败";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mRate = "获取失败";
                                }
                            } else {
                                mRate = "获取失败";
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mRate = "获取失败";
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the launch extras and sets the widgets up for the chosen mode. The amount field is the
     * shared display in both modes.
     */
    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        mStatus = getIntent().getStringExtra("status");
        if (mTitle.equals("分润发放")) {
            top_right_btn.setVisibility(View.VISIBLE);
            mTitleProduct.setText("本月剩余分润金额(元)");
            mTitleProduct.setTextSize(14);
            // The all-advance shortcut is hidden in both modes, although its click case still
            // works if the view is made visible.
            mAllAdvance.setVisibility(View.INVISIBLE);
            // Read-only in payout mode because the field only displays the server amount that
            // requestData writes into it.
            mEtMoney.setEnabled(false);
            mBtAdvance.setText("确认发放");
        } else {
            mAdcanceMoney = getIntent().getStringExtra("money");
            mEtMoney.setEnabled(true);
            mEtMoney.setTextSize(14);
            // For example, a "money" extra of "300" gives the hint "本次最多可预支300元".
            mEtMoney.setHint("本次最多可预支" + mAdcanceMoney + "元");
            mBtAdvance.setText("确认预支");
            mAllAdvance.setVisibility(View.INVISIBLE);
            // In advance mode the "status" extra must be present, since equals is called on it. A
            // value of "lock" only greys the button; the actual refusal happens in the click
            // handler through mStatus.
            String status = getIntent().getStringExtra("status");
            System.out.println("status" + status);
            if (status.equals("lock")) {
                mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
            }
        }
        // Keeps the typed amount at size 20 and drops back to 14, the hint size, once the field is
        // cleared.
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mEtMoney.setTextSize(14);
                } else {
                    mEtMoney.setTextSize(20);
                }
            }
        });
        mTopTitle.setText(mTitle);
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int flag, String... params) throws IOException, JSONException {

    }

    @Override
    public void requestData(int flag, String... params) throws IOException {
        getTipDialog().show();
        if (mTitle.equals("分润发放")) {

            OkGo.<String>post(URLManager.BASE_URL + "posptransinfofee/selectPrefitGrantMoney.action")
                    .params("agentNum", BaseApplication.get("user", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            Log.d(TAG, "onSuccess: " + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getString("code").equals("0000")) {
                                    // The value is kept in mPut_money as well as in the field; the
                                    // payout confirm step posts mPut_money, not the field text.
                                    mPut_money = jsonObject.getString("response");
                                    mEtMoney.setText(mPut_money);
                                } else {
                                    // On a non-success code the field shows " -1" and the button
                                    // is greyed and disabled. mPut_money is left as it was.
                                    mEtMoney.setText(" -1");
                                    mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
                                    mBtAdvance.setEnabled(false);
                                    ErrorDialogUtil.showDialog(mContext, jsonObject.getString("msg"));
                                }
                                // Status "2" only changes the button's look here. The tap is still
                                // rejected in onViewClicked because mStatus holds the same extra.
                                if (getIntent().getStringExtra("status").equals("2")) {
                                    mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
                                }
                            } catch (JSONException e) {
                                // An unparseable reply disables the button, so no payout can be
                                // posted from a failed load.
                                e.printStackTrace();
                                mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
                                mBtAdvance.setEnabled(false);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // showErr receives the loading tip; the button is then disabled just
                            // as in the failure paths above.
                            showErr(getTipDialog());
                            mBtAdvance.setBackgroundResource(R.drawable.round_gray_bg);
                            mBtAdvance.setEnabled(false);
                        }
                    });
        }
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
     * Handles taps from all five bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.title_top_back_btn, R.id.all_advance, R.id.top_right_tv, R.id.bt_advance, R.id.top_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_top_back_btn:
                finish();
                break;
            // Fills the field with the full advance ceiling; size 20 matches what the text watcher
            // would set for non-empty text.
            case R.id.all_advance://全部预支
                mEtMoney.setTextSize(20);
                mEtMoney.setText(mAdcanceMoney);
                break;
            // Opens the detail list with a mode-specific title and a "flag" of "profit" or
            // "advance".
            case R.id.top_right_btn://明细
                Intent intent = new Intent(mContext, ProfitDetailActivity.class);
                String flag;
                if (mTitle.equals("分润发放")) {
                    intent.putExtra("title", "发放明细");
                    flag = "profit";
                } else {
                    intent.putExtra("title", "预支明细");
                    flag = "advance";
                }
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
            case R.id.top_right_tv:
                // Builds a bottom sheet whose header layout depends on the mode. Both headers put
                // the fee text after a "3." prefix, so an mRate of "获取失败" shows "3.获取失败；".
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                if (mTitle.equals("分润发放")) {
                    View headerView = LayoutInflater.from(mContext).inflate(R.layout.profit_put, null, false);
                    TextView tv_rate = (TextView) headerView.findViewById(R.id.tv_rate);
                    tv_rate.setText("3." + mRate + "；");
                    builder.addHeaderView(headerView);
                } else {
                    View headerView = LayoutInflater.from(mContext).inflate(R.layout.profit_mation, null, false);
                    TextView tv_rate = (TextView) headerView.findViewById(R.id.tv_rate);
                    tv_rate.setText("3." + mRate + "；");
                    builder.addHeaderView(headerView);
                }
                // Tapping any sheet item only closes the sheet.
                builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
            case R.id.bt_advance://确认发放 / 确认预支
                // The lock check runs first in both modes. A null mStatus passes through to the
                // mode checks.
                if (mStatus != null && (mStatus.equals("2") || mStatus.equals("lock"))) {
                    ToastUtil.ToastShort(this, "账户锁定，请联系上级代理！");
                    return;
                }
                if (mTitle.equals("分润发放")) {
                    if (mPut_money == null || mPut_money.equals("")) {
                        ToastUtil.ToastShort(this, "金额异常");
                        return;
                    }
                    // The amount must be at least 50: "49.99" is rejected and "50" passes, because
                    // the test is strictly less than 50.
                    Double put_money = Double.valueOf(mPut_money);
                    //判断金额是否满足50元
                    if (put_money < 50) {
                        ToastUtil.ToastShort(this, "发放金额不能低于50元");
                        return;
                    }
                    // The confirm action is the second one added and uses the ACTION_PROP_NEGATIVE
                    // style; only it sends the request.
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setTitle("分润发放")
                            .setMessage("确定要发放分润吗？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    getTipDialog().show();
                                    // Posts the agent number and the amount loaded earlier by
                                    // requestData.
                                    OkGo.<String>post(URLManager.BASE_URL + "posptransinfofee/commitWithdrawCash.action")
                                            .params("agentNum", BaseApplication.get("user", ""))
                                            .params("money", mPut_money)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    getTipDialog().dismiss();
                                                    Log.d(TAG, "onSuccess: " + s);
                                                    try {
                                                        final JSONObject jsonObject = new JSONObject(s);
                                                        final String code = jsonObject.getString("code");
                                                        QMUITipDialog.Builder builder1 = new QMUITipDialog.Builder(mContext);
                                                        if (code.equals("0000")) {
                                                            // On success the field is reset to "0.00" and
                                                            // "put_type" becomes "0". Every failure path (error
                                                            // code, bad JSON, network error) sets it to "1".
                                                            mEtMoney.setText("0.00");
                                                            BaseApplication.set("put_type","0");
                                                            builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                                                        } else {
                                                            BaseApplication.set("put_type","1");
                                                            builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
                                                        }
                                                        builder1.setTipWord(jsonObject.getString("msg"));
                                                        final QMUITipDialog tipDialog = builder1.create();
                                                        tipDialog.show();
                                                        // The result tip stays up for 1500 ms. The screen
                                                        // closes only on "0000", so after a failure the user
                                                        // stays here and can try again.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                tipDialog.dismiss();
                                                                if (code.equals("0000")) {
                                                                    finish();
                                                                }
                                                            }
                                                        }, 1500);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        ToastUtil.ToastShort(mContext, "操作失败");
                                                        BaseApplication.set("put_type","1");
                                                    }
                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    BaseApplication.set("put_type","1");
                                                    showErr(getTipDialog());
                                                }
                                            });
                                }
                            })
                            .show();
                } else {
                    // The trimmed text must be non-empty, parse as a number, be at least 50 and be
                    // no more than the ceiling. With a ceiling of "300", "50" and "300" pass,
                    // "300.01" is rejected and "abc" gives "金额异常". An unparseable ceiling lands in
                    // the same catch.
                    if (TextUtils.isEmpty(mEtMoney.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "请输入金额");
                        return;
                    } else {
                        //判断金额是否满足50元
                        try {
                            if (Double.parseDouble(mEtMoney.getText().toString().trim()) < 50) {
                                ToastUtil.ToastShort(mContext, "预支金额不能低于50元");
                                return;
                            } else if (Double.parseDouble(mEtMoney.getText().toString().trim()) > Double.parseDouble(mAdcanceMoney)) {
                                ToastUtil.ToastShort(mContext, "金额不能大于可预支金额");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            ToastUtil.ToastShort(mContext, "金额异常");
                            return;
                        }
                    }
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setTitle("分润预支")
                            .setMessage("确定要预支分润吗？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    getTipDialog().show();
                                    // The amount is re-read from the field when the user confirms,
                                    // and it is sent trimmed, matching the validated value.
                                    OkGo.<String>post(URLManager.BASE_URL + "advance/withAdvance.action")
                                            .params("agentNum", BaseApplication.get("user", ""))
                                            .params("money", mEtMoney.getText().toString().trim())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    getTipDialog().dismiss();
                                                    Log.d(TAG, "onSuccess: " + s);
                                                    try {
                                                        final JSONObject jsonObject = new JSONObject(s);
                                                        final String code = jsonObject.getString("code");
                                                        QMUITipDialog.Builder builder1 = new QMUITipDialog.Builder(mContext);
                                                        if (code.equals("0000")) {
                                                            // Unlike the payout path, this path leaves
                                                            // "put_type" untouched.
                                                            mEtMoney.setText("0.00");
                                                            builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                                                        } else {
                                                            builder1.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
                                                        }
                                                        builder1.setTipWord(jsonObject.getString("msg"));
                                                        final QMUITipDialog tipDialog = builder1.create();
                                                        tipDialog.show();
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                tipDialog.dismiss();
                                                                if (code.equals("0000")) {
                                                                    finish();
                                                                }
                                                            }
                                                        }, 1500);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        ToastUtil.ToastShort(mContext, "操作失败");
                                                    }
                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    showErr(getTipDialog());
                                                }
                                            });
                                }
                            })
                            .show();
                }
                break;
        }
    }
}
