package com.fentetec.hbpay.activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.ProfitTypeAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.BusinessTypeBean;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merchant onboarding screen: ID and bank card photos, business area, identity, settlement card
 * and bank, plus a business type looked up by POS SN.
 */
public class MerchantsJoinActivity extends BaseActivity {

    private ReboundScrollView mFast_scrllview;
    private TextView mAddcard;
    private TextView mCancleadd;
    private RelativeLayout mRl_two;
    private LinearLayout mLl_two;
    private TextView mQianyue;

    private ProgressDialog dialog;
    /**
     * Mode values passed to dateSetDialog: 0 fills the ID validity start date, 1 the end date.
     */
    private int DATE_REGISTER = 0;
    private int DATE_GET_CERT = 1;

    /**
     * True while the second card section is visible; set by addcard, cleared by cancleadd.
     */
    private boolean IsAddCard = false;
    private int height, width;
    private Button mSubmit;
    private String mSysNumber;
    private String mBuniss_key="";
    private String mBuniss_value;
    private String mer_type;
    private String biaoshiId;
    private String mAgentNum = "";
    private String agentNum = "";

    @ViewInject(R.id.tv_category_type)
    TextView tv_category_type; // 业务类型

    @ViewInject(R.id.tv_liquidation_type)
    TextView tv_liquidation_type; // 结算周期

    @ViewInject(R.id.et_use_cost)
    TextView et_use_cost; // 费率

    @ViewInject(2131231915)
    TextView top_title;

    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front; // 身份证正面照

    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back; // 身份证反面照

    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front; // 银行卡正面照

    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back; // 银行卡反面照

    @ViewInject(R.id.select_business_area)
    TextView select_business_area;

    @ViewInject(R.id.et_area_detail)
    TextView et_area_detail;

    @ViewInject(R.id.et_debit_card_fees)
    TextView et_debit_card_fees; // 借记卡费率

    @ViewInject(R.id.et_debit_card_caps)
    TextView et_debit_card_caps; // 借记卡封顶

    @ViewInject(R.id.et_debit_cards_fees)
    TextView et_debit_cards_fees; // 贷记卡费率

    @ViewInject(R.id.et_id_number)
    EditText et_id_number; // 身份证号

    @ViewInject(R.id.et_name)
    EditText et_name; // 姓名

    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;

    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;

    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number; // 结算卡号

    @ViewInject(R.id.et_phone)
    EditText et_phone; // 预留手机号

    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank; // 总行名称

    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank; // 分行名称

    @ViewInject(R.id.tv_province)
    TextView tv_province; // 开户省份

    @ViewInject(R.id.tv_city)
    TextView tv_city; // 开户城市

    @ViewInject(R.id.bt_check)
    Button bt_check;

    @ViewInject(R.id.agent_type)
    TextView agent_type;

    @ViewInject(R.id.agent_firm)
    TextView agent_firm;

    @ViewInject(R.id.ed_sn)
    EditText ed_sn;


    @Override
    public void initView() {
        top_title.setText("商户入网");
        try {
            // A missing extra yields null rather than throwing, so agentNum can still be null
            // after this block.
            agentNum = getIntent().getStringExtra("agentNum");
        } catch (Exception e) {
            e.printStackTrace();
            agentNum = "";
        }
        mFast_scrllview = (ReboundScrollView) findViewById(R.id.fast_scrllview);
        mQianyue = (TextView) findViewById(R.id.tv_qianyue);
        mSubmit = (Button) findViewById(R.id.submit);
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        height = metric.heightPixels;
        findViewById(R.id.back_imagebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Default merchant type until a business type is chosen from the list.
        mer_type = "stand";

        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("ID............."+biaoshiId);
                // The request is sent only after every required field and photo is present; an
                // IOException is only logged.
                if (filterPersern()) {
                    try {
                        requestData(5);
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private List<BranchResponseDTO> childList;

    String url, cityId;
    private String bankId;

    private String naturebusiness;



    /**
     * 获取商户类型
     *
     * @param type 1弹框  2不弹框
     */
    private void getBusinessType(final int type) {
        String url = URLManager.BASE_URL + "pmsagentinfo/findAgentProfitType.action";
        HashMap<String, String> params = new HashMap<>();
        // The empty-SN toast shows even in silent mode (type 2), and no request is sent.
        if(TextUtils.isEmpty(ed_sn.getText().toString())){
            ToastUtil.ToastShort(mContext,"请先输入SN号！");
            return;
        }
        // The progress dialog is shown only for type 1, but onSuccess dismisses it for both types.
        if (type == 1) {
            getTipDialog().show();
        }

        String sn = ed_sn.getText().toString().trim();
        params.put("posNum", sn);
        LogUtils.d(params.toString());
        // Cancels every pending OkGo request, not only earlier type lookups, so a branch query
        // still in flight is dropped as well; a late reply from an older SN then cannot overwrite
        // the fields below.
        OkGo.getInstance().cancelAll();
        OkGo.post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        LogUtils.d(s);
                        BusinessTypeBean businessTypeBean = new Gson().fromJson(s, BusinessTypeBean.class);
                        try {
                            // Any code other than "0000" clears the business-type fields; a null
                            // code throws here and lands in the catch below, which only toasts
                            // when type is 1.
                            if (businessTypeBean.getCode().equals("0000")) {
                                if (!businessTypeBean.getResponse().getList().isEmpty()) {
                                    try {
                                        // Separate try blocks, so a failure reading agentNum does
                                        // not stop sysAgentNum from being read.
                                        mAgentNum = businessTypeBean.getResponse().getAgentNum();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // 获取sysAgentNum
                                        mSysNumber = businessTypeBean.getResponse().getSysAgentNum();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    getHuodongType("2");

                                    // Clicks are resolved by position in typeList, so it must stay
                                    // in the same order as the list handed to the adapter.
                                    final List<BusinessTypeBean.ResponseBean.ListBean> typeList =
                                            businessTypeBean.getResponse().getList();

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    View layout = MerchantsJoinActivity.this.getLayoutInflater().inflate(
                                            R.layout.select_dialog, null);
                                    builder.setTitle("选择");
                                    builder.setView(layout);
                                    builder.setCancelable(true);
                                    final Dialog dialog = builder.create();
                                    dialog.setCanceledOnTouchOutside(true);
                                    ListView listView = (ListView) layout.findViewById(R.id.listView);
                                    ProfitTypeAdapter profitTypeAdapter = new ProfitTypeAdapter(mContext, businessTypeBean.getResponse().getList());
                                    listView.setAdapter(profitTypeAdapter);

                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Fee and agent fields belong to the previous type, so
                                            // they are cleared before the new type's values are
                                            // written.
                                            et_debit_card_fees.setText("");
                                            et_debit_card_caps.setText("");
                                            et_debit_cards_fees.setText("");
                                            agent_type.setText("");
                                            agent_firm.setText("");
                                            mBuniss_value = typeList.get(position).getValuename();
                                            LogUtils.d(mBuniss_key);
                                            mBuniss_key = typeList.get(position).getKey();

                                            // Replaces the "stand" default with the chosen key, so
                                            // mer_type only holds a server key once an item has
                                            // been picked.
                                            mer_type = mBuniss_key;
                                            tv_category_type.setText(mBuniss_value);
                                            tv_liquidation_type.setText("");
                                            getHuodongType("2");
                                            // Every pick resets settlement to T0 and the rate text
                                            // to 0.02, discarding anything typed earlier.
                                            tv_liquidation_type.setText("T0");
                                            naturebusiness ="T0";
                                            et_use_cost.setText("0.02");
                                            // callOnClick runs whatever listeners agent_firm and
                                            // agent_type have, firm first; with no listener set it
                                            // does nothing, leaving both fields blank after the
                                            // reset above.
                                            agent_firm.callOnClick();
                                            agent_type.callOnClick();
                                            dialog.dismiss();

                                        }
                                    });
                                } else {
                                    // The "no merchant type" toast shows only when type is 1; the
                                    // fields are cleared either way.
                                    if (type == 1) {
                                        ToastUtil.ToastShort(mContext, "无商户类型");
                                    }

                                    et_debit_card_fees.setText("");
                                    et_debit_card_caps.setText("");
                                    et_debit_cards_fees.setText("");
                                    mBuniss_value = "";
                                    LogUtils.d(mBuniss_key);
                                    mBuniss_key = "";
                                    tv_category_type.setText(mBuniss_value);
                                    tv_liquidation_type.setText("");
                                }
                            } else {
                                if (type == 1) {
                                    ErrorDialogUtil.showDialog(mContext, businessTypeBean.getMsg());
                                }

                                et_debit_card_fees.setText("");
                                et_debit_card_caps.setText("");
                                et_debit_cards_fees.setText("");
                                mBuniss_value = "";
                                LogUtils.d(mBuniss_key);
                                mBuniss_key = "";
                                tv_category_type.setText(mBuniss_value);
                                tv_liquidation_type.setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (type == 1) {
                                ToastUtil.ToastShort(mContext, "数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErrorInfo();
                    }
                });
    }

    /**
     * 验证表单
     *
     * @return 验证结果
     */
    private boolean filterPersern() {
        if (iv_id_front.getDrawable() == null) {
            ToastUtil.ToastShort(this, "请上传身份证正面照!");
        } else if (iv_id_back.getDrawable() == null) {
            ToastUtil.ToastShort(this, "请上传身份证反面照!");
        } else if (iv_card_front.getDrawable() == null) {
            ToastUtil.ToastShort(this, "请上传银行卡正面照!");
        } else if (iv_card_back.getDrawable() == null) {
            ToastUtil.ToastShort(this, "请上传银行卡反面照!");
        } else if (select_business_area.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择营业区域!");
        } else if (et_area_detail.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请填写详细地址!");
        } else if (et_id_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入身份证号!");
        } else if (et_name.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入姓名!");
        } else if (valid_kaishi.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期开始日期!");
        } else if (valid_jieshu.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期结束日期!");
        } else if (et_bank_card_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入结算卡号!");
        } else if (et_phone.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入银行预留手机号!");
        } else if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户省份!");
        } else if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户城市!");
        } else if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择总行名称!");
        } else if (tv_branch_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择分行名称!");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Item 0 takes a photo using name and index; item 1 opens the gallery, which takes neither.
     */
    private void selectPicDilogTwo(final String name, final int index) {
        CharSequence[] items = {"相机拍摄", "手机相册"};
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                takePhoto(name, index);
                                break;
                            case 1:
                                selectPicFromLocal();
                                break;
                        }
                    }

                }).create();

        dialog.setTitle("选择");
        dialog.show();

    }

    private void selectPicFromLocalTwo() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_PICK);
        // The picked image comes back to onActivityResult with request code 3.
        startActivityForResult(intentFromGallery, 3);
    }

    /**
     * Shows the second card section and swaps the add/cancel buttons; cancleadd reverses every
     * step.
     */
    public void addcard(View v) {
        IsAddCard = true;
        mAddcard.setVisibility(View.GONE);
        mCancleadd.setVisibility(View.VISIBLE);
        mRl_two.setVisibility(View.VISIBLE);
        mLl_two.setVisibility(View.VISIBLE);
    }

    public void cancleadd(View view) {
        IsAddCard = false;
        mCancleadd.setVisibility(View.GONE);
        mAddcard.setVisibility(View.VISIBLE);
        mRl_two.setVisibility(View.GONE);
        mLl_two.setVisibility(View.GONE);
    }

    /**
     * cityId and bankId must be chosen before calling; both are posted as they stand.
     */
    public void requestBranch() {

        getTipDialog().show();
        url = URLManager.branchUrl;
        HashMap<String, String> params = new HashMap<>();
        params.put("citycode", cityId);
        params.put("mainbank", bankId);

        OkGo.post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            handleDataBranch(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErrorInfo();
                    }
                });
    }

    public void dateSetDialog(final int mode) {

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // Builds "year.MM.dd" with two-digit month and day; monthOfYear 2 and dayOfMonth 7
                // give "<year>.03.07".
                StringBuilder sb = new StringBuilder();

                sb.append(year).append(".");
                // DatePicker months are zero-based, so 1 is added before padding.
                if (monthOfYear + 1 < 10) {
                    sb.append("0").append(String.valueOf(monthOfYear + 1));
                } else {
                    sb.append(String.valueOf(monthOfYear + 1));
                }
                sb.append(".");
                if (dayOfMonth < 10) {
                    sb.append("0").append(String.valueOf(dayOfMonth));
                } else {
                    sb.append(String.valueOf(dayOfMonth));
                }

                // Any mode other than DATE_REGISTER or DATE_GET_CERT sets neither field.
                if (mode == DATE_REGISTER) {
                    valid_kaishi.setText(sb.toString());
                } else if (mode == DATE_GET_CERT) {

                    valid_jieshu.setText(sb.toString());
                }

            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }


    /**
     * "data" is read from the top level, beside "response", not from inside it; a missing key
     * throws JSONException, which requestBranch only logs, so no branch dialog opens.
     */
    public void handleDataBranch(JSONObject json) throws JSONException {

        JSONObject jsonObjectResponse = json.getJSONObject("response");
        System.out.println("分行--" + jsonObjectResponse);
        String code = jsonObjectResponse.getString("code");
        JSONArray jsonArray = json.getJSONArray("data");
        // Each call replaces childList with the newest branch list.
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

}
