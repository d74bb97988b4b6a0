/*
 * A terminal intake form in which the user picks a vendor, a model, a terminal type and, unless
 * the type is 自备机, an event type from server-supplied lists, then types an SN and a count and
 * submits. Each picker click builds a small map, serialises it with Gson, and sends it encrypted
 * by Des3Util.encode as the "requestData" form field of a POST to a path under
 * URLManager.BASE_URL. The reply's "responseData" field is decoded with Des3Util.decode and parsed
 * into a bean; a choice dialog then fills a label and stores the chosen code in a field. Those
 * fields (posVendorNum, mPosModel, mPosVendorNum, mKey, mEventNum) carry state between steps. A
 * vendor must be chosen before a model, and a terminal type before an event; submit runs only
 * after filter() passes.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ActiveListBean;
import com.fentetec.hbpay.entity.ChangShangBean;
import com.fentetec.hbpay.entity.EventListBean;
import com.fentetec.hbpay.entity.TypeBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.FeeDialog;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InDialogActivity extends BaseActivity {

    private Dialog dialog;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.business_registration_number)
    TextView mBusinessRegistrationNumber;
    @BindView(R.id.agent_chang)
    TextView mAgentChang;
    @BindView(R.id.agent_type)
    TextView mAgentType;
    @BindView(R.id.tv_zdss)
    TextView mTvZdss;
    /**
     * Event type label; filter() requires it to be non-empty only when the terminal type is not
     * 自备机.
     */
    @BindView(R.id.tv_hdlx)
    TextView mTvHdlx;
    /**
     * Row holding the event type picker; it is hidden when 自备机 is chosen as terminal type and
     * shown for any other type.
     */
    @BindView(R.id.rl_hdlx)
    RelativeLayout mRlHdlx;
    /**
     * Free-text SN entered by the user; it is sent trimmed as "posNum" on submit.
     */
    @BindView(R.id.agent_sn)
    EditText mAgentSn;
    /**
     * Terminal count; filter() parses it as an int and rejects values over 100 before it is sent
     * as "snCount".
     */
    @BindView(R.id.agent_num)
    EditText mAgentNum;
    @BindView(R.id.agent_belong)
    TextView mAgentBelong;
    @BindView(R.id.bt_yes)
    Button mBtYes;
    private PopupWindow mPopupWindow;
    private String mMercNum;
    /**
     * Label list shared by the vendor dialog and the model dialog; each parser clears it before
     * refilling, so labels from the previous dialog do not pile up.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Vendor code taken from the vendor choice in parseChang; it is empty until a vendor is picked
     * and is sent as both "merc" and "posVendorNum" in the model query.
     */
    String posVendorNum = "";
    /**
     * Model name from the model choice in parseType, sent as "modelNum" on submit.
     */
    private String mPosModel;
    /**
     * Vendor code taken from the chosen model entry rather than from the vendor list; submit sends
     * it as both "posVendorNum" and "venNum".
     */
    private String mPosVendorNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the @BindView ids
        // up in the inflated view tree and would leave the fields null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_dialog);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // Any exception from switching the status bar to light mode is printed and ignored, so the
        // screen still opens.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTopTitle.setText("终端入库");
    }

    /**
     * Left empty as required by BaseActivity; this screen wires its views through ButterKnife in
     * onCreate instead.
     */
    @Override
    public void initView() {

    }

    /**
     * Empty: every request on this screen is issued directly from onViewClicked rather than
     * through this hook.
     */
    @Override
    public void requestData(int i, String... args) throws IOException {

    }

    /**
     * Empty: responses are handled inside each request's own callback and the parse methods below.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int action, String... args) throws IOException, JSONException {

    }

    /**
     * Checks the fields in on-screen order and stops at the first gap, showing one toast for it
     * and returning false, so the user sees only the first missing item; true means every required
     * field is present.
     */
    @Override
    public boolean filter() {
        if (mAgentChang.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择厂商");
            return false;
        }
        if (mAgentType.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择型号");
            return false;
        }
        if (mTvZdss.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择终端类型");
            return false;
        }
        // The event type is required only for non-自备机 terminals, which matches the event row being
        // hidden for 自备机.
        if (!mTvZdss.getText().toString().equals("自备机")) {
            if (TextUtils.isEmpty(mTvHdlx.getText().toString())) {
                ToastUtil.ToastShort(this, "请选择活动类型");
                return false;
            }
        }
        if (mAgentSn.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入SN号");
            return false;
        }

        if (mAgentNum.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入终端数量");
            return false;
        } else {
            // The count is parsed here; for example "100" passes, while "101" shows the limit
            // toast and returns false.
            String s = mAgentNum.getText().toString();
            int count = Integer.parseInt(s);
            if (count > 100) {
                ToastUtil.ToastShort(this, "终端数量不能大于100");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null; this screen shows its own loading dialog through getTipDialog and its pickers
     * through FeeDialog and StytledDialog.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * One handler serves every clickable view and switches on the view id; both back controls
     * simply finish the activity.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv,R.id.tv_zdss, R.id.agent_type, R.id.bt_yes, R.id.rl_hdlx, R.id.agent_chang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.agent_chang:
                // The loading dialog is shown before the request and dismissed in onSuccess or
                // onError.
                getTipDialog().show();

                HashMap<String, String> changParams = new HashMap<>();
                // Vendor query: flag "1" plus the logged-in agent number read from BaseApplication
                // under "user"; the decoded reply is handed to parseChang.
                changParams.put("flag", "1");
                changParams.put("agentNum", BaseApplication.get("user", ""));
                String changData = new Gson().toJson(changParams);
                // Exceptions thrown while encoding the payload or building the request are printed
                // and swallowed here.
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/optionmerc.action")
                            .params("requestData", Des3Util.encode(changData))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    System.out.println(s);
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String result = Des3Util.decode(responseData);
                                        LogUtils.d(result);
                                        parseChang(result);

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
                // Guard: the model list depends on posVendorNum, so a vendor must be chosen first
                // or the user gets a toast and nothing is sent.
                if (mAgentChang.getText().toString().equals("")) {
                    ToastUtil.ToastShort(this, "请先选择厂商");
                    return;
                }
                getTipDialog().show();
                Map<String, String> typeParams = new HashMap<>();
                // The chosen vendor code is sent under both "merc" and "posVendorNum", with an
                // empty "mercNum".
                typeParams.put("merc", posVendorNum);
                typeParams.put("mercNum", "");
                typeParams.put("posVendorNum", posVendorNum);
                typeParams.put("agentNum", BaseApplication.get("user", ""));
                String typeData = new Gson().toJson(typeParams);
                LogUtils.d(typeData);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/optinPosType.action")
                            .params("requestData", Des3Util.encode(typeData))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String result = Des3Util.decode(responseData);
                                        LogUtils.d(result);
                                        // parseType builds the model picker and dismisses the
                                        // loading dialog again at its end.
                                        parseType(result);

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
            case R.id.bt_yes:
                // Nothing is sent unless filter() passes, so every required field is present and
                // the count is at most 100 when the request is built.
                if (filter()) {
                    getTipDialog().show();
                    Map<String, String> submitParams = new HashMap<>();
                    submitParams.put("posNum", mAgentSn.getText().toString().trim());
                    submitParams.put("posVendorNum", mPosVendorNum);
                    submitParams.put("modelNum", mPosModel);
                    submitParams.put("venNum", mPosVendorNum);
                    submitParams.put("snCount", mAgentNum.getText().toString().trim());
                    // mKey is the key of the chosen terminal type, set in the tv_zdss picker.
                    submitParams.put("posmold", mKey);
                    submitParams.put("agentNum", BaseApplication.get("user", ""));
                    // For 自备机 no event was picked, so "eventNum" is sent empty; otherwise
                    // mEventNum from the event picker is sent.
                    submitParams.put("eventNum", mTvZdss.getText().toString().equals("自备机") ? "" : mEventNum);
                    String submitData = new Gson().toJson(submitParams);

                    LogUtils.d(submitData);
                    try {
                        OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/commitData.action")
                                .params("requestData", Des3Util.encode(submitData))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        getTipDialog().dismiss();
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            final String responseData = jsonObject.getString("responseData");
                                            String result = Des3Util.decode(responseData);
                                            LogUtils.d(result);
                                            JSONObject jsonObject1 = new JSONObject(result);
                                            // "0000" is the success code in the decoded reply. On
                                            // success, the static AgentInActivity.isRefresh flag
                                            // is raised and the server's "msg" is shown in a
                                            // success tip.
                                            if (jsonObject1.getString("code").equals("0000")) {
                                                AgentInActivity.isRefresh = true;

                                                QMUITipDialog.Builder builder = new QMUITipDialog.Builder(mContext)
                                                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                                        .setTipWord(jsonObject1.getString("msg"));
                                                final QMUITipDialog qmuiTipDialog = builder.create();
                                                qmuiTipDialog.show();
                                                // The tip stays up for 1000 ms, then it is dismissed
                                                // and the activity finishes.
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        qmuiTipDialog.dismiss();
                                                        finish();
                                                    }
                                                }, 1000);

                                            } else {
                                                // On any other code the server message goes to an
                                                // error dialog and the form stays open for
                                                // correction.
                                                ErrorDialogUtil.showDialog(mContext, jsonObject1.getString("msg"));
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            getTipDialog().dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // On a network or HTTP failure, the loading dialog is
                                        // handed to showErr rather than only dismissed.
                                        showErr(getTipDialog());
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_hdlx:
                // Guard: an event is chosen only after a terminal type, since choosing a terminal
                // type clears any earlier event.
                if (TextUtils.isEmpty(mTvZdss.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请先选择终端类型");
                    return;
                }
                getTipDialog().show();
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("agentNum", BaseApplication.get("user", ""));
                // Event query: agent number and type "1"; the reply is read into EventListBean.
                eventParams.put("type", "1");
                String eventData = new Gson().toJson(eventParams);
                LogUtils.d(eventData);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsevent/searchEvent.action")
                            .params("requestData", Des3Util.encode(eventData))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();

                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String result = Des3Util.decode(responseData);

                                        LogUtils.d(result);
                                        JSONObject jsonObject1 = new JSONObject(result);
                                        EventListBean eventListBean = new Gson().fromJson(result, EventListBean.class);
                                        if (eventListBean.getCode().equals("0000")) {
                                            final List<EventListBean.ResponseBean> events = eventListBean.getResponse();
                                            // The loading dialog was already dismissed at the top
                                            // of onSuccess, so an empty or missing list just shows
                                            // a toast and returns.
                                            if (events == null || events.size() == 0) {
                                                ToastUtil.ToastShort(mContext, "没有查询到数据");
                                                return;
                                            }
                                            try {
                                                // While the picker is open, the row's arrow becomes
                                                // arrow_bottom_space; it goes back to arrow_right on
                                                // selection or on dismiss. setBounds is needed
                                                // because setCompoundDrawables draws a drawable at
                                                // the bounds it already has.
                                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_bottom_space);
                                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                mTvHdlx.setCompoundDrawables(null, null, drawable, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            FeeDialog pickDialog = new FeeDialog(mContext);
                                            pickDialog.setTitle("活动类型");
                                            List<String> names = new ArrayList<>();

                                            // Labels are added in list order, so a picker position
                                            // indexes the same entry in events.
                                            for (int i = 0; i < events.size(); i++) {
                                                names.add(events.get(i).getEventName());

                                            }

                                            pickDialog.setData(names);
                                            pickDialog.setMessageListener(new FeeDialog.MessageListener() {
                                                @Override
                                                public void Yes(String s, int position) {

                                                    try {
                                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                        mTvHdlx.setCompoundDrawables(null, null, drawable, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The list position maps back to the event entry
                                                    // because the labels were built from events in
                                                    // the same order.
                                                    mEventNum = events.get(position).getEventNum();
                                                    mTvHdlx.setText(s);
                                                }

                                                @Override
                                                public void No() {
                                                }
                                            });
                                            // Restores the right arrow also when the picker is
                                            // closed without a choice, since Yes() is then never
                                            // called.
                                            pickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {

                                                    try {
                                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                        mTvHdlx.setCompoundDrawables(null, null, drawable, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            pickDialog.show();

                                        } else {
                                            // A non-"0000" code shows the server's msg as a toast
                                            // and no picker opens.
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
            case R.id.tv_zdss:
                // Terminal type query: agent number and page "1"; the reply is read into
                // ActiveListBean.
                getTipDialog().show();
                HashMap<String, String> agentParams = new HashMap<>();
                agentParams.put("agentNum", BaseApplication.get("user", ""));
                agentParams.put("page", "1");

                String agentData = new Gson().toJson(agentParams);
                LogUtils.d(agentData);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsposinfo/getPosType.action")
                            .params("requestData", Des3Util.encode(agentData))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();

                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String responseData = jsonObject.getString("responseData");
                                        String result = Des3Util.decode(responseData);
                                        LogUtils.d(result);
                                        JSONObject jsonObject1 = new JSONObject(result);
                                        ActiveListBean activeListBean = new Gson().fromJson(result, ActiveListBean.class);
                                        if (activeListBean.getCode().equals("0000")) {

                                            final List<ActiveListBean.ResponseBean> types = activeListBean.getResponse();
                                            if (types == null || types.size() == 0) {
                                                ToastUtil.ToastShort(mContext, "没有查询到数据");
                                                return;
                                            }
                                            try {
                                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_bottom_space);
                                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                mTvZdss.setCompoundDrawables(null, null, drawable, null);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            FeeDialog pickDialog = new FeeDialog(mContext);
                                            pickDialog.setTitle("终端类型");
                                            List<String> names = new ArrayList<>();

                                            for (int i = 0; i < types.size(); i++) {
                                                // Each label is the entry's value; the matching key
                                                // is kept in mKey when an entry is picked.
                                                names.add(types.get(i).getValue());

                                            }

                                            pickDialog.setData(names);
                                            pickDialog.setMessageListener(new FeeDialog.MessageListener() {
                                                @Override
                                                public void Yes(String s, int position) {
                                                    try {
                                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                        mTvZdss.setCompoundDrawables(null, null, drawable, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The chosen position indexes types, because names
                                                    // was built from types in the same order.
                                                    mKey = types.get(position).getKey();
                                                    // Picking 自备机 hides the event row, and any other
                                                    // type shows it, which matches the rule in filter().
                                                    if (s.equals("自备机")){
                                                        mRlHdlx.setVisibility(View.GONE);
                                                    }else {
                                                        mRlHdlx.setVisibility(View.VISIBLE);
                                                    }
                                                    mTvZdss.setText(s);
                                                    // Clearing the event label and code on every
                                                    // terminal type change means a stale event can
                                                    // neither pass filter() nor be submitted; a non-自备机
                                                    // type forces a new event choice.
                                                    mTvHdlx.setText("");
                                                    mEventNum="";

                                                }

                                                @Override
                                                public void No() {
                                                }
                                            });
                                            pickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {

                                                    try {
                                                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
                                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                        mTvZdss.setCompoundDrawables(null, null, drawable, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                            pickDialog.show();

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
        }
    }

    /**
     * Key of the chosen terminal type, sent as "posmold"; it is empty until a type is picked.
     */
    private String mKey = "";
    /**
     * Code of the chosen event, sent as "eventNum" unless the terminal type is 自备机; it is reset to
     * empty whenever the terminal type changes.
     */
    private String mEventNum = "";

    /**
     * Reads the decoded model reply into TypeBean. On "0000" it fills strings with the model names
     * and opens a single-choice dialog. Any other code shows the server msg. Either way, the
     * loading dialog is dismissed at the end.
     */
    private void parseType(String result) {
        TypeBean typeBean = new Gson().fromJson(result, TypeBean.class);
        if (typeBean.getCode().equals("0000")) {
            strings.clear();
            List<TypeBean.ResponseBean> response = typeBean.getResponse();
            // If the response list is null, the loop throws; the caller's catch of Exception then
            // shows the "没有查询到数据" toast.
            for (TypeBean.ResponseBean responseBean : response) {
                strings.add(responseBean.getPosModel());
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String text, int which) {
                    // "which" indexes response directly, because strings was filled from response
                    // in the same order.
                    mPosModel = response.get(which).getPosModel();

                    mAgentType.setText(mPosModel);
                    // The vendor code used at submit comes from the chosen model entry, alongside
                    // the model name.
                    mPosVendorNum = response.get(which).getPosVendorNum();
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
     * Reads the decoded vendor reply into ChangShangBean. On "0000" it lists the vendor names in a
     * single-choice dialog, and any other code shows the server msg. The loading dialog is
     * dismissed first, whatever the outcome.
     */
    private void parseChang(String result) {
        getTipDialog().dismiss();
        ChangShangBean changShangBean = new Gson().fromJson(result, ChangShangBean.class);
        if (changShangBean.getCode().equals("0000")) {
            strings.clear();
            List<ChangShangBean.ResponseBean> response = changShangBean.getResponse();

            // If the response list is null, the loop throws; the caller's catch of Exception shows
            // the "没有查询到数据" toast.
            for (ChangShangBean.ResponseBean responseBean : response) {
                strings.add(responseBean.getPosVendorName());
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String text, int which) {
                    mAgentChang.setText(response.get(which).getPosVendorName());
                    // Changing the vendor clears the model label, so filter() will block
                    // submission until a model is picked for the new vendor.
                    mAgentType.setText("");
                    // The stored vendor code becomes the "merc" and "posVendorNum" values of the
                    // next model query.
                    posVendorNum = response.get(which).getPosVendorNum();
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            ToastUtil.ToastShort(this, changShangBean.getMsg());
        }
    }
}
