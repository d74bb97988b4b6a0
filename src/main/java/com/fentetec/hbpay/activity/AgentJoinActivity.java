/*
 * Runs an agent sign-up form. The user photographs ID and bank-card images and lets server-side
 * recognition fill in ID and card details. They pick area, bank, branch, settlement and industry
 * options from server lists, pass a bank-card four-element check, mark fee types, and submit
 * everything as one JSON request. Each server call goes through requestData, which chooses the
 * endpoint and body by an int type code. processBusinessWork then dispatches the parsed reply by
 * the same code, usually filling fields or opening a picker dialog. Photos come back through
 * onActivityResult by request code, are downsampled, and are held as Base64 strings until submit.
 * Fee rows built from the superior agent's fees keep index-aligned state in mTextViews, mIcons and
 * the static addBoolean, while the static feeTypes list holds the values sent at submit.
 */
package com.fentetec.hbpay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentRequestBean;
import com.fentetec.hbpay.entity.AgentUpdateData;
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
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.SearchAgentFeeResponseDTO;
import com.fentetec.hbpay.entity.SuperiorAgentFee;
import com.fentetec.hbpay.entity.UploadRequestDTO;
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
import com.fentetec.hbpay.view.CommentTipDialog;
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
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the BaseActivity hooks requestData, processBusinessWork, filter, getTipDialog and
 * initView; mContext and TAG are not declared here, so they come from the superclass.
 */
public class AgentJoinActivity extends BaseActivity {

    /**
     * Activity request codes for the four photo slots. Each slot has a camera code and a gallery
     * code, and getView, displayImage and onActivityResult treat the two codes of a slot alike.
     * Adding a slot therefore means adding both codes in all three places.
     */
    private static final int IDCARD_HAND = 5;
    private static final int IDCARD_FROUNT = 111;//摄像头身份证正面
    private static final int IDCARD_BACK = 2;//摄像头身份证反面
    private static final int CARD_FROUNT = 3;//摄像头银行卡正面
    private static final int CARD_BACK = 4;//摄像头银行卡反面

    private static final int CARD_FROUNT_CHOICE = 33;//从图库中选择银行卡正面
    private static final int CARD_BACK_CHOICE = 44;//从图库中选择银行卡反面

    private static final int IDCARD_FROUNT_CHOICE = 1111;//从图库中选择身份证正面
    private static final int IDCARD_BACK_CHOICE = 22;//从图库中选择身份证反面
    private static final int IDCARD_HAND_CHOICE = 55;//从图库中选择手持身份证

    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;


    @ViewInject(R.id.et_debit_card_fees)
    EditText et_debit_card_fees;
    @ViewInject(R.id.et_debit_card_caps)
    EditText et_debit_card_caps;
    @ViewInject(R.id.et_debit_cards_fees)
    EditText et_debit_cards_fees;
    @ViewInject(R.id.et_fenrun_bili)
    EditText et_fenrun_bili;
    @ViewInject(R.id.et_fujiefei)
    EditText et_fujiefei;
    @ViewInject(R.id.et_use_cost)
    EditText et_use_cost;
    @ViewInject(R.id.et_terminals_num)
    EditText et_terminals_num;

    /**
     * Base64 of each slot's downsampled photo. It is written when a photo decodes successfully, in
     * onActivityResult or displayImage, and copied into the submit body unchanged. A slot that
     * never received a photo stays null.
     */
    private String card_front_base64;
    private String card_back_base64;

    private String id_front_base64;
    private String id_back_base64;


    private String commerce_name;

    /**
     * File URI the camera was told to write to. It is saved in onSaveInstanceState and restored in
     * onCreate, so a camera result delivered after the activity was recreated can still find the
     * file.
     */
    private Uri imageUri;

    /**
     * Registration number matched from the licence scan; the submit body takes the number from
     * et_business_reg_number instead, so a value the user edits there is what gets sent.
     */
    private String tax_cert_id;
    private IdCardResponseDTO idCardResponseDTO;
    private BankCardResponseDTO bankCardResponseDTO;
    private BankInformationResposeDTO bankInformationResposeDTO;
    /**
     * Lists fetched by processBusinessWork and read by position in the picker dialogs. While a
     * search is active, the dialogs switch to the filtered copies below and track that with flag,
     * headBranchFlag or flag_fen.
     */
    List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private List<IndustryNumResponseDTO> industryDTOList;
    private List<BankResponseDTO> bankResponseDTOList;
    private List<BankResponseDTO> filterResultBankList;
    private List<BranchResponseDTO> childList;
    private List<BranchResponseDTO> newchildBankList;
    private List<IndustryNumResponseDTO> newChildList;

    @ViewInject(R.id.tv_province)
    TextView tv_province;
    @ViewInject(R.id.tv_city)
    TextView tv_city;
    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @ViewInject(R.id.tv_liquidation_type)
    TextView tv_liquidation_type;
    @ViewInject(R.id.tv_debit_card)
    TextView tv_debit_card;

    @ViewInject(R.id.et_industry_number)
    TextView et_industry_number;

    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;

    @ViewInject(R.id.select_business_area)
    TextView select_business_area;

    @ViewInject(R.id.et_business_reg_name)
    EditText et_business_reg_name;
    @ViewInject(R.id.et_business_reg_number)
    EditText et_business_reg_number;
    @ViewInject(R.id.et_id_number)
    EditText et_id_number;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @ViewInject(R.id.rela_TO)
    RelativeLayout rela_TO;
    @ViewInject(R.id.ll_feilv)
    LinearLayout ll_feilv;
    @ViewInject(R.id.bt_check)
    Button bt_check;
    private Button submit;

    private String transCardType;
    private String headquarterName;
    private String bankId;
    private String branchName;
    private String banknum;

    private String IDNumber = "";
    private String IDName = "";
    /**
     * Hyphen-joined area ids from the ProvinceListActivity result, sent as province_city at
     * submit; null if no area was ever picked.
     */
    private String province_city;
    /**
     * Key of the chosen liquidation type, set by showLiquidationTypeDialog next to the displayed
     * value.
     */
    private String naturebusiness;
    /**
     * Licence details matched from the scan result in onActivityResult. Each one that was not
     * found is sent as an empty string at submit.
     */
    private String customertype;
    private String registeredaddress;
    private String valid_period;
    private String startbusinessdate;
    private String normalbusinessdate;

    CityAdapter cityAdapter;
    BranchSelectAdapter branchSelectAdapter;
    ProVinceAdapter proVinceAdapter;
    CardStringAdapter cardStringAdapter;
    BankAdapter bankAdapter;

    /**
     * Screen size in pixels, read in initView; only startPhotoZoom uses it.
     */
    private int width;
    private int height;
    private File IDTempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    private Bitmap thePhotoTook;
    private int REQUEST_TO_CAMERA = 4097;
    private int REQUEST_TO_CROP = 4098;
    /**
     * Base64 of the image sent for recognition: idCardImage for requestData type 1 and bankImage
     * for type 2.
     */
    private String idCardImage;
    private String bankImage;
    /**
     * File name under DCIM chosen in takePhoto(String, int) and read back in the RESULT_FOR_ID
     * branch of onActivityResult, which rebuilds the same path.
     */
    private String currentPhotoName;
    private int RESULT_FOR_ID = 4099;
    private int MY_SCAN_REQUEST_CODE = 100;

    private String cityName;
    /**
     * Server record id returned by recognition replies, and kept from error replies that carry
     * one. It is sent back on later recognition calls and at submit so they attach to the same
     * record.
     */
    private String biaoshiId;
    private String mcc_cd;
    private String proName;
    /**
     * Province code set by the province dialog or by the bank information lookup; the city request
     * and the bank_province_city field both read it.
     */
    String proCode;
    /**
     * Parallel arrays for the debit card dialog: choosing position 0 shows "是" and stores "02" in
     * transCardType, position 1 shows "否" and stores "00".
     */
    String[] strings = {"是", "否"};
    String[] types = {"02", "00"};

    /**
     * Mode values for dateSetDialog: DATE_REGISTER writes to valid_kaishi and DATE_GET_CERT to
     * valid_jieshu.
     */
    private int DATE_REGISTER = 0;
    private int DATE_GET_CERT = 1;

    /**
     * Set to 1 while a picker's search has swapped the adapter to the filtered list, and to 0
     * otherwise. Item clicks use it to read the clicked position from the right list.
     */
    private int flag = 0;
    private int headBranchFlag = 0;
    private int flag_fen = 0;
    private LinearLayout ll_checked;

    /**
     * Which recognition flow is running: 1 for ID card, 2 for bank card. The value is passed
     * straight to requestData as its type code, so it must stay equal to those type values.
     */
    int allType = 0;
    /**
     * Static state shared beyond this instance; onDestroy resets the flags and nulls the lists, so
     * reading them after this screen is destroyed sees false or null.
     */
    public static boolean isADDcommon = false;
    public static boolean isADDstandard = false;
    public static boolean isADDprefer = false;
    public static boolean isADDgeneral = false;
    public static boolean isADDoneYard = false;
    public static boolean isADDcusComm = false;
    /**
     * One flag per fee-type row, in the same order as mSuperiorAgentFees, mTextViews and mIcons.
     * filter requires at least one true entry, and onRestart restyles each row from it.
     */
    public static ArrayList<Boolean> addBoolean;

    @ViewInject(R.id.view_daiji)
    View view_daiji;

    @ViewInject(R.id.rl_fujiafei)
    RelativeLayout rl_fujiafei;

    /**
     * Request code for the licence scanner started from scanBusinessLincense.
     */
    private int YINGYEZHIZHAO_CODE = 4100;
    /**
     * Type codes for requestData and processBusinessWork. They only travel through those two
     * methods, never as activity request codes, so values equal to the photo codes above do not
     * clash.
     */
    private static final int bankCode = 7;
    private static final int PROVINCE = 8;
    private static final int CITY_CODE = 9;
    private static final int SEARCH_QS_TYPE = 10;
    private static final int INDUSTRY_NUM = 11;
    private static final int SEARCH_AGENT_CODE = 12;
    private static final int SUNMIT_CODE = 6;
    private static final int IMAGE_REQUEST_CODE = 4101;
    private static final int BANKCARD_CODE = 5;
    private static final int INFORMATION_CODE = 4;
    private String AGENT_FEE;
    private String mFujiefei;
    private SuperiorAgentFee.ResponseBean mSuperiorAgentFee;

    double daijikaFeilv;
    double jiejikaFeilv;
    double jieFDFeilv;
    SearchAgentFeeResponseDTO.ResponseBean searchAgentFeeResponseDTO;


    /**
     * Single loading dialog created lazily by getTipDialog and shared by every request. Each
     * callback dismisses it whether the call succeeded or failed.
     */
    private QMUITipDialog tipDialog;
    @ViewInject(R.id.top_title)
    TextView top_title;
    /**
     * Endpoint and JSON body that requestData sets for the current type before posting. Types that
     * build no body leave the previous value in jsonParamsString.
     */
    String jsonParamsString;
    String url;
    /**
     * Fee entries sent at submit. requestData divides each fee by 100 just before posting, and the
     * failure paths multiply by 100 again, so the list is back in its original scale when the user
     * retries.
     */
    public static List<AgentUpdateData.FeeTypesBean> feeTypes;

    /**
     * Province and city text captured when verification succeeds; submit copies them back into the
     * labels if those have gone empty.
     */
    private String mTv_province_temp;
    private String mTv_city_temp;
    /**
     * Scrolls the form after verification reveals the fee section; processBusinessWork sends the
     * message 500 ms after a successful BANKCARD_CODE reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            fast_scrllview.getMeasuredHeight();
            fast_scrllview.smoothScrollBySlow(0, 500, 1200);
        }
    };

    private ReboundScrollView fast_scrllview;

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
     * Formats a picked date as "yyyy.MM.dd", the same shape dateSetDialog builds by hand, so both
     * date paths fill the validity fields alike.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Hides the keyboard for whatever window currently holds it, using the decor view's token, so
     * it works no matter which field had focus.
     */
    private void hideSoftKey() {
        InputMethodManager imm = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        if (imm != null){
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        }
    }

    /**
     * Opens a year-month-day picker that starts on today and writes the chosen ID validity start
     * date into valid_kaishi.
     */
    @OnClick( R.id.valid_kaishi)
    public void valid_kaishi(View view) throws IOException {
        try {
            hideSoftKey(); }catch (Exception e){
            e.printStackTrace();}

        TimePickerView pvTimes = new TimePickerView.Builder(AgentJoinActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_kaishi.setText(time);

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false).build();
        Calendar instances = Calendar.getInstance();
        pvTimes.setDate(instances);
        pvTimes.show();
    }

    /**
     * Same picker as valid_kaishi, writing the ID validity end date into valid_jieshu.
     */
    @OnClick( R.id.valid_jieshu)
    public void valid_jieshu(View view) throws IOException {


        try {
            hideSoftKey(); }catch (Exception e){
            e.printStackTrace();}

        TimePickerView pvTimes = new TimePickerView.Builder(AgentJoinActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_jieshu.setText(time);

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false).build();
        Calendar instances = Calendar.getInstance();
        pvTimes.setDate(instances);
        pvTimes.show();
    }

    /**
     * Fetches the settlement types from the server on every tap; the dialog opens from
     * processBusinessWork once the reply arrives.
     */
    @OnClick(R.id.rela_liquidation_type)
    public void rela_liquidation_type(View view) throws IOException {

        requestData(SEARCH_QS_TYPE);
    }

    /**
     * The area picked in ProvinceListActivity comes back in onActivityResult under
     * URLManager.REQUEST_FROM_PROVINCE.
     */
    @OnClick(R.id.select_business_area)
    public void select_business_area(View view) throws IOException {
        Intent intent = new Intent(AgentJoinActivity.this, ProvinceListActivity.class);
        startActivityForResult(intent, URLManager.REQUEST_FROM_PROVINCE);
    }

    @OnClick(R.id.rela_debit_card)
    public void rela_debit_card(View view) throws IOException {

        showDebitCardDialog();
    }

    @OnClick(R.id.rela_industry_number)
    public void rela_industry_number(View view) throws IOException {

        requestData(INDUSTRY_NUM);
    }

    /**
     * City and branch depend on the province, so both labels are cleared before a new province
     * list is requested.
     */
    @OnClick(R.id.tv_province)
    public void setTv_province(View view) throws IOException {
        tv_city.setText("");
        tv_branch_bank.setText("");
        requestData(PROVINCE);
    }

    /**
     * The city request sends proCode, which only a province choice or bank lookup sets, so the
     * province label must be filled first.
     */
    @OnClick(R.id.tv_city)
    public void setTv_city(View view) throws IOException {
        tv_branch_bank.setText("");
        if ( tv_province.getText().toString().equals("")){
            ToastUtil.ToastShort(AgentJoinActivity.this,"请选择开户省份");
        }else {
            requestData(CITY_CODE);
        }
    }

    /**
     * Reuses the bank list already fetched when it is non-empty; otherwise it asks the server, and
     * processBusinessWork opens the dialog.
     */
    @OnClick(R.id.bankSelect)
    public void bankSelectOnclick(View view) throws IOException {
        tv_branch_bank.setText("");

        if (bankResponseDTOList != null && bankResponseDTOList.size() != 0) {

            showBankDialog();
        } else {

            requestData(bankCode);
        }
    }

    /**
     * requestBranch sends cityId and bankId, so both the city and the head-bank labels must be
     * filled before branches are fetched.
     */
    @OnClick(R.id.branchSelect)
    public void branchSelectOnclick(View view) {
        if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择开户城市");
        } else if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择总行名称");
        } else {

            requestBranch();
        }
    }

    /**
     * CaptureActivity returns a "result" string extra, which the YINGYEZHIZHAO_CODE branch of
     * onActivityResult splits on licence labels.
     */
    @OnClick(R.id.scanBusinessLincense)
    private void scanBusinessLincense(View view) {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        startActivityForResult(openCameraIntent, YINGYEZHIZHAO_CODE);
    }
    @OnClick(R.id.to_back)
    private void toBack(View view){
        finish();
    }

    /**
     * Starts ID card recognition: allType = 1 makes the photo result go to idCardImage and then to
     * requestData(1).
     */
    @OnClick(R.id.scanID)
    private void scanID(View view) {

        allType = 1;
        selectPicDilog("idCardImg.png", 0);
    }

    /**
     * Starts bank card recognition; allType = 2 routes the result to bankImage and requestData(2).
     */
    @OnClick(R.id.scan_bank_card)
    private void scan_bank_card(View view) {

        allType = 2;
        selectPicDilog("idBankImg.png", 1);
    }

    /**
     * Camera choice goes through takePhoto(String, int) with RESULT_FOR_ID, and gallery choice
     * through selectPicFromLocal with IMAGE_REQUEST_CODE. Both branches of onActivityResult then
     * send the image for recognition using allType.
     */
    private void selectPicDilog(String photoName,int code) {

        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position){
                            case 0:
                                takePhoto(photoName,code);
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


    /**
     * The button is made unclickable first to stop repeat taps. It becomes clickable again when
     * filter fails, or in the request callbacks once the server answers.
     */
    @OnClick(R.id.submit)
    private void submit(View view) throws IOException {

        submit.setClickable(false);
        // Restores province and city labels from the values saved when verification succeeded;
        // requestData builds bank_province_city only when both labels are non-empty.
        if ( tv_province.getText().toString().equals("") ) {
            tv_province.setText(mTv_province_temp);
        }
        if (tv_city.getText().toString().equals("") ) {
            tv_city.setText(mTv_city_temp);
        }
        if (filter()) {
            requestData(SUNMIT_CODE);
        } else {

            submit.setClickable(true);
        }
    }


    /**
     * Photo slot picker: the camera uses the slot's camera code and the gallery its choice code,
     * so onActivityResult can tell which ImageView and Base64 field to fill.
     */
    @OnClick(R.id.id_front)
    public void id_front(View view) {

        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position){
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
                        switch (position){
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
                        switch (position){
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
                        switch (position){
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
     * All camera slots share one tempImage.jpg on external storage. It is deleted and recreated
     * empty, and imageUri points to it; onActivityResult decodes it as soon as the result arrives,
     * before another shot can overwrite it.
     */
    private void takePhoto(int requestCode) {
        File imageFile = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(imageFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");//启动拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Recreates outputImage.jpg and passes it as EXTRA_OUTPUT, but the gallery branches of
     * onActivityResult read the image from the returned data URI through handleImageOnKitkat. A
     * failure to create the file is ignored.
     */
    private void choicePhoto(int requestCode) {
        File imageFile = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            imageFile.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(imageFile);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//启动取图库
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may return after the activity was recreated, so imageUri is restored before
        // any result is handled.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_agent_join);
        ViewUtils.inject(this);
        BaseApplication.activityList.add(this);
        // Both static lists are replaced on each creation, so rows and fee entries from an earlier
        // instance do not carry over.
        feeTypes = new ArrayList<>();
        fast_scrllview = (ReboundScrollView) findViewById(R.id.fast_scrllview);
        ll_checked = (LinearLayout) findViewById(R.id.ll_checked);
        addBoolean = new ArrayList<>();

        // initView must run after ViewUtils.inject, because it uses injected views such as
        // top_title and bt_check.
        initView();
        try {
            //查询代理人的费率
            requestData(SEARCH_AGENT_CODE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The permission check is posted 300 ms later instead of run inline, so the first screen
        // is drawn before the system dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        }, 300);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }


    /**
     * If either camera or storage permission is missing, camera is requested first under code 0.
     * onRequestPermissionsResult then asks for storage under code 1, so at most one system prompt
     * is open at a time.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(mContext,Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AgentJoinActivity.this,
                    new String[]{Manifest.permission.CAMERA},0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // An empty result array counts as a denial. Without the camera the screen cannot
                // work, so it closes.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.ToastShort(AgentJoinActivity.this,"请先授予相机权限");
                    finish();
                }else {
                    if (ContextCompat.checkSelfPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AgentJoinActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                    }
                }
                break;
        }
        // A separate switch handles code 1, so storage denial also closes the screen; the break in
        // the first switch does not skip it.
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtil.ToastShort(AgentJoinActivity.this, "请先授予SD卡权限!");
                    finish();
                }
                break;
        }
    }


    /**
     * Restyles the fee rows from addBoolean when the user returns, for example from FeeActivity.
     * Index i of addBoolean is paired with mSuperiorAgentFees.get(i). If the fee list never
     * loaded, the null access is caught by the outer try.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (mSuperiorAgentFees.size() != 0) {
                for (int i = 0; i < addBoolean.size(); i++) {
                    Boolean aBoolean = addBoolean.get(i);

                    if (aBoolean) {
                        try {
                            setTypeColor(mSuperiorAgentFees.get(i).getTypeName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            setTypeColorCancle(mSuperiorAgentFees.get(i).getTypeName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 未填写费率时恢复默认字体和图标
     *
     * @param s 类型名称
     */
    private void setTypeColorCancle(String s) {
        // Scans every row and resets the one whose label equals the type name, turning its text
        // black and normal weight with the edit icon. A name that matches no label changes
        // nothing.
        for (int i = 0; i < mSuperiorAgentFees.size(); i++) {
            TextView childAt = mTextViews.get(i);
            ImageView icon = mIcons.get(i);

            if (childAt.getText().equals(s)) {
                childAt.setTextColor(Color.BLACK);
                icon.setImageResource(R.drawable.edit);
                childAt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 已填写费率之后字体和图标发生变化
     *
     * @param s 类型名称
     */
    private void setTypeColor(String s) {
        // Marks the row whose label equals the type name with the "yes" icon and bold text. Unlike
        // setTypeColorCancle it leaves the text colour as it is.
        for (int i = 0; i < mSuperiorAgentFees.size(); i++) {
            TextView childAt = mTextViews.get(i);
            ImageView icon = mIcons.get(i);

            if (childAt.getText().equals(s)) {
                icon.setImageResource(R.drawable.yes);
                childAt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    /**
     * Fee types of the superior agent from the findAgentFee reply; null until parseAgentJson
     * succeeds, which filter treats as "no fees".
     */
    public List<SuperiorAgentFee.ResponseBean> mSuperiorAgentFees;

    @ViewInject(R.id.test_feilv)
    LinearLayout mTest_feilv;

    /**
     * Row label and icon views, appended in the same order as mSuperiorAgentFees and addBoolean so
     * one index addresses all four.
     */
    public ArrayList<TextView> mTextViews = new ArrayList<>();
    public ArrayList<ImageView> mIcons = new ArrayList<>();
    /**
     * Builds one clickable row per superior fee type inside mTest_feilv. Each row opens
     * FeeActivity with the fee bean, its index and its type name, and all parallel lists grow
     * together.
     */
    private void parseAgentJson(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any code other than "0000" shows the server's msg and stops. If the reply is not a
            // JSON object at all, the exception is only logged and Gson parsing below is still
            // tried.
            if(!jsonObject.getString("code").equals("0000")){
                ErrorDialogUtil.showDialog(mContext,jsonObject.getString(("msg")));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        SuperiorAgentFee superiorAgentFee = new Gson().fromJson(result, SuperiorAgentFee.class);
        mSuperiorAgentFees = superiorAgentFee.getResponse();

        // An empty fee list leaves no rows to build, and filter will later refuse to submit for
        // the same reason.
        if (mSuperiorAgentFees.size() == 0) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "暂无费率");
            return;
        }
        for (int i1 = 0; i1 < mSuperiorAgentFees.size(); i1++) {
            final SuperiorAgentFee.ResponseBean responseBean = mSuperiorAgentFees.get(i1);

            View inflate = LayoutInflater.from(this).inflate(R.layout.agent_head, null);
            TextView headname = (TextView) inflate.findViewById(R.id.head_name);
            final ImageView icon = (ImageView) inflate.findViewById(R.id.icon);
            // Copy of the loop index that the click listener can capture; FeeActivity receives it
            // as "position".
            final int finalI = i1;
            headname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgentJoinActivity.this, FeeActivity.class);
                    intent.putExtra("data",responseBean);
                    intent.putExtra("position",finalI);
                    intent.putExtra("typename",responseBean.getTypeName());
                    startActivity(intent);
                }
            });
            mTextViews.add(headname);
            mIcons.add(icon);
            // Each row starts unmarked; the flags for this index are read by filter and onRestart.
            addBoolean.add(false);

            headname.setText(responseBean.getTypeName());
            mTest_feilv.addView(inflate);
        }
    }

    /**
     * 转换
     * @param feeType 公共名称
     * @return  中文名称
     */
    private String castChinese(String feeType) {
        String fee = "";
        switch (feeType){
            case "common":
                fee = "普通类";
                break;
            case "standard":
                fee = "标准类";
                break;
            case "prefer":
                fee = "优惠类";
                break;
            case "oneYard":
                fee = "一机一码类";
                break;
            case "general":
                fee = "一般类";
                break;
            case "cusComm":
                fee = "活动II";
                break;
        }

        return fee;
    }

    /**
     * Reads the screen size for startPhotoZoom, looks up the submit button, and wires the
     * card-number focus check and the verification button.
     */
    @Override
    public void initView() {
        top_title.setText("代理入网");
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        submit = (Button) findViewById(R.id.submit);
        width = metric.widthPixels;
        height = metric.heightPixels;
        et_bank_card_number.setOnFocusChangeListener(new BankOnFocusChanageListener());

        // Verification runs only after filterPersern passes; the BANKCARD_CODE reply then locks
        // the personal section and reveals the fee section.
        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Warns when the card-number field loses focus while empty. Gaining focus returns at once, so
     * nothing happens as the user enters the field.
     */
    private class BankOnFocusChanageListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                return;
            }

            if (et_bank_card_number.getText().toString().equals("")) {
                ToastUtil.ToastShort(AgentJoinActivity.this, "结算卡号不能为空");
                return;
            }
        }
    }

    /**
     * 递归禁用布局内的所有子控件
     **/
    public static void disableSubControls(ViewGroup layout) {
        // Walks the tree depth-first. A ListView is disabled as a whole instead of recursed into,
        // and other ViewGroups are only made unclickable before recursing. EditText and Button are
        // tested before TextView because both are TextView subclasses, so reordering the checks
        // would route them to the TextView branch.
        for (int i = 0; i < layout.getChildCount(); i++){
            final View v = layout.getChildAt(i);
            if (v instanceof ViewGroup){
                v.setClickable(false);
                v.setClickable(false);
                if(v instanceof ListView){
                    ListView listView = (ListView) v;
                    listView.setClickable(false);
                    listView.setEnabled(false);

                }else {
                    disableSubControls((ViewGroup)v);
                }
            }else if (v instanceof EditText){
                EditText editText = (EditText) v;
                editText.setEnabled(false);
                editText.setClickable(false);
            }else if (v instanceof Button){
                ((Button)v).setEnabled(false);
            }else if (v instanceof TextView){
                TextView tv = (TextView) v;
                tv.setEnabled(false);
                tv.setClickable(false);
            }
        }
    }

    /**
     * Checks fields in screen order and toasts only the first missing one, so the user fixes one
     * thing at a time. Photos are tested through the ImageView drawables, so a slot whose decode
     * failed counts as empty.
     */
    private boolean filterPersern() {


        if (iv_id_front.getDrawable() == null) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请上传身份证正面照!");
        } else if (iv_id_back.getDrawable() == null) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请上传身份证反面照!");
        } else if (iv_card_front.getDrawable() == null) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请上传银行卡正面照!");
        } else if (iv_card_back.getDrawable() == null) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请上传银行卡反面照!");
        } else if (et_business_reg_name.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请输入工商注册名");
        } else if (et_business_reg_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请输入工商注册号");
        } else if (select_business_area.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择营业区域");

        } else if (et_id_number.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请输入身份证号");


        } else if (et_name.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请输入姓名");

        } else if (valid_kaishi.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择身份证有效期限开始日期");
        } else if (valid_jieshu.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择身份证有效期限结束日期");

        } else if (et_phone.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请输入银行预留手机号");
        } else if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择开户省份");
        } else if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择开户城市");
        } else if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择总行名称");
        } else if (tv_branch_bank.getText().toString().equals("")) {

            ToastUtil.ToastShort(AgentJoinActivity.this, "请选择分行名称");
        } else {
            return true;
        }

        return false;
    }


    private void hideSofeKey() {
        InputMethodManager imm = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        if (imm != null){
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        }
    }

    /**
     * Creating the dialog once and reusing it lets show and dismiss calls from different requests
     * act on the same instance.
     */
    @Override
    public QMUITipDialog getTipDialog() {
        if (null == tipDialog) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...").create();
        }
        return tipDialog;
    }

    /**
     * City code from the city dialog or from the bank information lookup; requestBranch sends it
     * as citycode.
     */
    String cityId;

    /**
     * Unlike requestData this is a GET with query parameters. The reply is parsed in
     * handleDataBranch, and a malformed body is only logged, leaving the dialog unopened.
     */
    public void requestBranch() {
        getTipDialog().show();
        String url = URLManager.branchUrl;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        AppLog.e(TAG, "citycode-----------------" + cityId);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d(responseInfo.result);
                AppLog.e(TAG, "result-----------------" + responseInfo.result);
                if (responseInfo.result != null && !responseInfo.result.equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        handleDataBranch(jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(AgentJoinActivity.this, "服务器连接异常，请稍候再试");
            }
        });
    }


    /**
     * 日期选取器
     */
    public void dateSetDialog(final int mode) {
        // The picker reports months zero-based, so 1 is added. Month and day are zero-padded to
        // two digits: month index 2 and day 5 give "yyyy.03.05", the same shape getTime produces.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                StringBuilder date = new StringBuilder(String.valueOf(i));
                if ((i1 + 1) < 10) {
                    date.append(".");
                    date.append("0");
                    date.append(String.valueOf(i1 + 1));
                } else {
                    date.append(".");
                    date.append(String.valueOf(i1 + 1));
                }
                if (i2 < 10) {
                    date.append(".");
                    date.append("0");
                    date.append(String.valueOf(i2));
                } else {
                    date.append(".");
                    date.append(String.valueOf(i2));
                }
                if (mode == DATE_REGISTER) {
                    valid_kaishi.setText(date.toString());
                } else if (mode == DATE_GET_CERT) {
                    valid_jieshu.setText(date.toString());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();

    }

    /**
     * Branch entries are read from the top-level "data" array, not from inside "response". A
     * missing key throws JSONException, which requestBranch's callback catches, so no dialog
     * opens.
     */
    public void handleDataBranch(JSONObject data) throws JSONException {
        JSONObject resposes = data.getJSONObject("response");
        String code = resposes.getString("code");
        JSONArray jsonArray = data.getJSONArray("data");
        childList = FastJsonUtils.getList(
                jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    /**
     * Branch picker with a substring search. Each dialog opening resets the filtered list and
     * flag_fen, so a click first indexes the full childList.
     */
    public void showbranchDialog() {
        flag_fen = 0;
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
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
        LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<BranchResponseDTO>();
        } else {
            newchildBankList.clear();
        }

        // With no branches the search row is hidden and the empty-state view shown instead.
        if (childList == null || childList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty query restores the full list. Otherwise a case-sensitive substring
                // match on the branch name fills newchildBankList, and flag_fen = 1 makes clicks
                // read from it.
                if (station_key_words.getText().toString().equals("")) {
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                } else {
                    flag_fen = 1;
                    if (newchildBankList == null) {
                        newchildBankList = new ArrayList<BranchResponseDTO>();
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
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Positions refer to whichever list the adapter shows, so the flag picks the
                // matching list. Both the display name and the allied bank code used at submit are
                // stored.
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


    /**
     * Province picker. The chosen code goes into proCode, which the next city request sends; the
     * city label was already cleared by the province tap.
     */
    public void showProvinceDialog() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                tv_province.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                dialog.dismiss();

            }
        });
    }

    public void showLiquidationTypeDialog() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        // CardStringAdapter's final int selects which of its list arguments is shown: 2 for
        // settlement types here, 3 for industries and 1 for the yes/no strings.
        cardStringAdapter = new CardStringAdapter(this, null, responseDTOList, null, 2);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                tv_liquidation_type.setText(responseDTOList.get(position).getValue());
                naturebusiness = responseDTOList.get(position).getKey();
                // Choosing a type whose value contains "T0" shows the T0 section and pre-fills the
                // usage cost with "0.0002". Any other choice hides it and clears the field.
                if (tv_liquidation_type.getText().toString().contains("T0")) {
                    rela_TO.setVisibility(View.VISIBLE);
                    et_use_cost.setText("0.0002");
                    view_daiji.setVisibility(View.VISIBLE);
                } else {
                    rela_TO.setVisibility(View.GONE);
                    et_use_cost.setText("");
                    view_daiji.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Industry picker with the same search pattern as the bank and branch dialogs, matching on
     * getJylb and tracking the filtered state in flag.
     */
    public void showIndustryNumDialog() {
        flag = 0;
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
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
        LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);
        if (newChildList == null) {
            newChildList = new ArrayList<IndustryNumResponseDTO>();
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
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (station_key_words.getText().toString().equals("")) {
                    flag = 0;
                    cardStringAdapter.setDatas(industryDTOList);
                } else {
                    flag = 1;
                    if (newChildList == null) {
                        newChildList = new ArrayList<IndustryNumResponseDTO>();
                    } else {
                        newChildList.clear();
                    }
                    for (IndustryNumResponseDTO bran : industryDTOList) {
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
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        cardStringAdapter = new CardStringAdapter(this, null, null, industryDTOList, 3);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                if (flag == 1) {
                    // The label shows "mcc-category", while mcc_cd keeps only the code part.
                    et_industry_number.setText(newChildList.get(position).getMcccode() + "-" + newChildList.get(position).getJylb());
                    mcc_cd = newChildList.get(position).getMcccode();
                } else {
                    et_industry_number.setText(industryDTOList.get(position).getMcccode() + "-" + industryDTOList.get(position).getJylb());
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }
                dialog.dismiss();

            }
        });
    }


    /**
     * Fixed two-entry list, so no server call is needed; the position indexes both strings and
     * types.
     */
    public void showDebitCardDialog() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        cardStringAdapter = new CardStringAdapter(this, strings, null, null, 1);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                tv_debit_card.setText(strings[position]);
                transCardType = types[position];

                dialog.dismiss();

            }
        });
    }

    public void showCityDialog() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        // A city choice sets both cityName and cityId; branch lookup and submit use cityId, not
        // the label text.
        cityAdapter = new CityAdapter(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                tv_city.setText(cityResponseDTOList.get(position).getName());
                dialog.dismiss();
            }
        });
    }

    /**
     * Head-bank picker. headBranchFlag and filterResultBankList reset on each opening, and the
     * search filters by substring of the bank name.
     */
    public void showBankDialog() {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.select_dialog, null);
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
        LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<BankResponseDTO>();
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
            public void onClick(View view) {
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<BankResponseDTO>();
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
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        bankAdapter = new BankAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // bankId from the chosen bank is what requestBranch sends as mainbank, and the
                // label text is what submit sends as headquartersbank.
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

    /**
     * 手机版本大于等于4.4的从图库选取
     *
     * @param data
     */
    @TargetApi(19)
    private void handleImageOnKitkat(Intent data, int type) {
        // Turns a gallery result URI into a file path and hands it to displayImage. A null intent
        // returns without touching the slot, and an unresolved path gives null, which displayImage
        // ignores.
        String imagePath = null;
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A media document id has the form "type:number"; for "image:42" the part after the
            // colon gives the selection "_id=42" against the external images table.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A numeric downloads id is appended to the public downloads URI and queried; a
                // non-numeric id leaves the path null.
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, type);
    }

    /**
     * 根据Uri查询图片路径
     *
     * @param uri
     * @param selection
     * @return
     */
    private String getImagePath(Uri uri, String selection) {
        // Returns the DATA column of the first matching row, or null when the query fails, returns
        // no rows or lacks that column. The cursor is closed in every case.
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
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
     * 对选择的照片进行压缩
     *
     * @param pathName
     * @return
     */
    private Bitmap compressBitmap(String pathName) {
        // The first decode reads only the dimensions. The sample size is the larger of the two
        // ratios against 480, rounded up: a 1920x1080 image gives ratios 4 and 3, so inSampleSize
        // 4 decodes it at 480x270. Images within 480 on both sides keep size 1.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        float imgWidth = opts.outWidth;
        float imgHeight = opts.outHeight;
        int widthRatio = (int) Math.ceil(imgWidth / 480.0f);
        int heightRatio = (int) Math.ceil(imgHeight / 480.0f);
        opts.inSampleSize = 1;
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio) {
                opts.inSampleSize = widthRatio;
            } else {
                opts.inSampleSize = heightRatio;
            }
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Maps either request code of a slot to its ImageView; an unknown code returns null.
     */
    private ImageView getView(int type) {
        ImageView iv = null;
        switch (type) {
            case IDCARD_FROUNT:
            case IDCARD_FROUNT_CHOICE:
                iv = iv_id_front;
                break;
            case IDCARD_BACK:
            case IDCARD_BACK_CHOICE:
                iv = iv_id_back;
                break;
            case CARD_FROUNT:
            case CARD_FROUNT_CHOICE:
                iv = iv_card_front;
                break;
            case CARD_BACK:
            case CARD_BACK_CHOICE:
                iv = iv_card_back;
                break;
        }
        return iv;
    }

    /**
     * A null path does nothing. A file that does not decode shows a toast and leaves the slot and
     * its Base64 field unchanged.
     */
    private void displayImage(String imagePath, int type) {
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
                return;
            }
            // For a type outside the eight slot codes, getView returns null and this line throws.
            ImageView iv = getView(type);
            iv.setImageBitmap(bitmap);

            // The bitmap is written to the files directory before encoding; Base64 is produced
            // from the in-memory bitmap, not from that file.
            saveBitmap(bitmap);
            switch (type) {
                case IDCARD_FROUNT:
                case IDCARD_FROUNT_CHOICE:
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case IDCARD_BACK:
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
            }
        }
    }

    /**
     * 保存方法
     */
    public void saveBitmap(Bitmap bitmap) {
       // Writes the bitmap as a JPEG at quality 90 to photo.jpg in the app's private files
       // directory. Each call replaces the previous picture, so only the latest photo from any
       // slot is on disk.
       String path = getFilesDir().getPath();
        try {
            File filePic = new File(path, "photo.jpg");
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(filePic);

            try {
                // A compression error shows a toast but still falls through to flush and close the
                // stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(AgentJoinActivity.this, "照片格式错误，请重新选择！");
            }
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Dispatches returning activities by request code: slot photos, recognition photos from camera
     * or gallery, the licence scanner, and the area picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IDCARD_FROUNT || requestCode == IDCARD_FROUNT_CHOICE ||
                requestCode == IDCARD_BACK|| requestCode == IDCARD_BACK_CHOICE ||
                requestCode == CARD_FROUNT||requestCode == CARD_FROUNT_CHOICE||
                requestCode == CARD_BACK || requestCode == CARD_BACK_CHOICE && resultCode == Activity.RESULT_OK) {
            // Gallery results for a slot go through handleImageOnKitkat, which resolves the URI to
            // a path and fills the slot through displayImage.
            if (requestCode == IDCARD_FROUNT_CHOICE ) {
                handleImageOnKitkat(data, IDCARD_FROUNT_CHOICE);
            }
            // Camera results for a slot decode the file behind imageUri. If it is missing or
            // cannot be decoded, the method returns and the slot keeps its previous picture.
            if (requestCode == IDCARD_FROUNT ) {
                Bitmap bitmap = null;
                try {
                    File file = null;
                    if (imageUri != null){
                        file = new File(new URI(imageUri.toString()));
                        bitmap = compressBitmap(file.getPath());
                    }
                    if (bitmap == null) {
                        return;
                    }

                    iv_id_front.setImageBitmap(bitmap);
                    saveBitmap(bitmap);
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == IDCARD_BACK ) {

                Bitmap bitmap = null;
                try {
                    File file = null;
                    if (imageUri != null){
                        file = new File(new URI(imageUri.toString()));
                        bitmap = compressBitmap(file.getPath());
                    }
                    if (bitmap == null) {
                        return;
                    }
                    iv_id_back.setImageBitmap(bitmap);
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    saveBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            }
            if (requestCode == IDCARD_BACK_CHOICE ) {
                handleImageOnKitkat(data, IDCARD_BACK_CHOICE);
            }
            if (requestCode == IDCARD_HAND ) {
                try {
                    File file = new File(new URI(imageUri.toString()));
                    Bitmap bitmap = compressBitmap(file.getPath());
                    if (bitmap == null) {
                        return;
                    }
                    String photoBase64 = BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == IDCARD_HAND_CHOICE ) {
                handleImageOnKitkat(data, IDCARD_HAND_CHOICE);
            }
            if (requestCode == CARD_FROUNT ) {
                try {
                    File file = new File(new URI(imageUri.toString()));
                    Bitmap bitmap = compressBitmap(file.getPath());
                    if (bitmap == null) {
                        return;
                    }
                    iv_card_front.setImageBitmap(bitmap);
                    saveBitmap(bitmap);
                    card_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == CARD_FROUNT_CHOICE ) {
                handleImageOnKitkat(data, CARD_FROUNT_CHOICE);
            }
            if (requestCode == CARD_BACK ) {
                try {
                    File file = new File(new URI(imageUri.toString()));
                    Bitmap bitmap = compressBitmap(file.getPath());
                    if (bitmap == null) {
                        return;
                    }
                    iv_card_back.setImageBitmap(bitmap);
                    card_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    saveBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == CARD_BACK_CHOICE ) {
                handleImageOnKitkat(data, CARD_BACK_CHOICE);
            }
        }
        // Recognition photo from the camera: the file is rebuilt from DCIM and currentPhotoName,
        // and allType decides whether it becomes idCardImage or bankImage. requestData(allType)
        // then sends it. Without an SD card nothing is sent.
        if (requestCode == RESULT_FOR_ID && resultCode == Activity.RESULT_OK) {
            if (StringTools.hasSdcard()) {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File tempFile = new File(path, currentPhotoName);
                if (allType == 1) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
                    idCardImage = StringTools.bitmapToBase64(bitmap);
                } else if (allType == 2) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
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
            //从图库选取后上传识别
            if (data != null && data.getData() != null && requestCode == IMAGE_REQUEST_CODE) {
                // Recognition photo picked from the gallery. The path comes from the DATA column
                // of the picked row, and a missing path aborts with a toast before anything is
                // sent.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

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
                if (picturePath == null) {
                    ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
                    return;
                }
                if (allType == 1) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    idCardImage = StringTools.bitmapToBase64(bitmap);
                } else if (allType == 2) {
                    Bitmap bitmap = StringTools.getimage(picturePath);
                    bankImage = StringTools.bitmapToBase64(bitmap);
                }
                getTipDialog().show();
                try {
                    requestData(allType);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                // Parses the scanner text by label. Each part takes the text after the first
                // occurrence of a label, cut at the next newline, and pattern-matches it, so a
                // label followed by nothing on its line gives no match.
                if (requestCode == YINGYEZHIZHAO_CODE && data != null) {
                    String result = data.getStringExtra("result");
                    AppLog.e(TAG, "result" + "--------" + result);
                    if (result.contains("注册号")) {
                        String[] zhucehao = result.split("注册号");
                        String[] numArray = zhucehao[1].split("\n");

                        // Takes the first run of 15 consecutive digits after the label; a longer
                        // run yields its first 15 digits, and fewer than 15 leaves the number
                        // unset.
                        String regEx = "\\d{15}";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(numArray[0]);
                        if (m.find()) {
                            tax_cert_id = m.group();
                            et_business_reg_number.setText(m.group());
                        }
                    } else {
                        // Without the label, the first line of the whole result is searched for
                        // the same 15-digit run.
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
                        String[] names = result.split("名称");
                        String[] nameArrays = names[1].split("\n");
                        String regex = "([\u4e00-\u9fa5]+)";
                        Matcher matcher = Pattern.compile(regex).matcher(nameArrays[0]);
                        if (matcher.find()) {
                            commerce_name = matcher.group(0);
                            et_business_reg_name.setText(matcher.group(0));
                        }

                    }

                    if (result.contains("类型")) {
                        String[] names = result.split("类型");
                        String[] nameArrays = names[1].split("\n");
                        String regex = "([\u4e00-\u9fa5]+)";
                        Matcher matcher = Pattern.compile(regex).matcher(nameArrays[0]);
                        if (matcher.find()) {
                            customertype = matcher.group(0);
                        }
                    }
                    if (result.contains("住所")) {
                        String[] names = result.split("住所");
                        String[] nameArrays = names[1].split("\n");
                        String regex = "([\u4e00-\u9fa5]+)";
                        Matcher matcher = Pattern.compile(regex).matcher(nameArrays[0]);
                        if (matcher.find()) {
                            registeredaddress = matcher.group(0);
                        }
                    }
                    if (result.contains("成立日期")) {
                        String[] names = result.split("成立日期");
                        String[] nameArrays = names[1].split("\n");
                        // Only a yyyy-MM-dd date is accepted; any other date format leaves
                        // startbusinessdate unset.
                        String regex = "([0-9]{4}-[0-9]{2}-[0-9]{2})";
                        Matcher matcher = Pattern.compile(regex).matcher(nameArrays[0]);
                        if (matcher.find()) {
                            startbusinessdate = matcher.group(0);
                            AppLog.e(TAG, "成立日期" + "-----" + startbusinessdate);
                        }
                    }
                    if (result.contains("营业期限")) {
                        String[] names = result.split("营业期限");
                        String[] nameArrays = names[1].split("\n");
                        // The term end is the text after "至" on the same line; a line without it,
                        // or with nothing after it, leaves normalbusinessdate unset.
                        if (nameArrays.length > 0 && nameArrays[0].contains("至")) {
                            String[] normalbusinessdateArray = nameArrays[0].split("至");
                            if (normalbusinessdateArray.length > 1){
                                normalbusinessdate = normalbusinessdateArray[1];
                                AppLog.e(TAG, "营业期限" + "-----" + normalbusinessdateArray[1]);
                            }

                        }
                    }
                } else if (requestCode == URLManager.REQUEST_FROM_PROVINCE
                        && resultCode == Activity.RESULT_OK) {
                    //从省市区跳转回来
                    StringBuilder sb = new StringBuilder("");
                    // Builds the display text and the id string in the same shape: a part that is
                    // absent is skipped along with its hyphen. For example, province and city
                    // without county give "P-C" and "pid-cid".
                    if (data.getStringExtra("province") != null) {
                        sb.append(data.getStringExtra("province"));
                    }
                    if (data.getStringExtra("city") != null)
                        sb.append("-").append(data.getStringExtra("city"));
                    if (data.getStringExtra("county") != null)
                        sb.append("-").append(data.getStringExtra("county"));
                    select_business_area.setText(sb.toString());
                    // The builder is emptied and reused for the id string, so the display text
                    // must already be set on the label before this.
                    sb.setLength(0);
                    if (data.getStringExtra("provinceId") != null) {
                        sb.append(data.getStringExtra("provinceId"));
                    }
                    if (data.getStringExtra("cityID") != null)
                        sb.append("-").append(data.getStringExtra("cityID"));
                    if (data.getStringExtra("countyId") != null)
                        sb.append("-").append(data.getStringExtra("countyId"));
                    province_city = sb.toString();
                }

            }
        }
    }

    @Override
    public void requestData(int type, String... param) throws IOException {
        // The loading dialog is shown for every type; both callbacks below dismiss it.
        getTipDialog().show();

        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        //1- 身份证  2-银行卡
        if (type == 1) {
            // Recognition request: the image is sent as Base64 with the scan action. The record id
            // is added once an earlier reply has supplied one.
            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            uploadRequestDTO.setBase64(idCardImage);
            uploadRequestDTO.setAction("idcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }
            BaseRequestBean<UploadRequestDTO> baseRequestBeanUtils = new BaseRequestBean<>(uploadRequestDTO);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(baseRequestBeanUtils);
        } else if (type == 2) {
            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            uploadRequestDTO.setBase64(bankImage);
            uploadRequestDTO.setAction("bankcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId != null) {
                uploadRequestDTO.setId(biaoshiId);
            }
            BaseRequestBean<UploadRequestDTO> baseRequestBeanUtils = new BaseRequestBean<>(uploadRequestDTO);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(baseRequestBeanUtils);
        } else if (type == PROVINCE) {
            // Province and bank lists send no body of their own; only the URL changes for these
            // types.
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (type == CITY_CODE) {
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> baseRequestBeanUtils = new BaseRequestBean<>(cityRequestDTO);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(baseRequestBeanUtils);
        } else if (type == bankCode) {
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        } else if (type == INFORMATION_CODE) {
            // Looks up the bank behind the card number currently in et_bank_card_number; the type
            // 2 reply writes that field before calling this.
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankInformationRequestDTO bankInformationRequestDTO = new BankInformationRequestDTO();
            bankInformationRequestDTO.setAction("bankcard_one");
            bankInformationRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            BaseRequestBean<BankInformationRequestDTO> baseRequestBeanUtils = new BaseRequestBean<>(bankInformationRequestDTO);

            Gson gson = new Gson();
            jsonParamsString = gson.toJson(baseRequestBeanUtils);
        } else if (type == BANKCARD_CODE) {
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankCardRequestDTO bankCardRequestDTO = new BankCardRequestDTO();
            // Four-element check: ID number, name, trimmed phone and card number are sent
            // together. Only a "0000" reply takes the success path that locks the form.
            bankCardRequestDTO.setAction("bankcard_four");
            bankCardRequestDTO.setIdcardno(et_id_number.getText().toString());
            bankCardRequestDTO.setName(et_name.getText().toString());
            String phone = et_phone.getText().toString().trim();
            bankCardRequestDTO.setPhone(phone);
            bankCardRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            bankCardRequestDTO.setFourInfoFrom("hxAgent");
            BaseRequestBean<BankCardRequestDTO> baseRequestBeanUtils = new BaseRequestBean<>(bankCardRequestDTO);

            Gson gson = new Gson();
            jsonParamsString = gson.toJson(baseRequestBeanUtils);
        } else if (type == SUNMIT_CODE) {

            //提交
            url = URLManager.BASE_URL + "pmsagentinfo/addAgent.action";
            // Builds the full submission. Missing scan values become empty strings. Checked labels
            // and the verified bank fields are copied as shown on screen.
            AgentUpdateData bean = new AgentUpdateData();

            BankSubmitRequestDTO params = new BankSubmitRequestDTO();

            bean.setId(biaoshiId != null && !biaoshiId.equals("") ? biaoshiId : "");

            bean.setId(biaoshiId != null && !biaoshiId.equals("") ? biaoshiId : "");

            bean.setAgent_name(!et_business_reg_name.getText().toString().equals("") ? et_business_reg_name.getText().toString() : "");

            bean.setTax_cert_id(!et_business_reg_number.getText().toString().equals("") ? et_business_reg_number.getText().toString() : "");

            bean.setCustomertype(customertype != null ? customertype : "");

            bean.setRegisteredaddress(registeredaddress != null ? registeredaddress : "");

            bean.setStartbusinessdate(startbusinessdate != null ? startbusinessdate : "");

            bean.setNormalbusinessdate(normalbusinessdate != null ? normalbusinessdate : "");



            bean.setCorporation_name(!et_name.getText().toString().equals("") ? et_name.getText().toString() : "");
            // The ID number, a non-empty phone and the card number go through Des3Util.encode. If
            // encoding throws, the exception is logged and that field is left unset in the body.
            try {
                bean.setCrp_id_no(Des3Util.encode(et_id_number.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String phone = et_phone.getText().toString().trim();
            if (!phone.equals("")) {
                try {
                    bean.setCorporation_phone(Des3Util.encode(et_phone.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                bean.setCorporation_phone("");
            }
            bean.setPerson_idstart(valid_kaishi.getText().toString());
            bean.setPerson_idend(valid_jieshu.getText().toString());
            bean.setHeadquartersbank(!tv_head_bank.getText().toString().equals("") ? tv_head_bank.getText().toString() : "");
            bean.setBankname(!tv_branch_bank.getText().toString().equals("") ? tv_branch_bank.getText().toString() : "");
            bean.setBanksysnumber(banknum);

            // Sent as "proCode-cityId" only when both labels have text; otherwise it is an empty
            // string.
            bean.setBank_province_city(!tv_province.getText().toString().equals("") && !tv_city.getText().toString().equals("") ? proCode + "-" + cityId : "");

            try {
                bean.setClr_merc(Des3Util.encode(et_bank_card_number.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setFourInfoFrom("hxAgent");
            bean.setProvince_city(province_city);
            // The agent number comes from the stored "user" value, the same value the fee lookup
            // sends.
            bean.setAgentNum(BaseApplication.get("user", ""));

            bean.setIdCard_f(id_front_base64);
            bean.setIdCard_b(id_back_base64);
            bean.setBankCard_f(card_front_base64);
            bean.setBankCard_b(card_back_base64);

            // Each fee is divided by 100 in place and formatted with at most five decimals. For
            // example, "0.6" becomes the double 0.006, which BigDecimal and "#.#####" turn into
            // "0.006". Because feeTypes is modified in place, every path that does not succeed
            // must multiply back.
            for (int i = 0; i < feeTypes.size(); i++) {
                feeTypes.get(i).setCreditCardFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(feeTypes.get(i).getCreditCardFee()).doubleValue() / 100)));
                feeTypes.get(i).setDebitCardFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(feeTypes.get(i).getDebitCardFee()).doubleValue() / 100)));
                feeTypes.get(i).setT0MinFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(feeTypes.get(i).getT0MinFee()).doubleValue() / 100)));
            }
            bean.setFeeTypes(feeTypes);
            AgentRequestBean<AgentUpdateData> baseRequestBeanUtils = new AgentRequestBean<>(bean);

            Gson gson = new Gson();
            String content = gson.toJson(baseRequestBeanUtils);
            LogUtils.d("提交");

            jsonParamsString = content;
        } else if (type == SEARCH_QS_TYPE) {
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";
            LiquidationTypeRequestDTO liquidationBean = new LiquidationTypeRequestDTO();
            liquidationBean.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> baseRequestBeanUtils = new BaseRequestBean<>(liquidationBean);
            Gson gson = new Gson();
            jsonParamsString = gson.toJson(baseRequestBeanUtils);
        } else if (type == INDUSTRY_NUM) {
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";
        } else if (type == SEARCH_AGENT_CODE) {
            url = URLManager.BASE_URL + "pmsagentinfo/findAgentFee.action";
        }
        // The fee lookup posts the agent number as a form field and parses with parseAgentJson.
        // Every other type posts the JSON built above as the single form field "requestData".
        if (type == SEARCH_AGENT_CODE) {

            RequestParams params = new RequestParams();
            params.addBodyParameter("agentNum", BaseApplication.get("user", ""));
            params.addHeader("userToken", BaseApplication.getToken());
            XutilsHttp.post(params, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    getTipDialog().dismiss();
                    Log.d(TAG, "onSuccess: " + StringTools.format(responseInfo.result));
                    LogUtils.d(responseInfo.result);

                    // An empty body is ignored, leaving no rows. A parse error shows a toast
                    // instead of letting the exception escape the callback.
                    if (responseInfo.result != null && !responseInfo.result.equals("")) {
                        try {
                            parseAgentJson(responseInfo.result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(AgentJoinActivity.this, "获取费率失败");
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    getTipDialog().dismiss();
                    AppLog.e(TAG, msg);
                    ToastUtil.ToastShort(AgentJoinActivity.this, "服务器连接异常，请稍候再试");
                }
            });
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("requestData", jsonParamsString);
            params.addHeader("userToken", BaseApplication.getToken());

            XutilsHttp.post(params, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    getTipDialog().dismiss();
                    // Submit is re-enabled on any reply. A successful submission disables it again
                    // inside processBusinessWork, which runs after this line.
                    submit.setClickable(true);
                    if (responseInfo.result != null && !responseInfo.result.equals("")) {
                        if (type == SEARCH_AGENT_CODE) {
                            try {
                                parseAgentJson(responseInfo.result);

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(AgentJoinActivity.this, "获取费率失败");
                            }
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo.result);
                                processBusinessWork(AgentJoinActivity.this, jsonObject, type);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // If the reply is not JSON, the fees divided for this submission
                                // are multiplied back. For example, "0.006" times 100 is formatted
                                // with "#.####" as "0.6", so a retry divides the original values
                                // again.
                                if (type == SUNMIT_CODE) {
                                    for (int i = 0; i < feeTypes.size(); i++) {
                                        feeTypes.get(i).setCreditCardFee(new DecimalFormat("#.####").format(Double.parseDouble(feeTypes.get(i).getCreditCardFee()) * 100));
                                        feeTypes.get(i).setDebitCardFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getDebitCardFee()).doubleValue() * 100));
                                        feeTypes.get(i).setT0MinFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getT0MinFee()).doubleValue() * 100));
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    getTipDialog().dismiss();
                    AppLog.e(TAG, msg);
                    submit.setClickable(true);
                    ToastUtil.ToastShort(AgentJoinActivity.this, "服务器连接异常，请稍候再试");
                    // A network failure on submit also restores the fee scale, so the next attempt
                    // does not divide values that were already divided.
                    if(type == SUNMIT_CODE && feeTypes.size() != 0){
                        for (int i = 0; i < feeTypes.size(); i++) {
                            feeTypes.get(i).setCreditCardFee(new DecimalFormat("#.####").format(Double.parseDouble(feeTypes.get(i).getCreditCardFee()) * 100));
                            feeTypes.get(i).setDebitCardFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getDebitCardFee()).doubleValue() * 100));
                            feeTypes.get(i).setT0MinFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getT0MinFee()).doubleValue() * 100));

                        }
                    }
                }
            });
        }
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject data, int type, String... param) throws IOException, JSONException {
        // getString throws JSONException when "code" is missing; the caller in requestData catches
        // it and, for submit, restores the fee scale.
        String code = data.getString("code");

        // Error path: submit fees are restored to the original scale before the message is shown.
        // If the error dialog cannot be shown, the message falls back to a toast.
        if (!code.equals("0000")) {
            if (type == SUNMIT_CODE) {
                for (int i = 0; i < feeTypes.size(); i++) {
                    feeTypes.get(i).setCreditCardFee(new DecimalFormat("#.####").format(Double.parseDouble(feeTypes.get(i).getCreditCardFee()) * 100));
                    feeTypes.get(i).setDebitCardFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getDebitCardFee()).doubleValue() * 100));
                    feeTypes.get(i).setT0MinFee(new DecimalFormat("#.####").format(Double.valueOf(feeTypes.get(i).getT0MinFee()).doubleValue() * 100));

                }
            }
            String msg = data.optString("msg");
            try {
                ErrorDialogUtil.showDialog(mContext,msg);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.ToastShort(mContext,msg);
            }
            // Code "A0798" is handed to DialogUtils.sessionUnable. Any other error keeps the
            // response id when present, so a retried recognition or submit reuses the same record.
            if (code.equals("A0798")) {
                DialogUtils.sessionUnable(activity);
            } else {
                if (!data.isNull("response")) {
                    JSONObject jsonObject = data.getJSONObject("response");
                    if (!jsonObject.isNull("id")) {
                        biaoshiId = jsonObject.getString("id");
                    }
                }
            }

            return;
        }
        // ID card reply: fields are filled only when the value is non-null and not the literal
        // "[]".
        if (type == 1) {
            JSONObject jsonObject = data.getJSONObject("response");

            idCardResponseDTO = FastJsonUtils.getBean(jsonObject.toString(), IdCardResponseDTO.class);
            biaoshiId = idCardResponseDTO.getId();
            if (idCardResponseDTO.getCardno() != null && !idCardResponseDTO.getCardno().equals("[]")) {
                et_id_number.setText(idCardResponseDTO.getCardno());
            }
            if (idCardResponseDTO.getName() != null && !idCardResponseDTO.getName().equals("[]")) {
                et_name.setText(idCardResponseDTO.getName());
            }
            valid_period = jsonObject.getString("valid_period");

            // The validity period is split on "-": the first part goes to valid_kaishi and the
            // second, when present, to valid_jieshu. Further hyphens in the string would split it
            // into more parts, and only the first two are used.
            if (valid_period != null && !idCardResponseDTO.getValid_period().equals("[]") && valid_period.contains("-")) {
                String[] validArray = valid_period.split("-");
                valid_kaishi.setText(validArray[0]);

                if(validArray.length > 1){
                    valid_jieshu.setText(validArray[1]);
                }
            }

        } else if (type == 2) {
            JSONObject jsonObject = data.getJSONObject("response");
            bankCardResponseDTO = FastJsonUtils.getBean(jsonObject.toString(), BankCardResponseDTO.class);
            biaoshiId = bankCardResponseDTO.getId();
            // The card number is written to the field before INFORMATION_CODE is requested,
            // because requestData reads the number from that field.
            et_bank_card_number.setText(bankCardResponseDTO.getCardno());
            if (bankCardResponseDTO.getCardno() != null) {
                requestData(INFORMATION_CODE);
            }
        } else if (type == INFORMATION_CODE) {
            JSONObject jsonObject = data.getJSONObject("response");

            // Fills province, city and head bank from the card lookup, along with the codes that
            // branch lookup and submit need (cityId, bankId, proCode, banknum).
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

            JSONObject jsonObject = data.getJSONObject("response");
            BankValidationResponseDTO bankValidationResponseDTO = FastJsonUtils.getBean(jsonObject.toString(), BankValidationResponseDTO.class);
            // Saves the verified province and city text, because submit restores the labels from
            // these if they have gone empty.
            mTv_province_temp = tv_province.getText().toString().trim();
            mTv_city_temp = tv_city.getText().toString().trim();
            LogUtils.d("省份.." + mTv_province_temp);
            LogUtils.d("城市..." + mTv_city_temp);
            // The check button is locked and relabelled, the fee section revealed, and everything
            // inside ll_checked disabled, so verified details cannot be changed afterwards.
            bt_check.setClickable(false);
            bt_check.setBackgroundResource(R.drawable.round_gray_bg);
            bt_check.setText("认证通过");

            ll_feilv.setVisibility(View.VISIBLE);

            handler.sendEmptyMessageDelayed(0, 500);
            disableSubControls(ll_checked);

        } else if (type == SUNMIT_CODE) {
            // Successful submission: the button is disabled for good. The dialog shows the agent
            // number from "response", and both actions end the screen, copy after an 800 ms tip.
            String msg = data.getString("msg");
            ToastUtil.ToastShort(mContext, msg);
            final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
            builder.setTitle("代理信息");
            submit.setEnabled(false);
            submit.setClickable(false);
            submit.setFocusable(false);
            submit.setBackgroundResource(R.drawable.round_gray_bg);
            final String response = data.getString("response");
            builder.setMessage("您的代理号为" + response + ", 默认密码123456 ");
            builder.addAction("返回", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    finish();
                }
            }).addAction(0, "复制", 2, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    CopyUtils.setCopy(AgentJoinActivity.this.mContext, response);
                    QMUITipDialog.Builder tipDialog = new QMUITipDialog.Builder(mContext)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                            .setTipWord("已复制到剪切板");
                    final QMUITipDialog qmuiTipDialog = tipDialog.create();
                    qmuiTipDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qmuiTipDialog.dismiss();
                            finish();
                        }
                    }, 800);
                }
            }).show();
        } else if (type == PROVINCE) {
            // List replies all read response.list into the cached list and open the matching
            // picker dialog immediately.
            JSONObject jsonObject = data.getJSONObject("response");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            provinceResponseDTOList = FastJsonUtils.getList(
                    jsonArray.toString(), ProvinceResponseDTO.class);
            showProvinceDialog();
        } else if (type == CITY_CODE) {
            JSONObject jsonObject = data.getJSONObject("response");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            cityResponseDTOList = FastJsonUtils.getList(
                    jsonArray.toString(), CityResponseDTO.class);
            showCityDialog();
        } else if (type == bankCode) {
            JSONObject jsonObject = data.getJSONObject("response");
            JSONArray jsonArray = jsonObject.getJSONArray("list");

            bankResponseDTOList = FastJsonUtils.getList(
                    jsonArray.toString(), BankResponseDTO.class);
            showBankDialog();
        } else if (type == SEARCH_QS_TYPE) {
            JSONObject jsonObject = data.getJSONObject("response");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            responseDTOList = FastJsonUtils.getList(
                    jsonArray.toString(), LiquidationTypeResponseDTO.class);
            if (responseDTOList != null && !responseDTOList.equals("")) {
                showLiquidationTypeDialog();
            }


        } else if (type == INDUSTRY_NUM) {
            JSONObject jsonObject = data.getJSONObject("response");
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            industryDTOList = FastJsonUtils.getList(
                    jsonArray.toString(), IndustryNumResponseDTO.class);
            showIndustryNumDialog();
        } else if (type == SEARCH_AGENT_CODE) {
            parseAgentJson(AGENT_FEE);
            JSONObject jsonObject = data.getJSONObject("response");

            // Hint texts come from the first entry of the response list. An empty list would throw
            // at get(0).
            SearchAgentFeeResponseDTO agentFeeResponse = new Gson().fromJson(data.toString(), SearchAgentFeeResponseDTO.class);

            searchAgentFeeResponseDTO = agentFeeResponse.getResponse().get(0);

            // A non-empty threshold value is shown as the limit in the hint; otherwise a plain
            // prompt is used.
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
     * 校验
     *
     * @return
     */
    @Override
    public boolean filter() {

        // Submit preconditions: fee rows must have loaded, and at least one fee type must be
        // marked. The fee-section inputs are not checked here.
        if (mSuperiorAgentFees == null || mSuperiorAgentFees.size() == 0) {
            ToastUtil.ToastShort(AgentJoinActivity.this, "暂无费率");
            return false;
        }
        // A first fee entry without a debit card fee blocks submission with a non-cancelable
        // dialog, whose button closes the screen.
        if (mSuperiorAgentFees.get(0).getDebitCardFee() == null || mSuperiorAgentFees.get(0).getDebitCardFee().equals("")) {
            final CommentTipDialog dialog = new CommentTipDialog(AgentJoinActivity.this, R.style.mydialog);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setTipInfo("提示", "请设置上级代理费率", "确定");
            dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
                @Override
                public void doClickListener() {
                    dialog.dismiss();
                    finish();
                }

            });
            return false;
        }

        // Counts marked rows; zero means the user has not picked any fee type.
        int index = 0;
        for (int i = 0; i < addBoolean.size(); i++) {
            if (addBoolean.get(i)) {
                index++;
            }
        }
        if(index == 0){
            ToastUtil.ToastShort(AgentJoinActivity.this, "至少选择一个入网类型");
            return false;
        }
        for (int i = 0; i < feeTypes.size(); i++) {
            feeTypes.get(i).getFeeType();
        }
        return true;
    }


    /**
     * Builds a file name from the current time to the second, so two calls within the same second
     * give the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Decodes within a size limit. The image width is compared with maxHeight and the height with
     * maxWidth, and the larger ratio, rounded up, is the sample size. For example, 3000x2000 with
     * maxWidth 800 and maxHeight 600 gives ratios 2.5 and 5, so 5 is requested, which the decoder
     * rounds down to 4. A missing file returns null.
     */
    private Bitmap getBitmap(String path, int maxWidth, int maxHeight) {
        File file = new File(path);
        Bitmap bm = null;
        if (file.exists()) {
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inJustDecodeBounds = true;
            ops.inSampleSize = 1;
            BitmapFactory.decodeFile(path, ops);
            int oHeight = ops.outHeight;
            int oWidth = ops.outWidth;

            //最大图片
            int contentWidth = maxHeight;
            int contentHeight = maxWidth;

            float heightScale = (float) oHeight / contentHeight;
            float widthScale = (float) oWidth / contentWidth;
            ops.inSampleSize = (int) Math.ceil(heightScale < widthScale ? widthScale : heightScale);
            ops.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(path, ops);
        }
        return bm;
    }

    /**
     * Asks the system crop activity for an image with aspect height:width and output a third of
     * each dimension, returning the data in the result under REQUEST_TO_CAMERA.
     */
    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", height);
        intent.putExtra("aspectY", width);
        intent.putExtra("outputX", height / 3);
        intent.putExtra("outputY", width / 3);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_CAMERA);
    }

    /**
     * Recognition camera shot written to DCIM under photoName. The name is kept in
     * currentPhotoName because the RESULT_FOR_ID branch rebuilds the path from it. The code
     * argument is not used here.
     */
    private void takePhoto(String photoName , int code) {

        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (StringTools.hasSdcard()) {
            currentPhotoName = photoName;
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, photoName)));
            startActivityForResult(getImageByCamera, RESULT_FOR_ID);
        } else {
            ToastUtil.ToastShort(AgentJoinActivity.this, "未找到存储卡，无法存储照片");
        }
    }

    /**
     * Gallery pick for recognition; the IMAGE_REQUEST_CODE branch of onActivityResult resolves the
     * path and uses allType to choose between ID card and bank card.
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * Clears the static flags and lists, because they would otherwise outlive this screen and leak
     * into the next one. It also removes the activity from the application's list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isADDstandard = false;
        isADDoneYard = false;
        isADDgeneral = false;
        isADDprefer = false;
        isADDcommon = false;
        isADDcusComm = false;
        feeTypes = null;
        addBoolean = null;
        BaseApplication.activityList.remove(this);
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
