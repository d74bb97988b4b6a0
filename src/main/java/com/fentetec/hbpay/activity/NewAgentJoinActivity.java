/*
 * Registers a new sub-agent from ID-card and bank-card photos, the holder's identity and phone,
 * the settlement bank down to branch, and fee settings held in static fields of SDActivity,
 * YDActivity and ExbandFeeActivity. Every server call goes through requestData(type), which posts
 * a JSON string as the requestData form field, then hands the parsed reply to processBusinessWork
 * with the same type to fill fields or open a list dialog. Photo picks come back through
 * onActivityResult, where the request code picks the preview and Base64 field. Submission divides
 * fee values by 100 in place, resetFee multiplies them back afterwards, and onDestroy clears the
 * shared fee state.
 */
package com.fentetec.hbpay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentRequestBean;
import com.fentetec.hbpay.entity.BankCardRequestDTO;
import com.fentetec.hbpay.entity.BankCardResponseDTO;
import com.fentetec.hbpay.entity.BankInformationRequestDTO;
import com.fentetec.hbpay.entity.BankInformationResposeDTO;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BankSubmitRequestDTO;
import com.fentetec.hbpay.entity.BankValidationResponseDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.IdCardResponseDTO;
import com.fentetec.hbpay.entity.IndustryNumResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeRequestDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;
import com.fentetec.hbpay.entity.NewAgentUpdateData;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.SearchAgentFeeResponseDTO;
import com.fentetec.hbpay.entity.SuperiorAgentFee;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.utils.Base64Utils;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.CopyUtils;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.StringTools;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的代理入网
 */
public class NewAgentJoinActivity extends BaseActivity {

    /**
     * Gallery pick request code used by selectPicFromLocal. Its result does not go to a preview
     * slot; it is Base64-encoded into idCardImage or bankImage according to allType and sent for
     * recognition.
     */
    private static final int IMAGE_REQUEST_CODE = 333;
    /**
     * Each photo slot has a camera code and a *_CHOICE gallery code. onActivityResult, getView and
     * displayImage use these values to choose the ImageView and Base64 field. They only have to
     * differ from other activity request codes. The request-type constants below are a separate
     * set of values passed to requestData, so a match such as CARD_BACK and INFORMATION_CODE both
     * being 4 does not collide.
     */
    private static final int IDCARD_FROUNT = 111;
    private static final int IDCARD_FROUNT_CHOICE = 1111;
    private static final int IDCARD_BACK = 20;
    private static final int IDCARD_BACK_CHOICE = 22;
    private static final int CARD_FROUNT = 3;
    private static final int CARD_FROUNT_CHOICE = 33;
    private static final int CARD_BACK = 4;
    private static final int CARD_BACK_CHOICE = 44;
    private static final int IDCARD_HAND = 5;
    private static final int IDCARD_HAND_CHOICE = 55;
    /**
     * Request types for requestData and processBusinessWork; both methods test the same constant
     * so each reply is routed to the handler for the request that produced it. Types 1 and 2,
     * identity-card and bank-card recognition, are written as literals and come from allType.
     */
    private static final int bankCode = 7;
    private static final int INFORMATION_CODE = 4;
    private static final int BANKCARD_CODE = 5;
    private static final int SUNMIT_CODE = 6;
    private static final int SEARCH_QS_TYPE = 10;
    private static final int PROVINCE = 8;
    private static final int CITY_CODE = 9;
    private static final int INDUSTRY_NUM = 11;
    private static final int SEARCH_AGENT_CODE = 12;

    /**
     * Recreated as an empty list on every onCreate.
     */
    public static ArrayList<Boolean> addBoolean;
    public static boolean isADDcommon = false;
    public static boolean isADDstandard = false;
    public static boolean isADDprefer = false;
    public static boolean isADDgeneral = false;
    public static boolean isADDoneYard = false;
    public static boolean isADDcusComm = false;
    private String AGENT_FEE;
    @ViewInject(R.id.et_debit_card_fees)
    EditText et_debit_card_fees;
    @ViewInject(R.id.et_debit_card_caps)
    EditText et_debit_card_caps;
    @ViewInject(R.id.et_debit_cards_fees)
    EditText et_debit_cards_fees;
    @ViewInject(R.id.et_fenrun_bili)
    EditText et_fenrun_bili;
    @ViewInject(R.id.et_use_cost)
    EditText et_use_cost;
    @ViewInject(R.id.et_terminals_num)
    EditText et_terminals_num;
    @ViewInject(R.id.et_business_reg_number)
    EditText et_business_reg_number;
    @ViewInject(R.id.et_business_reg_name)
    EditText et_business_reg_name;
    @ViewInject(R.id.select_business_area)
    TextView select_business_area;
    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.sd_light)
    ImageView sd_light;
    @ViewInject(R.id.yd_light)
    ImageView yd_light;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;
    /**
     * Looked up with findViewById in onCreate rather than injected.
     */
    private ReboundScrollView fast_scrllview;
    private LinearLayout ll_checked;
    @ViewInject(R.id.et_id_number)
    EditText et_id_number;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.tv_debit_card)
    TextView tv_debit_card;
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;
    @ViewInject(R.id.tv_province)
    TextView tv_province;
    @ViewInject(R.id.tv_city)
    TextView tv_city;
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    /**
     * Found in initView. Its clickable state guards against double submission: submit() turns it
     * off before validating, and both request callbacks turn it back on. A successful submission
     * disables it for good.
     */
    private Button submit;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @ViewInject(R.id.tv_liquidation_type)
    TextView tv_liquidation_type;
    @ViewInject(R.id.et_industry_number)
    TextView et_industry_number;
    @ViewInject(R.id.bt_check)
    Button bt_check;
    @ViewInject(R.id.rela_TO)
    RelativeLayout rela_TO;
    @ViewInject(R.id.rl_fujiafei)
    RelativeLayout rl_fujiafei;
    @ViewInject(R.id.et_fujiefei)
    EditText et_fujiefei;
    BankAdapter bankAdapter;
    @ViewInject(R.id.tv_title)
    TextView top_title;
    @ViewInject(R.id.view_daiji)
    View view_daiji;
    @ViewInject(R.id.ll_feilv)
    LinearLayout ll_feilv;
    /**
     * Province code, set either by the province dialog or by the card-information lookup. It feeds
     * the city query and the bank_province_city value "proCode-cityId".
     */
    String proCode;
    /**
     * Screen size in pixels, read once in initView.
     */
    private int width;
    private int height;
    /**
     * Allied bank code of the chosen branch, or of the card from the INFORMATION_CODE lookup. It
     * is submitted as banksysnumber.
     */
    private String banknum;
    private BankCardResponseDTO bankCardResponseDTO;
    private BankInformationResposeDTO bankInformationResposeDTO;
    /**
     * Head-bank list cached after the first fetch. bankSelectOnclick fetches again only while this
     * list is null or empty.
     */
    private List<BankResponseDTO> bankResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    List<ProvinceResponseDTO> provinceResponseDTOList;
    ProVinceAdapter proVinceAdapter;
    CityAdapter cityAdapter;
    private Bitmap thePhotoTook;
    private File IDTempFile = new File(Environment
            .getExternalStorageDirectory(), getPhotoFileName());
    private int REQUEST_TO_CAMERA = 4097;
    private int REQUEST_TO_CROP = 4098;
    /**
     * Camera request code used by takePhoto(String, int). Its result is read back from
     * DCIM/currentPhotoName and sent for recognition.
     */
    private int RESULT_FOR_ID = 4099;
    private int MY_SCAN_REQUEST_CODE = 100;
    /**
     * Request code for the scanner activity opened from rl_guidebook. Its "result" text is parsed
     * for business-licence fields in onActivityResult.
     */
    private int YINGYEZHIZHAO_CODE = 2;
    private String IDNumber = "";
    private String IDName = "";
    /**
     * MCC code chosen in the industry dialog; the dialog also shows it with its category text in
     * et_industry_number.
     */
    private String mcc_cd;
    private String time;
    double daijikaFeilv;
    double jieFDFeilv;
    double jiejikaFeilv;


    private ProgressDialog dialog;
    String jsonParamsString;
    String url;
    private int DATE_REGISTER = 0;
    private int DATE_GET_CERT = 1;
    private String proName;
    /**
     * City code from the city dialog or the card lookup. requestBranch sends it as citycode, and
     * submission joins it to proCode.
     */
    String cityId;
    /**
     * Head-bank id from the bank dialog or the card lookup. requestBranch sends it as mainbank, so
     * a branch list always belongs to the current city and head bank.
     */
    private String bankId;
    private String cityName;
    /**
     * This field and the business fields below are filled only by parsing the licence scan text.
     * Submission sends an empty string for any of them that is still null.
     */
    private String tax_cert_id;
    private String startbusinessdate;
    private String commerce_name;
    private String normalbusinessdate;
    private String customertype;
    private String registeredaddress;
    /**
     * Record id returned by the server. It is taken from recognition replies and from the
     * "response.id" of error replies, sent back with later recognition uploads, and used as the id
     * on submission. That lets repeated calls refer to the same pending record.
     */
    private String biaoshiId;
    /**
     * Base64 copies of the four preview images, set by the photo handlers and sent with the
     * submission. Each stays null until its slot gets a decodable picture.
     */
    private String card_front_base64;
    private String card_back_base64;
    private String id_front_base64;
    private String id_back_base64;
    private IdCardResponseDTO idCardResponseDTO;
    /**
     * Raw "valid_period" string from identity-card recognition, split into the two date fields.
     */
    private String valid_period;
    /**
     * Clearing types from the SEARCH_QS_TYPE query, shown by showLiquidationTypeDialog.
     */
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private List<IndustryNumResponseDTO> industryDTOList;
    CardStringAdapter cardStringAdapter;
    private String bankImage;
    /**
     * DCIM file name of the latest recognition photo. takePhoto(String, int) sets it and the
     * RESULT_FOR_ID branch reads the file back.
     */
    private String currentPhotoName;
    /**
     * 0 while the industry dialog shows the full list, 1 after a keyword search. The click handler
     * uses it to decide which list the clicked position indexes.
     */
    private int flag = 0;
    private List<IndustryNumResponseDTO> newChildList;
    private List<BranchResponseDTO> childList;
    /**
     * Same full-versus-filtered switch for the head-bank dialog.
     */
    private int headBranchFlag = 0;
    /**
     * Same full-versus-filtered switch for the branch dialog.
     */
    private int flag_fen = 0;
    /**
     * Filtered head-bank results. The list is reused and cleared on every search.
     */
    private List<BankResponseDTO> filterResultBankList;
    /**
     * Filtered branch results. The list is reused and cleared on every search.
     */
    private List<BranchResponseDTO> newchildBankList;
    private String branchName;
    BranchSelectAdapter branchSelectAdapter;
    private String headquarterName;
    /**
     * Code chosen in the debit-card dialog, taken from types at the same position as the label
     * picked from strings.
     */
    private String transCardType;
    /**
     * Which recognition a pick belongs to: 1 for identity card, 2 for bank card. It is set before
     * the picker opens and passed straight to requestData as the request type.
     */
    int allType = 0;
    /**
     * Parallel arrays: position 0 shows "是" and stores "02"; position 1 shows "否" and stores "00".
     */
    String[] strings = {"是", "否"};
    String[] types = {"02", "00"};
    /**
     * Hyphen-joined province, city and county ids returned by ProvinceListActivity, submitted as
     * province_city.
     */
    private String province_city;
    /**
     * File Uri the camera writes to. onSaveInstanceState keeps it so it survives if the activity
     * is recreated while the camera app is in front.
     */
    private Uri imageUri;
    /**
     * Loading indicator shared by every request; getTipDialog creates it on first use.
     */
    private QMUITipDialog tipDialog;
    private String idCardImage;
    private String mFujiefei;
    /**
     * Key of the chosen clearing type; its display value goes into tv_liquidation_type.
     */
    private String naturebusiness;
    private SuperiorAgentFee.ResponseBean mSuperiorAgentFee;
    /**
     * Fee entries parsed by parseAgentJson.
     */
    public List<SuperiorAgentFee.ResponseBean> mSuperiorAgentFees;
    /**
     * First entry of the agent-fee reply. Its minimums become hints on the fee inputs.
     */
    SearchAgentFeeResponseDTO.ResponseBean searchAgentFeeResponseDTO;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            fast_scrllview.getMeasuredHeight();
            fast_scrllview.smoothScrollBySlow(0, 500, 1200);
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Formats a picked date as four-digit year, two-digit month and two-digit day separated by
     * dots. filter checks only that the result is not empty, and submission sends it as it stands.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Uses the decor view's window token so the keyboard closes whichever field holds focus,
     * before a picker covers the screen.
     */
    private void hideSoftKey() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Opens a year-month-day picker starting on today. The chosen date becomes the identity
     * validity start, which identity-card recognition can also fill. submission sends it as
     * person_idstart.
     */
    @OnClick(R.id.valid_kaishi)
    public void valid_kaishi(View view) throws IOException {
        // Closing the keyboard is best effort; a failure is only logged so the picker still opens.
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerView pvTimes = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_kaishi.setText(time);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                .build();
        // A fresh Calendar always opens the picker on the current day, not on the value already in
        // the field.
        Calendar calendar = Calendar.getInstance();

        pvTimes.setDate(calendar);
        pvTimes.show();
    }

    /**
     * Same picker for the validity end date, sent as person_idend.
     */
    @OnClick(R.id.valid_jieshu)
    public void valid_jieshu(View view) throws IOException {
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerView pvTimes = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_jieshu.setText(time);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字

                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                .build();
        Calendar calendar = Calendar.getInstance();

        pvTimes.setDate(calendar);
        pvTimes.show();
    }

    /**
     * Fetches clearing types on every tap; the dialog opens from processBusinessWork once the list
     * arrives.
     */
    @OnClick(R.id.rela_liquidation_type)
    public void rela_liquidation_type(View view) throws IOException {
        requestData(SEARCH_QS_TYPE);
    }

    /**
     * Opens the card-payment fee screen with agentNum. Its values come back through SDActivity
     * static fields, which onRestart, filter and requestData read.
     */
    @OnClick(R.id.rl_sd)
    public void rl_sd(View view) throws IOException {
        startActivity(new Intent(this, SDActivity.class).putExtra("agentNum", agentNum));
    }

    /**
     * Opens the mobile-payment fee screen. Its three rates come back through YDActivity static
     * fields.
     */
    @OnClick(R.id.rl_yd)
    public void rl_yd(View view) throws IOException {
        startActivity(new Intent(this, YDActivity.class));
    }

    // 交易区域
    @OnClick(R.id.select_business_area)
    public void select_business_area(View view) throws IOException {
        // The picked area is handled in onActivityResult under URLManager.REQUEST_FROM_PROVINCE,
        // which fills the text and province_city.
        Intent intent = new Intent(this, ProvinceListActivity.class);
        startActivityForResult(intent, URLManager.REQUEST_FROM_PROVINCE);
    }

    // 借记卡
    @OnClick(R.id.rela_debit_card)
    public void rela_debit_card(View view) throws IOException {
        // The debit-card choice is a fixed two-item list, so no request is needed.
        showDebitCardDialog();
    }

    // 行业编码
    @OnClick(R.id.rela_industry_number)
    public void rela_industry_number(View view) throws IOException {
        // Fetches the MCC list on every tap; showIndustryNumDialog opens when it arrives.
        requestData(INDUSTRY_NUM);
    }

    @OnClick(R.id.tv_province)
    public void setTv_province(View view) throws IOException {
        tv_city.setText("");
        tv_branch_bank.setText("");
        requestData(PROVINCE);
    }

    @OnClick(R.id.tv_city)
    public void setTv_city(View view) throws IOException {
        tv_branch_bank.setText("");
        if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户省份");
            return;
        }
        requestData(CITY_CODE);
    }

    /**
     * Agent number taken from the launching intent in initView. Submission uses it and falls back
     * to the stored "user" value when it is null.
     */
    String agentNum = "";

    @OnClick(R.id.bank_select)
    public void bankSelectOnclick(View view) throws IOException {
        tv_branch_bank.setText("");
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            requestData(bankCode);
        } else {
            showBankDialog();
        }
    }

    @OnClick(R.id.branch_select)
    public void branchSelectOnclick(View view) {
        if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户城市");
            return;
        }
        if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择总行名称");
            return;

        }
        requestBranch();
    }

    @OnClick(R.id.rl_guidebook)
    private void scanBusinessLincense(View view) {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        startActivityForResult(openCameraIntent, YINGYEZHIZHAO_CODE);
    }

    @OnClick(R.id.left)
    private void toBack(View view) {
        finish();
    }

    @OnClick(R.id.rl_scan)
    private void scanID(View view) {
        allType = 1;
        selectPicDilog("idCardImg.png", 0);

    }

    @OnClick(R.id.rl_id_card)
    private void scan_bank_card(View view) {
        allType = 2;
        selectPicDilog("idBankImg.png", 1);
    }

    /**
     * Camera and gallery lead to different request codes, RESULT_FOR_ID and IMAGE_REQUEST_CODE,
     * but both end in requestData(allType). The camera path saves under the given name in public
     * DCIM.
     */
    private void selectPicDilog(final String name, final int index ) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Positions follow the order of addItem: 0 is the camera and 1 is the
                        // gallery.
                        switch (position) {
                            case 0:
                                takePhoto(name, index);
                                break;
                            case 1:
                                selectPicFromLocal();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.submit)
    private void submit(View view) throws IOException {
        submit.setClickable(false);
        // When a field is blank, it is refilled from the province and city text saved when the
        // four-item check succeeded. That keeps the texts filter requires.
        if (tv_province.getText().toString().equals("")) {
            tv_province.setText(mTv_province_temp);
        }
        if (tv_city.getText().toString().equals("")) {
            tv_city.setText(mTv_city_temp);
        }
        // Nothing is posted until filter passes. filter shows a toast for the first missing item.
        if (filter()) {
            requestData(SUNMIT_CODE);
        } else {
            submit.setClickable(true);
        }
    }

    @OnClick(R.id.id_front)
    public void id_front(View view) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(IDCARD_FROUNT);
                                break;
                            case 1:
                                choicePhoto(IDCARD_FROUNT_CHOICE);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.id_back)
    public void id_back(View view) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(IDCARD_BACK);
                                break;
                            case 1:
                                choicePhoto(IDCARD_BACK_CHOICE);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.card_front)
    public void card_front(View view) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(CARD_FROUNT);
                                break;
                            case 1:
                                choicePhoto(CARD_FROUNT_CHOICE);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.card_back)
    public void card_back(View view) {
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
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * All four preview slots share tempImage.jpg at the storage root. imageUri records it so
     * onActivityResult can decode the capture, and only the latest capture survives.
     */
    private void takePhoto(int requestCode) {
        File outputImage = new File(Environment.getExternalStorageDirectory(),
                "tempImage.jpg");
        try {
            // The file is recreated empty before each capture, so a cancelled camera leaves
            // nothing decodable. The result handler then sees a null bitmap and returns, instead
            // of showing an earlier photo.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        /* 其中Environment.getExternalStorageDirectory()表示要存储的根目录 */
        imageUri = Uri.fromFile(outputImage);
        // The camera writes its full-size image to EXTRA_OUTPUT. That is why the result handler
        // reads the file and not the returned intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Prepares outputImage.jpg and points imageUri at it, then opens a GET_CONTENT picker for
     * images. The picked image is resolved from the Uri the picker returns, in
     * handleImageOnKitkat.
     */
    private void choicePhoto(int requestCode) {
        File outputImage = new File(Environment.getExternalStorageDirectory(),
                "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(outputImage);

        // 相册
        Intent intent = new Intent(
                Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode); // 打开相册
    }

    /**
     * Restores imageUri before anything else, so a camera result arriving after recreation still
     * finds its file. The layout is set before injection and the activity is registered in
     * BaseApplication.activityList. If the camera or storage permission is missing, an explanation
     * dialog opens: refusing closes the screen and agreeing starts the system request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_new_agent_join);
        // Injection resolves ids in the inflated layout, so it must follow setContentView.
        // initView below depends on the injected fields.
        ViewUtils.inject(this);
        // Adds this activity to the application-wide list.
        BaseApplication.activityList.add(this);
        fast_scrllview = (ReboundScrollView) findViewById(R.id.fast_scrllview);
        ll_checked = (LinearLayout) findViewById(R.id.ll_checked);
        addBoolean = new ArrayList<>();
        initView();

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

        } else {
            QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
            messageDialogBuilder.setTitle("授权提醒");
            messageDialogBuilder.setMessage("使用代理网功能需要您同意相机、读取储存卡的权限，是否同意？");
            messageDialogBuilder.addAction("不同意", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    NewAgentJoinActivity.this.finish();
                }
            }).addAction(0, "同意", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    // Two nested 300 ms posts delay the system prompt by about 600 ms after the
                    // explanation dialog is dismissed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    checkPermission();
                                }
                            }, 300);
                        }
                    }, 300);
                }
            }).show();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Uses request code 0. onActivityResult also returns early on 0, and
     * onRequestPermissionsResult checks it.
     */
    private void checkPermission() {
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (requestCode == 0 && !granted) {
            ToastUtil.ToastShort(mContext, "拒绝权限可能会导致相关功能无法使用！");
            finish();
        }
    }

    /**
     * Runs when the user comes back from the fee screens. The mobile light is on only when all
     * three YDActivity rates are non-empty. The card light is updated only while saveMap has
     * entries, so with an empty map it keeps whatever icon it had.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (TextUtils.isEmpty(YDActivity.thunderFee) || TextUtils.isEmpty(YDActivity.wechatFee) || TextUtils.isEmpty(YDActivity.alipayFee)) {
            yd_light.setImageResource(R.drawable.light_off);
        } else {
            yd_light.setImageResource(R.drawable.light_on);

        }
        if (ExbandFeeActivity.saveMap != null && ExbandFeeActivity.saveMap.size() != 0) {

            if (TextUtils.isEmpty(SDActivity.wrFee) || TextUtils.isEmpty(SDActivity.profitFee)
                    || TextUtils.isEmpty(SDActivity.coldFee) || TextUtils.isEmpty(SDActivity.coldProfitFee)) {
                sd_light.setImageResource(R.drawable.light_off);
            } else {
                sd_light.setImageResource(R.drawable.light_on);
            }
        }
    }




    // 选择类型显示颜色配置
    private void setTypeColorCancle(String type) {
        for (int i = 0; i < mSuperiorAgentFees.size(); i++) {
            TextView childAt = mTextViews.get(i);
            ImageView imageView = mIcons.get(i);
            if (childAt.getText().equals(type)) {
                childAt.setTextColor(Color.BLACK);
                imageView.setImageResource(R.drawable.edit);
                childAt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
    // 选择类型不显示颜色配置
    private void setTypeColor(String type) {
        for (int i = 0; i < mSuperiorAgentFees.size(); i++) {
            TextView childAt = mTextViews.get(i);
            ImageView imageView = mIcons.get(i);
            if (childAt.getText().equals(type)) {
                imageView.setImageResource(R.drawable.yes);
                childAt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    public ArrayList<TextView> mTextViews = new ArrayList<>();
    public ArrayList<ImageView> mIcons = new ArrayList<>();

    /**
     * Checks the code first: any code other than "0000" shows the message and returns. A JSON
     * parse error is only logged and Gson parsing goes on. A parsed list with no entries gives a
     * toast.
     */
    private void parseAgentJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.getString("code").equals("0000")) {
                ErrorDialogUtil.showDialog(mContext, jsonObject.getString("msg"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Gson maps the whole reply, and its response list becomes mSuperiorAgentFees.
        SuperiorAgentFee response = new Gson().fromJson(json, SuperiorAgentFee.class);
        mSuperiorAgentFees = response.getResponse();

        if (mSuperiorAgentFees.size() == 0) {
            ToastUtil.ToastShort(mContext, "暂无费率");
            return;
        }


    }


    /**
     * Undoes the divide-by-100 that submission applies in place. Each rate in every saveMap list
     * is multiplied by 100 and written back in percent form, for example "0.006" gives
     * 0.6000000000000001, and the "#.#####" pattern formats that as "0.6". The submit callbacks
     * call it once per attempt, so ExbandFeeActivity keeps showing the values the user typed.
     */
    private void resetFee() {
        for (Map.Entry<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> stringArrayListEntry : ExbandFeeActivity.saveMap.entrySet()) {
            ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> value = stringArrayListEntry.getValue();
            for (int i = 0; i < value.size(); i++) {
                // new BigDecimal(double) keeps the exact binary value, and DecimalFormat then
                // rounds it to at most five decimals, which hides floating-point noise.
                value.get(i).setProfitratio(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(value.get(i).getProfitratio()) * 100)));
                value.get(i).setT1debitcardfee(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(value.get(i).getT1debitcardfee()) * 100)));
                value.get(i).setT0fee(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(value.get(i).getT0fee()) * 100)));
                value.get(i).setT1creditcardfee(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(value.get(i).getT1creditcardfee()) * 100)));
            }
        }
    }

    /**
     * Reads agentNum from the intent. An absent extra gives null, not the "" set in the catch, and
     * submission handles that null. It then records the screen size, finds the submit button, and
     * wires the card-number focus check and the verify button.
     */
    @Override
    public void initView() {
        try {
            agentNum = getIntent().getStringExtra("agentNum");

        } catch (Exception e) {
            agentNum = "";
            e.printStackTrace();
        }
        top_title.setText("代理入网");
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        submit = (Button) findViewById(R.id.submit);
        width = metric.widthPixels; // 宽度（PX）
        height = metric.heightPixels; // 高度（PX）

        et_bank_card_number.setOnFocusChangeListener(new BankOnFocusChanageListener());
        // The verify button runs the lighter filterPersern check and then BANKCARD_CODE. A
        // successful verification goes through filter and submits straight away.
        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterPersern()) {
                    try {
                        requestData(BANKCARD_CODE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Walks the tree and disables input. ListViews are disabled and not entered, other ViewGroups
     * are made unclickable and entered, and leaf inputs are disabled. EditText and Button both
     * extend TextView, so they must be tested before the TextView branch to receive their own
     * handling.
     */
    public static void disableSubControls(ViewGroup viewGroup) {
        //获取布局中的控件的个数
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroup.getChildAt(i);
            // Any container becomes unclickable whether or not it is entered.
            if (v instanceof ViewGroup) {
                v.setClickable(false);
                v.setClickable(false);
                // A ListView's rows are adapter-managed, so the list is disabled as a whole
                // instead of being walked.
                if (v instanceof ListView) {
                    ListView v1 = ((ListView) v);
                    v1.setClickable(false);
                    v1.setEnabled(false);
                } else { //是ViewGroup类型则继续获取其子控件
                    disableSubControls((ViewGroup) v);
                }

            } else if (v instanceof EditText) {
                // Text fields are disabled so they take no input or focus.
                EditText v1 = ((EditText) v);
                v1.setEnabled(false);
                v1.setClickable(false);
            } else if (v instanceof Button) {
                Button v1 = ((Button) v);
                v1.setEnabled(false);
            } else if (v instanceof TextView) {
                TextView v1 = ((TextView) v);
                v1.setEnabled(false);
                v1.setClickable(false);
            }
        }
    }

    /**
     * Checks in order: four photos, ID number, name, the two validity dates, phone, province,
     * city, head bank and branch. Only the first missing item gets a toast. Fee settings and the
     * card number are not checked here; the first are left to filter.
     */
    private boolean filterPersern() {

        if (iv_id_front.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传身份证正面照!");
        } else if (iv_id_back.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传身份证反面照!");
        } else if (iv_card_front.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传银行卡正面照!");
        } else if (iv_card_back.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传银行卡反面照!");
        } else if (et_id_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入身份证号");
        } else if (et_name.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入姓名");
        } else if (valid_kaishi.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期限开始日期");
        } else if (valid_jieshu.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期限结束日期");
        } else if (et_phone.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入银行预留手机号");

        } else if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户省份");
        } else if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户城市");
        } else if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择总行名称");
        } else if (tv_branch_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择分行名称");
        } else {
            return true;
        }
        return false;
    }


    private void hideSofeKey() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow()
                    .getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Built once and reused, so every request and callback shows and dismisses the same dialog
     * instance.
     */
    @Override
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }

    /**
     * GET request with citycode, mainbank and the user token. An empty body only dismisses the
     * loader. A JSON error, including a missing "response" or "data" key, becomes a toast.
     */
    public void requestBranch() {
        getTipDialog().show();

        String url = URLManager.branchUrl;
        RequestParams params = new RequestParams();
        // cityId and bankId come from the dialogs or from the card lookup, whichever set them
        // last.
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        params.addHeader("userToken", BaseApplication.getToken());
        System.out.println(cityId);
        System.out.println(bankId);
        XutilsHttp.get(params, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        getTipDialog().dismiss();
                        LogUtils.d(responseInfo.result);
                        AppLog.e(TAG, "result-----------------" + responseInfo.result);
                        // The body is parsed only when it is non-empty, and a successful parse
                        // opens the branch dialog through handleDataBranch.
                        if (responseInfo.result != null && !responseInfo.result.equals("")) {
                            try {
                                JSONObject json = new JSONObject(responseInfo.result);
                                handleDataBranch(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(NewAgentJoinActivity.this,
                                        "获取支行信息失败，请稍候再试");
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(NewAgentJoinActivity.this,
                                "服务器连接异常，请稍候再试");
                    }
                });
    }

    /**
     * The branch list is read from the top-level "data" array, not from "response". getJSONObject
     * still needs "response" to exist, and a reply without it throws to the caller.
     */
    public void handleDataBranch(JSONObject json) throws JSONException {
        JSONObject jsonObjectResponse = json.getJSONObject("response");
        String codeRe = jsonObjectResponse.getString("code");
        JSONArray array = json.getJSONArray("data");
        childList = FastJsonUtils.getList(array.toString(),
                BranchResponseDTO.class);
        showbranchDialog();


    }


    /**
     * Each opening starts unfiltered with flag_fen 0, so clicks index childList. A search matches
     * the keyword as a substring of the branch name, and an empty keyword restores the full list.
     * The chosen branch sets branchName, banknum and the displayed text.
     */
    public void showbranchDialog() {
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(
                R.layout.select_dialog, null);

        builder.setTitle("选择");
        // 设置弹出框中显示自定义视图
        builder.setView(dialoglayout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();
        ListView listView = (ListView) dialoglayout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) dialoglayout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) dialoglayout.findViewById(R.id.station_key_words);

        final TextView search = (TextView) dialoglayout.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) dialoglayout.findViewById(R.id.no_order);
        // The filter list is reused across dialogs and emptied here so results from an earlier
        // search cannot leak in.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }

        // With no branches, the search bar is hidden and the empty view is shown instead.
        if (childList == null || childList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);

        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);

        }
        // The search handler uses the branchSelectAdapter field, which is assigned further down
        // before the user can tap.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                    // Plain case-sensitive contains() match. For example, the keyword "东" keeps
                    // every branch whose name includes that character.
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
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);

            }
        });


        // The adapter starts on the full list; search later swaps its data through setDatas.
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {


                        // A clicked position refers to whichever list the adapter currently holds,
                        // so the flag picks the list to index.
                        if (flag_fen == 1) {
                            branchName = newchildBankList.get(position).getName();
                            banknum = newchildBankList.get(position).getAlliedBankCode();
                        } else {
                            branchName = childList.get(position).getName();
                            banknum = childList.get(position).getAlliedBankCode();
                        }
                        tv_branch_bank.setText(branchName);
                        dialog.dismiss();
                    }
                });
    }

    /*
    省弹窗
     */

    public void showProvinceDialog() {
        // Province picker: the choice sets proName, proCode and the displayed text. The city query
        // later sends proCode.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialoglayout = getLayoutInflater().inflate(
                R.layout.select_dialog, null);

        builder.setTitle("选择");
        // 设置弹出框中显示自定义视图
        builder.setView(dialoglayout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();
        ListView listView = (ListView) dialoglayout
                .findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(NewAgentJoinActivity.this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        proName = provinceResponseDTOList.get(position).getProvinceName();
                        tv_province.setText(provinceResponseDTOList.get(position).getProvinceName());
                        proCode = provinceResponseDTOList.get(position).getProvinceCode();

                        dialog.dismiss();
                    }

                });


    }

    /*
    城市弹窗
     */
    public void showCityDialog() {
        // City picker: the choice sets cityName, cityId and the displayed text. requestBranch and
        // submission later use cityId.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialoglayout = getLayoutInflater().inflate(
                R.layout.select_dialog, null);

        builder.setTitle("选择");
        // 设置弹出框中显示自定义视图
        builder.setView(dialoglayout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();
        ListView listView = (ListView) dialoglayout
                .findViewById(R.id.listView);
        cityAdapter = new CityAdapter(NewAgentJoinActivity.this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        cityName = cityResponseDTOList.get(position).getName();
                        cityId = cityResponseDTOList.get(position).getCityCode();
                        tv_city.setText(cityResponseDTOList.get(position).getName());
                        dialog.dismiss();
                    }

                });


    }

    /**
     * Head-bank picker with a keyword search on the bank name. headBranchFlag starts at 0 and
     * becomes 1 after a non-empty search, telling the click handler to index the filtered list.
     * The choice sets headquarterName, bankId and the displayed text.
     */
    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(
                R.layout.select_dialog, null);

        builder.setTitle("选择");
        // 设置弹出框中显示自定义视图
        builder.setView(dialoglayout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();
        ListView listView = (ListView) dialoglayout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) dialoglayout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) dialoglayout.findViewById(R.id.station_key_words);
        final TextView search = (TextView) dialoglayout.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) dialoglayout.findViewById(R.id.no_order);
        // Reset on each opening because a new adapter starts on the full list.
        headBranchFlag=0;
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

        // An empty keyword restores the cached list. Otherwise filterResultBankList is rebuilt
        // from the substring matches and shown.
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
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);

            }
        });


        // Built on the cached list. bankSelectOnclick makes sure it was fetched before this dialog
        // opens.
        bankAdapter = new BankAdapter(NewAgentJoinActivity.this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Picks the list that matches the adapter's current data so the position
                        // resolves to the bank the user saw.
                        if (headBranchFlag == 1) {
                            headquarterName = filterResultBankList.get(position).getBankname();
                            bankId = filterResultBankList.get(position).getBankid();
                        } else {
                            headquarterName = bankResponseDTOList.get(position).getBankname();
                            bankId = bankResponseDTOList.get(position).getBankid();
                        }

                        tv_head_bank.setText(headquarterName);
                        dialog.dismiss();
                    }
                });
    }

    // 交易类型弹窗
    public void showLiquidationTypeDialog() {
        // Clearing-type picker. The shown value goes to tv_liquidation_type and the key to
        // naturebusiness. Whether the value contains "T0" decides the visibility of the T0 inputs.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(
                R.layout.select_dialog, null);

        builder.setTitle("选择");
        // 设置弹出框中显示自定义视图
        builder.setView(dialoglayout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();
        ListView listView = (ListView) dialoglayout.findViewById(R.id.listView);
        // The same adapter class serves three dialogs. Each passes its data in a different
        // argument slot with a different trailing number: 1 for strings, 2 here, 3 for industries.
        cardStringAdapter = new CardStringAdapter(NewAgentJoinActivity.this, null, responseDTOList, null, 2);
        listView.setAdapter(cardStringAdapter);
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // The display value is written first because the "T0" test below reads it
                        // back from the view.
                        tv_liquidation_type.setText(responseDTOList.get(position).getValue());
                        naturebusiness = responseDTOList.get(position).getKey();
                        // A value containing "T0" shows the T0 row and fills the use-cost field
                        // with 0.0002. Any other value hides the row and empties it.
                        if (tv_liquidation_type.getText().toString().contains("T0")) {
                            rela_TO.setVisibility(View.VISIBLE);
                            et_use_cost.setText("0.0002");
                        } else {
                            rela_TO.setVisibility(View.GONE);
                            et_use_cost.setText("");
                        }
                        // view_daiji follows the same "T0" test as rela_TO.
                        view_daiji.setVisibility(tv_liquidation_type.getText().toString().contains("T0")?View.VISIBLE:View.GONE);
                        dialog.dismiss();
                    }
                });
    }


    // 行业编码弹窗
    public void showIndustryNumDialog() {
        // Industry picker with keyword search on the category text (jylb). flag tells the click
        // handler whether positions refer to industryDTOList or newChildList. A choice shows
        // "mcc-category", for example code 5411 with category X as "5411-X", and stores the code
        // in mcc_cd.
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialoglayout = getLayoutInflater().inflate(
                R.layout.select_dialog, null);
        builder.setTitle("选择");
        // 设置弹出框中显示自定义视图
        builder.setView(dialoglayout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) dialoglayout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) dialoglayout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) dialoglayout.findViewById(R.id.station_key_words);
        final TextView search = (TextView) dialoglayout.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) dialoglayout.findViewById(R.id.no_order);

        if (newChildList == null) {
            newChildList = new ArrayList<>();
        } else {
            newChildList.clear();
        }

        if (industryDTOList == null || industryDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);

        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);

        }

        // An empty keyword restores the full list; anything else rebuilds newChildList from the
        // substring matches.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station_key_words.getText().toString().equals("")) {
                    flag = 0;
                    cardStringAdapter.setDatas(industryDTOList);
                } else {
                    flag = 1;
                    if (newChildList == null) {
                        newChildList = new ArrayList<>();
                    } else {
                        newChildList.clear();
                    }

                    for (IndustryNumResponseDTO bran : industryDTOList) {
                        // Matches on jylb only, so typing an MCC code finds nothing unless the
                        // category text happens to contain it.
                        if (bran.getJylb().contains(station_key_words.getText().toString())) {
                            newChildList.add(bran);
                        }
                    }

                    if (newChildList == null || newChildList.size() == 0) {

                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    cardStringAdapter.setDatas(newChildList);

                }
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);

            }
        });


        // Mode 3 with the industry list in the fourth argument. The search handler above swaps
        // data on this same adapter field.
        cardStringAdapter = new CardStringAdapter(NewAgentJoinActivity.this, null, null, industryDTOList, 3);
        listView.setAdapter(cardStringAdapter);
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Both branches build the same "code-category" text, taken from the list
                        // the adapter currently shows.
                        if (flag == 1) {
                            et_industry_number.setText(newChildList.get(position)
                                    .getMcccode() + "-" + newChildList.get(position)
                                    .getJylb());
                            mcc_cd = newChildList.get(position).getMcccode();
                        } else {
                            et_industry_number.setText(industryDTOList.get(position)
                                    .getMcccode() + "-" + industryDTOList.get(position)
                                    .getJylb());
                            mcc_cd = industryDTOList.get(position).getMcccode();
                        }
                        dialog.dismiss();
                    }
                });
    }

    // 借贷类型弹窗
    public void showDebitCardDialog() {


        // Two-item debit-card choice built from the fixed strings array with no request. The
        // chosen label is shown and its code from types goes into transCardType.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialoglayout = getLayoutInflater().inflate(
                R.layout.select_dialog, null);

        builder.setTitle("选择");
        // 设置弹出框中显示自定义视图
        builder.setView(dialoglayout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();
        ListView listView = (ListView) dialoglayout.findViewById(R.id.listView);
        // Mode 1 with the label array passed in the second argument.
        cardStringAdapter = new CardStringAdapter(NewAgentJoinActivity.this, strings, null, null, 1);
        listView.setAdapter(cardStringAdapter);
        listView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // One position indexes both arrays, so they must stay the same length and
                        // in the same order.
                        tv_debit_card.setText(strings[position]);
                        transCardType = types[position];
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Turns a picked-image Uri into a file path, then hands it to displayImage with the slot's
     * request code. A null intent, as from a cancelled picker, returns without touching anything.
     * Uris that match none of the cases below give a null path, and displayImage then does
     * nothing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitkat(Intent data, int requestCode) {
        String imagePath = null;
        if (data == null) {
            return;
        }

        Uri uri = data.getData();

        // A media document id has the form "type:number", for example "image:42". The part after
        // the colon becomes the selection "_id=42" on the external images table.
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            // 如果是document类型的uri,则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);

            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document is handled only when its id is all digits; it is appended
                // to the public downloads content Uri and queried.
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // The path may still be null here. displayImage returns at once in that case.
        displayImage(imagePath, requestCode);// 根据图片路径显示图片
    }

    /**
     * Reads the DATA column of the first row. It returns null when the query gives no cursor, the
     * column is absent or there are no rows. The cursor is closed in finally even if reading
     * throws.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        // getColumnIndex returns -1 for a missing column, so the index check avoids reading an
        // invalid column.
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

    /**
     * Two-pass decode that keeps the image near 480 px on its longer scaled side. The first pass
     * reads only the size, the larger ceiling ratio becomes inSampleSize, and the second pass
     * decodes. A 3000×2000 photo gives ceil(6.25)=7 and ceil(4.17)=5, so the sample size is 7. An
     * image of 480×480 or smaller keeps size 1.
     */
    private Bitmap compressBitmap(String pathName) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeFile fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        // Returns null, sizes are in the options variable
        BitmapFactory.decodeFile(pathName, options);
        float imgWidth = options.outWidth;
        float imgHeight = options.outHeight;

        int standardWidth = 480;
        int standardHeight = 480;
        // The dimensions are floats so the division keeps its fraction before ceil. Integer
        // division would have truncated 2000/480 to 4 before rounding up.
        int widthRatio = (int) Math.ceil(imgWidth / standardWidth);
        int heightRatio = (int) Math.ceil(imgHeight / standardHeight);
        options.inSampleSize = 1;

        // The larger ratio wins so both sides end up within the 480 bound.
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio) {
                options.inSampleSize = widthRatio;
            } else {
                options.inSampleSize = heightRatio;
            }
        }

        // The flag must be cleared or the second decode would again return only bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Maps a gallery-path request code to its preview ImageView. Codes with no case return null.
     */
    private ImageView getView(int requestCode) {
        ImageView imageView = null;
        switch (requestCode) {
            case 2:
            case IDCARD_BACK_CHOICE:
                imageView = iv_id_back;
                break;
            case CARD_FROUNT:
            case CARD_FROUNT_CHOICE:
                imageView = iv_card_front;
                break;
            case CARD_BACK:
            case CARD_BACK_CHOICE:
                imageView = iv_card_back;
                break;
            case IDCARD_FROUNT:
            case IDCARD_FROUNT_CHOICE:
                imageView = iv_id_front;
                break;
        }
        return imageView;
    }

    //选择图片文件并显示
    private void displayImage(String imagePath, int requestCode) {
        // Decodes the path within 1920×1080 through Base64Utils. It shows the result in the slot's
        // preview, writes a JPEG copy, and stores the Base64 string in the slot's field. A null
        // path is ignored and an undecodable file gives a toast.
        if (imagePath != null) {
            // The bound is 1920×1080 here, while the local compressBitmap uses 480, so gallery
            // previews keep more detail than the camera path of the card back.
            Bitmap bitmap = Base64Utils.compressBitmap(imagePath, 1920, 1080);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
            } else {
                ImageView view = getView(requestCode);
                view.setImageBitmap(bitmap);
                // Overwrites the single photo.jpg copy in internal storage, so only the most
                // recent image is kept there.
                saveBitmap(bitmap);
                switch (requestCode) {
                    case CARD_FROUNT:
                    case CARD_FROUNT_CHOICE:

                        card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        break;
                    case CARD_BACK:
                    case CARD_BACK_CHOICE:

                        card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        break;
                    case IDCARD_FROUNT:
                    case IDCARD_FROUNT_CHOICE:
                        id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        break;
                    case 2:
                    case IDCARD_BACK_CHOICE:
                        id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        break;

                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to photo.jpg in the app's files directory. The
     * parent is created if missing and the stream truncates any earlier file. I/O errors are only
     * logged, and a compress failure also shows a toast.
     */
    public void saveBitmap(Bitmap bitmap) {
        String savePath = getFilesDir().getPath();
        File filePic;
        try {
            // One fixed name, so each save replaces the previous image.
            filePic = new File(savePath, "photo.jpg");
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(this, "照片格式错误，请重新选择！");
            }
            // Flushed and closed after compress, whether or not compress threw, so the stream is
            // released on both paths.
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String getImagePath(Intent data) {
        String imagePath = null;
        if (data == null) {
            return "";
        }

        Uri uri = data.getData();

        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的uri,则通过document id处理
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
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        return imagePath;
    }


    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    private void showProgressBar() {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在识别。。。");
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private String mTv_province_temp;
    private String mTv_city_temp;

    /**
     * Result codes from three sources end here: the eight preview-slot photo codes, RESULT_FOR_ID
     * and IMAGE_REQUEST_CODE for recognition, and the licence scanner and area picker. Code 0
     * belongs to the permission request and is skipped at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            return;
        }
        // Block for the eight preview-slot codes. Camera codes decode the shared tempImage.jpg
        // through imageUri, and *_CHOICE codes go through handleImageOnKitkat.
        if (requestCode == IDCARD_FROUNT || requestCode == IDCARD_FROUNT_CHOICE
                || requestCode == IDCARD_BACK || requestCode == IDCARD_BACK_CHOICE
                || requestCode == CARD_FROUNT || requestCode == CARD_FROUNT_CHOICE
                || requestCode == CARD_BACK || requestCode == CARD_BACK_CHOICE && resultCode == RESULT_OK) {


            // A gallery choice is resolved from the returned intent's Uri, not from imageUri.
            if (requestCode == IDCARD_FROUNT_CHOICE) {

                handleImageOnKitkat(data, IDCARD_FROUNT_CHOICE);

            }


            // The file Uri string is turned back into a File through java.net.URI, decoded within
            // 1920×1080 and shown. A null bitmap, as left by a cancelled capture over the emptied
            // file, returns from onActivityResult entirely.
            if (requestCode == IDCARD_FROUNT) {
                Bitmap bitmap1 = null;
                try {
                    // imageUri may be null when no capture was started in this instance, and it is
                    // restored from the saved state after recreation.
                    if (imageUri != null) {
                        File selectedImage = new File(new java.net.URI(imageUri.toString()));
                        String picturePath1 = selectedImage.getPath();
                        bitmap1 = Base64Utils.compressBitmap(picturePath1, 1920, 1080);
                    }


                    // Returning here also skips every later branch of this method, which is
                    // harmless since each code matches only one branch.
                    if (bitmap1 == null) {
                        return;
                    }
                    iv_id_front.setImageBitmap(bitmap1);
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap1);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }




            if (requestCode == IDCARD_BACK) {
                Bitmap bitmap1 = null;

                try {
                    if (imageUri != null) {
                        File selectedImage = new File(new java.net.URI(imageUri.toString()));
                        String picturePath1 = selectedImage.getPath();
                        bitmap1 = Base64Utils.compressBitmap(picturePath1, 1920, 1080);
                    }


                    if (bitmap1 == null) {
                        return;
                    }
                    iv_id_back.setImageBitmap(bitmap1);
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap1);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }


            if (requestCode == IDCARD_BACK_CHOICE) {

                handleImageOnKitkat(data, IDCARD_BACK_CHOICE);

            }


            if (requestCode == IDCARD_HAND) {
                try {

                    File file = new File(new java.net.URI(imageUri.toString()));
                    final Bitmap bitmap1 = compressBitmap(file.getPath());
                    if (bitmap1 == null) {
                        return;
                    }

                    BitmapUtils.bitmapToBase64(bitmap1);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == IDCARD_HAND_CHOICE) {

                handleImageOnKitkat(data, IDCARD_HAND_CHOICE);

            }
            // Same camera handling for the bank-card front, storing card_front_base64.
            if (requestCode == CARD_FROUNT) {

                Bitmap bitmap1 = null;
                try {
                    if (imageUri != null) {
                        File selectedImage = new File(new java.net.URI(imageUri.toString()));
                        String picturePath1 = selectedImage.getPath();
                        bitmap1 = Base64Utils.compressBitmap(picturePath1, 1920, 1080);
                    }


                    if (bitmap1 == null) {
                        return;
                    }
                    iv_card_front.setImageBitmap(bitmap1);
                    card_front_base64 = BitmapUtils.bitmapToBase64(bitmap1);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == CARD_FROUNT_CHOICE) {

                handleImageOnKitkat(data, CARD_FROUNT_CHOICE);
            }
            // The bank-card back uses the local 480-px compressBitmap and also saves a copy
            // through saveBitmap.
            if (requestCode == CARD_BACK) {
                try {
                    File selectedImage = new File(new java.net.URI(imageUri.toString()));
                    final String picturePath3 = selectedImage.getPath();
                    // A null result means the temp file holds no image, so the method returns
                    // without changing the preview.
                    final Bitmap bitmap2 = compressBitmap(picturePath3);
                    if (bitmap2 == null) {
                        return;
                    }
                    iv_card_back.setImageBitmap(bitmap2);
                    card_back_base64 = BitmapUtils.bitmapToBase64(bitmap2);
                    saveBitmap(bitmap2);


                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == CARD_BACK_CHOICE) {

                handleImageOnKitkat(data, CARD_BACK_CHOICE);

            }
        }
        // A camera photo taken for recognition. It is read from public DCIM under
        // currentPhotoName, encoded according to allType and sent with requestData(allType).
        // Without external storage nothing happens.
        if (requestCode == RESULT_FOR_ID && resultCode == RESULT_OK) {
            // Checked again because takePhoto only saved to DCIM when storage was present.
            if (StringTools.hasSdcard()) {
                File path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM);
                File tempFile = new File(path, currentPhotoName);

                // allType 1 fills idCardImage and 2 fills bankImage, matching the fields that
                // requestData types 1 and 2 upload.
                if (allType == 1) {
                    Bitmap bitmap1 = StringTools.getimage(tempFile.getAbsolutePath());
                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
                    idCardImage = StringTools.bitmapToBase64(bitmap1);
                } else if (allType == 2) {
                    Bitmap bitmap1 = StringTools.getimage(tempFile.getAbsolutePath());

                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
                    bankImage = StringTools.bitmapToBase64(bitmap1);
                }
                // The loader is shown here as well as inside requestData; the same dialog instance
                // is reused either way.
                getTipDialog().show();
                try {
                    requestData(allType);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        } else {

            // A gallery pick for recognition, resolved by querying the DATA column of the returned
            // Uri. After that it follows the same allType encoding and upload as the camera
            // branch.
            if (data != null && data.getData() != null && requestCode == IMAGE_REQUEST_CODE) {
                Uri selectedImage = data.getData();
                // Asking only for DATA keeps the cursor to the one column needed for the path.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(selectedImage,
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
                // A Uri with no file path, such as some cloud providers give, cannot be decoded
                // here, so the user is asked to choose again.
                if (picturePath == null) {
                    ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
                    return;
                }

                // Which field gets the image depends on allType, set by scanID or scan_bank_card.
                if (allType == 1) {
                    Bitmap bitmap1 = StringTools.getimage(picturePath);

                    idCardImage = StringTools.bitmapToBase64(bitmap1);
                } else if (allType == 2) {
                    Bitmap bitmap1 = StringTools.getimage(picturePath);
                    bankImage = StringTools.bitmapToBase64(bitmap1);
                }
                getTipDialog().show();

                try {
                    requestData(allType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }

            // Parses the scanner's free text line by line by label. Each field uses only the rest
            // of the line after its label, and a label that is missing leaves its field unchanged.
            if (requestCode == YINGYEZHIZHAO_CODE && data != null) {
                String result = data.getStringExtra("result");

                AppLog.e(TAG, "result--------" + result);
                // Looks for the first run of 15 digits after the registration label on that line.
                // For example "注册号：123456789012345" gives 123456789012345. Without the label, the
                // first line of the whole text is searched instead.
                if (result.contains("注册号")) {
                    String[] zhucehao = result.split("注册号");
                    String numArray[] = zhucehao[1].split("\n");
                    // Exactly 15 consecutive digits are needed; a longer run yields its first 15
                    // and a shorter one does not match.
                    String regEx = "\\d{15}";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(numArray[0]);
                    if (m.find()) {
                        tax_cert_id = m.group();
                        et_business_reg_number.setText(m.group());
                    }
                } else {
                    // Fallback for text with no label: only the first line is searched.
                    String[] zhucehao = result.split("\n");
                    String regEx = "\\d{15}";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(zhucehao[0]);
                    if (m.find()) {
                        tax_cert_id = m.group();
                        et_business_reg_number.setText(m.group());
                    }
                }
                if (result.contains("名称")) {
                    String[] name = result.split("名称");
                    String nameArray[] = name[1].split("\n");
                    // The same CJK-run pattern is used for type and address below, so an address
                    // is cut at its first digit or symbol.
                    String regex = "([\u4e00-\u9fa5]+)";
                    Matcher matcher = Pattern.compile(regex).matcher(nameArray[0]);
                    if (matcher.find()) {
                        commerce_name = matcher.group(0);
                        et_business_reg_name.setText(matcher.group(0));
                    }
                }

                // Company type, taken as the first CJK run after its label.
                if (result.contains("类型")) {
                    String[] name = result.split("类型");
                    String nameArray[] = name[1].split("\n");
                    String regex = "([\u4e00-\u9fa5]+)";
                    Matcher matcher = Pattern.compile(regex).matcher(nameArray[0]);
                    if (matcher.find()) {
                        customertype = matcher.group(0);
                    }
                }

                // Registered address, taken as the first CJK run after its label.
                if (result.contains("住所")) {
                    String[] name = result.split("住所");
                    String nameArray[] = name[1].split("\n");
                    String regex = "([\u4e00-\u9fa5]+)";
                    Matcher matcher = Pattern.compile(regex).matcher(nameArray[0]);
                    if (matcher.find()) {
                        registeredaddress = matcher.group(0);
                    }
                }

                // Founding date, the first yyyy-MM-dd pattern on the line.
                if (result.contains("成立日期")) {
                    String[] name = result.split("成立日期");
                    String nameArray[] = name[1].split("\n");
                    // Four, two and two digits joined by hyphens; dates written with other
                    // separators or with Chinese date characters do not match.
                    String regex = "([0-9]{4}-[0-9]{2}-[0-9]{2})";
                    Matcher matcher = Pattern.compile(regex).matcher(nameArray[0]);
                    if (matcher.find()) {
                        startbusinessdate = matcher.group(0);
                        AppLog.e(TAG, "成立日期-----" + startbusinessdate);
                    }
                }

                // Business term. The part after "至" on the label's line becomes
                // normalbusinessdate.
                if (result.contains("营业期限")) {
                    String[] name = result.split("营业期限");
                    String nameArray[] = name[1].split("\n");
                    if (nameArray.length > 0) {

                        // A line without "至", or with nothing after it, leaves normalbusinessdate
                        // as it was.
                        if (nameArray[0].contains("至")) {
                            String normalbusinessdateArray[] = nameArray[0].split("至");
                            if (normalbusinessdateArray.length > 1) {
                                normalbusinessdate = normalbusinessdateArray[1];
                                AppLog.e(TAG, "营业期限-----" + normalbusinessdateArray[1]);
                            }
                        }
                    }
                }
                return;
            }
            // Joins the returned names with "-" for display and the ids the same way for
            // province_city. With all three parts the text is "province-city-county"; with only a
            // province it is just that name.
            if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == RESULT_OK) {
                StringBuilder sb = new StringBuilder("");
                // A missing province leaves the text starting with "-" when a city follows,
                // because separators are added only before city and county.
                if (data.getStringExtra("province") != null) {
                    sb.append(data.getStringExtra("province"));
                }
                if (data.getStringExtra("city") != null) {
                    sb.append("-").append(data.getStringExtra("city"));
                }
                if (data.getStringExtra("county") != null) {
                    sb.append("-").append(data.getStringExtra("county"));
                }
                select_business_area.setText(sb.toString());
                // Ids use the extra keys provinceId, cityID and countyId; the mixed case must
                // match what ProvinceListActivity puts in the result.
                StringBuilder sbCode=new StringBuilder("");
                if (data.getStringExtra("provinceId") != null) {
                    sbCode.append(data.getStringExtra("provinceId"));
                }
                if (data.getStringExtra("cityID") != null) {
                    sbCode.append("-").append(data.getStringExtra("cityID"));
                }
                if (data.getStringExtra("countyId") != null) {
                    sbCode.append("-").append(data.getStringExtra("countyId"));
                }
                // This is the only place province_city is set; submission sends it as is, possibly
                // null.
                province_city = sbCode.toString();
            }
        }
    }

    /**
     * Builds the URL and JSON for the type, then posts both. Types that build no body, such as
     * province, bank, industry and agent-fee queries, send a null requestData. url and
     * jsonParamsString are instance fields rewritten on each call. The callback always dismisses
     * the loader and re-enables submit before routing the reply by type.
     */
    @Override
    public void requestData(int type, String... strings) throws IOException {
        getTipDialog().show();
        // Cleared so a body left over from the previous call is never reused by a type that builds
        // none.
        jsonParamsString = null;

        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        // Types 1 and 2 upload a Base64 PNG to the same recognition endpoint and differ only in
        // the action string. The known record id goes with them so the server attaches the scan to
        // it.
        if (type == 1) {//识别身份证
            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            uploadRequestDTO.setBase64(idCardImage);
            uploadRequestDTO.setAction("idcard.scan");
            uploadRequestDTO.setExt("png");
            // Sent only once an id is known; the first upload goes without one and the reply
            // supplies it.
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }
            BaseRequestBean<UploadRequestDTO> baseRequestBean = new BaseRequestBean<>(uploadRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == 2) { //识别银行卡
            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            uploadRequestDTO.setBase64(bankImage);
            uploadRequestDTO.setAction("bankcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);

            }
            BaseRequestBean<UploadRequestDTO> baseRequestBean = new BaseRequestBean<>(uploadRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == PROVINCE) { //查询省份
            // The province list needs no filter, so no body is built.
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (type == CITY_CODE) { //查询城市
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            // Cities are looked up by proCode, set by the province dialog or the card lookup.
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);

            BaseRequestBean<CityRequestDTO> baseRequestBean = new BaseRequestBean<>(cityRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == bankCode) { //查询银行
            // The full supported-bank list needs no body.
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        } else if (type == INFORMATION_CODE) { //查询信息
            // Card-information lookup keyed only by the typed card number. processBusinessWork
            // uses the reply to fill bank, province and city.
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankInformationRequestDTO bankInformationRequestDTO = new BankInformationRequestDTO();
            bankInformationRequestDTO.setAction("bankcard_one");
            bankInformationRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            BaseRequestBean<BankInformationRequestDTO> baseRequestBean = new BaseRequestBean<>(bankInformationRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == BANKCARD_CODE) {  //四项验证
            // Four-item verification of ID number, name, phone and card number. Its success leads
            // straight into submission through processBusinessWork.
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankCardRequestDTO bankCardRequestDTO = new BankCardRequestDTO();
            bankCardRequestDTO.setAction("bankcard_four");
            bankCardRequestDTO.setIdcardno(et_id_number.getText().toString());
            bankCardRequestDTO.setName(et_name.getText().toString());
            // The phone is trimmed here and in submission, but the other fields are sent as typed.
            bankCardRequestDTO.setPhone(et_phone.getText().toString().trim());
            bankCardRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            bankCardRequestDTO.setFourInfoFrom("hxAgent");
            BaseRequestBean<BankCardRequestDTO> baseRequestBean = new BaseRequestBean<>(bankCardRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == SUNMIT_CODE) {
            // Builds the complete agent record from the form, the licence-scan fields, the encoded
            // personal data, the fee settings and the four Base64 images.
            url = URLManager.BASE_URL + "pmsagentinfo/addAgent.action";

            NewAgentUpdateData newAgentAddData = new NewAgentUpdateData();
            new BankSubmitRequestDTO();
            // An empty string is sent when no record id was ever returned.
            newAgentAddData.setId(biaoshiId == null || biaoshiId.equals("") ? "" : biaoshiId);
            newAgentAddData.setId(biaoshiId == null || biaoshiId.equals("") ? "" : biaoshiId);
            // Agent name comes from the business-name field, which the licence scan can fill.
            newAgentAddData.setAgent_name(et_business_reg_name.getText().toString());

            // Empty fields are sent as "" rather than left out.
            newAgentAddData.setTax_cert_id(!et_business_reg_number.getText().toString().equals("") ? et_business_reg_number.getText().toString() : "");
            newAgentAddData.setCustomertype(customertype != null ? customertype : "");
            newAgentAddData.setRegisteredaddress(registeredaddress != null ? registeredaddress : "");
            newAgentAddData.setStartbusinessdate(startbusinessdate != null ? startbusinessdate : "");
            newAgentAddData.setNormalbusinessdate(normalbusinessdate != null ? normalbusinessdate : "");
            newAgentAddData.setCorporation_name(!et_name.getText().toString().equals("") ? et_name.getText().toString() : "");
            try {
                // ID number, phone and card number go through Des3Util.encode. If encoding throws,
                // the error is logged and the field stays unset, and the request is still built.
                newAgentAddData.setCrp_id_no(Des3Util.encode(et_id_number.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty phone is sent as "" without encoding.
            if (!et_phone.getText().toString().trim().equals("")) {
                try {
                    newAgentAddData.setCorporation_phone(Des3Util.encode(et_phone.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                newAgentAddData.setCorporation_phone("");
            }
            // Validity dates are sent as the picker wrote them, with dots between the parts.
            newAgentAddData.setPerson_idstart(valid_kaishi.getText().toString());
            newAgentAddData.setPerson_idend(valid_jieshu.getText().toString());
            newAgentAddData.setHeadquartersbank(!tv_head_bank.getText().toString().equals("") ? tv_head_bank.getText().toString() : "");
            newAgentAddData.setBankname(!tv_branch_bank.getText().toString().equals("") ? tv_branch_bank.getText().toString() : "");
            // banknum comes from the branch dialog or the card lookup.
            newAgentAddData.setBanksysnumber(banknum);
            // Sent only when both province and city text are shown. For example, province code 11
            // and city code 1100 give "11-1100".
            newAgentAddData.setBank_province_city(!tv_province.getText().toString().equals("") && !tv_city.getText().toString().equals("") ? proCode + "-" + cityId : "");
            try {
                newAgentAddData.setClr_merc(Des3Util.encode(et_bank_card_number.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            newAgentAddData.setFourInfoFrom("hxAgent");

            // Business area ids from the area picker.
            newAgentAddData.setProvince_city(province_city);
            // A null agentNum falls back to the stored "user" value; an empty string is sent as it
            // is.
            newAgentAddData.setAgentNum(agentNum == null ? BaseApplication.get("user", "") : agentNum);

            // Card-payment fees from SDActivity are typed as percentages and converted here to
            // fractions.
            NewAgentUpdateData.SdPayBean sdPayBean = new NewAgentUpdateData.SdPayBean();

            try {
                // For example "0.6" becomes 0.006 and is formatted as "0.006". A value that does
                // not parse, including "", is sent as "0".
                sdPayBean.setWrntFee(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(SDActivity.wrFee) / 100)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                sdPayBean.setWrntFee("0");
            }
            try {
                sdPayBean.setWrntProfitRatio(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(SDActivity.profitFee) / 100)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                sdPayBean.setWrntProfitRatio("0");
            }

            // Each saveMap entry becomes one FeeListBean keyed by the entry key. The rates are
            // divided by 100 on the same objects saveMap holds, so resetFee must multiply them
            // back after the reply or ExbandFeeActivity would show shrunken values.
            ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean> feeListBeans = new ArrayList<>();
            for (Map.Entry<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> stringArrayListEntry : ExbandFeeActivity.saveMap.entrySet()) {
                NewAgentUpdateData.SdPayBean.FeeListBean feeListBean = new NewAgentUpdateData.SdPayBean.FeeListBean();
                feeListBean.setProTypeKey(stringArrayListEntry.getKey());
                ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> value = stringArrayListEntry.getValue();
                // For example a T0 fee of "0.6" is stored back as "0.006".
                for (int i = 0; i < value.size(); i++) {
                    value.get(i).setProfitratio(new DecimalFormat("#.#####").format(
                            new BigDecimal(Double.valueOf(value.get(i).getProfitratio()) / 100)));
                    value.get(i).setT1debitcardfee(new DecimalFormat("#.#####").format(
                            new BigDecimal(Double.valueOf(value.get(i).getT1debitcardfee()) / 100)));
                    value.get(i).setT0fee(new DecimalFormat("#.#####").format(
                            new BigDecimal(Double.valueOf(value.get(i).getT0fee()) / 100)));
                    value.get(i).setT1creditcardfee(new DecimalFormat("#.#####").format(
                            new BigDecimal(Double.valueOf(value.get(i).getT1creditcardfee()) / 100)));
                }
                // The converted list is shared with saveMap, not copied.
                feeListBean.setParentFeeList(value);
                feeListBeans.add(feeListBean);
            }
            sdPayBean.setFeeList(feeListBeans);

            // Mobile rates from YDActivity, each divided by 100.
            NewAgentUpdateData.YdPayBean ydPayBean = new NewAgentUpdateData.YdPayBean();
            // One try covers all three rates, so a bad value stops the conversion there and leaves
            // the later rates unset.
            try {
                ydPayBean.setWx_pay(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(YDActivity.wechatFee) / 100)));

                ydPayBean.setZfb_pay(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(YDActivity.alipayFee) / 100)));
                ydPayBean.setYun_pay(new DecimalFormat("#.#####").format(
                        new BigDecimal(Double.valueOf(YDActivity.thunderFee) / 100)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Both fee groups are attached before the images so the record is complete when
            // serialised.
            newAgentAddData.setYdPay(ydPayBean);
            newAgentAddData.setSdPay(sdPayBean);

            // Any image slot that never got a picture is sent as null.
            newAgentAddData.setIdCard_f(id_front_base64);
            newAgentAddData.setIdCard_b(id_back_base64);
            newAgentAddData.setBankCard_f(card_front_base64);
            newAgentAddData.setBankCard_b(card_back_base64);
            // Submission uses AgentRequestBean as the wrapper, while the other request types use
            // BaseRequestBean.
            AgentRequestBean<NewAgentUpdateData> baseRequestBean = new AgentRequestBean<>(newAgentAddData);
            String s = new Gson().toJson(baseRequestBean);
            LogUtils.d("提交");
            jsonParamsString = s;
        } else if (type == SEARCH_QS_TYPE) {
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";
            LiquidationTypeRequestDTO liquidationTypeRequestDTO = new LiquidationTypeRequestDTO();
            liquidationTypeRequestDTO.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> baseRequestBean = new BaseRequestBean<>(liquidationTypeRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (type == INDUSTRY_NUM) {
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";
        } else if (type == SEARCH_AGENT_CODE) {
            url = URLManager.BASE_URL + "pmsagentinfo/findAgentFee.action";
        }

        // Every type is posted the same way, as a single requestData form field.
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        AppLog.e(TAG, "params：" + url);
        // The user token is sent as a header on every request.
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Loader and submit button are reset before anything else so a parse error
                        // cannot leave the screen locked.
                        getTipDialog().dismiss();
                        submit.setClickable(true);
                        // handled becomes true once the reply parses as JSON, since
                        // processBusinessWork then resets fees itself. Otherwise resetFee runs
                        // here, so the fees are restored once for each submit attempt.
                        boolean handled = false;
                        if (responseInfo.result != null && !responseInfo.result.equals("")) {
                            try {
                                JSONObject json = new JSONObject(responseInfo.result);
                                // Set before processBusinessWork runs, so an exception thrown
                                // inside it after its own resetFee does not make this callback
                                // reset again.
                                handled = true;
                                processBusinessWork(NewAgentJoinActivity.this, json, type);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // An empty or non-JSON submit reply still needs the fee values restored.
                        if (!handled && type == SUNMIT_CODE) {
                            resetFee();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On network failure the loader is dismissed, the button re-enabled and a
                        // toast shown. A failed submit also restores the fees.
                        getTipDialog().dismiss();
                        AppLog.e(TAG, msg);

                        submit.setClickable(true);
                        ToastUtil.ToastShort(NewAgentJoinActivity.this,
                                "服务器连接异常，请稍候再试");
                        // A failed submit never reaches processBusinessWork, so fees are restored
                        // here.
                        if (type==SUNMIT_CODE){
                            resetFee();
                        }

                    }
                });
    }


    /**
     * Resets fees first for submissions, whatever the outcome. Any code other than "0000" shows
     * the message; "A0798" goes to DialogUtils.sessionUnable, and any other error keeps
     * response.id when present. A success is routed by type to fill fields, chain a follow-up
     * request, open a dialog or finish registration.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {
        // Runs before the code check so the percent values return on both success and error.
        if (type == SUNMIT_CODE) {
            resetFee();
        }
        // A reply with no "code" key throws JSONException to requestData's callback, which only
        // logs it.
        final String code = json.getString("code");
        if (!code.equals("0000")) {

            final String msg = json.getString("msg");
            try {

                ErrorDialogUtil.showAlertDialog(mContext, msg);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, msg);
            }


            // This code hands control to DialogUtils.sessionUnable, and no record id is read from
            // the reply.
            if (code.equals("A0798")) {
                DialogUtils.sessionUnable(activity);
            } else {
                // Even a rejected request can create the record, so its id is kept for the next
                // attempt.
                if (!json.isNull("response")) {
                    JSONObject response = null;
                    try {
                        response = json.getJSONObject("response");
                        if (!response.isNull("id")) {
                            biaoshiId = response.getString("id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }

            // Errors stop here, and none of the type handlers below run.
            return;
        }



        // Identity-card recognition fills the ID number and name unless the value is the literal
        // "[]", which stands for an empty result. It also keeps the record id and splits the
        // validity period.
        if (type == 1) {
            JSONObject jsonObject = json.getJSONObject("response");
            idCardResponseDTO = FastJsonUtils.getBean(jsonObject.toString(), IdCardResponseDTO.class);
            biaoshiId = idCardResponseDTO.getId();

            // Both checks leave a field the user already typed untouched when recognition returns
            // nothing.
            if (idCardResponseDTO.getCardno() != null && !idCardResponseDTO.getCardno().equals("[]")) {
                et_id_number.setText(idCardResponseDTO.getCardno());
            }
            if (idCardResponseDTO.getName() != null && !idCardResponseDTO.getName().equals("[]")) {
                et_name.setText(idCardResponseDTO.getName());
            }

            // The "start-end" period is split on "-". The first part goes to the start field and
            // the second, if present, to the end field. A period without "-" leaves both fields as
            // they were.
            valid_period = jsonObject.getString("valid_period");
            if (valid_period != null && !idCardResponseDTO.getValid_period().equals("[]")) {
                // Dates inside the period must not use "-" themselves, or the split would produce
                // more than two parts and only the first two would be used.
                if (valid_period.contains("-")) {
                    String validArray[] = valid_period.split("-");
                    valid_kaishi.setText(validArray[0]);
                    if (validArray.length > 1) {
                        valid_jieshu.setText(validArray[1]);
                    }
                }
            }
        } else if (type == 2) {
            // Bank-card recognition shows the card number and keeps the record id.
            JSONObject jsonObject = json.getJSONObject("response");
            bankCardResponseDTO = FastJsonUtils.getBean(jsonObject.toString(), BankCardResponseDTO.class);
            biaoshiId = bankCardResponseDTO.getId();
            et_bank_card_number.setText(bankCardResponseDTO.getCardno());
            // Only when a number came back does it chain the INFORMATION_CODE lookup, which fills
            // the bank fields.
            if (bankCardResponseDTO.getCardno() != null) {
                requestData(INFORMATION_CODE);
            }
        } else if (type == INFORMATION_CODE) {

            // The card-information reply fills province, city and head bank along with their codes
            // and the allied bank code. After that the branch query can run without the user
            // picking those by hand.
            JSONObject jsonObject = json.getJSONObject("response");
            bankInformationResposeDTO = FastJsonUtils.getBean(jsonObject.toString(), BankInformationResposeDTO.class);
            tv_province.setText(bankInformationResposeDTO.getProvince());
            tv_city.setText(bankInformationResposeDTO.getCity());
            cityName = bankInformationResposeDTO.getCity();
            cityId = bankInformationResposeDTO.getCityCode();
            bankId = bankInformationResposeDTO.getBankid();
            tv_head_bank.setText(bankInformationResposeDTO.getBankname());
            proCode = bankInformationResposeDTO.getProvinceCode();
            banknum = bankInformationResposeDTO.getBanknum();
        } else if (type == BANKCARD_CODE) {

            // The verification reply is parsed, but only its success matters here.
            JSONObject jsonObject = json.getJSONObject("response");
            BankValidationResponseDTO bankValidationResponseDTO = FastJsonUtils.getBean(jsonObject.toString(), BankValidationResponseDTO.class);

            // Keeps the province and city text shown at verification time. submit() uses it to
            // refill those fields if they were cleared afterwards.
            mTv_province_temp = tv_province.getText().toString().trim();
            mTv_city_temp = tv_city.getText().toString().trim();
            LogUtils.d("省份.." + mTv_province_temp);
            LogUtils.d("城市..." + mTv_city_temp);
            // Passing verification goes straight to submission once filter agrees, so the user
            // does not need to press submit.
            if (filter()) {
                requestData(SUNMIT_CODE);
            }
        } else if (type == SUNMIT_CODE) {
            // On success the server message is shown and the submit button is locked and greyed. A
            // dialog then shows the agent number taken from "response", since the agent now
            // exists.
            final String msg = json.getString("msg");
            ToastUtil.ToastShort(mContext, msg);
            QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);
            messageDialogBuilder.setTitle("代理信息");
            // Disabling, making unclickable, unfocusing and greying the button keeps the finished
            // record from being submitted again.
            submit.setEnabled(false);
            submit.setClickable(false);
            submit.setFocusable(false);
            submit.setBackgroundResource(R.drawable.round_gray_bg);
            // The whole "response" value is read as a string and used as the new agent number.
            final String response = json.getString("response");
            messageDialogBuilder.setMessage("您的代理号为" + response + ", 默认密码123456 ");
            // "返回" only closes the screen. The other action copies the number to the clipboard,
            // shows a success tip for 800 ms and then closes.
            messageDialogBuilder.addAction("返回", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    NewAgentJoinActivity.this.finish();
                }
            }).addAction(0, "复制", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // Copies the agent number through CopyUtils before closing, so it can be
                    // pasted elsewhere.
                    dialog.dismiss();
                    CopyUtils.setCopy(mContext, response);
                    QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord("已复制到剪切板");
                    final QMUITipDialog tipDialog = tipBuilder.create();
                    tipDialog.show();
                    // The 800 ms delay leaves the success tip visible before the screen finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipDialog.dismiss();
                            NewAgentJoinActivity.this.finish();
                        }
                    }, 800);
                }
            }).show();
        } else if (type == PROVINCE) {
            // List replies carry their entries in response.list; each is parsed into its DTO list
            // and the matching dialog opened.
            JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");
            provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);
            showProvinceDialog();
        } else if (type == CITY_CODE) {
            JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");

            cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);

            showCityDialog();
        } else if (type == bankCode) {
            JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");

            bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), BankResponseDTO.class);

            showBankDialog();
        } else if (type == SEARCH_QS_TYPE) {


            // Clearing types go to responseDTOList.
            JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");

            responseDTOList = FastJsonUtils.getList(jsonArray.toString(), LiquidationTypeResponseDTO.class);
            // The dialog opens only when parsing produced a list.
            if (responseDTOList != null && !responseDTOList.equals("")) {
                showLiquidationTypeDialog();
            }


        } else if (type == INDUSTRY_NUM) {
            JSONArray jsonArray = json.getJSONObject("response").getJSONArray("list");

            industryDTOList = FastJsonUtils.getList(jsonArray.toString(), IndustryNumResponseDTO.class);

            showIndustryNumDialog();

        } else if (type == SEARCH_AGENT_CODE) {
            // Runs parseAgentJson on AGENT_FEE before this reply's own fee list is used.
            parseAgentJson(AGENT_FEE);

            JSONObject jsonObject = json.getJSONObject("response");

            // Only the first fee entry is used to build the hints.
            searchAgentFeeResponseDTO = new Gson().fromJson(json.toString(), SearchAgentFeeResponseDTO.class).getResponse().get(0);


            // Each hint shows the server's limit when it is non-empty and a generic prompt
            // otherwise. Rates and caps are lower bounds, while the profit ratio below is an upper
            // bound.
            if (searchAgentFeeResponseDTO.getDebitCardFee() != null && !searchAgentFeeResponseDTO.getDebitCardFee().equals("")) {
                et_debit_card_fees.setHint("借记卡费率不能低于" + searchAgentFeeResponseDTO.getDebitCardFee());

            } else {
                et_debit_card_fees.setHint("请输入借记卡费率");
            }
            if (searchAgentFeeResponseDTO.getDebitCardFixed() != null && !searchAgentFeeResponseDTO.getDebitCardFixed().equals("")) {

                et_debit_card_caps.setHint("借记卡封顶不能低于" + searchAgentFeeResponseDTO.getDebitCardFixed() + "元");

            } else {
                et_debit_card_caps.setHint("请输入借记卡封顶");
            }
            if (searchAgentFeeResponseDTO.getCreditCardFee() != null && !searchAgentFeeResponseDTO.getCreditCardFee().equals("")) {
                et_debit_cards_fees.setHint("贷记卡费率不能低于" + searchAgentFeeResponseDTO.getCreditCardFee());
            } else {
                et_debit_cards_fees.setHint("请输入贷记卡费率");
            }
            // The T1 profit-share hint states a maximum rather than a minimum.
            if (searchAgentFeeResponseDTO.getProfit_radio() != null && !searchAgentFeeResponseDTO.getProfit_radio().equals("")) {
                et_fenrun_bili.setHint("T1分润比例不能高于" + searchAgentFeeResponseDTO.getProfit_radio());
            } else {
                et_fenrun_bili.setHint("请输入T1分润比例");
            }
            if (searchAgentFeeResponseDTO.getT0MinFee() != null && !searchAgentFeeResponseDTO.getT0MinFee().equals("")) {
                et_use_cost.setHint("T0使用成本不能低于" + searchAgentFeeResponseDTO.getT0MinFee());
            } else {
                et_use_cost.setHint("请输入T0使用成本");
            }
            if (searchAgentFeeResponseDTO.getT0SingleMinFee() != null && !searchAgentFeeResponseDTO.getT0SingleMinFee().equals("")) {
                et_terminals_num.setHint("T0单笔收费额不能低于" + searchAgentFeeResponseDTO.getT0SingleMinFee() + "元");
            } else {
                et_terminals_num.setHint("请输入T0单笔收费额");
            }


        }
    }


    /**
     * Full check run before submission. It covers the same identity, photo, phone and bank items
     * as filterPersern, in a different order. It also needs a non-null, non-empty saveMap and all
     * three YDActivity rates. The SDActivity rates and the card number are not checked. It returns
     * true only when every test passes, and shows a toast for the first failure.
     */
    @Override
    public boolean filter() {
        System.out.println("alipayFee" + YDActivity.alipayFee);
        System.out.println("wechatFee" + YDActivity.wechatFee);
        System.out.println("thunder" + YDActivity.thunderFee);
        // Text fields are checked before photos here, the reverse of filterPersern, so the first
        // toast can differ between the two checks for the same form.
        if (et_id_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入身份证号");
        } else if (et_name.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入姓名");
        } else if (valid_kaishi.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期限开始日期");
        } else if (valid_jieshu.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择身份证有效期限结束日期");
        } else if (iv_id_front.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传身份证正面照!");
        } else if (iv_id_back.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传身份证反面照!");
        } else if (iv_card_front.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传银行卡正面照!");
        } else if (iv_card_back.getDrawable() == null) {
            ToastUtil.ToastShort(mContext, "请上传银行卡反面照!");
        } else if (et_phone.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请输入银行预留手机号");
        } else if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户省份");
        } else if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择开户城市");
        } else if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择总行名称");
        } else if (tv_branch_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(this, "请选择分行名称");

        } else if (ExbandFeeActivity.saveMap == null) {
            ToastUtil.ToastShort(this, "至少选择一个入网类型");
        } else if (ExbandFeeActivity.saveMap.size() == 0) {
            ToastUtil.ToastShort(this, "至少选择一个入网类型");
        } else if (TextUtils.isEmpty(YDActivity.wechatFee) || TextUtils.isEmpty(YDActivity.alipayFee) || TextUtils.isEmpty(YDActivity.thunderFee)) {
            ToastUtil.ToastShort(this, "请选择移动支付费率");
        } else {
            return true;
        }
        return false;
    }

    /**
     * This screen provides no dialog through this method; it always returns null.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Warns when the card-number field loses focus while empty. It does not block anything; the
     * toast is the only effect.
     */
    private class BankOnFocusChanageListener implements View.OnFocusChangeListener {

        /**
         * Focus changes arrive for both gaining and losing; only losing focus is acted on.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Gaining focus is ignored.
            if (hasFocus) {   // 获得焦点

            } else {   // 失去焦点
                // Only an empty field triggers the warning; a partial number passes here.
                if (et_bank_card_number.getText().toString().equals("")) {
                    ToastUtil.ToastShort(NewAgentJoinActivity.this, "结算卡号不能为空");
                }
            }
        }
    }

    /**
     * Camera capture for recognition. The photo is saved under the given name in public DCIM so
     * the RESULT_FOR_ID branch can read it back through currentPhotoName. Without external storage
     * it shows a toast and does not open the camera.
     */
    private void takePhoto(String name, int index) {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checked first because EXTRA_OUTPUT points to external storage.
        if (StringTools.hasSdcard()) {
            currentPhotoName = name;
            File path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            // A file Uri makes the camera write the full image to the named file, replacing any
            // earlier photo with the same name.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, name)));

            // RESULT_FOR_ID routes the result to the recognition branch of onActivityResult.
            startActivityForResult(intentFromCapture,
                    RESULT_FOR_ID);
        } else {
            ToastUtil.ToastShort(this, "未找到存储卡，无法存储照片");
        }
    }

    /**
     * ACTION_PICK on images returns a media Uri. The IMAGE_REQUEST_CODE branch queries its DATA
     * column for a path.
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // A plain pick intent is used here; preview slots use GET_CONTENT through choicePhoto
        // instead.
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * 用当前时间给取得的图片命名
     */
    private String getPhotoFileName() {
        // Builds a name from the current time: the quoted literal IMG, an underscore, then date
        // and time digits, ending in ".jpg". It gives IMG_ followed by eight date digits, an
        // underscore and six time digits.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 根据文件路径从指定位置获取图片
     *
     * @param path
     * @param maxWidth  最宽
     * @param maxHeight 最高
     * @return Bitmap
     */
    private Bitmap getBitmap(String path, int maxWidth, int maxHeight) {
        Bitmap bm = null;
        File file = new File(path);
        if (file.exists()) {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inJustDecodeBounds = true;
            ops.inSampleSize = 1;
            BitmapFactory.decodeFile(path, ops);
            int oHeight = ops.outHeight;
            int oWidth = ops.outWidth;
            int contentHeight = maxWidth;
            int contentWidth = maxHeight;
            float sHeight = (float) oHeight / contentHeight;
            float sWidth = (float) oWidth / contentWidth;
            float sampleSize = sHeight < sWidth ? sWidth : sHeight;
            ops.inSampleSize = (int) Math.ceil(sampleSize);
            ops.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(path, ops);
        }
        return bm;
    }

    /**
     * 调用系统框来裁剪图片
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", height);
        intent.putExtra("aspectY", width);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", height / 3);
        intent.putExtra("outputY", width / 3);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_CAMERA);
    }


    /**
     * Clears the fee state shared with SDActivity, YDActivity and ExbandFeeActivity, so a later
     * onboarding starts with empty values and unlit indicators.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // saveMap is static and would otherwise carry this agent's fee lists into the next
        // session.
        ExbandFeeActivity.saveMap.clear();
        SDActivity.profitFee = "";
        SDActivity.wrFee = "";
        SDActivity.coldFee = "";
        SDActivity.coldProfitFee = "";
        YDActivity.alipayFee = "";
        YDActivity.wechatFee = "";
        YDActivity.thunderFee = "";
    }
}
