/*
 * Shows one merchant terminal record and walks the user through picking a vendor, a terminal
 * model, a serial number, a scan option and a deposit, then posts them to the commitData endpoint.
 * onCreate reads the record id and initData fetches the merchant details; parseData keeps mercNum,
 * mercId and posProperty in fields for the later requests. The vendor, model and serial pickers
 * each post a request, and the parse method for the reply fills the shared strings list and opens
 * a single-choice dialog. Picking an item stores the value and clears the text of the pickers
 * below it. One lazily built loading dialog in tipDialog is shown before each request and
 * dismissed in its callbacks.
 */
package com.fentetec.hbpay.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentDetailBean;
import com.fentetec.hbpay.entity.AgentSnBean;
import com.fentetec.hbpay.entity.ChangShangBean;
import com.fentetec.hbpay.entity.TypeBean;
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentOutDetailActivity extends AppCompatActivity {
    private TextView mAgent_num;
    private TextView mAgent_name;
    private TextView mDepart_name;
    private TextView mAgent_property;
    private TextView mMachine_type;
    private TextView mBuniss_svn;
    private TextView mAgent_firm;
    private TextView mAgent_type;
    private TextView mAgent_sn;
    private TextView mMachine_deposit;
    /**
     * Record id from the intent extra "id"; getLongExtra gives 0 when the extra is absent, so the
     * request then sends "0".
     */
    private Long mId;
    /**
     * Built only by getDialog, reused by every request in this screen, and set back to null in
     * onDestroy.
     */
    private QMUITipDialog tipDialog;
    /**
     * Vendor number chosen in parseFirm; it stays empty until a vendor is picked and is then sent
     * by the model, serial and switch-state requests.
     */
    String posVendorNum = "";
    /**
     * Backing list for every choice dialog; each filler clears it first, so dialog index i matches
     * the same index of the response list that filled it.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Set only by parseData; sent as mercNum by the vendor, model, serial and switch-state
     * requests.
     */
    private String mMercNum;
    /**
     * Serial picked in the parseSn dialog; also shown in mAgent_sn and passed to getSwtichState.
     */
    private String mPosNum;
    /**
     * Stays 0 until parseData runs; sent as mercId by the serial request and by submit.
     */
    private long mMercId;
    /**
     * Raw property value kept for the serial request, while the readable propertyName is what the
     * screen shows.
     */
    private String mPosProperty;
    /**
     * Model picked in the parseType dialog; sent as type by the serial request.
     */
    private String mPosModel;
    private Button mBt_submit;
    private FSwitchButton fswitch;
    private RelativeLayout rl_switch;
    /**
     * Either "on" or "off"; submit sends it unchanged, and both the switch callback and
     * getSwtichState overwrite it.
     */
    private String scanApplyfor = "off";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_out_detail);
        QMUIStatusBarHelper.translucent(this);
        mId = getIntent().getLongExtra("id", 0);
        // initView assigns the view fields that parseData and the pickers write to, so it must run
        // before initData starts the first request.
        initView();
        initData();
    }


    private void initData() {
        // Builds tipDialog on first use so show does not run on null.
        getDialog();
        tipDialog.show();
        Map<String, String> params = new HashMap<>();
        // Appending "" turns the long into text, for example 42 becomes "42".
        params.put("id", mId + "");
        // This request reads the stored value under "username", while the later requests read
        // "user"; an empty string is used when nothing is stored.
        params.put("username", BaseApplication.get("username", ""));
        OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/childmercposData.action").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // If onDestroy already set tipDialog to null, getDialog rebuilds it here so
                // dismiss does not run on null.
                getDialog();
                tipDialog.dismiss();
                System.out.println(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // Only the code "0000" leads to parseData; any other code shows the server's
                    // msg in an error dialog.
                    if (code.equals("0000")) {
                        // parseData parses the same body again with Gson into AgentDetailBean.
                        parseData(s);
                    } else {
                        ErrorDialogUtil.showDialog(AgentOutDetailActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tipDialog.dismiss();
                    ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getDialog();
                tipDialog.dismiss();
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
            }
        });

    }

    private void parseData(String s) {
        Gson gson = new Gson();
        AgentDetailBean agentDetailBean = gson.fromJson(s, AgentDetailBean.class);
        String code = agentDetailBean.getCode();
        if (code.equals("0000")) {
            // Only the first element of the response list is read.
            AgentDetailBean.ResponseBean responseBean = agentDetailBean.getResponse().get(0);
            mMachine_type.setText(responseBean.getAllotvalue());
            mMercNum = responseBean.getMercNum();
            mAgent_num.setText(mMercNum);
            mAgent_name.setText(responseBean.getMercName());
            String propertyName = responseBean.getPropertyName();
            // posProperty is kept for the serial request; propertyName is only displayed.
            mPosProperty = responseBean.getPosProperty();
            mAgent_property.setText(propertyName);
            mDepart_name.setText(responseBean.getDepartmentName());
            // Appending "" turns posbNum into text for setText.
            mBuniss_svn.setText(responseBean.getPosbNum() + "");
            mMercId = responseBean.getMercId();
        } else {
            ToastUtil.ToastShort(AgentOutDetailActivity.this, agentDetailBean.getMsg());
        }
    }

    /**
     * Closes the screen, the same effect as the top back button.
     */
    public void back(View view) {
        finish();
    }

    private void initView() {
        LinearLayout top_back_btn = (LinearLayout) findViewById(R.id.top_back_btn);
        top_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("确认下装");
        mBt_submit = (Button) findViewById(R.id.bt_submit);

        mAgent_num = (TextView) findViewById(R.id.agent_num);
        mAgent_name = (TextView) findViewById(R.id.agent_name);
        mDepart_name = (TextView) findViewById(R.id.depart_name);
        mAgent_property = (TextView) findViewById(R.id.agent_property);
        mMachine_type = (TextView) findViewById(R.id.machine_type);
        mBuniss_svn = (TextView) findViewById(R.id.buniss_svn);
        mAgent_firm = (TextView) findViewById(R.id.agent_firm);
        rl_switch = (RelativeLayout) findViewById(R.id.rl_switch);
        fswitch = findViewById(R.id.fswitch);
        // The switch starts checked while scanApplyfor stays "off", because the change callback is
        // registered only on the next statement; the value changes once the user toggles or
        // getSwtichState runs.
        fswitch.setChecked(true, true, true);
        fswitch.setOnCheckedChangeCallback(new FSwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton view) {
                //根据开关状态进行变量传递
                if (checked) {
                    scanApplyfor = "on";
                } else {
                    scanApplyfor = "off";
                }
                LogUtils.d(scanApplyfor);
            }
        });
        // Vendor picker: sends flag "0", mercNum and agentNum and lists vendors in parseFirm.
        mAgent_firm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog();
                tipDialog.show();
                System.out.println(mMercNum);
                HashMap<String, String> params = new HashMap<>();
                params.put("flag", "0");
                params.put("mercNum", mMercNum);
                params.put("agentNum", BaseApplication.get("user", ""));
                Gson gson = new Gson();
                // Gson writes the map as one JSON object, for example
                // {"flag":"0","mercNum":"...","agentNum":"..."}, which is then encoded as a whole.
                String s = gson.toJson(params);
                String encode = null;
                try {
                    // Des3Util.encode declares a checked exception, so the request is built inside
                    // this try; if encoding throws, no request is sent.
                    encode = Des3Util.encode(s);
                    OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/optionmerc.action").params("requestData", encode).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getDialog();
                            tipDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply carries its real payload encoded under responseData;
                                // the decoded text is what parseFirm reads.
                                String response1 = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(response1);
                                LogUtils.d(decode);
                                parseFirm(decode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tipDialog.dismiss();
                                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getDialog();
                            tipDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        mAgent_type = (TextView) findViewById(R.id.agent_type);
        mAgent_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model list depends on the chosen vendor, so the picker only opens once the
                // vendor field has text.
                if (mAgent_firm.getText().equals("")) {
                    ToastUtil.ToastShort(AgentOutDetailActivity.this, "请先选择厂商");
                    return;
                }
                getDialog();
                tipDialog.show();
                Map<String, String> params = new HashMap<>();
                System.out.println(posVendorNum);
                // The vendor number is sent under both merc and posVendorNum.
                params.put("merc", posVendorNum);
                params.put("mercNum", mMercNum);
                params.put("posVendorNum", posVendorNum);
                params.put("agentNum", BaseApplication.get("user", ""));
                Gson gson = new Gson();
                String s = gson.toJson(params);
                String encode = null;
                try {
                    encode = Des3Util.encode(s);
                    // Encoded like the vendor request; the decoded reply goes to parseType.
                    OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/optinPosType.action").params("requestData", encode).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getDialog();
                            tipDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String response1 = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(response1);
                                LogUtils.d(decode);
                                parseType(decode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tipDialog.dismiss();
                                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getDialog();
                            tipDialog.dismiss();
                            ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        mAgent_sn = (TextView) findViewById(R.id.agent_sn);
        mAgent_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Serials are queried per model, so this picker needs the model field filled
                // first.
                if (mAgent_type.getText().equals("")) {
                    ToastUtil.ToastShort(AgentOutDetailActivity.this, "请先选择下装类型");
                    return;
                }
                getDialog();
                tipDialog.show();
                Map<String, String> params = new HashMap<>();

                params.put("merc", posVendorNum);
                // mPosModel is the model last picked in parseType.
                params.put("type", mPosModel);
                params.put("posProperty", mPosProperty);
                params.put("mercId", mMercId + "");
                // If parseData has not run, mMercNum + "" sends the text "null".
                params.put("mercNum", mMercNum + "");
                params.put("username", BaseApplication.get("user", ""));
                params.put("agentNum", BaseApplication.get("user", ""));
                Gson gson = new Gson();
                String json = gson.toJson(params);
                // The JSON is only logged; the request itself sends the map as plain form params,
                // not encoded.
                LogUtils.d(json);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/optinsnPos.action").params(params).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getDialog();
                            tipDialog.dismiss();
                            try {
                                parseSn(s);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getDialog();
                            tipDialog.dismiss();
                            ToastUtil.ToastShort(AgentOutDetailActivity.this, "获取失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        mMachine_deposit = (TextView) findViewById(R.id.machine_deposit);
        mMachine_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deposit choices are a fixed local pair and need no request.
                strings.clear();
                strings.add("200");
                strings.add("300");
                StytledDialog.showIosSingleChoose(AgentOutDetailActivity.this, strings, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        // Reads strings at click time, which this handler just filled with the two
                        // deposit values.
                        mMachine_deposit.setText(strings.get(i));
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
            }
        });
    }

    private void parseSn(String s) {
        Gson gson = new Gson();
        AgentSnBean dataBean = gson.fromJson(s, AgentSnBean.class);
        String code = dataBean.getCode();
        if (code.equals("0000")) {

            List<AgentSnBean.ResponseBean> response = dataBean.getResponse();
            // An empty list stops here with a toast, before the shared strings list is touched.
            if (response.size() == 0) {
                ToastUtil.ToastShort(this, "未查询到数据");
                return;
            }
            // Refilled in response order, so index i of the dialog points back to response.get(i).
            strings.clear();
            for (AgentSnBean.ResponseBean responseBean : response) {
                strings.add(responseBean.getPosNum());
            }
            if (strings.size() == 0) {
                ToastUtil.ToastShort(this, "未查询到数据");
                return;
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String s, int i) {
                    // Same value as strings.get(i), read from the response list held by this
                    // listener.
                    mPosNum = response.get(i).getPosNum();
                    mAgent_sn.setText(mPosNum);
                    //根据posNum查询扫码开关的状态
                    getSwtichState(mPosNum);
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            // A non-"0000" code shows a fixed failure toast, unlike parseType and parseFirm, which
            // show the server msg.
            ToastUtil.ToastShort(this, "获取失败");

        }

    }

    /**
     * 根据sn号信息判断刷新扫码开关状态
     *
     * @param posNum
     */
    private void getSwtichState(String posNum) {
        // Shows the loading dialog while the scan state for the picked serial is fetched.
        getDialog();
        tipDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("posNum", posNum);
        map.put("mercNum", mMercNum);
        // Sends the vendor number chosen earlier together with the serial and merchant number.
        map.put("posVendorNum", posVendorNum);
        LogUtils.d(map.toString());
        OkGo.<String>post(URLManager.BASE_URL + "pmsposcodesystem/isOpenScan.action").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getDialog();
                tipDialog.dismiss();
                LogUtils.d(s);
                try {
                    JSONObject o = new JSONObject(s);
                    String code = o.getString("code");
                    // "0000" shows the switch, checks it again and sets "on" directly, so the
                    // value is "on" even if the user had turned it off for a previous serial.
                    if (code.equals("0000")) {
                        rl_switch.setVisibility(View.VISIBLE);
                        fswitch.setChecked(true, true, true);
                        scanApplyfor = "on";
                    } else {
                        // Any other code hides the switch and forces "off", so a hidden switch
                        // cannot leave an earlier "on" to be submitted.
                        rl_switch.setVisibility(View.GONE);
                        scanApplyfor = "off";
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure or a network error the switch is hidden and scanApplyfor
                    // is set to "off".
                    rl_switch.setVisibility(View.GONE);
                    scanApplyfor = "off";
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getDialog();
                tipDialog.dismiss();
                // A network error also hides the switch and resets the value to "off", the same as
                // a rejected code.
                rl_switch.setVisibility(View.GONE);
                scanApplyfor = "off";
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "网络异常");
            }
        });


    }

    private void parseType(String s) {
        LogUtils.d(s);
        Gson gson = new Gson();
        TypeBean dataBean = gson.fromJson(s, TypeBean.class);
        String code = dataBean.getCode();
        if (code.equals("0000")) {
            strings.clear();
            // Declared final because the anonymous dialog listener below reads it.
            final List<TypeBean.ResponseBean> response = dataBean.getResponse();
            for (TypeBean.ResponseBean responseBean : response) {

                strings.add(responseBean.getPosModel());
            }
            // No models means no dialog, only a toast.
            if (strings.size() == 0) {
                ToastUtil.ToastShort(this, "未查询到数据");
                return;
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String s, int i) {
                    // The model text is set from the response entry at index i, matching the label
                    // shown at that index.
                    mPosModel = response.get(i).getPosModel();
                    mAgent_type.setText(mPosModel);
                    // Clears the serial text because serials belong to a model; submit and the
                    // serial guard then demand a new pick.
                    mAgent_sn.setText("");
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            // Shows the server msg for any code other than "0000".
            ToastUtil.ToastShort(this, dataBean.getMsg());
        }
    }

    private void parseFirm(String s) {
        Gson gson = new Gson();
        ChangShangBean dataBean = gson.fromJson(s, ChangShangBean.class);
        String code = dataBean.getCode();
        if (code.equals("0000")) {
            strings.clear();
            // Captured by the listener below to map the picked index back to a vendor entry.
            final List<ChangShangBean.ResponseBean> response = dataBean.getResponse();
            for (ChangShangBean.ResponseBean responseBean : response) {
                // The dialog shows vendor names, while the number for later requests is read from
                // the same entry on selection.
                strings.add(responseBean.getPosVendorName());
            }
            StytledDialog.showIosSingleChoose(this, strings, true, true, new MyItemDialogListener() {
                @Override
                public void onItemClick(String s, int i) {
                    mAgent_firm.setText(response.get(i).getPosVendorName());
                    // Only the text of the model and serial fields is cleared; mPosModel and
                    // mPosNum keep old values, but the guards and submit check the text, so new
                    // picks are required.
                    mAgent_type.setText("");
                    mAgent_sn.setText("");
                    // Later model, serial and switch-state requests send this vendor number.
                    posVendorNum = response.get(i).getPosVendorNum();
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else {
            // Shows the server msg for any code other than "0000".
            ToastUtil.ToastShort(this, dataBean.getMsg());
        }
    }

    public void getDialog() {
        // Built once and reused; later calls do nothing while tipDialog is non-null.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            // Not cancelable by back or outside taps, so only the request callbacks close it.
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The checks run in order vendor, type, SN, and the first empty field stops the submit with
     * its own toast. The deposit field is not checked.
     */
    public void submit(View view) {
        //提交数据

        String pos_price = mMachine_deposit.getText().toString();
        // Checks the displayed text, which each picker sets on selection and clears when a field
        // above it changes.
        if (mAgent_firm.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentOutDetailActivity.this, "终端厂商不能为空");
            return;
        }
        if (mAgent_type.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentOutDetailActivity.this, "下装类型不能为空");
            return;
        }
        if (mAgent_sn.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentOutDetailActivity.this, "终端SN不能为空");
            return;
        }

        getDialog();
        tipDialog.show();
        Map<String, String> params = new HashMap<>();
        // Sends the serial from the field text trimmed, which parseSn set to the same value as
        // mPosNum.
        params.put("snNum", mAgent_sn.getText().toString().trim());
        // mercId is sent as text, "0" if parseData never ran.
        params.put("mercId", mMercId + "");
        // pos_price holds the deposit shown in the deposit field.
        params.put("yajin", pos_price);
        // The agent number is read under the key "user", as in the picker requests.
        params.put("agentNum", BaseApplication.get("user", ""));
        // "on" only after the switch was shown and left checked, or the user checked it; otherwise
        // "off".
        params.put("scanApplyfor", scanApplyfor);
        OkGo.<String>post(URLManager.BASE_URL + "pmsmerchantpos/commitData.action").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getDialog();
                tipDialog.dismiss();
                LogUtils.d(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // On "0000" the static shouldRresh flag on AgentOutActivity is set, the server
                    // msg is toasted, and the screen closes.
                    if (code.equals("0000")) {
                        AgentOutActivity.shouldRresh = true;
                        ToastUtil.ToastShort(AgentOutDetailActivity.this, jsonObject.getString("msg"));
                        finish();
                    } else {
                        // Any other code keeps the screen open and shows the server msg in an
                        // error dialog.
                        ErrorDialogUtil.showDialog(AgentOutDetailActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged; the loading dialog was already
                    // dismissed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                getDialog();
                tipDialog.dismiss();
                // Network failure keeps the screen open with the entered values.
                ToastUtil.ToastShort(AgentOutDetailActivity.this, "终端下装失败!");

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and releases the dialog; any later callback rebuilds it through getDialog
        // before dismissing.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }
}
