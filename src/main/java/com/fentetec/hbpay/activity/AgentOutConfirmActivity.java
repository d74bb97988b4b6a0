/*
 * Confirms a terminal download for one merchant. It shows the device details passed in the
 * launching Intent and lets the user pick the merchant from a server list. It then submits an
 * encoded request. initView reads the Intent extras (sn, eventNum, posVendorNum and others) that
 * the later requests depend on. Tapping the merchant number or name calls getInfoList, and the
 * picker fills mMercNum and mMercId, then calls getSwtichState to decide scanApplyfor. submit
 * sends these fields. On success it sets AgentOutActivity.shouldRresh and finishes, so the list
 * screen reloads when it restarts.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.fentetec.hbpay.entity.AgentOutConfirmBean;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.raltedex.lib.switchbutton.FSwitchButton;
import com.raltedex.lib.switchbutton.SwitchButton;
import com.google.gson.Gson;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentOutConfirmActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    private Button mBt_submit;
    @BindView(R.id.buniss_svn)
    TextView businessSvn;
    @BindView(R.id.business_registration_number_tag)
    TextView businessRegistrationNumberTag;
    @BindView(R.id.depart_name)
    TextView departName;
    @BindView(R.id.business_address_tag)
    TextView businessAddressTag;
    @BindView(R.id.business_lic_name_tag)
    TextView businessLicNameTag;
    @BindView(R.id.reg_addr_tag)
    TextView regAddrTag;
    @BindView(R.id.business_lic_num_tag)
    TextView businessLicNumTag;
    /**
     * Comes from the "posVendorNum" extra. It is sent only with the scan-switch query.
     */
    String posVendorNum = "";
    @BindView(R.id.agent_firm)
    TextView agentFirm;
    @BindView(R.id.agent_type)
    TextView agentType;
    @BindView(R.id.terminal_type)
    TextView terminalType;
    @BindView(R.id.agent_sn)
    TextView agentSn;
    @BindView(R.id.fswitch)
    FSwitchButton fswitch;
    @BindView(R.id.machine_deposit)
    TextView machineDeposit;
    @BindView(R.id.machine_type)
    TextView machineType;
    @BindView(R.id.agent_property)
    TextView agentProperty;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    List<String> strings = new ArrayList<>();
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    /**
     * The last merchant list from getInfoList. The picker callbacks search it to map the chosen
     * text back to the number, short name and id.
     */
    private List<AgentOutConfirmBean.ResponseBean> mResponse1;
    private String mEventNum;
    private Long mId;
    /**
     * Stays "off" until a merchant pick and the switch query set it, or the user toggles the
     * visible switch. submit sends it as is.
     */
    private String scanApplyfor = "off";
    private String mMercNum;
    /**
     * Stays "" until a picked entry matches in mResponse1. submit sends whatever is held at that
     * moment.
     */
    private String mMercId = "";
    private String mPosNum;
    private String mPosModel;
    private String mPosProperty;
    @BindView(R.id.tv_ywzdh)
    TextView tvYwzdh;
    @BindView(R.id.tv_merc_num)
    TextView tvMercNum;
    @BindView(R.id.tv_zdsnh)
    TextView tvZdsnh;
    @BindView(R.id.tv_merc_name)
    TextView tvMercName;
    @BindView(R.id.tv_sblx)
    TextView tvSblx;
    @BindView(R.id.tv_xzlx)
    TextView tvXzlx;
    @BindView(R.id.tv_zdcs)
    TextView tvZdcs;
    @BindView(R.id.tv_jjyj)
    TextView tvJjyj;
    /**
     * Holds the "sn" extra for the switch query. submit reads the displayed agentSn text instead.
     */
    private String posNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_confirm_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        initView();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initView() {
        LinearLayout top_back_btn=(LinearLayout)findViewById(R.id.top_back_btn);
        top_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView topTitle =(TextView)findViewById(R.id.top_title);
        topTitle.setText("确认下装");

        // Looks up the same view ButterKnife already bound. The callback maps the switch state to
        // the "on"/"off" strings the server expects.
        fswitch = (FSwitchButton) findViewById(R.id.fswitch);
        fswitch.setChecked(true, true, true);
        fswitch.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {

            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButton sbutton) {
                scanApplyfor = isChecked ? "on" : "off";
                LogUtils.d(scanApplyfor);
            }
        });


        //设置数据
        Intent intent = getIntent();
        agentFirm.setText(intent.getStringExtra("chang"));
        agentType.setText(intent.getStringExtra("xzlx"));
        terminalType.setText(intent.getStringExtra("sblx"));
        // The serial number is kept in posNum and shown in agentSn. Both come from the same extra.
        posNum = intent.getStringExtra("sn");
        agentSn.setText(posNum);
        // The event number is reused by getInfoList and by submit.
        mEventNum = intent.getStringExtra("eventNum");
        posVendorNum = intent.getStringExtra("posVendorNum");
        System.out.println("----"+posVendorNum);
    }

    @Override
    public void requestData(int what, String... args) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int type, String... args) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    //查询扫码开关的状态接口
    private void getSwtichState() {
        // Runs after every merchant pick. Code "0000" shows the switch and resets scanApplyfor to
        // "on". Any other code hides it and forces "off", so a hidden switch never sends "on". On
        // a parse failure or network error the switch is hidden and scanApplyfor is set to "off"
        // as well.
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("posNum", posNum);
        params.put("mercNum", mMercNum);
        params.put("posVendorNum", posVendorNum);
        LogUtils.d(params.toString());
        PostRequest p = (PostRequest) OkGo.post(URLManager.BASE_URL + "pmsposcodesystem/isOpenScan.action").params(params);
        p.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                LogUtils.d(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    if (code.equals("0000")) {
                        rlSwitch.setVisibility(View.VISIBLE);
                        fswitch.setChecked(true, true, true);
                        scanApplyfor = "on";
                    } else {
                        rlSwitch.setVisibility(View.GONE);
                        scanApplyfor = "off";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rlSwitch.setVisibility(View.GONE);
                    scanApplyfor = "off";
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getTipDialog().dismiss();
                rlSwitch.setVisibility(View.GONE);
                scanApplyfor = "off";
                ToastUtil.ToastShort(AgentOutConfirmActivity.this, "网络异常");
            }
        });
    }


    /**
     * Needs a merchant name on screen, which normally comes only from a pick in getInfoList. A
     * confirmation dialog then guards the actual request.
     */
    public void submit(View view) {
        if (tvMercName.getText().toString().isEmpty()) {
            ToastUtil.ToastShort(mContext, "商户名称不能为空！");
            return;
        }

        final ColorDialog mDialog = new ColorDialog(mContext);
        mDialog.setTitle("终端下装");
        mDialog.setContentText("确定要下装吗？");
        mDialog.setAnimationEnable(true);
        mDialog.setColor(ContextCompat.getColor(this, R.color.white)).setCancelable(true);

        mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                getTipDialog().show();
                Map<String, String> params = new HashMap<>();
                // Gathers the picked merchant, the scan choice and the Intent values into one map.
                params.put("snNum", agentSn.getText().toString().trim());
                params.put("mercId", mMercId);
                params.put("yajin", "");
                // The agent number is read from the stored "user" value, while getInfoList uses
                // the "num" value.
                params.put("agentNum", BaseApplication.get("user", ""));
                params.put("scanApplyfor", scanApplyfor);
                params.put("eventNum", mEventNum);
                params.put("mercNum", mMercNum);

                // The map is serialized to JSON and sent as the single "requestData" field after
                // Des3Util.encode. The reply carries a matching "responseData" field that is
                // decoded before it is parsed.
                Gson gson = new Gson();
                String s = gson.toJson(params);
                LogUtils.d(s);

                try {
                    PostRequest pr = (PostRequest) OkGo.post(URLManager.BASE_URL + "pmsmerchantpos/posSubmitted.action")
                            .params("requestData", Des3Util.encode(s), new boolean[0]);
                    pr.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                responseData = Des3Util.decode(responseData);
                                LogUtils.d(responseData);
                                JSONObject jsonObject1 = new JSONObject(responseData);
                                String code = jsonObject1.getString("code");
                                // The refresh flag is set before finish, so AgentOutActivity sees
                                // it in onRestart. For example, a decoded
                                // {"code":"0000","msg":...} toasts the msg and closes this screen.
                                // Any other code keeps the screen open with an error dialog.
                                if (code.equals("0000")) {
                                    AgentOutActivity.shouldRresh=true;
                                    ToastUtil.ToastShort(AgentOutConfirmActivity.this, jsonObject1.getString("msg"));
                                    finish();
                                } else {
                                    ErrorDialogUtil.showDialog(AgentOutConfirmActivity.this, jsonObject1.getString("msg"));
                                }

                            } catch (JSONException e) {
                                // The tip dialog is already dismissed at this point. A parse or
                                // decode failure only logs the stack trace and shows no message.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(AgentOutConfirmActivity.this, "终端下装失败!");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Both fields open the same merchant query. The flag decides whether the picker lists merchant
     * numbers ("1") or short names ("2").
     */
    @OnClick({R.id.tv_merc_num, R.id.tv_merc_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_merc_num:      //商户编号
                getInfoList("1");
                break;
            case R.id.tv_merc_name:       //商户名称
                getInfoList("2");
                break;
        }
    }

    /**
     * 根据终端类型查询商户编号和名称列表
     *
     * @param flag 1  商户编号  2  商户名称
     */
    private void getInfoList(final String flag) {
        // The query is scoped by the stored "num" agent value, the terminal type shown on screen
        // and the event number.
        getTipDialog().show();
        Map<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("num", ""));
        params.put("posmold", terminalType.getText().toString());
        params.put("eventNum", mEventNum);
        Gson gson = new Gson();
        String s = gson.toJson(params);
        System.out.println(s);
        try {
            PostRequest p = (PostRequest) OkGo.post(URLManager.BASE_URL + "pmsmerchantpos/getMercByPosInfo.action")
                    .params("requestData", Des3Util.encode(s), new boolean[0]);
            p.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String responseData = jsonObject.getString("responseData");
                        responseData = Des3Util.decode(responseData);
                        System.out.println(responseData);
                        Gson gson = new Gson();
                        AgentOutConfirmBean agentOutConfirmBean = gson.fromJson(responseData, AgentOutConfirmBean.class);
                        if (agentOutConfirmBean.getCode().equals("0000")) {
                            mResponse1 = agentOutConfirmBean.getResponse();
                            ArrayList<String> datas = new ArrayList<>();
                            // A null or empty list stops here with a toast, so no picker opens and
                            // the merchant fields stay unchanged.
                            if (mResponse1 == null || mResponse1.size() == 0) {
                                ToastUtil.ToastShort(mContext, "未查询到商户列表！");
                                return;
                            }
                            // The picker shows numbers or short names in the order of mResponse1.
                            if (flag.equals("1")) {
                                for (int i = 0; i < mResponse1.size(); i++) {
                                    datas.add(mResponse1.get(i).getMercNum());
                                }
                                StytledDialog.showIosSingleChoose(mContext, datas, true, true, new MyItemDialogListener() {
                                    @Override
                                    public void onItemClick(String text, int which) {
                                        tvMercNum.setText(text);
                                        // mMercNum is set before getSwtichState runs, so the
                                        // switch query already carries the new number.
                                        mMercNum = text;
                                        getSwtichState();
                                        // There is no break, so if two entries share a number, the
                                        // last one's name and id win.
                                        for (int i = 0; i < mResponse1.size(); i++) {
                                            if (mResponse1.get(i).getMercNum().equals(text)) {
                                                tvMercName.setText(mResponse1.get(i).getShortName());
                                                mMercId = mResponse1.get(i).getMercId();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onBottomBtnClick() {
                                    }
                                }).show();
                            } else {
                                for (int i = 0; i < mResponse1.size(); i++) {
                                    datas.add(mResponse1.get(i).getShortName());
                                }
                                StytledDialog.showIosSingleChoose(mContext, datas, true, true, new MyItemDialogListener() {
                                    @Override
                                    public void onItemClick(String text, int which) {
                                        tvMercName.setText(text);
                                        // Matches on short name without a break. For example, two
                                        // entries both named "A" give the number and id of the
                                        // later entry.
                                        for (int i = 0; i < mResponse1.size(); i++) {
                                            if (mResponse1.get(i).getShortName().equals(text)) {
                                                tvMercNum.setText(mResponse1.get(i).getMercNum());
                                                mMercNum = mResponse1.get(i).getMercNum();
                                                mMercId = mResponse1.get(i).getMercId();
                                            }
                                        }

                                        // Runs after the loop so the switch query uses the number
                                        // of the matched merchant.
                                        getSwtichState();

                                    }

                                    @Override
                                    public void onBottomBtnClick() {
                                    }
                                }).show();
                            }
                        } else {
                            ToastUtil.ToastShort(mContext, agentOutConfirmBean.getMsg());
                        }


                    } catch (Exception e) {
                        // Any failure here, including decode or Gson errors, ends with a "数据异常"
                        // toast.
                        e.printStackTrace();
                        ToastUtil.ToastShort(AgentOutConfirmActivity.this, "数据异常");
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(AgentOutConfirmActivity.this, "服务器异常");
                }
            });
        } catch (Exception e) {
            // Reached if encoding or building the request throws. The tip dialog shown at the
            // start is closed here because no callback will run.
            e.printStackTrace();
            getTipDialog().dismiss();
        }

    }
}
