/*
 * Looks up a terminal by the SN typed into the search field and then posts a request to cancel its
 * outbound record. A search action in the field calls requestData, which sends the number stored
 * under "num" and the trimmed SN, encoded with Des3Util, to the search endpoint. It then decodes
 * the reply and fills the detail panel. The parsed reply is kept in mStockCancelBean, and the
 * submit flow reads posSingleNum from it, so a successful search must come before submit.
 * canSubmit follows the checkbox and gates the submit click, which asks for confirmation before
 * posting the cancel request.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.StockCancelBean;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StockCancelActivity extends BaseActivity {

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
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_in_time)
    TextView mTvInTime;
    @BindView(R.id.tv_frim)
    TextView mTvFrim;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_active)
    TextView mTvActive;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.stock_check)
    CheckBox mStockCheck;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.rl_huodong)
    RelativeLayout mRlHuodong;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    /**
     * Result of the last successful search. It is set to null when the server returns a code other
     * than "0000", and the confirm handler reads posSingleNum from it.
     */
    private StockCancelBean mStockCancelBean;
    /**
     * Gates the submit click. It starts true and afterwards mirrors the checkbox, so it is already
     * true before any search has run.
     */
    private boolean canSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_cancel);
        // Binding must happen before initView, which sets listeners and text on the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Required by BaseActivity and empty here, because both requests handle their replies in their
     * own OkGo callbacks.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int operId, String... args) throws IOException, JSONException {

    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void initView() {
        mTopTitle.setText("出库撤销");
        // Each checkbox change sets canSubmit and the button background together. The search
        // handler's setChecked(true) also fires this listener when the state actually changes.
        mStockCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    canSubmit = true;
                    mBtSubmit.setBackgroundResource(R.drawable.round_blue_bg);

                } else {
                    canSubmit = false;
                    mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                }
            }
        });
        // Only the keyboard search action starts a lookup. An empty trimmed SN shows a toast and
        // sends nothing, and every path returns false so the event is not consumed here.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String sn = mEtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(sn)) {
                        ToastUtil.ToastShort(mContext, "SN号不能为空");
                        return false;
                    }
                    try {
                        // requestData reads the SN directly from the field, so the arguments
                        // passed here are not used for the request.
                        requestData(0, "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
                return false;
            }
        });

    }

    /**
     * Shows the tip dialog and serialises {agentNum, posNum} with Gson. It then posts the
     * Des3Util-encoded text as the requestData form field. The reply must be JSON with a
     * responseData string that decodes to JSON carrying code, msg and a response object.
     */
    @Override
    public void requestData(int methodId, String... args) throws IOException {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        // An empty string is sent when nothing is stored under "num".
        map.put("agentNum", BaseApplication.get("num", ""));
        map.put("posNum", mEtSearch.getText().toString().trim());
        Gson gson = new Gson();
        String jsonData = gson.toJson(map);
        try {
            OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/cxPosSearch.action")
                    .params("requestData", Des3Util.encode(jsonData))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            LogUtils.d(s);
                            try {
                                JSONObject jo = new JSONObject(s);
                                String data = jo.getString("responseData");
                                String decode = Des3Util.decode(data);
                                System.out.println(decode);
                                JSONObject jsonObject1 = new JSONObject(decode);
                                String code = jsonObject1.getString("code");
                                // Any code other than "0000" shows msg in an alert, drops the
                                // cached bean and hides the panel, so details of an earlier
                                // terminal no longer stay on screen.
                                if (!code.equals("0000")) {
                                    String msg = jsonObject1.getString("msg");
                                    ErrorDialogUtil.showAlertDialog(mContext, msg);
                                    mStockCancelBean = null;
                                    mLlContent.setVisibility(View.GONE);
                                    return;
                                }
                                Gson gson = new Gson();
                                // The same decoded text is parsed again into the bean. Because
                                // code was already checked above, the else branch below runs only
                                // if the bean's getCode differs from the raw "code" field.
                                mStockCancelBean = gson.fromJson(decode, StockCancelBean.class);

                                if (mStockCancelBean.getCode().equals("0000")) {
                                    mLlContent.setVisibility(View.VISIBLE);
                                    StockCancelBean.ResponseBean responseBean = mStockCancelBean.getResponse();
                                    mTvInTime.setText(responseBean.getCxPosDate());
                                    mTvFrim.setText(responseBean.getPosVendorName());
                                    mTvModel.setText(responseBean.getPosModel());
                                    mTvSn.setText(responseBean.getPosNum());
                                    mTvAgent.setText(responseBean.getAGENTNAME());
                                    String posMold = responseBean.getPosMold();
                                    mTvType.setText(posMold);
                                    // The activity row appears only for the one posMold literal
                                    // compared here. Other types hide it, so an event name from a
                                    // previous result does not stay visible.
                                    if (posMold.equals("自投活动机")) {
                                        mRlHuodong.setVisibility(View.VISIBLE);
                                        mTvActive.setText(responseBean.getEventName());
                                    } else {
                                        mRlHuodong.setVisibility(View.GONE);
                                    }
                                    String useStatus = responseBean.getUseStatus();
                                    // For the used status, the hint is shown, the checkbox is
                                    // forced checked and disabled, and the button is made grey and
                                    // unclickable. setChecked(true) can fire the listener, which
                                    // sets canSubmit true and a blue background, so the grey
                                    // background has to be set after it.
                                    if (useStatus.equals("已使用")) {
                                        mTvHint.setVisibility(View.VISIBLE);
                                        mTvHint.setText("该终端已使用，无法进行出库撤销。");
                                        mStockCheck.setChecked(true);
                                        mStockCheck.setEnabled(false);
                                        mBtSubmit.setBackgroundResource(R.drawable.round_gray_bg);
                                        mBtSubmit.setClickable(false);
                                    } else {
                                        // Any other status re-enables the checkbox and the button,
                                        // undoing an earlier used result that had disabled them.
                                        mTvHint.setVisibility(View.GONE);
                                        mStockCheck.setChecked(true);
                                        mStockCheck.setEnabled(true);
                                        mBtSubmit.setBackgroundResource(R.drawable.round_blue_bg);
                                        mBtSubmit.setClickable(true);
                                    }

                                    mTvStatus.setText(useStatus);
                                } else {
                                    ToastUtil.ToastShort(mContext,mStockCancelBean.getMsg());
                                    mLlContent.setVisibility(View.GONE);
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
                                showErr(getTipDialog());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back icon and back area both finish the activity. Submit first checks canSubmit, then
     * opens a ColorDialog, and only its positive button sends the cancel request.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.bt_submit:
                if (!canSubmit) {
                    ToastUtil.ToastShort(mContext, "请勾选");
                    return;
                } else {
                    ColorDialog mDialog = new ColorDialog(mContext);
                    mDialog.setTitle("出库撤销");
                    mDialog.setContentText("确定要出库撤销吗？")
                            .setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(this, R.color.white))
                            .setCancelable(true);
                    mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            // The confirmation dialog closes before the progress dialog opens.
                            dialog.dismiss();
                            getTipDialog().show();
                            Map<String, String> map = new HashMap<>();
                            map.put("agentNum", BaseApplication.get("num", ""));
                            // posSingleNum comes from the last search result while posNum is read
                            // from the field again. If the SN is edited after a search, the new SN
                            // goes out with the old result's posSingleNum.
                            map.put("posSingleNum", mStockCancelBean.getResponse().getPosSingleNum());
                            map.put("posNum", mEtSearch.getText().toString().trim());
                            Gson gson = new Gson();
                            String jsonData = gson.toJson(map);
                            System.out.println(jsonData);
                            try {
                                OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/cxPos.action")
                                        .params("requestData", Des3Util.encode(jsonData))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                getTipDialog().dismiss();
                                                LogUtils.d(s);
                                                try {
                                                    JSONObject jo = new JSONObject(s);
                                                    String data = jo.getString("responseData");
                                                    String decode = Des3Util.decode(data);
                                                    JSONObject jsonObject = new JSONObject(decode);
                                                    String code = jsonObject.getString("code");
                                                    // Only code "0000" clears the field and hides the
                                                    // panel. msg is toasted for success and failure
                                                    // alike.
                                                    if (code.equals("0000")){
                                                        mEtSearch.setText("");
                                                        mLlContent.setVisibility(View.GONE);
                                                    }

                                                    ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    ToastUtil.ToastShort(mContext, "数据异常");
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                try {
                                                    showErr(getTipDialog());
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    })
                            .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                                @Override
                                public void onClick(ColorDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
        }
    }

}
