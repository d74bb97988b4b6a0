/*
 * Looks up one POS terminal for the signed-in agent, shows its details and, after a confirmation
 * dialog, submits it for unbinding. The search box's text watcher keeps posNum current,
 * requestData posts it and caches the first returned record in mResponseBean, and the submit
 * handler builds its request from that cached record. Each request goes through OkGo as one
 * "requestData" form field holding Des3Util-encoded JSON. Each reply's "responseData" field is
 * decoded the same way before parsing. Tapping the activity row fetches an event list into a
 * picker that records the chosen event number.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.fentetec.hbpay.entity.EventListBean;
import com.fentetec.hbpay.entity.ReboundBean;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.MinDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited mContext, getTipDialog() and showErr from BaseActivity. Lookups start from
 * the search action or from the launching Intent rather than from processBusinessWork.
 */
public class ReboundActivity extends BaseActivity {


    /**
     * Terminal number sent as "posNum" in the lookup. The watcher rewrites it on every edit by
     * trimming and then removing all spaces, so " 12 34 " becomes "1234". When the screen is
     * opened with type "2", it starts as the "sn" Intent extra.
     */
    public String posNum = "";
    /**
     * Holds "yes" or "no", starting at "no". The ll_yes and ll_no handlers flip it in step with
     * the check icons.
     */
    public String isJoinEvent = "no";
    /**
     * Value of the "type" Intent extra. "2" makes initView run a lookup at once, and makes a
     * successful unbind close the screen.
     */
    private String mInType;
    /**
     * First record from the latest successful lookup, read field by field when building the unbind
     * request. An empty or failed later lookup hides the panel and button but leaves this
     * reference unchanged.
     */
    private ReboundBean.ResponseBean mResponseBean;
    /**
     * Event number of the entry picked in the activity picker; null until a pick is made.
     */
    private String mEventNum;


    /**
     * The view fields below are injected by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_xh)
    TextView mTvXh;
    @BindView(R.id.tv_cs)
    TextView mTvCs;
    @BindView(R.id.tv_hdlx)
    TextView mTvHdlx;
    @BindView(R.id.tv_sblx)
    TextView mTvSblx;
    @BindView(R.id.tv_jg)
    TextView mTvJg;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_jhzt)
    TextView mTvJhzt;
    @BindView(R.id.tv_huodong)
    TextView mTvHuodong;
    @BindView(R.id.iv_yes)
    ImageView mIvYes;
    @BindView(R.id.tv_yes)
    TextView mTvYes;
    @BindView(R.id.ll_yes)
    LinearLayout mLlYes;
    @BindView(R.id.iv_no)
    ImageView mIvNo;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    /**
     * Submit button, made visible only together with mLlItem when a lookup returns a record.
     */
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.rl_sn)
    RelativeLayout mRlSn;
    @BindView(R.id.rl_xh)
    RelativeLayout mRlXh;
    @BindView(R.id.rl_cs)
    RelativeLayout mRlCs;
    @BindView(R.id.rl_zh)
    RelativeLayout mRlZh;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.rl_status)
    RelativeLayout mRlStatus;
    @BindView(R.id.rl_hd)
    RelativeLayout mRlHd;
    @BindView(R.id.rl_sb)
    RelativeLayout mRlSb;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    /**
     * Container for the detail rows. Shown when a lookup returns a record, and hidden on an empty
     * list, a non-"0000" code or a successful unbind.
     */
    @BindView(R.id.ll_item)
    LinearLayout mLlItem;
    /**
     * Search field; its IME search action starts the lookup, and its watcher feeds posNum.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the ids resolve. bind must run before
        // initView, which touches the bound views and may start a request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebound);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void initView() {
        mTopRightBtn.setBackgroundResource(R.drawable.detail);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopTitle.setText("终端解绑");
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Every branch returns false, so the event is
                // never reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Checks the raw field text first. requestData itself reads posNum, the
                    // space-stripped value the watcher keeps, not the field.
                    if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "商户编号不能为空");
                        return false;
                    } else {
                        try {
                            if (TextUtils.isEmpty(posNum)) {
                                ToastUtil.ToastShort(mContext, "请输入SN号码");
                            } else {
                                // requestData reads posNum from the field state rather than from
                                // its arguments, so no number is passed here.
                                requestData(0, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the programmatic setText("") after a successful
                // unbind, which resets posNum to "".
                posNum = editable.toString().trim().replaceAll(" ", "");
            }
        });
        mInType = getIntent().getStringExtra("type");
        // With type "2" the lookup fires without the search field being filled. posNum keeps the
        // extra's value until the user edits the field.
        if (mInType != null && mInType.equals("2")) {
            posNum = getIntent().getStringExtra("sn");
            try {
                requestData(0, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void requestData(final int type, String... args) throws Exception {
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        // agentNum comes from BaseApplication under the key "user", with "" passed as the second
        // argument.
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("posNum", posNum);
        String data = new Gson().toJson(map);
        LogUtils.d(data);
        try {
            // The JSON string is encoded with Des3Util and sent as the single form parameter
            // "requestData".
            OkGo.post(URLManager.BASE_URL + "pmsposinfo/getRepeatedBindingList.action")//
                    .params("requestData", Des3Util.encode(data))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Dismissed before parsing so the dialog closes even when the parsing
                            // below throws.
                            getTipDialog().dismiss();
                            try {
                                JSONObject object = new JSONObject(s);
                                // The reply wraps the payload: the "responseData" string is
                                // decoded and only then parsed into ReboundBean. A missing field
                                // throws and is caught below, leaving the panel as it was.
                                String responseData = object.getString("responseData");
                                ReboundBean bean = new Gson().fromJson(Des3Util.decode(responseData), ReboundBean.class);
                                System.out.println(Des3Util.decode(responseData));
                                // A code of "0000" is the branch that shows data. Any other code
                                // hides the panel and button and shows the server's msg.
                                if (bean.getCode().equals("0000")) {
                                    // Entries after index 0 are ignored.
                                    if (bean.getResponse().size() != 0) {
                                        mResponseBean = bean.getResponse().get(0);
                                        mLlItem.setVisibility(View.VISIBLE);
                                        mBtSubmit.setVisibility(View.VISIBLE);
                                        String posOrigin = mResponseBean.getPosOrigin();

                                        // Only the origin text "自投活动机" shows the activity, time
                                        // and status rows; other origins hide them. The origin is
                                        // also displayed verbatim in mTvSblx.
                                        if (posOrigin.equals("自投活动机")) {
                                            mRlHd.setVisibility(View.VISIBLE);
                                            mRlHd.setVisibility(View.VISIBLE);
                                            mRlTime.setVisibility(View.VISIBLE);
                                            mRlStatus.setVisibility(View.VISIBLE);
                                        } else {
                                            mRlHd.setVisibility(View.GONE);
                                            mRlStatus.setVisibility(View.GONE);
                                            mRlHd.setVisibility(View.GONE);
                                            mRlTime.setVisibility(View.GONE);
                                        }

                                        // Each setter has its own try block, so a failing getter
                                        // on one row does not stop the rows after it from being
                                        // filled.
                                        try {
                                            mTvCs.setText(mResponseBean.getPosVendorName());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            mTvXh.setText(mResponseBean.getPosModel());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            mTvSn.setText(mResponseBean.getPosNum());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // Shows the event and child event together, for
                                            // example eventName "X" and childEventName "Y" display
                                            // as "X(Y)".
                                            mTvHdlx.setText(mResponseBean.getEventName() + "(" + mResponseBean.getChildEventName() + ")");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mTvSblx.setText(posOrigin);
                                        // Runs after the origin block and overrides the time row
                                        // it set. A status of "false" or a missing status always
                                        // hides the time row, and any other status shows it, even
                                        // for other origins.
                                        if (mResponseBean.getStatus() == null || mResponseBean.getStatus().equals("false")) {
                                            mTvJhzt.setText("未激活");
                                            mRlTime.setVisibility(View.GONE);
                                        } else {
                                            mRlTime.setVisibility(View.VISIBLE);
                                            mTvJhzt.setText("已激活");
                                        }
                                        try {
                                            mTvTime.setText(mResponseBean.getEndTime());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            mTvJg.setText(mResponseBean.getAgentName());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    } else {
                                        // Empty list: the panel and button are hidden, but
                                        // mResponseBean still holds any earlier record.
                                        mLlItem.setVisibility(View.GONE);
                                        mBtSubmit.setVisibility(View.GONE);
                                        ToastUtil.ToastShort(mContext, "未查询到数据");
                                    }
                                } else {
                                    mLlItem.setVisibility(View.GONE);
                                    mBtSubmit.setVisibility(View.GONE);
                                    ToastUtil.ToastShort(mContext, bean.getMsg());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings)
            throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }


    @OnClick({R.id.top_right_btn, R.id.top_back_tv, R.id.ll_yes, R.id.ll_no, R.id.bt_submit, R.id.top_back_btn, R.id.tv_huodong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Declared final so the anonymous positive and negative listeners can dismiss it.
                final ColorDialog mDialog = new ColorDialog(mContext);
                mDialog.setTitle("终端解绑");
                mDialog.setContentText("确定要提交吗？")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(this, R.color.white))
                        .setCancelable(true);
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        // The confirmation closes before the tip dialog opens, so only one dialog
                        // is showing during the request.
                        mDialog.dismiss();
                        getTipDialog().show();
                        // Every field except agentNum comes from the cached mResponseBean, not
                        // from posNum. The request therefore targets the record last displayed
                        // even if the search text has changed since.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("agentNum", BaseApplication.get("user", ""));
                        map.put("posNum", mResponseBean.getPosNum());
                        map.put("mercNum", mResponseBean.getMercNum());
                        map.put("posbNum", mResponseBean.getPosbNum());
                        map.put("posOrigin", mResponseBean.getPosOrigin());
                        map.put("eventNum", mResponseBean.getEventNum());
                        map.put("posMold", mResponseBean.getPosMold());
                        try {
                            // Normalizes status the same way the display does. "false" is sent as
                            // is, any other value becomes "true" (for example "1" sends "true"),
                            // and a null status throws on equals and is caught, sending "false".
                            String status = mResponseBean.getStatus();
                            if (status.equals("false")) {
                                map.put("status", status);
                            } else {
                                map.put("status", "true");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            map.put("status", "false");
                        }

                        String data = new Gson().toJson(map);
                        LogUtils.d(data);
                        try {
                            // Posts to the unbind endpoint with the same encode-and-wrap scheme as
                            // the lookup.
                            OkGo.post(URLManager.BASE_URL + "pmsmercposremove/commitPos.action")//
                                    .params("requestData", Des3Util.encode(data))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            getTipDialog().dismiss();
                                            try {
                                                JSONObject object = new JSONObject(s);

                                                String responseData = object.getString("responseData");
                                                String decode = Des3Util.decode(responseData);
                                                LogUtils.d(decode);
                                                JSONObject object1 = new JSONObject(decode);
                                                // On "0000" the server msg is toasted and the field
                                                // is cleared, which also resets posNum through the
                                                // watcher. The panel and button are then hidden.
                                                if (object1.getString("code").equals("0000")) {
                                                    ToastUtil.ToastShort(mContext, object1.getString("msg"));
                                                    mEtSearch.setText("");
                                                    mLlItem.setVisibility(View.GONE);
                                                    mBtSubmit.setVisibility(View.GONE);
                                                    try {
                                                        // Only screens opened with type "2" close after
                                                        // success; manual searches stay open for the next
                                                        // terminal.
                                                        if (mInType != null && mInType.equals("2")) {
                                                            finish();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    // Any other code shows the server msg in an alert
                                                    // and leaves the panel visible so the user can
                                                    // submit again.
                                                    ErrorDialogUtil.showAlertDialog(mContext, object1.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                // Any parse or decode failure of the reply ends in
                                                // the generic server-error toast.
                                                e.printStackTrace();
                                                ToastUtil.ToastShort(mContext, "服务器异常");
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
                    }
                })
                        .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                mDialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.top_right_btn:
                startActivity(new Intent(mContext, ReboundDetailActivity.class));
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.ll_no:
                mTvNo.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                // Selected option gets the title colour and checked_blue, the other goes grey with
                // iv_uncheck; isJoinEvent follows the selection.
                isJoinEvent = "no";
                mIvNo.setImageResource(R.drawable.checked_blue);
                mTvYes.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                mIvYes.setImageResource(R.drawable.iv_uncheck);
                break;
            case R.id.ll_yes:
                isJoinEvent = "yes";
                mTvYes.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                mIvYes.setImageResource(R.drawable.checked_blue);
                mTvNo.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                mIvNo.setImageResource(R.drawable.iv_uncheck);
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.tv_huodong:
                // Requests the agent's event list with type "2". The reply drives a picker that
                // sets mTvHuodong and mEventNum.
                getTipDialog().show();
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("agentNum", BaseApplication.get("user", ""));
                eventParams.put("type", "2");
                String eventData = new Gson().toJson(eventParams);
                LogUtils.d(eventData);
                try {
                    OkGo.post(URLManager.BASE_URL + "pmsevent/searchEvent.action")//
                            .params("requestData", Des3Util.encode(eventData))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        String responseData = object.getString("responseData");
                                        String decode = Des3Util.decode(responseData);
                                        LogUtils.d(decode);
                                        JSONObject object1 = new JSONObject(decode);
                                        EventListBean eventListBean = new Gson().fromJson(decode, EventListBean.class);
                                        // Only a "0000" code opens the picker; otherwise the
                                        // server msg is toasted.
                                        if (eventListBean.getCode().equals("0000")) {
                                            final List<EventListBean.ResponseBean> items = eventListBean.getResponse();
                                            // Null or empty list returns before the arrow changes
                                            // or any dialog is built.
                                            if (items == null || items.size() == 0) {
                                                ToastUtil.ToastShort(mContext, "没有查询到数据");
                                                return;
                                            }
                                            try {
                                                // setBounds is needed because setCompoundDrawables
                                                // draws the drawable at its current bounds. The
                                                // arrow switches to arrow_bottom_space while the
                                                // picker is open.
                                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_bottom_space);
                                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                mTvHuodong.setCompoundDrawables(null, null, drawable, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            MinDialog dialog = new MinDialog(mContext);
                                            dialog.setTitle("活动类型");
                                            // Labels are added in the same order as items, so the
                                            // position passed to Yes indexes items directly.
                                            List<String> data = new ArrayList<>();
                                            for (int i = 0; i < items.size(); i++) {
                                                data.add(items.get(i).getEventName());
                                            }
                                            dialog.setData(data);
                                            dialog.setMessageListener(new MinDialog.MessageListener() {
                                                @Override
                                                public void Yes(String name, int position) {
                                                    try {
                                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                        mTvHuodong.setCompoundDrawables(null, null, drawable, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    mTvHuodong.setText(name);
                                                    mEventNum = items.get(position).getEventNum();
                                                }

                                                @Override
                                                public void No() {

                                                }
                                            });
                                            // Restores the right arrow on every close, including
                                            // cancel or No, so the arrow never stays in the open
                                            // state.
                                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialogInterface) {
                                                    try {
                                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                        mTvHuodong.setCompoundDrawables(null, null, drawable, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            dialog.show();

                                        } else {
                                            ToastUtil.ToastShort(mContext, eventListBean.getMsg());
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

        }
    }
}
