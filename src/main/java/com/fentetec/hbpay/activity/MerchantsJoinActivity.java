package com.fentetec.hbpay.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BankAdapter;
import com.fentetec.hbpay.adapter.BranchSelectAdapter;
import com.fentetec.hbpay.adapter.CardStringAdapter;
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BankCardResponseDTO;
import com.fentetec.hbpay.entity.BankInformationResposeDTO;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.IdCardResponseDTO;
import com.fentetec.hbpay.entity.IndustryNumResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.SearchMercFeeResponseDTO;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.fenvatia.android.engine.OcrEngine;
import com.fenvatia.cc.bank.card.controler.OcrManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merchant sign-up form. Terminal-option and fee lookups all need the terminal SN typed into ed_sn
 * first; a whitespace-only SN counts as empty because every check trims it.
 */
public class MerchantsJoinActivity extends BaseActivity {
    @ViewInject(R.id.top_title)
    TextView top_title;
    @ViewInject(R.id.tv_liquidation_type)
    TextView tv_liquidation_type;                     //清算类型
    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;                       //  总行名称
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;                     //  支行名称
    @ViewInject(R.id.tv_province)
    TextView tv_province;                        //  省
    @ViewInject(R.id.tv_city)
    TextView tv_city;                            // 市
    @ViewInject(R.id.tv_category_type)
    TextView tv_category_type;
    @ViewInject(R.id.tv_debit_card)
    TextView tv_debit_card;
    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;
    @ViewInject(R.id.et_business_reg_number)
    EditText et_business_reg_number;             //营业执照注册号
    @ViewInject(R.id.et_business_reg_name)
    EditText et_business_reg_name;               //营业执照注册名称
    @ViewInject(R.id.select_business_area)
    TextView select_business_area;               //营业执照经营区域
    @ViewInject(R.id.et_area_detail)
    TextView et_area_detail;                   //营业执照注册地址
    @ViewInject(R.id.et_area)
    TextView et_area;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;                 //银行卡号
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;                          //营业执照有效期开始时间
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;
    @ViewInject(R.id.et_industry_number)
    TextView et_industry_number;         //行业类别
    @ViewInject(R.id.et_id_number)
    EditText et_id_number;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_phone)
    EditText et_phone;                                //手机号
    @ViewInject(R.id.rl_debit_card_caps)
    RelativeLayout rl_debit_card_caps;                //借记卡封顶
    @ViewInject(R.id.ll_feilv)
    LinearLayout ll_feilv;                            // 切换费率按钮
    @ViewInject(R.id.et_fujiefei)
    EditText et_fujiefei;                             //附加费
    @ViewInject(R.id.rl_fujiafei)
    RelativeLayout rl_fujiafei;                    //附加费布局
    @ViewInject(R.id.et_debit_card_fees)
    TextView et_debit_card_fees;                      //借记卡费率
    @ViewInject(R.id.et_debit_cards_fees)
    TextView et_debit_cards_fees;                     //贷记卡费率
    @ViewInject(R.id.et_debit_card_caps)
    TextView et_debit_card_caps;                      //借记卡封顶(元)
    @ViewInject(R.id.et_short_name)
    TextView et_short_name;                         //商户简称
    @ViewInject(R.id.bt_check)
    Button bt_check;                                  //查询按钮
    @ViewInject(R.id.ll_checked)
    LinearLayout ll_checked;                          //查询成功按钮

    @ViewInject(R.id.dj_fee)
    TextView dj_fee;                                  //代机刷包

    @ViewInject(R.id.agent_firm)
    TextView agent_firm;
    @ViewInject(R.id.agent_type)
    TextView agent_type;
    @ViewInject(R.id.ed_sn)
    EditText ed_sn;                                   //终端SN号
    @ViewInject(R.id.et_use_cost)
    TextView et_use_cost;
    @ViewInject(R.id.rela_TO)
    RelativeLayout rela_TO;
    @ViewInject(R.id.scan_business_license)
    ImageView scan_business_license;
    @ViewInject(R.id.t0_line)
    View t0_line;

    //蒙层
    private RelativeLayout mRl_two;
    private ReboundScrollView mFast_scrllview;
    private LinearLayout mLl_two;   //被蒙层布局

    private EditText mPhoneTwo;  //手机号
    private EditText mEt_bank_card_number_two;  //银行卡号
    private TextView mAddcard;  //添加银行卡
    private TextView mTv_head_bank_two;  //总行名称 第二张银行卡
    private TextView mTv_branch_bank_two;
    private TextView mTv_province_two;
    private TextView mTv_city_two;
    private TextView mQianyue;
    private Button mSubmit;


    /**
     * 图片相关
     */
    private Bitmap thePhotoTook;
    private String currentPhotoName; //照片名称
    /**
     * Set once when the activity object is constructed, before onCreate, so every photo taken by
     * this instance reuses the same file name.
     */
    private File IDTempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    private Uri imageUri;
    private String path;

    SearchMercFeeResponseDTO.ResponseBean mSearchMercFeeResponseDTO;

    private int REQUEST_TO_CAMERA = 4097;
    private int REQUEST_TO_CROP = 4098;
    private int RESULT_FOR_ID = 4099;
    private String IDNumber = "";
    private String IDName = "";
    private int DATE_REGISTER = 0;
    private int DATE_GET_CERT = 1;
    //请求码
    private static final int CARD_FROUNT_VIDEO = 30;   //商户银行卡号
    private static final int IDCARD_FROUNT_VIDEO = 222;   //商户法人身份证号
    private static final int IDCARD_BACK_VIDEO = 21;
    private static final int CARD_BACK = 4;
    private static final int CARD_FROUNT = 3;
    private static final int IDCARD_HAND = 5;
    private static final int CARD_FROUNT_CHOICE = 33;   //商户银行卡号
    private static final int CARD_BACK_CHOICE = 44;   //商户银行卡号
    private static final int IDCARD_BACK_CHOICE = 22;
    private static final int IDCARD_HAND_CHOICE = 55;
    private static final int IDCARD_FROUNT_CHOICE = 1111;   //商户法人身份证号
    private static final int IDCARD_FROUNT = 111;
    private static final int IDCARD_BACK = 20;
    private static final int IMAGE_REQUEST_CODE = 3;
    private int MY_SCAN_REQUEST_CODE = 100;

    private Intent pIntent;
    private String normalbusinessdate;
    private String startbusinessdate;
    private String registeredaddress;
    private String tax_cert_id;
    private String naturebusiness;
    private String headquarterName;
    private String province_city;
    private String transCardType;
    private String valid_period;
    private String commerce_name;
    private String customertype;
    private String mcc_cd;
    private String mer_type;
    private String time;

    private int YINGYEZHIZHAO_CODE = 2;
    private static final int INFORMATION_CODE = 4;
    private static final int BANKCARD_CODE = 5;
    private static final int BANKCARD_CODE_TWO = 15;
    private static final int SUNMIT_CODE = 6;
    private static final int bankCode = 7;
    private static final int PROVINCE = 8;
    private static final int CITY_CODE = 9;
    private static final int SEARCH_QS_TYPE = 10;   //清算查询
    private static final int SEARCH_AGENT_CODE = 12;
    //清算类别查询
    private static final int SEARCH_QS_CATEGARY = 13;
    @ViewInject(R.id.rela_huodong_type)
    TextView rela_huodong_type;
    private static final int HUODONG_TYPE = 16;
    private OcrManager ocrManager;
    private OcrEngine ocrEngine;
    private String card_front_base64;
    private String card_back_base64;
    private String id_front_base64;
    private String id_back_base64;
    private String biaoshiId;
    private String idCardImage;
    private String bankImage;
    //行业类别
    private static final int INDUSTRY_NUM = 11;
    private static final int CLEARIMAGES_CODE = 14;
    private BankInformationResposeDTO bankInformationResposeDTO;
    private BankCardResponseDTO bankCardResponseDTO;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private int flag = 0;
    private int flag_fen = 0;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BranchResponseDTO> childList;
    private List<IndustryNumResponseDTO> industryDTOList;
    String cityId; // 城市id
    private String cityIdTwo;
    private String cityName;
    private String cityCodeOne;
    private String cityCodeTwo;
    private int headBranchFlag = 0;  //头部银行
    private IdCardResponseDTO idCardResponseDTO;
    int allType = 0;  //判断查询的是什么类型

    String proCode;     //省code
    private String proCodeOne;
    private String proCodeTwo;
    private String proName;
    private String bankId;
    private String branchName;
    private String BankNumOne;//银行卡号1
    private String BankNumTwo;//银行卡号2
    private AlertDialog mShow;
    private AlertDialog.Builder mBuilder;
    private ProgressDialog dialog;
    private Dialog mLoading;
    String posType;   //pos_type
    private TextView mCancleadd;
    CardStringAdapter cardStringAdapter;
    BankAdapter bankAdapter;
    private List<BankResponseDTO> filterResultBankList;
    private List<BankResponseDTO> bankResponseDTOList;
    List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<BranchResponseDTO> newchildBankList;
    ProVinceAdapter proVinceAdapter;
    CityAdapter cityAdapter;
    BranchSelectAdapter branchSelectAdapter;

    //临时保存的输入信息
    private String mPhone_temp;
    private String mId_card_temp;
    private String mHead_bank_temp;
    private String mBranch_bank_temp;
    private String mProvince_temp;
    private String mCity_temp;
    private String mProvince_two_temp;
    private String mCity_two_temp;

    private ListView lv_recommd;
    private ArrayList<Integer> mList_recommd;
    private String banknum;
    private String banknumTwo;
    private int height;
    private int width;
    String jsonParamsString;
    String url;
    private LinearLayout no_orderSn;
    private List<IndustryNumResponseDTO> newChildList;
    private String[] mSplit;
    private String mSysNumber;
    private String mFujiefei;
    private String mBuniss_value;
    /**
     * Index-aligned with types: "是" maps to "02" and "否" maps to "00", so reordering one array
     * without the other swaps the submitted code.
     */
    String[] strings = new String[]{"是", "否"};
    String[] types = new String[]{"02", "00"};

    String[] ZDstrings = new String[]{"自备机"};
    String[] ADtypes = new String[]{"zbj","ztj"};

    private String daijiFlag = "";
    private boolean IsAddCard = false;
    private boolean isCheckCardTwo = false;
    private boolean IS_PREFER = false;
    private boolean IS_GEN = false;

    // 将页面缓慢滚动到底部
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The anonymous Handler holds a reference to the activity, so a pending message keeps
            // it alive. mFast_scrllview must already be assigned before any message is handled. It
            // scrolls to 300 short of the view's measured height, e.g. a 1800 high view scrolls to
            // 1500.
            int measuredHeight = mFast_scrllview.getMeasuredHeight();
            mFast_scrllview.smoothScrollBySlow(0, measuredHeight - 300, 2000);
        }
    };

    /**
     * These fee strings start as "0" rather than null, so string use before any lookup sees a
     * value.
     */
    private String mT0SingleMinFee = "0";
    private String mBuniss_key = "";
    private String mAgentNum = "";
    private String mEventNum = "";
    private String mChildEventNum = "";
    private String agentNum = "";
    String mT0Cost = "0";
    private String mHuodongType = "";

    /**
     * Fills agent_type from the same endpoint agentC uses; only selectType differs ("1" here, "0"
     * there). mer_type is sent as it stands at click time.
     */
    @OnClick(R.id.agent_type)
    public void agentType(View view) {
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "请输入SN号");
            return;
        }
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        // "1" selects the agent type; "0" in agentC selects the agent firm.
        params.put("selectType", "1");
        params.put("mercType", mer_type);
        params.put("posNum", ed_sn.getText().toString().trim());
        LogUtils.d(params.toString());
        PostRequest request = OkGo.post(URLManager.BASE_URL + "pmsmerchantpos/optionmerc.action").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                LogUtils.d(s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    // getString throws JSONException if "code" or "response" is missing. That
                    // exception is only logged, so the field stays unchanged.
                    if (jsonObject.getString("code").equals("0000")) {
                        agent_type.setText(jsonObject.getString("response"));
                    } else {
                        // A non-"0000" reply is shown only once a liquidation type has been
                        // chosen; otherwise it is dropped with no message.
                        if (!TextUtils.isEmpty(tv_liquidation_type.getText().toString().trim())) {
                            ErrorDialogUtil.showDialog(mContext, jsonObject.getString("msg"));
                        }
                    }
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

    /**
     * Fills agent_firm; mirrors agentType except for selectType "0".
     */
    @OnClick(R.id.agent_firm)
    public void agentC(View view) {
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "请输入SN号");
            return;
        }
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        params.put("selectType", "0");
        params.put("mercType", mer_type);
        params.put("posNum", ed_sn.getText().toString().trim());
        LogUtils.d(params.toString());
        PostRequest request = OkGo.post(URLManager.BASE_URL + "pmsmerchantpos/optionmerc.action").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                LogUtils.d(s);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    if (jsonObject.getString("code").equals("0000")) {
                        agent_firm.setText(jsonObject.getString("response"));
                    } else {
                        if (!TextUtils.isEmpty(tv_liquidation_type.getText().toString().trim())) {
                            ErrorDialogUtil.showDialog(mContext, jsonObject.getString("msg"));
                        }
                    }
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


    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by dots. A new
     * formatter is built on each call, so no SimpleDateFormat instance is shared between calls.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Any failure here is logged and swallowed, so hiding the keyboard never interrupts the
     * caller.
     */
    private void hideSoftKey() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The decor view's token hides the keyboard whatever field has focus. Flag 0
                // requests an unconditional hide.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound by a numeric resource id instead of an R constant, so the literal must equal the
     * generated id of the intended view. This is the first step of the fee chain, and it takes no
     * earlier choice.
     */
    @OnClick(2131231071)
    public void daijika(View view) {                       //刷卡费率
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "请先输入终端SN号");
            return;
        }
        // An empty mAgentNum blocks every fee step with the "终端未入库" alert, even when an SN has
        // been typed.
        if (mAgentNum.equals("")) {
            ErrorDialogUtil.showAlertDialog(mContext, "终端未入库");
            return;
        }
        try {
            // Step "1" sends no earlier selections. Any exception from getFee is only logged, so
            // the user sees nothing if it fails.
            getFee("commonly", "1", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step: needs the fee shown in et_debit_cards_fees, so step 1 has to be completed
     * first.
     */
    @OnClick(2131231069)
    public void jjk_top(View view) {                       //借记卡封顶
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "请先输入终端SN号");
            return;
        }
        if (mAgentNum.equals("")) {
            ErrorDialogUtil.showAlertDialog(mContext, "终端未入库");
            return;
        }
        if (TextUtils.isEmpty(et_debit_cards_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "请先选择贷记卡费率");
            return;
        }
        try {
            // Step "2" passes the chosen credit-card fee so the cap options depend on it.
            getFee("commonly", "2", et_debit_cards_fees.getText().toString().trim(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step: needs both the credit-card fee and the debit-card cap, so the order is fee, then
     * cap, then this rate.
     */
    @OnClick(2131231070)
    public void jjk_fee(View view) {                      //借记卡费率
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "请先输入终端SN号");
            return;
        }
        if (mAgentNum.equals("")) {
            ErrorDialogUtil.showAlertDialog(mContext, "终端未入库");
            return;
        }
        if (TextUtils.isEmpty(et_debit_cards_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "请先选择贷记卡费率");
            return;
        }
        if (TextUtils.isEmpty(et_debit_card_caps.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "请先选择借记卡封顶");
            return;
        }
        try {
            // Step "3" passes both earlier choices. Changing either one afterwards does not clear
            // the rate picked here.
            getFee("commonly", "3", et_debit_cards_fees.getText().toString().trim(), et_debit_card_caps.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
