package com.fentetec.hbpay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.TimePickerView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BankAdapter;
import com.fentetec.hbpay.adapter.BranchSelectAdapter;
import com.fentetec.hbpay.adapter.CardStringAdapter;
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.CodeAdapter;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.adapter.ProfitTypeAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BankCardRequestDTO;
import com.fentetec.hbpay.entity.BankCardResponseDTO;
import com.fentetec.hbpay.entity.BankInformationRequestDTO;
import com.fentetec.hbpay.entity.BankInformationResposeDTO;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BankSubmitRequestDTO;
import com.fentetec.hbpay.entity.BankValidationResponseDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.BusinessTypeBean;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.ClearImagesRequestDTO;
import com.fentetec.hbpay.entity.DjFee;
import com.fentetec.hbpay.entity.ExbandBean;
import com.fentetec.hbpay.entity.HuodongDTO;
import com.fentetec.hbpay.entity.IdCardResponseDTO;
import com.fentetec.hbpay.entity.IndustryNumResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeRequestDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;
import com.fentetec.hbpay.entity.NewFeeBean;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.SearchMercFeeResponseDTO;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.scan.CameraActivity;
import com.fentetec.hbpay.scan.IDCameraActivity;
import com.fentetec.hbpay.utils.Base64Utils;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.StringTools;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.ErrorDialog;
import com.fentetec.hbpay.view.ExbandFeeDialog;
import com.fentetec.hbpay.view.FeeDialog;
import com.fentetec.hbpay.view.NatureFeeDialog;
import com.fenvatia.android.engine.OcrEngine;
import com.fenvatia.android.vo.IDCard;
import com.fenvatia.cc.bank.card.controler.OcrManager;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;
import com.fenvatia.cc.idcard.vo.IdCardInfo;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：商户入驻
 * Merchant sign-up form. Terminal-option and fee lookups all need the terminal SN typed into ed_sn
 * first; a whitespace-only SN counts as empty because every check trims it.
 */
public class MerchantsJoinActivity extends BaseActivity {
    @ViewInject(R.id.top_tv_title)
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
    /**
     * Start of the ID validity period; filled by the date picker in yyyy.MM.dd form, by server
     * recognition with the raw text before the first dash, or by local OCR with dots turned into
     * dashes, so its format depends on which path filled it last.
     */
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;                          //营业执照有效期开始时间
    /**
     * End of the ID validity period, filled by the same three paths as valid_kaishi and sent as
     * card_enddate on submission.
     */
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
    /**
     * Terminal SN; the agent, event, fee and merchant-type lookups all send it as posNum, and the
     * licence scanner result is written here by onActivityResult.
     */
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
    /**
     * Scroll container that the handler below slides towards the bottom after the bank check
     * succeeds.
     */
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
     * Built when the activity object is constructed, so its name carries the time of construction
     * from getPhotoFileName rather than the time a photo is taken.
     */
    private File IDTempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    private Uri imageUri;
    private String path;

    /**
     * Filled by the type-12 branch of processBusinessWork from the SearchMercFeeResponseDTO reply.
     */
    SearchMercFeeResponseDTO.ResponseBean mSearchMercFeeResponseDTO;

    private int REQUEST_TO_CAMERA = 4097;
    private int REQUEST_TO_CROP = 4098;
    /**
     * Activity request code for a photo taken with takePhoto(String, int); its result is read from
     * DCIM under currentPhotoName and uploaded as allType.
     */
    private int RESULT_FOR_ID = 4099;
    private String IDNumber = "";
    private String IDName = "";
    /**
     * Mode values for dateSetDialog: DATE_REGISTER writes valid_kaishi and DATE_GET_CERT writes
     * valid_jieshu.
     */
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
    /**
     * Gallery pick for the ID front; its result is both displayed and passed to the local ID OCR
     * as side 1.
     */
    private static final int IDCARD_FROUNT_CHOICE = 1111;   //商户法人身份证号
    private static final int IDCARD_FROUNT = 111;
    private static final int IDCARD_BACK = 20;
    /**
     * Request code for selectPicFromLocal; its result is handled in the else branch of
     * onActivityResult, which returns before the licence and area handling.
     */
    private static final int IMAGE_REQUEST_CODE = 4101;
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

    /**
     * Request code for the QR/scan CaptureActivity; its result text goes to ed_sn and is also fed
     * to the licence parser. displayImage and getView treat the number 2 as the ID back side.
     */
    private int YINGYEZHIZHAO_CODE = 2;
    /**
     * requestData type codes: each picks an endpoint in requestData and a matching branch in
     * processBusinessWork, where the reply is parsed.
     */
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
    /**
     * requestData type for the rule-activity lookup, which sends mBuniss_key as the activity
     * model.
     */
    private static final int HUODONG_TYPE = 16;
    /**
     * Bank-card OCR, created on the first tap of card_front or card_back and used by scanCardByCC.
     */
    private OcrManager ocrManager;
    /**
     * ID-card OCR, created on the first tap of id_front or id_back and used by scanIdByCC on a
     * worker thread.
     */
    private OcrEngine ocrEngine;
    /**
     * Base64 copies of the four preview images; the submit request sends them as BankCard_f,
     * BankCard_b, IdCard_f and IdCard_b.
     */
    private String card_front_base64;
    private String card_back_base64;
    private String id_front_base64;
    private String id_back_base64;
    /**
     * Record id returned by server recognition (types 1 and 2); later scan, clear-image and submit
     * requests echo it so the server can tie them together.
     */
    private String biaoshiId;
    /**
     * Base64 images used only for server recognition; bank_bianji and card_bianji refuse to run
     * while these are still null.
     */
    private String idCardImage;
    private String bankImage;
    //行业类别
    private static final int INDUSTRY_NUM = 11;
    private static final int CLEARIMAGES_CODE = 14;
    private BankInformationResposeDTO bankInformationResposeDTO;
    private BankCardResponseDTO bankCardResponseDTO;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    /**
     * 0 while the industry dialog shows the full list, 1 after a keyword search, so a tapped
     * position is read from newChildList instead of industryDTOList.
     */
    private int flag = 0;
    /**
     * Same role as flag for the branch dialog: 1 means positions index newchildBankList.
     */
    private int flag_fen = 0;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BranchResponseDTO> childList;
    private List<IndustryNumResponseDTO> industryDTOList;
    /**
     * City code that requestBranch sends as citycode; set by the city dialog or by the bank-info
     * lookup.
     */
    String cityId; // 城市id
    private String cityIdTwo;
    private String cityName;
    /**
     * City codes per card; cityCodeOne goes into bank_province_city on submission.
     */
    private String cityCodeOne;
    private String cityCodeTwo;
    private int headBranchFlag = 0;//0显示所有搜索到的总行信息，１代表显示根据输入关键字搜索到的总行信息
    private IdCardResponseDTO idCardResponseDTO;
    int allType = 0;  //判断查询的是什么类型

    /**
     * Province code that the city request sends; the province dialog and the bank-info lookup both
     * overwrite it.
     */
    String proCode;     //省code
    private String proCodeOne;
    private String proCodeTwo;
    private String proName;
    /**
     * Head-bank id sent as mainbank by requestBranch; set by the bank dialog or the bank-info
     * lookup.
     */
    private String bankId;
    private String branchName;
    private String BankNumOne;//银行卡号1
    private String BankNumTwo;//银行卡号2
    private AlertDialog mShow;
    private AlertDialog.Builder mBuilder;
    /**
     * Spinner shown while local OCR runs; showProgressBar replaces it each time, so dismissDialog
     * closes only the latest one.
     */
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
    /**
     * Bank number sent as banksysnumber: the branch dialog sets it to the allied bank code and the
     * bank-info lookup overwrites it.
     */
    private String banknum;
    private String banknumTwo;
    private int height;
    private int width;
    /**
     * Shared by every requestData call; types that build no JSON of their own (province, bank
     * list, industry, 12, 13, 15) post whatever the previous call left here.
     */
    String jsonParamsString;
    String url;
    private LinearLayout no_orderSn;
    private List<IndustryNumResponseDTO> newChildList;
    private String[] mSplit;
    /**
     * sysAgentNum from the merchant-type reply.
     */
    private String mSysNumber;
    /**
     * mBuniss_value is the label shown for the chosen merchant type and mBuniss_key its key, which
     * also becomes mer_type.
     */
    private String mFujiefei;
    private String mBuniss_value;
    /**
     * Parallel arrays: the label at an index in strings is shown in tv_debit_card and the code at
     * the same index becomes transCardType, so picking index 1 gives "否" and "00".
     */
    String[] strings = new String[]{"是", "否"};
    String[] types = new String[]{"02", "00"};

    String[] ZDstrings = new String[]{"自备机"};
    String[] ADtypes = new String[]{"zbj","ztj"};

    private String daijiFlag = "";
    /**
     * While true, province, city and bank-info results go to the second-card views and codes
     * instead of the first card's.
     */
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
            int measuredHeight = mFast_scrllview.getMeasuredHeight();
            mFast_scrllview.smoothScrollBySlow(0, measuredHeight - 300, 2000);
        }
    };

    /**
     * mAgentNum stays empty until getBusinessType gets a non-empty type list; the event and fee
     * handlers refuse to run while it is empty. mEventNum and mChildEventNum hold the chosen
     * event, and mHuodongType the child event number sent as activityReturnAmount.
     */
    private String mT0SingleMinFee = "0";
    private String mBuniss_key = "";
    private String mAgentNum = "";
    private String mEventNum = "";
    private String mChildEventNum = "";
    private String agentNum = "";
    String mT0Cost = "0";
    private String mHuodongType = "";

    @OnClick(R.id.agent_type)
    public void agentType(View view) {
        // Queries the merchant option with selectType "1" for the current mer_type and SN, and
        // writes the returned text into agent_type.
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "请输入SN号");
            return;
        }
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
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
                    // Any code other than "0000" leaves agent_type unchanged; the server message
                    // is shown only once a liquidation type is set, so the silent callOnClick from
                    // the merchant-type dialog can run before that without a popup.
                    if (jsonObject.getString("code").equals("0000")) {
                        agent_type.setText(jsonObject.getString("response"));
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

    @OnClick(R.id.agent_firm)
    public void agentC(View view) {
        // Same request as agentType but with selectType "0", and the reply goes to agent_firm.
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


    private String getTime(Date date) {
        // Formats a picked date as a four-digit year, two-digit month and two-digit day joined by
        // dots.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    private void hideSoftKey() {
        // Uses the decor view's window token, so the keyboard closes whichever field holds focus;
        // any failure is only logged.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the first step of the fee chain, and it takes no earlier choice.
     */
    @OnClick(R.id.et_debit_cards_fees)
    public void daijika(View view) {                       //刷卡费率
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "请先输入终端SN号");
            return;
        }
        // mAgentNum is empty until getBusinessType has succeeded for this SN, so the fee chain
        // cannot start without a terminal known to the server.
        if (mAgentNum.equals("")) {
            ErrorDialogUtil.showAlertDialog(mContext, "终端未入库");
            return;
        }
        // Step 1 of the chain: type "1" asks for credit-card fees with no prior choice.
        try {
            getFee("commonly", "1", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Step 2 of the fee chain: the debit-card cap list depends on the credit fee chosen in step 1,
     * which is sent as creditProfit.
     */
    @OnClick(R.id.et_debit_card_caps)
    public void jjk_top(View view) {                       //借记卡封顶
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "请先输入终端SN号");
            return;
        }
        if (mAgentNum.equals("")) {
            ErrorDialogUtil.showAlertDialog(mContext, "终端未入库");
            return;
        }
        // Picking a new credit fee clears this field and the debit fee in showFeeDialog, so the
        // check forces the steps to run in order.
        if (TextUtils.isEmpty(et_debit_cards_fees.getText().toString().trim())) {
            ToastUtil.ToastShort(mContext, "请先选择贷记卡费率");
            return;
        }
        try {
            getFee("commonly", "2", et_debit_cards_fees.getText().toString().trim(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Step 3 of the fee chain: the debit-card fee list depends on both the credit fee and the
     * debit cap chosen before it.
     */
    @OnClick(R.id.et_debit_card_fees)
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
        // Sends the credit fee as creditProfit and the cap as debitProfitMax.
        try {
            getFee("commonly", "3", et_debit_cards_fees.getText().toString().trim(), et_debit_card_caps.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getFee(final String productType, final String type, String credit_fee, String top) throws Exception {
        // Builds the query as a map, serialises it with Gson, Des3-encodes it and posts it as
        // requestData; the reply's responseData is Des3-decoded and its code checked before
        // showFeeDialog parses the same text again.
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        map.put("productType", productType);//产品类型
        map.put("type", type);//类型
        map.put("agentNum", mAgentNum);
        // The merchant type sent here is fixed to "prefer", not taken from mer_type.
        map.put("mercType", "prefer");//优惠
        map.put("creditProfit", credit_fee);
        map.put("debitProfitMax", top);//封顶
        map.put("eventNum", mEventNum);//活动号

        String json = new Gson().toJson(map);
        System.out.println(json);
        OkGo.post(URLManager.BASE_URL + "pmsagentinfo/mercUpdataFindAgentFeeList.action")
                .params("requestData", Des3Util.encode(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        try {
                            LogUtils.d(s);
                            JSONObject result = new JSONObject(s);
                            // A missing responseData or a failed decode throws, and the catches
                            // below only log it, leaving the loading dialog dismissed and no fee
                            // dialog shown.
                            String responseData = result.getString("responseData");

                            String decode = Des3Util.decode(responseData);
                            LogUtils.d(decode);
                            JSONObject info = new JSONObject(decode);
                            if (info.getString("code").equals("0000")) {
                                showFeeDialog(productType, type, decode);
                            } else {
                                ToastUtil.ToastShort(mContext, info.getString("msg"));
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

    }

    /**
     * 显示费率选择对话框
     * 类型：1贷记卡费率 2借记卡封顶 3借记卡费率
     *
     * @param productType  产品类型
     * @param type         类型
     * @param responseData 解密后的返回数据
     */

    private void showFeeDialog(final String productType, final String type, String responseData) {
        // Type "1" maps to the credit-card fee list, "2" to the debit-card cap list, anything else
        // to the debit-card fee list.
        final FeeDialog exbandFeeDialog = new FeeDialog(mContext);
        String datatitle = "";
        switch (type) {
            case "1":
                datatitle = "贷记卡费率";
                break;
            case "2":
                datatitle = "借记卡封顶";
                break;
            case "3":
                datatitle = "借记卡费率";
                break;
        }
        exbandFeeDialog.setTitle(datatitle);
        // Parsed again from the decoded text; the else branch below shows the server message if
        // the code is not "0000".
        NewFeeBean newFeeBean = new Gson().fromJson(responseData, NewFeeBean.class);
        if (newFeeBean.getCode().equals("0000")) {
            List<String> lists = null;
            if (type.equals("1")) {
                lists = newFeeBean.getResponse().getCreditCardFee();
            } else if (type.equals("2")) {
                lists = newFeeBean.getResponse().getDebitCardFixed();
            } else {
                lists = newFeeBean.getResponse().getDebitCardFee();
            }
            // A null or empty list for the chosen type shows a toast and opens no dialog.
            if (lists == null || lists.isEmpty()) {
                ToastUtil.ToastShort(mContext, "没有查询到数据");
                return;
            }
            // Short lists get a smaller dialog through setHeight; with 3 entries or fewer the
            // height is reduced.
            if (lists.size() < 4) {
                exbandFeeDialog.setHeight();
            }
            // Each fee lookup also refreshes the T0 cost shown in et_use_cost from the reply's
            // T0Fee.
            if (productType.equals("commonly")) {
                et_use_cost.setText(newFeeBean.getResponse().getT0Fee());
            }
            exbandFeeDialog.setData(lists);
            exbandFeeDialog.setMessageListener(new FeeDialog.MessageListener() {


                @Override
                public void Yes(String feeType, int position) {
                    if (productType.equals("commonly")) {
                        switch (type) {
                            // Choosing a credit fee clears the cap and the debit fee, and choosing
                            // a cap clears the debit fee, because the later lists were computed
                            // from the earlier choice.
                            case "1":
                                et_debit_cards_fees.setText(feeType);
                                et_debit_card_caps.setText("");
                                et_debit_card_fees.setText("");
                                break;
                            case "2":
                                et_debit_card_caps.setText(feeType);
                                et_debit_card_fees.setText("");
                                break;
                            case "3":
                                et_debit_card_fees.setText(feeType);
                                break;
                        }
                    }
                }

                @Override
                public void No() {

                }
            });
            exbandFeeDialog.show();
        } else {
            ToastUtil.ToastShort(mContext, newFeeBean.getMsg());
        }

    }

    /**
     * 查询费率
     */
    public void getFee()
    {
        // Fetches a complete fee set in one call, sending feeType as naturebusiness; unlike the
        // chained getFee it posts plain form fields and reads the reply directly without Des3.
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        map.put("agentNum", mAgentNum);
        map.put("feeType", naturebusiness);
        map.put("eventNum", mEventNum);
        LogUtils.d(map.toString());
        OkGo.post(URLManager.BASE_URL + "pmsagentinfo/findAgentFeeList.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        LogUtils.d(s);
                        try {
                            JSONObject info = new JSONObject(s);
                            if (info.getString("code").equals("0000")) {
                                JSONObject response1 = info.getJSONObject("response");

                                // getString throws when a key is missing, which lands in the catch
                                // below and shows the failure toast; an empty T0MinFee hides the
                                // T0 cost field.
                                String t0MinFee = response1.getString("T0MinFee");  //秒到
                                if (TextUtils.isEmpty(t0MinFee)) {
                                    et_use_cost.setVisibility(View.GONE);
                                    et_use_cost.setText("");
                                } else {
                                    et_use_cost.setVisibility(View.VISIBLE);
                                    et_use_cost.setText(t0MinFee);
                                }
                                // Fills all three fee fields at once, replacing whatever the
                                // chained lookups had set.
                                et_debit_card_caps.setText(response1.getString("debitProfitMax")); //借计卡封顶
                                et_debit_cards_fees.setText(response1.getString("creditProfit")); //贷计卡费率
                                et_debit_card_fees.setText(response1.getString("debitCardFee")); //借计卡费率

                            } else {
                                ToastUtil.ToastShort(mContext, info.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(mContext, "获取费率失败");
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
     * @description 点击事件：选择合同开始时间
     */
    @OnClick(R.id.valid_kaishi)
    public void valid_kaishi(View v) throws IOException {

        try {
            // Closes the keyboard first so the picker is not covered, then opens a day-level
            // picker set to today; the choice is written through getTime.
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TimePickerView pvTimes = new TimePickerView.Builder(MerchantsJoinActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_kaishi.setText(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();

        pvTimes.setDate(Calendar.getInstance());
        pvTimes.show();

    }

    /**
     * @description 点击事件：选择合同结束时间
     */
    @OnClick(R.id.valid_jieshu)
    public void valid_jieshu(View v) throws IOException {

        try {
            // Same picker as valid_kaishi, writing the end of the validity period.
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TimePickerView pvTimes = new TimePickerView.Builder(MerchantsJoinActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_jieshu.setText(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();

        pvTimes.setDate(Calendar.getInstance());
        pvTimes.show();

    }

    /**
     * @description 点击事件：选择商户行业
     */
    @OnClick(R.id.tv_category_type)
    public void tv_category_type(View v) throws IOException {

        // Type 1 shows the loading dialog and error messages; the silent type 2 is not used from
        // this handler.
        getBusinessType(1);

    }

    public void showErrorInfo() {
        // Dismisses the shared loading dialog before the toast, so a failed request does not leave
        // the spinner up.
        try {
            getTipDialog().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.ToastShort(mContext, "服务器异常！");
    }

    /**
     * @description 点击事件：选择清算类型
     */
    @OnClick(R.id.rela_liquidation_type)
    public void rela_liquidation_type(View v) throws IOException {

        // The reply is parsed into responseDTOList in processBusinessWork and shown by
        // showLiquidationTypeDialog.
        requestData(SEARCH_QS_TYPE);
    }
    /**
     * 点击活动类型
     * @param view
     * @throws IOException
     */

    @OnClick(R.id.huodong)
    public void huodong(View view) throws IOException {
        // Needs both an SN and an agent number, because the event list is queried per agent and
        // terminal.
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "请先输入终端SN号");
            return;
        }
        if (mAgentNum.equals("")) {
            ErrorDialogUtil.showAlertDialog(mContext, "终端未入库");
            return;
        }
        // "1" shows the loading spinner and then the event dialog; getBusinessType uses "2" to
        // preselect a default event without any dialog.
        getHuodongType("1");

    }

    private void getHuodongType(final String type) {
        // Only the interactive mode shows the spinner, though the reply dismisses it in both
        // modes.
        if (type.equals("1")) {
            getTipDialog().show();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("agentNum", mAgentNum);
        map.put("posNum", ed_sn.getText().toString().trim());
        map.put("mercType", "prefer");//优惠
        // Sent Des3-encoded as requestData; the reply carries encrypted responseData, decoded
        // before the code check.
        final String json = new Gson().toJson(map);
        System.out.println(json);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsevent/getPmsEventList.action")
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                LogUtils.d(s);
                                JSONObject result = new JSONObject(s);
                                String responseData = result.getString("responseData");

                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                JSONObject info = new JSONObject(decode);
                                if (info.getString("code").equals("0000")) {
                                    ExbandBean exbandBean = new Gson().fromJson(decode, ExbandBean.class);

                                    final List<ExbandBean.ResponseBean> response1 = exbandBean.getResponse();
                                    // With no events, the interactive mode reports it, and both
                                    // modes leave the current event fields unchanged.
                                    if (response1 == null || response1.isEmpty()) {
                                        if (type.equals("1"))
                                            ErrorDialogUtil.showAlertDialog(mContext, "未查询到活动类型");
                                        return;
                                    }
                                    // Looks for one fixed event number and one fixed child event
                                    // number; a match selects it as the default and clears the fee
                                    // fields, because fee lists depend on mEventNum.
                                    boolean istrue = false;
                                    for (int i = 0; i < response1.size(); i++) {

                                        if (response1.get(i).getEventNum().equals("e2004011099084")) {//e2004011099084 活动号
                                            List<ExbandBean.ResponseBean.EventChildListBean> eventChildList = response1.get(i).getEventChildList();
                                            for (int j = 0; j < eventChildList.size(); j++) {
                                                if (eventChildList.get(j).getChildEventNum().equals("ec2004011099085")) {
                                                    istrue = true;
                                                    rela_huodong_type.setText(response1.get(i).getEventName() + " / " + response1.get(i).getEventChildList().get(j).getChildEventName());
                                                    mHuodongType = response1.get(i).getEventChildList().get(j).getChildEventNum();
                                                    mEventNum = response1.get(i).getEventNum();
                                                    mChildEventNum = response1.get(i).getEventChildList().get(j).getChildEventNum();
                                                    et_debit_cards_fees.setText("");
                                                    et_debit_card_caps.setText("");
                                                    et_debit_card_fees.setText("");
                                                }
                                            }

                                        }
                                    }
                                    // Without that default, the first child of the first event is
                                    // selected; this assumes the first event has at least one
                                    // child.
                                    if (!istrue) {//未找到默认活动时选中第一个
                                        rela_huodong_type.setText(response1.get(0).getEventName() + " / " + response1.get(0).getEventChildList().get(0).getChildEventName());
                                        mHuodongType = response1.get(0).getEventChildList().get(0).getChildEventNum();
                                        mEventNum = response1.get(0).getEventNum();
                                        mChildEventNum = response1.get(0).getEventChildList().get(0).getChildEventNum();
                                        et_debit_cards_fees.setText("");
                                        et_debit_card_caps.setText("");
                                        et_debit_card_fees.setText("");
                                    }
                                    // The dialog is built in both modes but shown only in mode
                                    // "1"; cancelling it clears the event and the fee fields, so
                                    // no stale fee stays tied to an unselected event.
                                    final ExbandFeeDialog exbandFeeDialog = new ExbandFeeDialog(mContext);
                                    exbandFeeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialogInterface) {
                                            rela_huodong_type.setText("");
                                            mEventNum = "";
                                            mHuodongType = "";
                                            et_debit_cards_fees.setText("");
                                            et_debit_card_caps.setText("");
                                            et_debit_card_fees.setText("");
                                        }
                                    });
                                    exbandFeeDialog.setTitle("活动类型");
                                    exbandFeeDialog.setMessageListener(new ExbandFeeDialog.MessageListener() {
                                        @Override
                                        public void onItemChoiced(int k, int j) {
                                            rela_huodong_type.setText(response1.get(k).getEventName() + " / " + response1.get(k).getEventChildList().get(j).getChildEventName());
                                            mHuodongType = response1.get(k).getEventChildList().get(j).getChildEventNum();
                                            mEventNum = response1.get(k).getEventNum();
                                            mChildEventNum = response1.get(k).getEventChildList().get(j).getChildEventNum();
                                            et_debit_cards_fees.setText("");
                                            et_debit_card_caps.setText("");
                                            et_debit_card_fees.setText("");
                                        }
                                    });
                                    exbandFeeDialog.setData(response1);
                                    if (type.equals("1")) {
                                        exbandFeeDialog.show();
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, info.getString("msg"));
                                }
                                LogUtils.d(decode);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @description 点击事件：选择商业区域
     */
    @OnClick(R.id.select_business_area)
    public void select_business_area(View v) throws IOException {
        //切换至选择省份界面
        Intent intent = new Intent(MerchantsJoinActivity.this, ProvinceListActivity.class);
        // ProvinceListActivity returns province, city and county names and ids, which
        // onActivityResult joins with dashes into select_business_area and province_city.
        startActivityForResult(intent, URLManager.REQUEST_FROM_PROVINCE);
    }

    /**
     * @description 点击事件：选择借记卡规则
     */
    @OnClick(R.id.rela_debit_card)
    public void rela_debit_card(View v) throws IOException {
        // Offers the two entries of strings and writes the matching code from types into
        // transCardType.
        showDebitCardDialog();
    }

    /**
     * @description 点击事件：选择行业编号
     */
    @OnClick(R.id.rela_industry_number)
    public void rela_industry_number(View v) throws IOException {
        // The reply fills industryDTOList and opens showIndustryNumDialog, whose choice sets
        // mcc_cd.
        requestData(INDUSTRY_NUM);
    }


    /**
     * @description 点击事件：选择省份
     */
    @OnClick(R.id.setTv_province)
    public void setTv_province(View v) throws IOException {
        // Resets IsAddCard so the choice goes to the first card, and clears city and branch
        // because both depend on the province.
        IsAddCard = false;
        tv_city.setText("");
        tv_branch_bank.setText("");
        requestData(PROVINCE);
    }

    /**
     * 贷记卡交易费率
     */
    @OnClick(R.id.dj_fee)
    public void setdj_fee(View v) throws IOException {
        // Loads the credit fee list from an encrypted reply and lets the user pick one into
        // dj_fee; onCreate prefills dj_fee with the first entry of the same list.
        getTipDialog().show();
        OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/getCreditFeeList.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();

                        try {
                            LogUtils.d(s);
                            JSONObject jsonObject1 = new JSONObject(s);
                            String responsData = jsonObject1.getString("responseData");
                            String response1 = Des3Util.decode(responsData);
                            LogUtils.d(response1);
                            JSONObject jsonObject = new JSONObject(response1);
                            String code = jsonObject.getString("code");
                            if (code.equals("0000")) {
                                FeeDialog feeDialog = new FeeDialog(mContext);
                                feeDialog.setTitle("贷记卡费率");
                                Gson gson = new Gson();
                                DjFee djFee = gson.fromJson(response1, DjFee.class);
                                List<String> djFeeResponse = djFee.getResponse();
                                // Fewer than 4 entries shrink the dialog via setHeight.
                                if (djFeeResponse.size() < 4) {
                                    feeDialog.setHeight();
                                }
                                feeDialog.setData(djFeeResponse);
                                feeDialog.show();
                                feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                                    @Override
                                    public void Yes(String message, int position) {
                                        System.out.println(message);
                                        dj_fee.setText(message);
                                    }

                                    @Override
                                    public void No() {

                                    }
                                });
                            } else {
                                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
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
                        showErrorInfo();
                    }
                });
    }


    /***
     * 开户城市
     * @param v
     */
    @OnClick(R.id.tv_city)
    public void setTv_city(View v) throws IOException {
        // The branch depends on the city, so it is cleared; the city request uses proCode, which
        // needs a province chosen first.
        IsAddCard = false;
        tv_branch_bank.setText("");
        if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(mContext, "请选择开户省份");
            return;
        }
        requestData(CITY_CODE);
    }


    //银行卡下拉弹窗选择
    @OnClick(R.id.tv_head_bank)
    public void bankSelectOnclick(View v) throws IOException {
        // The head-bank list is requested once and reused from bankResponseDTOList afterwards;
        // changing the head bank clears the branch.
        tv_branch_bank.setText("");
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            requestData(bankCode);
        } else {
            showBankDialog();
        }

    }


    //支行名称下拉弹窗选择
    @OnClick(R.id.tv_branch_bank)
    public void branchSelectOnclick(View v) {
        //支行名称
        IsAddCard = false;
        // requestBranch sends cityId and bankId, so both city and head bank must be chosen first.
        if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(mContext, "请选择开户城市");
            return;
        }
        if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(mContext, "请选择总行名称");
            return;
        }
        requestBranch();
    }

    @OnClick(R.id.tv_imgur)
    private void scanBusinessLincense(View v) {
        // Scanning needs the camera permission; the request uses code 0, whose denial in
        // onRequestPermissionsResult closes the activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else {
            Intent openCameraIntent = new Intent(this, CaptureActivity.class);
            startActivityForResult(openCameraIntent, YINGYEZHIZHAO_CODE);
        }
    }

    @OnClick(R.id.tv_id)
    private void scanID(View v) {
        // allType 1 marks the next camera or gallery result as an ID image; onActivityResult then
        // uploads it with requestData(1).
        allType = 1;
        selectPicDilog("idCardImg.png", 0);
    }

    @OnClick(R.id.tv_imgur_two)
    private void scan_bank_card(View v) {
        // allType 2 marks the next result as a bank card image, uploaded with requestData(2);
        // IsAddCard is reset so the bank details go to the first card.
        IsAddCard = false;
        allType = 2;
        selectPicDilog("idBankImg.png", 1);
    }

    @OnClick(R.id.bank_bianji)
    public void bank_bianji(View v) {
        // Editing is allowed only after a bank card image was recognised. A number under 16
        // characters asks the server to clear the bank card images first, and the field is
        // unlocked in processBusinessWork; a 19-digit number unlocks at once.
        if (bankImage == null) {
            ToastUtil.ToastShort(mContext, "您还未上传银行卡照片");
            return;
        }

        if (et_bank_card_number.getText().toString().length() < 16) {
            try {
                requestData(CLEARIMAGES_CODE, "2");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            et_bank_card_number.setEnabled(true);
        }
    }

    @OnClick(R.id.card_bianji)
    public void card_bianji(View v) {
        // Same rule for the ID: under 15 characters triggers the clear-image request with "1",
        // while an 18-character number unlocks name, number and both dates at once.
        if (idCardImage == null) {
            ToastUtil.ToastShort(mContext, "您还未上传身份证照片");
            return;
        }

        if (et_id_number.getText().toString().length() < 15) {
            try {
                requestData(CLEARIMAGES_CODE, "1");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            et_id_number.setEnabled(true);
            et_name.setEnabled(true);
            valid_kaishi.setEnabled(true);
            valid_jieshu.setEnabled(true);
        }

    }

    //选择弹窗
    private void selectPicDilog(String name, int index) {
        // Position 0 takes a photo into DCIM under name for RESULT_FOR_ID; position 1 opens the
        // gallery for IMAGE_REQUEST_CODE.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(name, index);
                                break;
                            case 1:
                                selectPicFromLocal();
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();

    }


    @OnClick(R.id.submit)
    private void submit(View v) throws IOException {
        // Blocks double taps; the button is re-enabled when validation fails or when the submit
        // request returns or fails.
        mSubmit.setClickable(false);

        // Restores first-card values saved after the last successful bank check, if a field has
        // been cleared since.
        if (tv_province.getText().toString().equals("") && !TextUtils.isEmpty(mProvince_temp)) {
            tv_province.setText(mProvince_temp);
        }

        if (tv_city.getText().toString().equals("") && !TextUtils.isEmpty(mCity_temp)) {
            tv_city.setText(mCity_temp);
        }

        if (tv_head_bank.getText().toString().equals("") && !TextUtils.isEmpty(mHead_bank_temp)) {
            tv_head_bank.setText(mHead_bank_temp);
        }

        if (tv_branch_bank.getText().toString().equals("") && !TextUtils.isEmpty(mBranch_bank_temp)) {
            tv_branch_bank.setText(mBranch_bank_temp);
        }

        // mId_card_temp holds the bank card number, as saved in the BANKCARD_CODE branch.
        if (et_bank_card_number.getText().toString().equals("") && !TextUtils.isEmpty(mId_card_temp)) {
            et_bank_card_number.setText(mId_card_temp);
        }

        if (et_phone.getText().toString().equals("") && !TextUtils.isEmpty(mPhone_temp)) {
            et_phone.setText(mPhone_temp);
        }

        // The second card's province and city are restored only while a second card is being
        // added.
        if (IsAddCard) {

            if (mTv_province_two.getText().equals("")) {
                mTv_province_two.setText(mProvince_two_temp);
            }

            if (mTv_city_two.getText().equals("")) {
                mTv_city_two.setText(mCity_two_temp);
            }

        }
        // filter() returns false after showing a toast for the first empty field, so the button is
        // re-enabled.
        if (this.filter()) requestData(SUNMIT_CODE);
        else {
            mSubmit.setClickable(true);
        }
    }

    @OnClick(R.id.id_front)
    public void id_front(View V) {
        // scanIdByCC calls the engine on a worker thread, so it is created here before either
        // image path can reach it.
        if (ocrEngine == null) {
            ocrEngine = new OcrEngine();
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("选取相册")
                .addItem("视频识别")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                // The album path is handled by IDCARD_FROUNT_CHOICE in
                                // onActivityResult, which shows the image and runs local OCR as
                                // side 1.
                                choicePhoto(IDCARD_FROUNT_CHOICE);
                                break;
                            case 1:
                                // The video scanner returns result code 200 with an "idcardinfo"
                                // extra, which onActivityResult parses for name and number.
                                Intent intent = new Intent(MerchantsJoinActivity.this, IDCameraActivity.class);
                                intent.putExtra("typeFront", 0);
                                startActivityForResult(intent, IDCARD_FROUNT_VIDEO);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }


    @OnClick(R.id.id_back)
    public void id_back(View V) {
        // Same setup as id_front for the back side; the video path ends in IDCARD_BACK_VIDEO,
        // where the validity period is parsed.
        if (ocrEngine == null) {
            ocrEngine = new OcrEngine();
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("选取相册")
                .addItem("视频识别")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                choicePhoto(IDCARD_BACK_CHOICE);
                                break;
                            case 1:
                                Intent intent = new Intent(MerchantsJoinActivity.this, IDCameraActivity.class);
                                intent.putExtra("typeFront", 0);
                                startActivityForResult(intent, IDCARD_BACK_VIDEO);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.card_front)
    public void card_front(View V) {
        // scanCardByCC uses this manager, so it is created before either the album or the video
        // path can return.
        if (ocrManager == null) {
            ocrManager = new OcrManager(this);
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("选取相册")
                .addItem("视频识别")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                choicePhoto(CARD_FROUNT_CHOICE);
                                break;
                            case 1:
                                // CameraActivity returns code 200 with a "bankcardinfo" extra
                                // holding the number and the image path.
                                Intent intent = new Intent(MerchantsJoinActivity.this, CameraActivity.class);
                                startActivityForResult(intent, CARD_FROUNT_VIDEO);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.card_back)
    public void card_back(View V) {
        // The back side gets no OCR; its image is only displayed, saved and kept as Base64.
        if (ocrManager == null) {
            ocrManager = new OcrManager(this);
        }

        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(CARD_BACK);
                                break;
                            case 1:
                                choicePhoto(CARD_BACK_CHOICE);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }


    //拍照获得图片文件
    private void takePhoto(int requestCode) {
        // Recreates a fixed file so the camera writes into an empty file; imageUri points at it
        // and is kept across recreation by onSaveInstanceState.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);

    }

    private void choicePhoto(int requestCode) {
        // Sets imageUri as well, though the gallery result is read from the returned intent's data
        // URI in handleImageOnKitkat.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target, so a photo taken while the activity was recreated can still
        // be read.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_merchants_join);
        ViewUtils.inject(this);
        initView();
        // Defaults the debit-card rule to the first entry, so transCardType is set even if the
        // user never opens that dialog.
        tv_debit_card.setText(strings[0]);
        transCardType = types[0];

        // Waits 300 ms before asking for permissions, letting the layout finish first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        },300);

        // Prefetches the credit fee list and shows its first entry in dj_fee; an empty list throws
        // on get(0) and the catch leaves dj_fee as it was, and network errors are silent.
        OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/getCreditFeeList.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.d(s);
                            JSONObject jsonObject1 = new JSONObject(s);
                            String responsData = jsonObject1.getString("responseData");
                            String response1 = Des3Util.decode(responsData);
                            LogUtils.d(response1);
                            JSONObject jsonObject = new JSONObject(response1);
                            String code = jsonObject.getString("code");
                            if (code.equals("0000")) {

                                Gson gson = new Gson();
                                DjFee djFee = gson.fromJson(response1, DjFee.class);
                                List<String> djFeeResponse = djFee.getResponse();
                                dj_fee.setText(djFeeResponse.get(0));
                            } else {
                                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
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
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it after the activity is recreated while the camera is
        // open.
        outState.putParcelable("imageUri", imageUri);
    }

    private void checkPermission() {
        // If either permission is missing it asks for the camera first (code 0); storage is
        // requested only once the camera has been granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0) {
            // Denying the camera closes the screen; granting it moves on to the storage request
            // with code 1.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastShort(this, "请先授予相机权限");
                finish();
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }

        }

        if (requestCode == 1) {
            // Denying storage also closes the screen.
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastShort(this, "请先授予SD卡权限!");
                finish();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initPhotoError() {
        // Installs a VM policy built from a default builder, replacing any current StrictMode VM
        // policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    public void disableSubControls(ViewGroup layout) {
        // Walks the tree recursively: nested layouts are made unclickable and searched, a ListView
        // is disabled without being searched, and EditText, Button and other TextView leaves are
        // disabled and made unclickable.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof ViewGroup) {
                v.setClickable(false);
                if (v instanceof ListView) {
                    ((ListView) v).setClickable(false);
                    ((ListView) v).setEnabled(false);
                } else {
                    disableSubControls((ViewGroup) v);
                }
            } else if (v instanceof EditText) {
                EditText v1 = (EditText) v;
                v1.setEnabled(false);
                v1.setClickable(false);
            } else if (v instanceof Button) {
                Button v1 = (Button) v;
                v1.setEnabled(false);
                v1.setClickable(false);
            } else if (v instanceof TextView) {
                TextView v1 = (TextView) v;
                v1.setEnabled(false);
                v1.setClickable(false);
            }
        }
    }


    @Override
    public void initView() {
        top_title.setText("商户入网");
        try {
            // getStringExtra gives null when the extra is absent; submit then falls back to the
            // stored user number.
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

        // Default merchant type until the merchant-type dialog replaces it with the chosen key.
        mer_type = "stand";

        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("ID............."+biaoshiId);
                // filterPersern checks the personal and bank fields, and then the four-element
                // bank check runs; its success triggers the submit request.
                if (filterPersern()) {
                    try {
                        requestData(BANKCARD_CODE);
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }



    /**
     * 获取商户类型
     *
     * @param type 1弹框  2不弹框
     */
    private void getBusinessType(final int type) {
        String url = URLManager.BASE_URL + "pmsagentinfo/findAgentProfitType.action";
        HashMap<String, String> params = new HashMap<>();
        // Unlike the other SN checks, this one tests the untrimmed text, so an SN of spaces gets
        // past it and is sent trimmed to empty.
        if(TextUtils.isEmpty(ed_sn.getText().toString())){
            ToastUtil.ToastShort(mContext,"请先输入SN号！");
            return;
        }
        if (type == 1) {
            getTipDialog().show();
        }

        String sn = ed_sn.getText().toString().trim();
        params.put("posNum", sn);
        LogUtils.d(params.toString());
        // Cancels every pending OkGo request before this lookup, including any event or fee
        // request still in flight.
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
                            if (businessTypeBean.getCode().equals("0000")) {
                                // A non-empty type list sets mAgentNum and mSysNumber, preselects
                                // a default event silently and prepares the type list dialog.
                                if (!businessTypeBean.getResponse().getList().isEmpty()) {
                                    try {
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
                                            // Picking a type clears every fee and agent field,
                                            // since all of them were computed for the old type;
                                            // liquidation is then fixed to T0 with a T0 cost of
                                            // 0.02.
                                            et_debit_card_fees.setText("");
                                            et_debit_card_caps.setText("");
                                            et_debit_cards_fees.setText("");
                                            agent_type.setText("");
                                            agent_firm.setText("");
                                            mBuniss_value = typeList.get(position).getValuename();
                                            LogUtils.d(mBuniss_key);
                                            mBuniss_key = typeList.get(position).getKey();

                                            mer_type = mBuniss_key;
                                            tv_category_type.setText(mBuniss_value);
                                            tv_liquidation_type.setText("");
                                            getHuodongType("2");
                                            tv_liquidation_type.setText("T0");
                                            naturebusiness ="T0";
                                            et_use_cost.setText("0.02");
                                            // Reruns both agent lookups for the new mer_type;
                                            // callOnClick goes through the same SN check as a tap.
                                            agent_firm.callOnClick();
                                            agent_type.callOnClick();
                                            dialog.dismiss();

                                        }
                                    });
                                } else {
                                    // An empty list clears the fee fields and the type; mAgentNum
                                    // keeps its previous value here.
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
        // Checks images, area, address, ID details, card number, phone, province, city, head bank
        // and branch in that order, showing a toast for the first gap; unlike filter() it does not
        // check the SN.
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
     * Dialog form of selectPicDilog with the same two choices and the same result routes.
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
        // Gallery pick with ACTION_PICK, handled under IMAGE_REQUEST_CODE like selectPicFromLocal.
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_PICK);
        startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
    }

    public void addcard(View v) {
        // Turns on second-card mode, so province, city and bank lookups route to the second-card
        // views, and shows its layout.
        IsAddCard = true;
        mAddcard.setVisibility(View.GONE);
        mCancleadd.setVisibility(View.VISIBLE);
        mRl_two.setVisibility(View.VISIBLE);
        mLl_two.setVisibility(View.VISIBLE);
    }

    public void cancleadd(View view) {
        // Leaves second-card mode and hides its layout; the second-card values already picked stay
        // in their fields.
        IsAddCard = false;
        mCancleadd.setVisibility(View.GONE);
        mAddcard.setVisibility(View.VISIBLE);
        mRl_two.setVisibility(View.GONE);
        mLl_two.setVisibility(View.GONE);
    }

    public void requestBranch() {

        // Stores the branch endpoint in the shared url field and queries branches for the current
        // city and head bank.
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

        // Shows a system date picker on today's date and writes the picked date with zero-padded
        // month and day.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                StringBuilder sb = new StringBuilder();

                sb.append(year).append(".");
                // monthOfYear is zero-based, so 2 gives "03"; with day 5 the text is the year
                // followed by ".03.05".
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

                if (mode == DATE_REGISTER) {
                    valid_kaishi.setText(sb.toString());
                } else if (mode == DATE_GET_CERT) {

                    valid_jieshu.setText(sb.toString());
                }

            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }


    public void handleDataBranch(JSONObject json) throws JSONException {

        // A reply without "response" or "data" throws JSONException, which requestBranch's
        // callback only logs, so no dialog opens.
        JSONObject jsonObjectResponse = json.getJSONObject("response");
        System.out.println("分行--" + jsonObjectResponse);
        String code = jsonObjectResponse.getString("code");
        JSONArray jsonArray = json.getJSONArray("data");
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    public void showProvinceDialog() {
        // One selection dialog; IsAddCard decides whether the choice fills the first or the second
        // card.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog,
                null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                (IsAddCard ? mTv_province_two : tv_province)
                        .setText(provinceResponseDTOList.get(position).getProvinceName());
                // proCode is set in both modes because the next city request reads it.
                proCode = provinceResponseDTOList.get(position).getProvinceCode();

                if (IsAddCard)
                    proCodeTwo = proCode;
                if (!IsAddCard)
                    proCodeOne = proCode;


                LogUtils.d("省...." + proCodeOne + " .." + proCodeTwo);
                dialog.dismiss();
            }
        });
    }

    //支行
    public void showbranchDialog() {
        // Starts unfiltered; the search box switches between the full list and a filtered copy.
        flag_fen = 0;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog,
                null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        final ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        final RelativeLayout relative = (RelativeLayout) dialogview.findViewById(R.id.relative);

        final EditText station_key_words = (EditText) dialogview.findViewById(R.id.station_key_words);
        final TextView search = (TextView) dialogview.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) dialogview.findViewById(R.id.no_order);
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // An empty branch list hides the search row and shows the empty notice.
        if (childList == null || childList.size() == 0) {
            relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list; otherwise names containing the keyword
                // as a case-sensitive substring are kept.
                if (station_key_words.getText().toString().equals("")) {
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                } else {
                    flag_fen = 1;
                    if (newchildBankList == null) {
                        newchildBankList = new ArrayList<>();
                    } else {
                        newchildBankList.clear();
                    }
                    for (BranchResponseDTO bran : childList) {
                        if (bran.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(bran);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);

            }
        });
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            // Reads from the list the adapter currently shows, so the tapped position matches the
            // row seen.
            if(flag_fen==1){
                branchName = newchildBankList.get(position).getName();
                banknum = newchildBankList.get(position)
                        .getAlliedBankCode();
            }else {
                branchName = childList.get(position).getName();
                banknum = childList.get(position)
                        .getAlliedBankCode();
            }
                tv_branch_bank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    /**
     * 清算类型
     */
    public void showLiquidationTypeDialog() {
        // Shows the liquidation types; the chosen text becomes naturebusiness.
        LogUtils.d(responseDTOList.toString());
        NatureFeeDialog feeDialog = new NatureFeeDialog(mContext);
        feeDialog.setTitle("清算类型");
        feeDialog.setData(responseDTOList);
        feeDialog.setMessageListener(new NatureFeeDialog.MessageListener() {
            @Override
            public void Yes(String s) {
                tv_liquidation_type.setText(s);
                naturebusiness = s;
                // T0 sets the T0 cost to 0.02; any other type hides the T0 row and sets the cost
                // to 0.
                if (naturebusiness.equals("T0")) {
                    et_use_cost.setText("0.02");
                } else {
                    rela_TO.setVisibility(View.GONE);
                    et_use_cost.setText("0");
                }
            }

            @Override
            public void No() {

            }
        });
        feeDialog.show();
    }

    /**
     * 借记卡
     */
    public void showDebitCardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        // Lists the labels from strings; the tapped index selects both label and code.
        cardStringAdapter = new CardStringAdapter(this, strings, null, null, 1);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_debit_card.setText(strings[position]);
                transCardType = types[position];
                dialog.dismiss();
            }
        });
    }

    /**
     * 城市
     */
    public void showCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogview = getLayoutInflater().inflate(R.layout.select_dialog,
                null);
        builder.setTitle("选择");
        builder.setView(dialogview);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialogview.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                cityName = cityResponseDTOList.get(position).getName();
                // cityId is updated in both modes because requestBranch reads it; the code also
                // goes to the card-specific field.
                cityId = cityResponseDTOList.get(position).getCityCode();

                (IsAddCard ? mTv_city_two : tv_city)
                        .setText(cityResponseDTOList.get(position).getName());
                String cityCode = cityResponseDTOList.get(position).getCityCode();

                if (IsAddCard)
                    cityCodeTwo = cityCode;
                if (!IsAddCard)
                    cityCodeOne = cityCode;

                dialog.dismiss();
            }
        });

    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        // Writes the bitmap as JPEG at quality 90 to one fixed file in the app's files directory,
        // replacing the previous copy; a null bitmap makes compress throw, which the inner catch
        // logs.
        String savePath = context.getFilesDir().getPath();

        File filePic;
        try {
            filePic = new File(savePath, "photo" + ".jpg");
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);

            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String getImagePath(Intent data) {
        String imagePath = null;
        // A null intent gives an empty string rather than null.
        if (null == data) {
            return "";
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // A media document id has the form type:number, so splitting on ":" gives the row id;
            // "image:42" becomes the selection _id=42.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // 解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id that is not numeric leaves the path null.
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            return getImagePath(uri, null);
        }
        // Other URIs, such as a file URI, fall through with a null path.
        return imagePath;
    }

    @TargetApi(19)
    private void handleImageOnKitkat(Intent data, int requestCode) {
        String imagePath = null;
        // Resolves the picked image the same way as getImagePath(Intent), then displays it under
        // the given request code; an unresolved path leaves the preview unchanged.
        if (null == data) {
            return;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, requestCode);

    }

    /**
     * Reads the DATA column of the first matching row. Returns null when the query gives no cursor,
     * no rows or no DATA column, and the cursor is closed in each case.
     */
    private String getImagePath(Uri uri, String sellection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, sellection, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(index);
                }
            } finally {
                cursor.close();
            }
        }
        return path;

    }

    private void displayImage(String imagePath, int type) {
        // Scales the image to fit 1920 by 1080, saves a copy, shows it in the ImageView for this
        // request code and stores its Base64 in the matching field.
        if (null != imagePath) {
            Bitmap bitmap = Base64Utils.compressBitmap(imagePath, 1920, 1080);
            saveBitmap(this, bitmap);
            if (null == bitmap) {
                ToastUtil.ToastShort(MerchantsJoinActivity.this, "照片错误，请重新选择！");
                return;
            }
            ImageView ivv = getView(type);
            ivv.setImageBitmap(bitmap);

            switch (type) {
                // Camera and gallery codes for the same side share a case, so both routes fill the
                // same Base64 field.
                case IDCARD_FROUNT:
                case IDCARD_FROUNT_CHOICE:
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case 2:
                case IDCARD_BACK_CHOICE:
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case CARD_FROUNT:
                case CARD_FROUNT_CHOICE:
                    card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case CARD_BACK:
                case CARD_BACK_CHOICE:
                    card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 保存字符串
     *
     * @param file 需要写入数据的文件
     * @param data 需要写入的字符串
     * @return 是否写入完成
     */
    public static boolean writeFile(File file, String data) {
        // Writes the text as UTF-8, replacing the file's contents; returns false for a null
        // argument or any exception.
        if (file != null && data != null) {
            try {
                if (!file.exists()) file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                OutputStreamWriter osw = new OutputStreamWriter(fos, "utf-8");
                osw.write(data);
                osw.flush();
                osw.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private ImageView getView(int requestCode) {
        ImageView ivv = null;
        // Maps a request code to its preview: 111 or 1111 to the ID front, 2 or 22 to the ID back,
        // 3 or 33 to the card front, 4 or 44 to the card back; other codes give null.
        switch (requestCode) {
            case IDCARD_FROUNT:
            case IDCARD_FROUNT_CHOICE:
                ivv = iv_id_front;
                break;
            case 2:
            case IDCARD_BACK_CHOICE:
                ivv = iv_id_back;
                break;
            case CARD_FROUNT:
            case CARD_FROUNT_CHOICE:
                ivv = iv_card_front;
                break;
            case CARD_BACK:
            case CARD_BACK_CHOICE:
                ivv = iv_card_back;
                break;

        }
        return ivv;
    }

    /**
     * 计算采样率：不大于8时取不小于初始值的2的幂，否则向上取8的倍数
     *
     * @param bm   图片的尺寸信息
     * @param scal 最小边长，-1表示不限制
     * @param flag 最大像素数，-1表示不限制
     * @return 采样率
     */
    public static int computeSampleSize(BitmapFactory.Options bm, int scal, int flag) {
        // Worked example: an initial value of 3 rounds up to 4, 5 to 8, and 10 takes the
        // multiple-of-8 branch: (10 + 7) / 8 * 8 = 16.
        int size = computeInitialSampleSize(bm, scal, flag);

        int ssize = size;
        if (size > 8) {
            ssize = (size + 7) / 8 * 8;
        } else {
            ssize = 1;
            while (ssize < size) {
                ssize <<= 1;
            }
        }
        return ssize;
    }

    public static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {

        double w = options.outWidth;

        double h = options.outHeight;

        // Smallest factor that keeps the pixel count under the limit: 4000 by 3000 with a limit of
        // 1,000,000 gives ceil(sqrt(12)) = 4.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));

        // Largest factor that keeps both sides at least minSideLength: with 500 the same image
        // gives min(8, 6) = 6; no limit gives 128.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));


        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;

        }

        // With a minimum side the upper bound wins (6 in the example); with only a pixel limit the
        // lower bound (4) is returned.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {

            return 1;

        } else if (minSideLength == -1) {

            return lowerBound;

        } else {
            return upperBound;
        }
    }

    /**
     * Uploads a card or ID image for recognition and fills the matching form
     * fields with the results. "card1" is a bank card, the other types are ID card sides.
     */
    public void scanCard(String base64, final String type) {
        // Posts the Base64 image as plain JSON in a multipart requestData field; "card1" is sent
        // as bankcard, any other type as idcard.
        getTipDialog().show();
        final String imgType="png";

        UploadRequestDTO dto=new UploadRequestDTO();
        dto.setBase64(base64);
        dto.setAction(type.equals("card1") ? "bankcard" : "idcard");
        dto.setExt(imgType);
        BaseRequestBean<UploadRequestDTO> baseRequestBean= new BaseRequestBean<UploadRequestDTO>(dto);
        String json=new Gson().toJson(baseRequestBean);
        System.out.println(json);
        ((PostRequest)OkGo.post(URLManager.BASE_URL+"Pmsimage/findImageInfo.action")
                .params("requestData",json,new boolean[0]).isMultipart(true)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        MerchantsJoinActivity.this.getTipDialog().dismiss();
                        System.out.println(s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // The response object is read before the code check, so a reply
                            // without an object there throws and ends in the catch's failure
                            // toast.
                            JSONObject jsonObject1=(JSONObject) jsonObject.get("response");
                            if(jsonObject.get("code").equals("0000")){
                                if(type.equals("id1")){
                                    // The server marks an unreadable field as "[]", which clears
                                    // the field and asks for manual input.
                                    et_id_number.setText(!jsonObject1.getString("cardno").equals("[]")?jsonObject1.getString("cardno"):"");
                                    if(jsonObject1.getString("cardno").equals("[]")) ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                    et_name.setText(!jsonObject1.getString("name").equals("[]")?jsonObject1.getString("name"):"");
                                    if(jsonObject1.getString("name").equals("[]")) ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                }
                                if(type.equals("id2")){
                                    // The period is split on "-": the text before the first dash
                                    // becomes the start and the text after it, up to any next
                                    // dash, the end; a value without a dash leaves both fields
                                    // unchanged.
                                    if(!jsonObject1.getString("valid_period").equals("[]")){
                                        if(jsonObject1.getString("valid_period").contains("-")){
                                            valid_kaishi.setText(jsonObject1.getString("valid_period").split("-")[0]);
                                            valid_jieshu.setText(jsonObject1.getString("valid_period").split("-")[1]);
                                        }
                                    }else{
                                        ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                        valid_kaishi.setText("");
                                    }
                                }
                                if(type.equals("card1")){
                                    et_bank_card_number.setText(!jsonObject1.getString("cardno").equals("[]")?jsonObject1.getString("cardno"):"");
                                    if(jsonObject1.getString("cardno").equals("[]")) ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                }
                           }else{
                                ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        MerchantsJoinActivity.this.getTipDialog().dismiss();
                        ToastUtil.ToastShort(MerchantsJoinActivity.this, "服务器异常,请稍后再试！");
                    }
                });

    }

	/**
	 * Activity跳转回调处理
	 */
	@Override
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled activity result is ignored for every request code.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// && binds tighter than ||, so RESULT_OK is required only for the scanner code; the image
		// codes enter with any non-cancelled result, including the 200 the scanner activities
		// return.
		if (requestCode == IDCARD_FROUNT || requestCode == CARD_FROUNT_VIDEO
				|| requestCode == IDCARD_FROUNT_VIDEO || requestCode == IDCARD_BACK_VIDEO
				|| requestCode == IDCARD_FROUNT_CHOICE || requestCode == IDCARD_BACK
				|| requestCode == IDCARD_BACK_CHOICE || requestCode == CARD_FROUNT
				|| requestCode == CARD_FROUNT_CHOICE
				|| requestCode == CARD_BACK
				|| requestCode == CARD_BACK_CHOICE
				|| requestCode == YINGYEZHIZHAO_CODE && resultCode == RESULT_OK)
			{
			// Shows the picked image, then resolves its path again for the local OCR, which fills
			// the ID number and name.
			if (requestCode == IDCARD_FROUNT_CHOICE) {
				handleImageOnKitkat(data, IDCARD_FROUNT_CHOICE);

				String imagePath = getImagePath(data);

				scanIdByCC(imagePath, 1);
			}
			// The scanner text goes into ed_sn; the same text also reaches the licence parser in
			// the else branch below, which runs for every code except RESULT_FOR_ID.
			if (requestCode == YINGYEZHIZHAO_CODE) {
				try {
					String result = data.getStringExtra("result");
					ed_sn.setText(result);
					LogUtils.d("扫描结果:" + result);
				}catch (Exception e) {
					e.printStackTrace();
				}

			}

			System.out.println(resultCode);
			// Reads the photo file behind imageUri; new URI(...) with new File needs a file: URI,
			// which Uri.fromFile produces.
			if (requestCode == IDCARD_FROUNT) { // 身份证正面
					Bitmap bitmap = null;
					try {
						File imageFile = null;
						if (imageUri != null) {
							imageFile = new File(new URI(imageUri.toString()));
							bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						}
						// An unreadable photo returns from onActivityResult altogether, so no
						// later branch runs for this result.
						if (bitmap == null) {
							return;
						}
						iv_id_front.setImageBitmap(bitmap);
						id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);

						imageFile = null;
						imageFile = new File(new URI(imageUri.toString()));
						String frontPath = imageFile.getPath();
						// After showing the photo it runs local OCR on the same file for the ID
						// number and name.
						scanIdByCC(frontPath, 1);  //身份证正面 识别

					} catch (Exception e) {
						e.printStackTrace();
					}
			}



				/*
				云脉识别身份证正面
				 */

				if (requestCode == IDCARD_FROUNT_VIDEO) {
					// Only result code 200 carries recognition data; other codes drop out of this
					// block silently.
					if(resultCode == 200){
						if (data != null) {
							try {
								IdCardInfo idCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
								if (idCardInfo != null) {
									try {
										// The character info is GBK text; its outer braces are
										// cut, it is split on commas, and each segment containing
										// Name or Num is split on ":" with the third part stripped
										// of quotes and braces.
										String json = new String(idCardInfo.getCharInfo(), "gbk");
										boolean copyIDCard = idCardInfo.isCopyIDCard();//是否是复印件
										json = json.substring(1, json.length() - 1);
										String[] ss = json.split(",");
										for (String s : ss) {
											System.out.println(s);
											if (s.contains("Name")) {
												String[] names = s.split(":");
												// A segment with fewer than three colon parts
												// throws, and the catch shows the failure toast.
												et_name.setText(names[2].replace("\"","").replace("}",""));
											}
											if(s.contains("Num")){
												String[] names = s.split(":");
												et_id_number.setText(names[2].replace("\"","").replace("}",""));
											}
										}
										//身份证照片
										Bitmap bitmap = BitmapFactory.decodeFile(idCardInfo.getImgPath());
										// The image path from the scanner result is decoded for
										// the preview and the Base64 copy.
										id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
										iv_id_front.setImageBitmap(bitmap);
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.ToastShort(this, "识别失败");
									}
								} else {
									ToastUtil.ToastShort(this, "识别失败");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ToastUtil.ToastShort(this, "识别失败");
						}
					}
				}


			// Same as the front-side camera case, but fills the back preview and runs local OCR as
			// side 2 for the validity period.
			if (requestCode == IDCARD_BACK) { // 身份证反面
					Bitmap bitmap = null;
					try {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 6;
						File imageFile = null;
						if (imageUri != null) {
							imageFile = new File(new URI(imageUri.toString()));
							bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						}
						if (bitmap == null) {
							return;
						}
						iv_id_back.setImageBitmap(bitmap);
						id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);

						imageFile = null;
						imageFile = new File(new URI(imageUri.toString()));
						String frontPath = imageFile.getPath();
						 scanIdByCC(frontPath, 2);  //身份证反面 识别

					} catch (Exception e) {
						e.printStackTrace();
					}
			}




				if (requestCode == IDCARD_BACK_VIDEO) {
					if (resultCode == 200) {
						if (data != null) {
							try {
								IdCardInfo idCardInfo = (IdCardInfo)data.getSerializableExtra("idcardinfo");
								if (idCardInfo != null) {
									try {
										String json = new String(idCardInfo.getCharInfo(), "gbk");
										boolean copyIDCard = idCardInfo.isCopyIDCard();//是否是复印件
										json = json.substring(1, json.length() - 1);
										String[] ss = json.split(",");
										for (String s : ss) {
											System.out.println(s);
											// The Valid segment is split on "-" into start and
											// end, and dots become dashes, so "a.b-c.d" gives
											// "a-b" and "c-d".
											if (s.contains("Valid")) {
												String[] names = s.split(":");
												String kaishi = names[2].replace("\"", "").replace("}", "").split("-")[0];
												String jieshu = names[2].replace("\"", "").replace("}", "").split("-")[1];
												valid_kaishi.setText(kaishi.replace(".", "-"));
												valid_jieshu.setText(jieshu.replace(".", "-"));
											}
										}
										//身份证反面照片
										Bitmap bitmap = BitmapFactory.decodeFile(idCardInfo.getImgPath());
										id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
										iv_id_back.setImageBitmap(bitmap);
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.ToastShort(this, "识别失败");
									}
								} else {
									ToastUtil.ToastShort(this, "识别失败");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ToastUtil.ToastShort(this, "识别失败");
						}
					}
				}


			// Shows the picked back-side image and runs local OCR on it for the validity period.
			if (requestCode == IDCARD_BACK_CHOICE) { // 从相册中回调的同身份证反面
				handleImageOnKitkat(data, IDCARD_BACK_CHOICE);

				String imagePath = getImagePath(data);

				scanIdByCC(imagePath, 2);
			}
			if (requestCode == 5) { //从拍照中的营业执照
					try {
						File imageFile = new File(new URI(imageUri.toString()));
						Bitmap bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						if (bitmap == null) {
							return;
						}
						 
						String yingyezhizhao = BitmapUtils.bitmapToBase64(bitmap);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
	
			}
			if (requestCode == 55) { //相册中的营业执照
				handleImageOnKitkat(data,55);
			}


			// Shows the camera photo, stores its Base64, then runs local bank-card OCR on the same
			// file; the OCR still runs after a URI error in the first block.
			if (requestCode == CARD_FROUNT) { // 银行卡正面
				try {
					File imageFile = new File(new URI(imageUri.toString()));
					Bitmap bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
					if (bitmap == null) {
						return;
					}
					iv_card_front.setImageBitmap(bitmap);
					card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
				}catch (URISyntaxException e) {
					e.printStackTrace();
				}
			try {
				File imageFile = new File(new URI(imageUri.toString()));
				path = imageFile.getPath();
				scanCardByCC(path);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			}




			// The scanner returns a BankCardInfo with the image path and the recognised number.
			if (requestCode == CARD_FROUNT_VIDEO && resultCode == 200) {
				if (data != null) {
					BankCardInfo bankCardInfo = (BankCardInfo) data
							.getSerializableExtra("bankcardinfo");// 获取识别到的卡片信息
					Bitmap bitmap=BitmapFactory.decodeFile(bankCardInfo.getImgPath());
					iv_card_front.setImageBitmap(bitmap);
					card_front_base64 =BitmapUtils.bitmapToBase64(bitmap);
					et_bank_card_number.setText(bankCardInfo.getNum());
				} else {
					ToastUtil.ToastShort(this, "识别失败");
				}
			}
			// Shows the picked card image and runs local OCR on the resolved path to fill the card
			// number.
			if (requestCode == CARD_FROUNT_CHOICE) {  //从相册中回调的同银行卡正面信息
				handleImageOnKitkat(data,CARD_FROUNT_CHOICE);

				String imagePath = getImagePath(data);

				scanCardByCC(imagePath);
			}


			// Shows the back photo, saves a copy and keeps its Base64; no recognition runs for the
			// back side.
			if (requestCode == CARD_BACK) { // 银行卡反面
					try {
						File imageFile = new File(new URI(imageUri.toString()));
						Bitmap bitmap = Base64Utils.compressBitmap(imageFile.getPath(), 1920, 1080);
						if (bitmap == null) {
							return;
						}
						iv_card_back.setImageBitmap(bitmap);
						saveBitmap(this,bitmap);
						card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
					}catch (URISyntaxException e) {
						e.printStackTrace();
					}
				
			}
			if (requestCode == CARD_BACK_CHOICE) { // 从相册中回调的同银行卡反面信息
				handleImageOnKitkat(data,CARD_BACK_CHOICE);
			}

		}
		
		
		// Photo from takePhoto(String, int): read from DCIM under currentPhotoName, compressed,
		// kept as idCardImage or bankImage by allType, then uploaded for server recognition with
		// requestData(allType).
		if (requestCode == RESULT_FOR_ID && resultCode == Activity.RESULT_OK) { //获取拍照结果
			
			
			if (StringTools.hasSdcard()) {
				File path = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	
				File tempFile = new File(path, currentPhotoName);
	
				if (allType == 1) {
					Bitmap bitmap = StringTools.getimage(tempFile
							.getAbsolutePath());// 压缩图片
					
					idCardImage = StringTools.bitmapToBase64(bitmap);
				} else if(allType == 2){
					Bitmap bitmap = StringTools.getimage(tempFile
							.getAbsolutePath());// 压缩图片
				 
					bankImage = StringTools.bitmapToBase64(bitmap);
				}
				
				
				getTipDialog().show();
				try {
					requestData(allType);
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}
		} else {
			// A gallery result under IMAGE_REQUEST_CODE follows the same route as the camera
			// photo, with the path read from the DATA column.
			if ((data != null) && (data.getData() != null)) {
					// The return skips the licence and area handling.
					if (requestCode == IMAGE_REQUEST_CODE) {
						Uri selectedImage = data.getData();
						String[] filePathColumn = { MediaStore.Images.Media.DATA };

						Cursor cursor = getContentResolver().query(selectedImage,
								filePathColumn, null, null, null);
						String picturePath = null;
						if (cursor != null) {
							try {
								if (cursor.moveToFirst()) {
									int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
									if (columnIndex >= 0) {
										picturePath = cursor.getString(columnIndex);
									}
								}
							} finally {
								cursor.close();
							}
						}
						// No readable path means the picked item cannot be loaded from disk, so it
						// asks the user to choose again.
						if (picturePath == null) {
							ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
							return;
						}

						if (allType == 1) {
							Bitmap bitmap = StringTools.getimage(picturePath);// 压缩图片
							idCardImage = StringTools.bitmapToBase64(bitmap);
						} else if(allType == 2){
							Bitmap bitmap = StringTools.getimage(picturePath);// 压缩图片
							bankImage = StringTools.bitmapToBase64(bitmap);
						}
						
						
						getTipDialog().show();
						try {
							requestData(allType);
						} catch (IOException e) {
							e.printStackTrace();
						}
						return;
					}
					
				}
			/*
			解析营业执照参数
			 */
				if (requestCode == YINGYEZHIZHAO_CODE){
					if( data != null) {

						try {
							String result = data.getStringExtra("result");
							if(result.contains("注册号")){
								String[] zhucehao=result.split("注册号")[1].split("\n");
								String regEx = "\\d{15}";
								Pattern p = Pattern.compile(regEx);
								Matcher m=p.matcher(zhucehao[0]);
								if (m.find()) {
									tax_cert_id = m.group();
									et_business_reg_number.setText(m.group());
								}
							}else{
								// Without the number label, the first line of the scan is searched
								// for the 15 digits.
								String[] zhucehao=result.split("\n");
								String regEx = "\\d{15}";
								Pattern p = Pattern.compile(regEx);
								Matcher m=p.matcher(zhucehao[0]);
								if (m.find()) {
									tax_cert_id = m.group();
									et_business_reg_number.setText(m.group());
								}
							}
							if(result.contains("名称")){
								String[] nameArrays=result.split("名称")[1].split("\n");
								// Name, type and address each keep the first run of common CJK
								// ideographs after their label, so text after a space or a digit
								// is cut off.
								String patternString="([\u4e00-\u9fa5]+)";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									commerce_name = matcher.group(0);
									et_business_reg_name.setText(matcher.group(0));
								}
							}
							if(result.contains("类型")){
								String[] nameArrays=result.split("类型")[1].split("\n");
								String patternString="([\u4e00-\u9fa5]+)";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									customertype = matcher.group(0);
								}
							}
							if(result.contains("住所")){
								String[] nameArrays=result.split("住所")[1].split("\n");
								String patternString="([\u4e00-\u9fa5]+)";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									registeredaddress = matcher.group(0);
								}
							}
							if(result.contains("成立日期")){
								String[] nameArrays=result.split("成立日期")[1].split("\n");
								// The founding date must appear as four, two and two digits joined
								// by dashes.
								String patternString="([0-9]{4}-[0-9]{2}-[0-9]{2})";
								Matcher matcher = Pattern.compile(patternString).matcher(nameArrays[0]);
								if (matcher.find()) {
									startbusinessdate = matcher.group(0);
								}
							}
							if(result.contains("营业期限")){
								String[] nameArrays=result.split("营业期限")[1].split("\n");
								if(nameArrays.length > 0){
									// The term's end is the text after the separator 至; without
									// it, normalbusinessdate keeps its previous value.
									if(nameArrays[0].contains("至")){
										String[] normalbusinessdateArray=nameArrays[0].split("至");
										if(normalbusinessdateArray.length > 1){
											normalbusinessdate = normalbusinessdateArray[1];
										}
									}
								}
							}

						}catch (Exception e) {
							e.printStackTrace();
							ToastUtil.ToastShort(this,"获取摄像头异常，请手动输入");
						}
						return;
					}
				}
				if(requestCode== URLManager.REQUEST_FROM_PROVINCE){

					if(resultCode== Activity.RESULT_OK) {
						// Names are joined as province-city-county and ids the same way, skipping
						// parts that are null; submission splits the name string on "-", so
						// "A-B-C" becomes businessAera "AB" and shortAera "C".
						StringBuilder stringBuilder=new StringBuilder("");
						if(data.getStringExtra("province")!=null){
							stringBuilder.append(data.getStringExtra("province"));
						}
						if(data.getStringExtra("city")!=null){
							stringBuilder.append("-");
							stringBuilder.append(data.getStringExtra("city"));
						}
						if(data.getStringExtra("county")!=null){
							stringBuilder.append("-");
							stringBuilder.append(data.getStringExtra("county"));
						}
						select_business_area.setText(stringBuilder.toString());
						StringBuilder stringBuilderCode=new StringBuilder("");
						if(data.getStringExtra("provinceId")!=null){
							stringBuilderCode.append(data.getStringExtra("provinceId"));
						}
						if(data.getStringExtra("cityID")!=null){
							stringBuilderCode.append("-");
							stringBuilderCode.append(data.getStringExtra("cityID"));
						}
						if(data.getStringExtra("countyId")!=null){
							stringBuilderCode.append("-");
							stringBuilderCode.append(data.getStringExtra("countyId"));
						}
						province_city=stringBuilderCode.toString();
					}
				}
			}
	}

	/**
	 * 识别 身份证正反面
	 * @param imagePath 图像路径
	 * @param type      1 正面, 2 反面
	 */
	private void scanIdByCC(final String imagePath,final int type) {

		// Shows the spinner, runs the ID OCR on a worker thread and applies the result on the UI
		// thread; it relies on ocrEngine created by id_front or id_back.
		showProgressBar();

		new Thread(){
			@Override
			public void run() {
				super.run();

				// The engine writes its crop images to these fixed paths, so each run overwrites
				// the last.
				final String cutHeadImagePath = "/sdcard/aidheadtest.jpg";
				String cutImage = "/sdcard/aidtest.jpg";
				System.out.println(imagePath);
				final IDCard idCard = ocrEngine.recognize(getApplicationContext(), imagePath, cutImage, cutHeadImagePath);

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A status of 1 is the success case; side 1 fills number and name, side 2
						// the validity period.
						if (idCard.getRecogStatus() == 1) {
							System.out.println(idCard.toString());
							try {
								if (type ==1) {
									try {
										String res = new String(idCard.getCharInfo(), "gbk");
										et_id_number.setText(idCard.getCardNo());
										et_name.setText(idCard.getName());
									} catch (Exception e) {
										e.printStackTrace();
										ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
									}
								}else if (type == 2){
									// A period without a dash has no split[1], so it throws and
									// the catch shows the failure toast.
									String[] split = idCard.getPeriod().split("-");
									if (split.length !=0) {
										valid_kaishi.setText(split[0].replace(".", "-"));
										valid_jieshu.setText(split[1].replace(".", "-"));
									}else {
										ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
							}

						} else {
							ToastUtil.ToastShort(MerchantsJoinActivity.this,"识别失败");
						}
						dismissDialog();
					}
				});
			}
		}.start();
	}
   
    //识别银行卡号
    private void scanCardByCC(String imagePath) {
        // Same worker-thread pattern for bank cards; a recognised number replaces
        // et_bank_card_number.
        showProgressBar();

        new Thread() {
            @Override
            public void run() {
                super.run();
                long startTime = System.currentTimeMillis();
                System.out.println(imagePath);
                final BankCardInfo bankCardInfo = ocrManager.recognBC(imagePath, "/sdcard/abc_img.jpg");

                long endTime = System.currentTimeMillis();
                long consumingTime = endTime - startTime;
                String s = String.valueOf(consumingTime);
                // Turns the elapsed milliseconds into seconds text: 456 gives "0.45" and 1234
                // gives "1.2".
                if (s.length() < 4) {
                    time = "0." + s.substring(0, 2);
                } else {
                    time = s.substring(0, s.length() - 3) + "." + s.substring(s.length() - 3, s.length() - 2);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int state = bankCardInfo.getRecStatus();
                        try {
                            if (state == 1) {
                                System.out.println(bankCardInfo.getNum());
                                et_bank_card_number.setText(bankCardInfo.getNum());
                            } else {
                                ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败");
                        }
                        dismissDialog();
                    }
                });
            }
        }.start();

    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showProgressBar() {
        // A new dialog each time; the previous reference is dropped.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在识别。。。");
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    @Override
    public void requestData(final int type, final String... strings) throws IOException {
        // Picks the endpoint and JSON for type, then posts jsonParamsString as requestData; the
        // reply is parsed and passed to processBusinessWork with the same type and strings.
        getTipDialog().show();
        if (type == 1) {
            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            UploadRequestDTO uploadRequestDTO=new UploadRequestDTO();
            uploadRequestDTO.setBase64(idCardImage);
            uploadRequestDTO.setAction("idcard.scan");
            uploadRequestDTO.setExt("png");
            // Sends the earlier recognition id, when there is one, so the server keeps the scans
            // under one record.
            if (biaoshiId!=null)
            uploadRequestDTO.setId(biaoshiId);
            BaseRequestBean<UploadRequestDTO> baseRequestBean=new BaseRequestBean<UploadRequestDTO>(uploadRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
        } else if (type == 2) {//银行卡正面识别

            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            UploadRequestDTO uploadRequestDTO=new UploadRequestDTO();
            uploadRequestDTO.setBase64(bankImage);
            uploadRequestDTO.setAction("bankcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId!=null)
            uploadRequestDTO.setId(biaoshiId);
            BaseRequestBean<UploadRequestDTO> baseRequestBean=new BaseRequestBean<UploadRequestDTO>(uploadRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);

        } else if (type==CLEARIMAGES_CODE){
            
            url = URLManager.BASE_URL + "Pmsimage/clearImages.action";
            ClearImagesRequestDTO clearImagesRequestDTO=new ClearImagesRequestDTO();
            if (biaoshiId!=null)
                clearImagesRequestDTO.setId(biaoshiId);
            // strings[0] must be "1" (ID images) or "2" (bank card images); calling without it
            // throws.
            if (strings[0].equals("1"))
            clearImagesRequestDTO.setAction("idcard.scan");
            else if (strings[0].equals("2"))
                clearImagesRequestDTO.setAction("bankcard.scan");
            BaseRequestBean<ClearImagesRequestDTO> baseRequestBean=new BaseRequestBean<ClearImagesRequestDTO>(clearImagesRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
        }
        else if (type == PROVINCE) {//查询省
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (type == CITY_CODE) {//查询市
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            CityRequestDTO cityRequestDTO=new CityRequestDTO();
            // Queries cities for proCode, the last province picked or returned by the bank-info
            // lookup.
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> baseRequestBean=new BaseRequestBean<CityRequestDTO>(cityRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
        } else if (type == bankCode) {//查询支行清单
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        } else if (type==HUODONG_TYPE){
            url = URLManager.BASE_URL + "PmsRuleActivity/getRuleActivity.action";
            HuodongDTO huodongDTO=new HuodongDTO();
            huodongDTO.setActivityModel(mBuniss_key);
            BaseRequestBean<HuodongDTO> baseRequestBean=new BaseRequestBean<HuodongDTO>(huodongDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
        }else if (type == INFORMATION_CODE) {//银行卡信息查询
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankInformationRequestDTO bankInformationRequestDTO=new BankInformationRequestDTO();
            // Looks up the bank, province and city of the typed card number.
            bankInformationRequestDTO.setAction("bankcard_one");
            bankInformationRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            BaseRequestBean<BankInformationRequestDTO> baseRequestBean=new BaseRequestBean<BankInformationRequestDTO>(bankInformationRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
           

        } else if (type == BANKCARD_CODE) {//四要素验证
            LogUtils.d("四要素验证");
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankCardRequestDTO bankCardRequestDTO=new BankCardRequestDTO();
            // Four-element check of ID number, name, phone and card number; success leads to the
            // submit request in processBusinessWork.
            bankCardRequestDTO.setAction("bankcard_four");
            bankCardRequestDTO.setIdcardno(et_id_number.getText().toString());
            bankCardRequestDTO.setName(et_name.getText().toString().trim());
            bankCardRequestDTO.setPhone(et_phone.getText().toString().trim());
            bankCardRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            BaseRequestBean<BankCardRequestDTO> baseRequestBean=new BaseRequestBean<BankCardRequestDTO>(bankCardRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
        
        }
        else if (type==15){
            // keeps the previous url and parameters
        } 
        
        else if (type == SUNMIT_CODE) {//提交商户信息
            url = URLManager.BASE_URL + "pmsmerchantinfo/addMerc.action";
            BankSubmitRequestDTO bankSubmitRequestDTO=new BankSubmitRequestDTO();
            String id="";
            if (biaoshiId!=null&&!biaoshiId.equals("")){
                  id=biaoshiId;
            }
            bankSubmitRequestDTO.setId(id);
            bankSubmitRequestDTO.setShort_name(et_short_name.getText().toString());
            bankSubmitRequestDTO.setCommerce_name(et_short_name.getText().toString());
            try {
                // tax_cert_id is sent as the current time in milliseconds; the fallback is a fixed
                // string.
                bankSubmitRequestDTO.setTax_cert_id(System.currentTimeMillis()+"");
            }catch (Exception e){
                e.printStackTrace();
                bankSubmitRequestDTO.setTax_cert_id("123456789");
            }
            bankSubmitRequestDTO.setCustomertype(customertype!=null?customertype:"");
            bankSubmitRequestDTO.setRegisteredaddress(registeredaddress!=null?registeredaddress:"");//身份证地址
            bankSubmitRequestDTO.setStartbusinessdate(startbusinessdate!=null?startbusinessdate:"");//身份证开始日期
            bankSubmitRequestDTO.setShortName(et_short_name.getText().toString().trim());
            bankSubmitRequestDTO.setBusAddr(et_area_detail.getText().toString().trim());
            bankSubmitRequestDTO.setActivityReturnAmount(mHuodongType);
            bankSubmitRequestDTO.setNormalbusinessdate(normalbusinessdate!=null?normalbusinessdate:"");//身份证失效时间
            bankSubmitRequestDTO.setCorporation_name(!et_name.getText().toString().equals("")?et_name.getText().toString():"");//身份证姓名
            bankSubmitRequestDTO.setCrp_id_no(!et_id_number.getText().toString().equals("")?et_id_number.getText().toString():"");
            bankSubmitRequestDTO.setCorporation_phone(!et_phone.getText().toString().equals("")?et_phone.getText().toString().trim():"");
            bankSubmitRequestDTO.setPhone(!et_phone.getText().toString().equals("")?et_phone.getText().toString().trim():"");
            bankSubmitRequestDTO.setCard_startdate(valid_kaishi.getText().toString());
            bankSubmitRequestDTO.setCard_enddate(valid_jieshu.getText().toString());
            bankSubmitRequestDTO.setCrp_id_typ("1");//传证件类型
            bankSubmitRequestDTO.setHeadquartersbank(!tv_head_bank.getText().toString().equals("")?tv_head_bank.getText().toString():"");
            bankSubmitRequestDTO.setBankname(!tv_branch_bank.getText().toString().equals("")?tv_branch_bank.getText().toString():"");
            bankSubmitRequestDTO.setBanksysnumber(banknum);
            // Sends the first card's province and city codes joined by a dash, or an empty string
            // when either field is empty.
            bankSubmitRequestDTO.setBank_province_city(!tv_province.getText().toString().equals("")&&!tv_city.getText().toString().equals("")?proCodeOne+"-"+cityCodeOne:"");
            bankSubmitRequestDTO.setSettlementname(!et_name.getText().toString().equals("")?et_name.getText().toString():"");
            bankSubmitRequestDTO.setClr_merc(!et_bank_card_number.getText().toString().equals("")?et_bank_card_number.getText().toString():"");
            bankSubmitRequestDTO.setBankTwoFlag("0");
            Double add = Double.parseDouble("0.02");
            bankSubmitRequestDTO.setCard_type("");
            bankSubmitRequestDTO.setMcc_cd(mcc_cd);
            bankSubmitRequestDTO.setProvince_city(province_city);
            bankSubmitRequestDTO.setMer_type(mer_type);
            LogUtils.d("费率类型 + "+mer_type);
            // Several values are fixed here whatever the form shows: liquidation "T0", pos type
            // "zbj", one terminal and a deposit of 200.
            bankSubmitRequestDTO.setNaturebusiness("T0");
            bankSubmitRequestDTO.setTransCardType(transCardType);
            bankSubmitRequestDTO.setChildEventNum(mChildEventNum);
            bankSubmitRequestDTO.setEventNum(mEventNum);
            bankSubmitRequestDTO.setAdd_card_fee("0");
            bankSubmitRequestDTO.setPoscount("1");
            bankSubmitRequestDTO.setPosType("zbj");
            bankSubmitRequestDTO.setYaJin("200");
            String businessAera ="";
            String shortAera ="";
            try {
                // The area text has the form province-city-county; fewer than three parts throws
                // and both values stay empty.
                String[] split1 = select_business_area.getText().toString().split("-");
                businessAera = split1[0]+split1[1];
                shortAera = split1[2];
            }catch (Exception e){
                e.printStackTrace();
            }
            bankSubmitRequestDTO.setBusinessAera(businessAera);//商圈  省市区
            bankSubmitRequestDTO.setShortAera(shortAera);
            bankSubmitRequestDTO.setMainbusiness(et_area.getText().toString().trim());//经营范围具体细节
            // This call replaces the et_area value set just above, so mainbusiness is sent as
            // businessAera-shortAera.
            bankSubmitRequestDTO.setMainbusiness(businessAera+"-"+shortAera);
            bankSubmitRequestDTO.setFlag("1");
            bankSubmitRequestDTO.setPosNum(ed_sn.getText().toString().trim());
            // Both agent numbers use the intent's agentNum when set, else the stored user number.
            bankSubmitRequestDTO.setSysAgentNum(agentNum!=null&&!agentNum.isEmpty()?agentNum:BaseApplication.get("user",""));
            bankSubmitRequestDTO.setAgentNum(agentNum!=null&&!agentNum.isEmpty()?agentNum:BaseApplication.get("user",""));
            System.out.println( bankSubmitRequestDTO.toString());
            bankSubmitRequestDTO.setIdCard_f(id_front_base64);
            bankSubmitRequestDTO.setIdCard_b(id_back_base64);
            bankSubmitRequestDTO.setBankCard_f(card_front_base64);
            bankSubmitRequestDTO.setBankCard_b(card_back_base64);
            BaseRequestBean<BankSubmitRequestDTO> baseRequestBean=new BaseRequestBean<BankSubmitRequestDTO>(bankSubmitRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
            
        } else if (type == SEARCH_QS_TYPE) {//商户清算类型
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";
            LiquidationTypeRequestDTO liquidationTypeRequestDTO=new LiquidationTypeRequestDTO();
            liquidationTypeRequestDTO.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> baseRequestBean=new BaseRequestBean<LiquidationTypeRequestDTO>(liquidationTypeRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
            
        } else if (type == INDUSTRY_NUM) {//mcc号
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";
        } else if (type == 12) {//代理商费率列表
            url = URLManager.BASE_URL + "pmsagentinfo/findAgentFeeList.action";
        } else if (type == 13) {//代理商分润类型
            url = URLManager.BASE_URL + "pmsagentinfo/findAgentProfitType.action";
        }
        // Types 12 and 13 use their own callback, which does not touch the submit button.
        if (type == 12 || type == 13) {
            HashMap<String, String> params = new HashMap<>();
            BaseApplication.getInstance();
            params.put("agentNum",BaseApplication.get("user",""));
            params.put("feeType",mBuniss_key);
            ((PostRequest) OkGo.post(url).params("requestData",jsonParamsString)).execute(new StringCallback() {
                
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d("result.............." + s);
                    if (s != null && !s.equals("")) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(s);
                            processBusinessWork(MerchantsJoinActivity.this, json, type, strings);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    showErrorInfo();
                }

                
            });
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("requestData", jsonParamsString);
            LogUtils.d("提交参数  "+jsonParamsString);
            ((PostRequest) OkGo.post(url).params("requestData",jsonParamsString)).execute(new StringCallback() {
                
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    // Re-enabled on every reply, since submit disabled it.
                    mSubmit.setClickable(true);
                    LogUtils.d("result.............." + s);
                    if (s != null && !s.equals("")) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(s);
                            processBusinessWork(MerchantsJoinActivity.this, json, type, strings);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    mSubmit.setClickable(true);
                    showErrorInfo();
                }
                
               
            });
        }
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int type, String... param) throws IOException, JSONException {
        // Any code other than "0000" shows the server message and stops, so the branches below
        // handle successful replies only.
        String code = response.getString("code");
        System.out.println("processBusinessWork===" + response);
        if (!code.equals("0000")) {
            try {
                ErrorDialogUtil.showAlertDialog(this, response.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(this, response.getString("msg"));
            }
            return;
        }

        if (type == 1) {


            // A success code can still carry this failure message, which is treated as no result.
            if (response.getString("msg").equals("识别失败")) {
                ToastUtil.ToastShort(mContext, "识别失败,请手动输入");
                return;
            }
            JSONObject object = response.getJSONObject("response");
            idCardResponseDTO = FastJsonUtils.getBean(object.toString(), IdCardResponseDTO.class);
            // The id links later uploads and the submission to this recognition record.
            biaoshiId = idCardResponseDTO.getId();

            if (idCardResponseDTO.getCardno() != null && !idCardResponseDTO.getCardno().equals("[]")) {
                et_id_number.setText(idCardResponseDTO.getCardno());
            }

            if (idCardResponseDTO.getName() != null && !idCardResponseDTO.getName().equals("[]")) {
                et_name.setText(idCardResponseDTO.getName());
            }

            // A missing valid_period throws JSONException to the caller, where it is only logged.
            valid_period = object.getString("valid_period");

            if (valid_period != null && !idCardResponseDTO.getValid_period().equals("[]") && valid_period.contains("-")) {
                String[] valid_array = valid_period.split("-");
                valid_kaishi.setText(valid_array[0]);
                if (valid_array.length > 1) {
                    valid_jieshu.setText(valid_array[1]);
                }
            }


        } else if (type == 2) {

            JSONObject object = response.getJSONObject("response");
            bankCardResponseDTO = FastJsonUtils.getBean(object.toString(), BankCardResponseDTO.class);
            biaoshiId = bankCardResponseDTO.getId();
            et_bank_card_number.setText(bankCardResponseDTO.getCardno());
            // A recognised number starts the bank-info lookup, which fills province, city and head
            // bank.
            if (bankCardResponseDTO.getCardno() != null) {
                requestData(INFORMATION_CODE);
            }

        }


        else if (type == CLEARIMAGES_CODE) {

            String msg = response.getString("msg");

            // The param passed to the clear request decides which fields are unlocked for manual
            // editing.
            if (param[0].equals("1")) {

                et_id_number.setEnabled(true);
                et_name.setEnabled(true);

                valid_kaishi.setEnabled(true);
                valid_jieshu.setEnabled(true);

            } else if (param[0].equals("2")) {

                et_bank_card_number.setEnabled(true);

            }


            return;
        } else if (type == INFORMATION_CODE) {
            JSONObject object = response.getJSONObject("response");
            bankInformationResposeDTO = FastJsonUtils.getBean(object.toString(), BankInformationResposeDTO.class);
            (IsAddCard ? mTv_province_two : tv_province).setText(bankInformationResposeDTO.getProvince());
            (IsAddCard ? mTv_city_two : tv_city).setText(bankInformationResposeDTO.getCity());

            cityName = bankInformationResposeDTO.getCity();
            cityId = bankInformationResposeDTO.getCityCode();

            // IsAddCard routes the head bank and bank number to the second card.
            if (IsAddCard) {
                mTv_head_bank_two.setText(bankInformationResposeDTO.getBankname());
                banknumTwo = bankInformationResposeDTO.getBanknum();

            } else {
                tv_head_bank.setText(bankInformationResposeDTO.getBankname());
                banknum = bankInformationResposeDTO.getBanknum();

            }

            bankId = bankInformationResposeDTO.getBankid();
            // These lines run in both modes, so tv_head_bank and banknum end with this lookup's
            // values even while IsAddCard is set.
            tv_head_bank.setText(bankInformationResposeDTO.getBankname());
            proCode = bankInformationResposeDTO.getProvinceCode();
            banknum = bankInformationResposeDTO.getBanknum();

        } else if (type == BANKCARD_CODE) {
            // Saves the verified first-card values so submit and reSetData can restore them.
            mProvince_temp = tv_province.getText().toString();
            mCity_temp = tv_city.getText().toString();
            mHead_bank_temp = tv_head_bank.getText().toString();
            mBranch_bank_temp = tv_branch_bank.getText().toString();
            mId_card_temp = et_bank_card_number.getText().toString();
            mPhone_temp = et_phone.getText().toString();

            //处理正常逻辑
            JSONObject object = response.getJSONObject("response");
            BankValidationResponseDTO bankValidationResponseDTO = FastJsonUtils.getBean(object.toString(), BankValidationResponseDTO.class);
            mProvince_temp = tv_province.getText().toString();
            mCity_temp = tv_city.getText().toString();

            // Scrolls the form down after 500 ms, restores any cleared province or city, then
            // submits.
            handler.sendEmptyMessageDelayed(0, 500);
            reSetData();

            requestData(SUNMIT_CODE);


        } else if (type == SUNMIT_CODE) {

            String msg = response.getString("msg");
            LogUtils.d(msg);

            // Always "0000" here, given the check at the top; the dialog's Yes closes the screen.
            if (response.getString("code").equals("0000")) {
                final ErrorDialog errorDialog = new ErrorDialog(mContext);
                errorDialog.setTitle("温馨提示");
                errorDialog.setContent(response.getString("msg"));
                errorDialog.show();
                errorDialog.checkLines();
                errorDialog.setMessageListener(new ErrorDialog.MessageListener() {
                    @Override
                    public void Yes(String content) {
                        finish();
                    }

                    @Override
                    public void No() {

                    }
                });
            } else {
                ErrorDialogUtil.showAlertDialog(mContext, response.getString("msg"));
            }
        } else if (type == 15) {

            // Saves the second card's province and city, marks the check as passed and locks the
            // verified controls.
            mProvince_two_temp = mTv_province_two.getText().toString();
            mCity_two_temp = mTv_city_two.getText().toString();
            bt_check.setClickable(false);
            bt_check.setBackgroundResource(R.drawable.round_gray_bg);
            bt_check.setText("认证通过");
            ll_feilv.setVisibility(View.VISIBLE);

            //禁用所有子控件

            disableSubControls(ll_checked);
            handler.sendEmptyMessageDelayed(0, 500);


        } else if (type == PROVINCE) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);
            showProvinceDialog();


        } else if (type == CITY_CODE) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);
            showCityDialog();

        } else if (type == bankCode) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), BankResponseDTO.class);
            showBankDialog();

        } else if (type == SEARCH_QS_TYPE) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            responseDTOList = FastJsonUtils.getList(jsonArray.toString(), LiquidationTypeResponseDTO.class);
            showLiquidationTypeDialog();

        } else if (type == INDUSTRY_NUM) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            industryDTOList = FastJsonUtils.getList(jsonArray.toString(), IndustryNumResponseDTO.class);
            showIndustryNumDialog();

        } else if (type == 12) {
            LogUtils.d("---------------------" + response.toString());

            Gson gson = new Gson();


            SearchMercFeeResponseDTO bigBean = gson.fromJson(response.toString(), SearchMercFeeResponseDTO.class);

            // Keeps the fee response for later use.
            mSearchMercFeeResponseDTO=bigBean.getResponse();

        }
    }

    private void showIndustryNumDialog() {
        // Opens the industry list with a keyword search; a choice shows "code-category" and sets
        // mcc_cd.
        View view = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        final ListView listView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);

        relativeLayout.setVisibility(View.VISIBLE);


        // An empty list shows a toast and returns before the adapter is set.
        if (industryDTOList.isEmpty()) {
            ToastUtil.ToastShort(mContext,"无数据");
            return;
        }

        final CodeAdapter codeAdapter = new CodeAdapter(this,industryDTOList);
        listView.setAdapter(codeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // flag keeps its value from a previous dialog; a position outside newChildList
                // throws and the catch falls back to industryDTOList.
                if (flag==1){

                    try {
                        et_industry_number.setText(newChildList.get(position).getMcccode()+"-" +newChildList.get(position).getJylb());
                        mcc_cd = newChildList.get(position).getMcccode();
                    }catch (Exception e){
                        e.printStackTrace();
                        et_industry_number.setText(industryDTOList.get(position).getMcccode() +"-"+industryDTOList.get(position).getJylb());
                        mcc_cd = industryDTOList.get(position).getMcccode();
                    }


                }else {
                    et_industry_number.setText(industryDTOList.get(position).getMcccode() +"-"+ industryDTOList.get(position).getJylb());
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }
                dialog.dismiss();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (station_key_words.getText().toString().equals("")) {
                    flag=0;
                    codeAdapter.setDatas(industryDTOList);
                } else {

                    flag=1;

                    if (newChildList == null) {
                        newChildList = new ArrayList<>();
                    } else {
                        newChildList.clear();
                    }


                    // Keeps entries whose category contains the keyword as a case-sensitive
                    // substring.
                    for (IndustryNumResponseDTO bran : industryDTOList) {
                        if (bran.getJylb().contains(station_key_words.getText().toString())) {
                            newChildList.add(bran);
                        }
                    }
                    no_order.setVisibility(newChildList == null || newChildList.size() == 0 ? View.VISIBLE : View.GONE);

                    codeAdapter.setDatas(newChildList);
                }
                codeAdapter.notifyDataSetChanged();
                hideSoftKey();
            }
        });

    }

    private void reSetData() {

        // Fills province and city from the saved values only when the fields are empty.
        if (tv_province.getText().toString().equals("") && !TextUtils.isEmpty(mProvince_temp)) {
            tv_province.setText(mProvince_temp);
        }
        if (tv_city.getText().toString().equals("") && !TextUtils.isEmpty(mCity_temp)) {
            tv_city.setText(mCity_temp);
        }

    }


    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");

        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) layout.findViewById(R.id.station_key_words);
        TextView search = (TextView) layout.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);

        // Starts unfiltered, so positions index bankResponseDTOList until a keyword search runs.
        headBranchFlag = 0;

        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }

        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<>();
                    } else {
                        filterResultBankList.clear();
                    }

                    for (BankResponseDTO bran : bankResponseDTOList) {
                        // Keeps banks whose name contains the keyword as a case-sensitive
                        // substring.
                        if (bran.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(bran);
                        }
                    }

                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }

                //点击搜索后，关闭系统键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        bankAdapter = new BankAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        //设置条目的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the list the adapter shows, so the position matches the tapped row.
                if (headBranchFlag == 1) {//用户输入新的条件搜索
                    headquarterName = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }

                tv_head_bank.setText(headquarterName);
                //让dialog消失
                dialog.dismiss();

            }
        });
    }


    //非空判断
    @Override
    public boolean filter() {
        // Nested checks from business area to SN; the first empty field shows its toast and
        // returns false.
        if (!select_business_area.getText().toString().equals("")) {

            if (!et_area_detail.getText().toString().equals("")) {

                if (!et_id_number.getText().toString().equals("")) {
                    if (!et_name.getText().toString().equals("")) {
                        if (!valid_kaishi.getText().toString().equals("")) {
                            if (!valid_jieshu.getText().toString().equals("")) {//身份证图片是否为空用getDrawable()是否为空来判断
                                if (iv_id_front.getDrawable() != null) {
                                    if (iv_id_back.getDrawable() != null) {

                                        if (iv_card_front.getDrawable() != null) {
                                            if (iv_card_back.getDrawable() != null) {
                                                if (!et_bank_card_number.getText().toString().equals("")) {
                                                    if (!et_phone.getText().toString().equals("")) {
                                                        if (!tv_province.getText().toString().equals("")) {
                                                            if (!tv_city.getText().toString().equals("")) {
                                                                if (!tv_head_bank.getText().toString().equals("")) {
                                                                    if (!tv_branch_bank.getText().toString().equals("")) {


                                                                        if (!TextUtils.isEmpty(ed_sn.getText().toString().trim()))
                                                                        {
                                                                            return true;
                                                                        }else {
                                                                            ToastUtil.ToastShort(mContext, "请输入SN号");
                                                                            return false;
                                                                        }

                                                                    } else {
                                                                        ToastUtil.ToastShort(this, "请选择分行名称");
                                                                        return false;
                                                                    }
                                                                } else {
                                                                    ToastUtil.ToastShort(this, "请选择总行名称");
                                                                    return false;
                                                                }
                                                            } else {
                                                                ToastUtil.ToastShort(this, "请选择开户城市");
                                                                return false;
                                                            }
                                                        } else {
                                                            ToastUtil.ToastShort(this, "请选择开户省份");
                                                            return false;
                                                        }
                                                    } else {
                                                        ToastUtil.ToastShort(this, "请输入银行预留手机号");
                                                        return false;
                                                    }
                                                } else {
                                                    ToastUtil.ToastShort(this, "请输入结算卡号");
                                                    return false;
                                                }
                                            } else {
                                                ToastUtil.ToastShort(this, "请上传银行卡反面照");
                                                return false;
                                            }
                                        } else {
                                            ToastUtil.ToastShort(this, "请上传银行卡正面照");
                                            return false;
                                        }

                                    } else {
                                        ToastUtil.ToastShort(this, "请上传身份证反面照");
                                        return false;
                                    }
                                } else {
                                    ToastUtil.ToastShort(this, "请上传身份证正面照");
                                    return false;
                                }

                            } else {
                                ToastUtil.ToastShort(this, "请选择身份证有效期结束日期");
                                return false;
                            }
                        } else {
                            ToastUtil.ToastShort(this, "请选择身份证有效期开始日期");
                            return false;
                        }
                    } else {
                        ToastUtil.ToastShort(this, "请输入姓名");
                        return false;
                    }
                } else {
                    ToastUtil.ToastShort(this, "请输入身份证号");
                    return false;

                }

            } else {
                ToastUtil.ToastShort(this, "请填写详细地址");
                return false;

            }

        } else {
            ToastUtil.ToastShort(MerchantsJoinActivity.this, "请选择营业区域");

            return false;
        }
    }


    @Override
    public Dialog getDialog() {
        // Returns no dialog for the base class.
        return null;
    }
    /**
     * 拍照
     */
    private void takePhoto(String photo_name,int cameraFlag) {

        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Needs external storage; the photo goes to DCIM under photo_name, which is remembered for
        // RESULT_FOR_ID.
        if(StringTools.hasSdcard()){
            currentPhotoName = photo_name;
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, photo_name)));
            startActivityForResult(mIntent,RESULT_FOR_ID);
        }else {
            ToastUtil.ToastShort(mContext, "未找到存储卡，无法存储照片！");
        }
    }


    //选择本地照片
    public void selectPicFromLocal() {
        // Opens the gallery picker; the result is handled under IMAGE_REQUEST_CODE.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }



    private String getPhotoFileName() {
        // Builds IMG_ followed by date and time digits and .jpg, so two calls in the same second
        // give the same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    private Bitmap getBitmap(String path, int x, int y) {
        Bitmap bm=null;
        File file=new File(path);
        if(file.exists()){
            // Reads only the bounds first, then decodes with a sample size from the larger ratio;
            // a missing file gives null.
            BitmapFactory.Options ops=new BitmapFactory.Options();
            ops.inJustDecodeBounds=true;
            ops.inSampleSize=1;
            BitmapFactory.decodeFile(path, ops);

            int oHeight=ops.outHeight;
            int oWidth=ops.outWidth;
            float oScale=(float)oHeight/x;
            float ow=(float)oWidth/y;
            // 取较大的缩放比例作为采样率
            int be=(int) Math.ceil(oScale>ow?oScale:ow);
            ops.inSampleSize=be;
            ops.inJustDecodeBounds=false;
            bm = BitmapFactory.decodeFile(path, ops);
        }
        return bm;

    }

    /**
     * 裁剪图片
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the camera app to crop with the screen's aspect ratio at a third of its size; a
        // 1920 by 1080 screen gives 640 by 360.
        Intent intent=new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", height);
        intent.putExtra("aspectY", width);
        intent.putExtra("outputX", height/3);
        intent.putExtra("outputY", width/3);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_CAMERA);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private class BankOnFocusChanageListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean isHasFocus) {
            // Only losing focus matters: an empty card number then shows a toast.
            if (isHasFocus) {
            } else {

                //结算卡号不能为空
                if (et_bank_card_number.getText().toString().equals("")) {
                    ToastUtil.ToastShort(MerchantsJoinActivity.this.mContext, "结算卡号不能为空");
                }
            }
        }
    }
}
