/*
 * Collects a private settlement account: account name, card number, reserved phone, opening
 * province and city, head bank, branch and six photos, all mirrored in public static fields so
 * initView can refill the form on a later visit. Province, city and head-bank lists come from POST
 * requests in requestData, are parsed by processBusinessWork and are shown in select dialogs;
 * branches come from a GET in requestBranch, handled by handleDataBranch. Picks must happen in
 * order: the city request sends proCode, and the branch request sends cityId and bankId. Photos
 * pass through selectPhoto, the camera or a picker, onActivityResult and compressBitmap, and end
 * up as Base64 strings.
 */
package com.fentetec.hbpay.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BankAdapter;
import com.fentetec.hbpay.adapter.BranchSelectAdapter;
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BankInformationResposeDTO;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeRequestDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//对私法人
public class BusinessPersonActivity extends BaseActivity {


    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.et_settlementname)
    TextView mEtSettlementname;
    @BindView(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.bank_bianji)
    TextView mBankBianji;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.rl_province)
    RelativeLayout mRlProvince;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    /**
     * Each photo slot pairs a FrameLayout, whose click opens the picker, with an ImageView that
     * shows the result. getView maps a slot's request codes back to its ImageView.
     */
    @BindView(R.id.iv_jsk)
    ImageView mIvJsk;
    @BindView(R.id.fl_jsk)
    FrameLayout mFlJsk;
    @BindView(R.id.iv_wts)
    ImageView mIvWts;
    @BindView(R.id.rl_wts)
    FrameLayout mRlWts;
    @BindView(R.id.iv_wtr_front)
    ImageView mIvWtrFront;
    @BindView(R.id.fl_wtr_front)
    FrameLayout mFlWtrFront;
    @BindView(R.id.iv_wtr_back)
    ImageView mIvWtrBack;
    @BindView(R.id.fl_wtr_back)
    FrameLayout mFlWtrBack;
    @BindView(R.id.iv_wtr_sc)
    ImageView mIvWtrSc;
    @BindView(R.id.fl_wtr_sc)
    FrameLayout mFlWtrSc;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.bank_number_tag)
    TextView mBankNumberTag;
    @BindView(R.id.phone_tag)
    TextView mPhoneTag;
    @BindView(R.id.head_bank_tag)
    TextView mHeadBankTag;
    @BindView(R.id.branch_bank_tag)
    TextView mBranchBankTag;
    @BindView(R.id.scan_bank_card)
    ImageView mScanBankCard;
    @BindView(R.id.city_tag)
    TextView mCityTag;
    @BindView(R.id.iv_sqs)
    ImageView mIvSqs;
    @BindView(R.id.fl_sqs)
    FrameLayout mFlSqs;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.province_tag)
    TextView mProvinceTag;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;


    /**
     * Static selection state outlives any one instance of the activity within the process. The
     * city dialog writes cityName and cityId directly and the province dialog writes proName, so
     * these values persist even if the form is never submitted.
     */
    public static String cityName = "";
    //联合行号的市级编码
    public static String cityId = "";
    /**
     * bankId comes from the head-bank dialog and is sent as the mainbank parameter in
     * requestBranch. banknum comes from getAlliedBankCode in the branch dialog and is copied into
     * banksysnumber on submit; choosing another city resets it to empty.
     */
    public static String banknum = "";
    public static String bankId = "";
    public static String branchName = "";
    public static String proName = "";
    /**
     * Kept static so that initView can put the chosen images back into their ImageViews after the
     * activity is finished and opened again. Each bitmap is written together with its matching
     * Base64 string.
     */
    public static Bitmap jsk_bitmap, wts_bitmap, wtr_front_bitmap, wtr_back_bitmap,
            wtr_sc_bitmap, wtr_sq_bitmap;


    /**
     * Submit requires all six strings to be non-empty (null also counts as empty for
     * TextUtils.isEmpty). Each is filled only by onActivityResult or displayImage once a bitmap
     * has decoded.
     */
    public static String jsk_base64 = "";//结算卡照片
    public static String wts_base64 = "";//委托书照片
    public static String wtr_front_base64 = "";//被委托人身份证正面
    public static String wtr_back_base64 = "";//被委托人身份证反面
    public static String wtr_sc_base64 = "";//被委托人手持身份证照片
    public static String wtr_sq_base64 = "";//授权书照片
    /**
     * These submission fields are written only by a submit that passes validation, apart from
     * settlementname, headquartersbank and branchName, which other code also reads or sets.
     * initView reads them back as the form's starting text.
     */
    public static String id_card = "";//结算卡号
    public static String phone = "";//银行预留手机号
    public static String bank_province_city = "";//开户省-开户市联合编码
    public static String headquartersbank = "";//总行名称
    public static String branchkname = "";//分行名称
    public static String banksysnumber = "";//银联系统行号
    public static String settlementname = "";


    //选择照片的参数
    public final int YYZZ_TAKE = 0x001;
    public final int YYZZ_CHOICE = 0x002;
    public final int SYT_TAKE = 0x003;
    public final int SYT_CHOICE = 0x004;
    public final int DPZ_TAKE = 0x005;
    public final int DPZ_CHOICE = 0x006;
    public final int MTZ_TAKE = 0x007;
    public final int MTZ_CHOICE = 0x008;
    /**
     * Each of the six photo slots has a TAKE and a CHOICE code, and all twelve values differ,
     * which lets onActivityResult tell both the slot and the source from requestCode alone.
     */
    public final int JSK_TAKE = 0x009;
    public final int JSK_CHOICE = 0x00A;
    public final int WTS_TAKE = 0x00B;
    public final int WTS_CHOICE = 0x00C;
    public final int WTR_FRONT_TAKE = 0x00D;
    public final int WTR_FRONT_CHOICE = 0x00E;
    public final int WTR_BACK_TAKE = 0x00F;
    public final int WTR_BACK_CHOICE = 0x010;
    public final int WTR_SC_TAKE = 0x011;
    public final int WTR_SC_CHOICE = 0x012;
    public final int WTR_SQ_TAKE = 0x013;
    public final int WTR_SQ_CHOICE = 0x014;

    /**
     * These codes are passed to requestData as its type argument and never to
     * startActivityForResult, so they only have to be unique among themselves.
     */
    private static final int PROVINCE = 0x0015;//省级
    private static final int CITY_CODE = 0x0017;//市级
    private static final int BANKCODE = 0x016;//银行信息
    private int SEARCH_QS_TYPE = 0x018;//清算类型查询
    private int INDUSTRY_NUM = 0x019; //营业执照号


    private int IMAGE_REQUEST_CODE = 0x001A;//从相册选择图片


    private final int KH_TAKE = 0X0000;
    private final int KH_CHOICE = 0X0001;
    BranchSelectAdapter branchSelectAdapter;
    /**
     * Kept as a field across calls: only the CITY_CODE and SEARCH_QS_TYPE branches of requestData
     * assign it, and the other types send whatever value it already holds.
     */
    private String jsonParamsString;
    private String url;
    /**
     * Shared between takePhoto or choicePhoto, which set it, and the TAKE branches of
     * onActivityResult, which read the captured file from it. It is saved in onSaveInstanceState
     * so it survives the activity being recreated while the camera is open.
     */
    private Uri imageUri;
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private List<BranchResponseDTO> childList;
    private List<BankResponseDTO> bankResponseDTOList;
    private BankInformationResposeDTO bankInformationResposeDTO;
    private CityAdapter cityAdapter;
    private ProVinceAdapter proVinceAdapter;
    private BankAdapter bankAdapter;
    /**
     * cityCodeOne and proCode are joined into bank_province_city on submit. proCode is also the
     * provinceCode sent by the city request.
     */
    private String cityCodeOne;
    private String proCode;
    private String proCodeOne;
    /**
     * Static copy of proCode, because proCode itself is an instance field and a new instance would
     * otherwise start with it unset.
     */
    private static String savedProCode;
    /**
     * 0 means the bank dialog's adapter shows bankResponseDTOList and 1 means it shows
     * filterResultBankList. The item click uses this flag to pick the list that matches the
     * clicked position.
     */
    private int headBranchFlag;
    private List<BankResponseDTO> filterResultBankList;//过滤后的总行名称信息
    private ArrayList<BranchResponseDTO> newchildBankList;//过滤后的分行列表信息
    /**
     * Same role as headBranchFlag, but for the branch dialog: 0 means childList is shown and 1
     * means newchildBankList is shown.
     */
    private int flag_fen;

    /**
     * Set to true by a successful submit, at the same moment
     * BusinessPublicActivity.isBusinessPublic is set to false.
     */
    public static boolean isBusinessPerson = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URI is restored before the layout is built, so a camera result delivered to a
        // recreated instance can still find the captured file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_business_person);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending capture URI; the TAKE branches of onActivityResult have no other way
        // to locate the file.
        outState.putParcelable("imageUri", imageUri);
    }


    /**
     * Rebuilds the form entirely from static fields, so a reopened screen shows earlier picks and
     * photos. It also restores proCode and cityCodeOne, which the city request and the submit step
     * need.
     */
    @Override
    public void initView() {
        mTopTitle.setText("对私账户");
        mEtSettlementname.setText(settlementname);
        mEtBankCardNumber.setText(id_card);
        mEtPhone.setText(phone);
        mTvProvince.setText(proName);
        mTvCity.setText(cityName);
        proCode = savedProCode;
        cityCodeOne = cityId;
        mTvHeadBank.setText(headquartersbank);
        mTvBranchBank.setText(branchName);
        // Null checks leave the layout's default image in place for any slot that has not been
        // filled yet.
        if (jsk_bitmap != null) {
            mIvJsk.setImageBitmap(jsk_bitmap);
        }
        if (wts_bitmap != null) {
            mIvWts.setImageBitmap(wts_bitmap);
        }
        if (wtr_front_bitmap != null) {
            mIvWtrFront.setImageBitmap(wtr_front_bitmap);
        }
        if (wtr_back_bitmap != null) {
            mIvWtrBack.setImageBitmap(wtr_back_bitmap);
        }
        if (wtr_sc_bitmap != null) {
            mIvWtrSc.setImageBitmap(wtr_sc_bitmap);
        }
        if (wtr_sq_bitmap != null) {
            mIvSqs.setImageBitmap(wtr_sq_bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println(branchkname);
        System.out.println(headquartersbank);
    }

    /**
     * Sends a POST with the JSON text in the requestData body field and the user token in a
     * header. It keeps the result URL in the url field and passes the parsed reply to
     * processBusinessWork with the same type. A type that matches no branch reuses the url from
     * the previous call.
     */
    @Override
    public void requestData(int type, String... strings) throws Exception {
        getTipDialog().show();//显示加载框
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        if (type == PROVINCE) {//获取省
            // This branch builds no request body, so the post carries jsonParamsString as left by
            // an earlier call, or null before any such call.
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (type == CITY_CODE) {//查询所有市区信息
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            //请求参数
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            // proCode is set only by the province dialog or restored from savedProCode, so a city
            // lookup made before any province is chosen sends whatever proCode then holds.
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> cityRequestDTOBaseRequestBean
                    = new BaseRequestBean<>(cityRequestDTO);
            jsonParamsString = new Gson().toJson(cityRequestDTOBaseRequestBean);
        } else if (type == BANKCODE) {//所有银行信息
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        } else if (type == SEARCH_QS_TYPE) {//清算类型查询
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";
            //请求参数
            LiquidationTypeRequestDTO liquidationTypeRequestDTO = new LiquidationTypeRequestDTO();
            liquidationTypeRequestDTO.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> liquidationTypeRequestDTOBaseRequestBean
                    = new BaseRequestBean<>(liquidationTypeRequestDTO);
            jsonParamsString = new Gson().toJson(liquidationTypeRequestDTOBaseRequestBean);
        } else if (type == INDUSTRY_NUM) {//根据营业执照查询业务类型
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";
        }
        RequestParams params = new RequestParams();
        // Every request type is wrapped in the same form field, and only its JSON content changes
        // from one type to the next.
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                getTipDialog().dismiss();
                // Both callbacks dismiss the loading dialog and make the submit button clickable
                // again, whatever the outcome of the request.
                mBtSubmit.setClickable(true);
                LogUtils.d("result.............." + result.result);
                // A null or empty reply body does nothing beyond dismissing the dialog; the user
                // gets no message for it.
                if (result.result != null && !result.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.result);
                        // A JSONException here comes either from a body that is not JSON or from
                        // processBusinessWork missing a key. Both end in the parse-error toast.
                        processBusinessWork(mContext, jsonObject, type, strings);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据解析异常，请稍候再试");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                AppLog.e(TAG, msg);
                mBtSubmit.setClickable(true);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });

    }


    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int type, String... strings) throws IOException, JSONException {
        // getString throws JSONException when code is absent, which sends control back to the
        // catch block in requestData. Only "0000" counts as success.
        String code = jsonObject.getString("code");
        if (code.equals("0000")) {//请求成功
            if (type == PROVINCE) {//查询所有省信息
                JSONObject responseJson = jsonObject.getJSONObject("response");
                JSONArray proArray = responseJson.getJSONArray("list");
                // Each successful type replaces its list field and then opens the matching dialog,
                // which reads that field. SEARCH_QS_TYPE and INDUSTRY_NUM replies match none of
                // these branches, so a successful reply for them does nothing here.
                provinceResponseDTOList = FastJsonUtils.getList(proArray.toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if (type == CITY_CODE) {//查询所有市信息
                JSONObject responseJson = jsonObject.getJSONObject("response");
                JSONArray cityArray = responseJson.getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(cityArray.toString(), CityResponseDTO.class);
                showCityDialog();
            } else if (type == BANKCODE) {//所有银行信息
                JSONObject responseJson = jsonObject.getJSONObject("response");
                JSONArray cityArray = responseJson.getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(cityArray.toString(), BankResponseDTO.class);
                showBankDialog();
            }

        } else {
            try {
                // If showing the alert throws, the same message goes to a toast instead. If msg
                // itself is missing, the second getString throws JSONException out of this method,
                // and requestData shows its parse-error toast.
                ErrorDialogUtil.showAlertDialog(mContext, jsonObject.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
            }
        }
    }

    //弹出选择框
    public void showCityDialog() {
        // Shows the cities from the last CITY_CODE reply in a plain list with no search. The
        // dialog is dismissed by a tap outside or by picking an item.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        ListView listView = view.findViewById(R.id.listView);

        cityAdapter = new CityAdapter(BusinessPersonActivity.this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The code is written both to the static cityId, which requestBranch sends as
                // citycode, and to cityCodeOne, which submit uses.
                BusinessPersonActivity.cityName = cityResponseDTOList.get(position).getName();
                BusinessPersonActivity.cityId = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                cityCodeOne = cityResponseDTOList.get(position).getCityCode();
                // Branches are fetched per city, so changing the city clears the branch label,
                // name and number. Submit then fails until a branch is chosen again.
                mTvBranchBank.setText("");
                branchName = "";
                banknum = "";
                dialog.dismiss();
            }
        });
    }

    //选择银行弹出框
    public void showBankDialog() {
        // Lists head banks from bankResponseDTOList and adds a keyword search. The search and the
        // item click share headBranchFlag and filterResultBankList, so clicked positions always
        // refer to whichever list the adapter currently shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);//列表
        RelativeLayout relativeLayout = view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = view.findViewById(R.id.search);
        final LinearLayout no_order = view.findViewById(R.id.no_order);

        // Each time the dialog opens, the filter state is reset to match the adapter, which starts
        // on the full list.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        // With no banks the search bar is hidden and the empty view is shown, so no filtering can
        // start from an empty list.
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
                // An empty keyword restores the full list and flag 0. Otherwise every bank whose
                // name contains the keyword is kept, matched case-sensitively as a plain
                // substring; a keyword of "Bank" would keep "Example Bank" but not "example bank".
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
                //隐藏软键盘方法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard after a search so the filtered list is not covered.
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The search listener reaches bankAdapter through the field, and the field is assigned
        // here before any search click can run.
        bankAdapter = new BankAdapter(BusinessPersonActivity.this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the list the adapter is showing, so flag 1 must read the
                // filtered list. Reading the full list instead would pick a different bank.
                if (headBranchFlag == 1) {
                    headquartersbank = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    headquartersbank = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                mTvHeadBank.setText(headquartersbank);
                // Only the branch label is cleared here, not branchName or banknum. Submit checks
                // the label, so a new branch has to be picked after the head bank changes.
                mTvBranchBank.setText("");
                dialog.dismiss();
            }
        });

    }

    //选择分行弹出框
    public void showbranchDialog() {
        // Reset at each opening because the adapter created below starts on childList, the
        // unfiltered list.
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = view.findViewById(R.id.listView);//列表
        RelativeLayout relativeLayout = view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = view.findViewById(R.id.search);
        final LinearLayout no_order = view.findViewById(R.id.no_order);
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<BranchResponseDTO>();
        } else {
            newchildBankList.clear();
        }
        // An empty or missing branch list hides the search bar and shows the empty view.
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
                    // Matches branch names by case-sensitive substring, in the same way as the
                    // bank search.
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
                //隐藏软键盘方法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // Created after the search listener is set; the listener uses the field only when clicked,
        // and by then it has been assigned.
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // flag_fen chooses the list that matches the adapter's rows, so the stored name
                // and allied bank code belong to the row the user tapped.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                } else {
                    branchName = childList.get(position).getName();
                    banknum = childList.get(position).getAlliedBankCode();
                }
                mTvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    //省份
    public void showProvinceDialog() {
        // Shows the provinces from the last PROVINCE reply with no search. A pick updates the
        // label, the statics and the codes used by later requests.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        ListView listView = view.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                BusinessPersonActivity.proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                // The code goes to proCode for the next city request, to proCodeOne, and to
                // savedProCode so that a later instance can restore it.
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                proCodeOne = proCode;
                savedProCode = proCode;
                // Changing the province clears the chosen city, since its code belonged to the old
                // province; submit then requires a new city pick.
                BusinessPersonActivity.cityName = "";
                BusinessPersonActivity.cityId = "";
                mTvCity.setText("");
                dialog.dismiss();
            }
        });
    }


    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Routes every click on the form. Pressing a list row starts a network request, pressing a
     * photo frame opens the picker, and submit validates and stores the form.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.bank_select, R.id.rl_province, R.id.branch_select,
            R.id.city, R.id.fl_jsk, R.id.rl_wts, R.id.fl_wtr_front, R.id.fl_wtr_back, R.id.fl_wtr_sc,
            R.id.bt_submit, R.id.fl_sqs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.bank_select:
                try {
                    // The bank list is fetched again on each press, and showBankDialog then opens
                    // from the reply.
                    requestData(BANKCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.city:
                try {
                    // Sends the current proCode, so the province should be chosen first.
                    requestData(CITY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_province:
                try {
                    requestData(PROVINCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fl_jsk:
                // Each slot passes its own TAKE and CHOICE pair, which is how the result later
                // finds its ImageView and static fields.
                selectPhoto(JSK_TAKE, JSK_CHOICE);
                break;
            case R.id.rl_wts:
                selectPhoto(WTS_TAKE, WTS_CHOICE);
                break;
            case R.id.fl_wtr_front:
                selectPhoto(WTR_FRONT_TAKE, WTR_FRONT_CHOICE);
                break;
            case R.id.fl_wtr_back:
                selectPhoto(WTR_BACK_TAKE, WTR_BACK_CHOICE);
                break;
            case R.id.fl_wtr_sc:
                selectPhoto(WTR_SC_TAKE, WTR_SC_CHOICE);
                break;
            case R.id.fl_sqs:
                selectPhoto(WTR_SQ_TAKE, WTR_SQ_CHOICE);
                break;
            case R.id.branch_select:
                // Sends the current cityId and bankId, which are set by the city and head-bank
                // dialogs.
                requestBranch();
                break;
            case R.id.bt_submit:
                //判断字段是否为空
                if (mEtSettlementname.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请输入结算账户名");
                    return;
                }
                if (mEtBankCardNumber.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请输入结算卡号");
                    return;
                }
                if (mEtPhone.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请输入银行预留手机号");
                    return;
                }
                if (mTvProvince.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户省份");
                    return;
                }
                if (mTvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户城市");
                    return;
                }
                if (mTvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择总行名称");
                    return;
                }
                if (mTvBranchBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择分行名称");
                    return;
                }
                // The photos are checked through their Base64 strings rather than their bitmaps.
                if (TextUtils.isEmpty(jsk_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择结算卡照片");
                    return;
                }
                if (TextUtils.isEmpty(wts_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择委托清算协议书照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_front_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择被委托人身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_back_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择被委托人身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_sc_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择被委托人手持身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_sq_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择对私结算授权书照片");
                    return;

                }
                //通过验证
                id_card = mEtBankCardNumber.getText().toString().trim();
                phone = mEtPhone.getText().toString().trim();
                // Joins the two codes with a dash; for example, province "11" and city "1100" give
                // "11-1100".
                bank_province_city = proCode + "-" + cityCodeOne;
                System.out.println(proCode+cityCodeOne);
                headquartersbank = mTvHeadBank.getText().toString().trim();
                branchkname = mTvBranchBank.getText().toString().trim();
                banksysnumber = banknum;
                settlementname = mEtSettlementname.getText().toString().trim();

                // Marks the private-account form as the chosen one and clears the public-account
                // flag, so this submit never leaves both flags true.
                BusinessPublicActivity.isBusinessPublic = false;
                BusinessPersonActivity.isBusinessPerson = true;
                // Nothing is sent to a server here; the activity closes, leaving the data in the
                // static fields.
                finish();
                break;
        }
    }

    /*
        选择照片
    */
    private void selectPhoto(final int take, final int choice) {
        // Offers two choices in a bottom sheet; a tap dismisses the sheet and then starts the
        // camera or the picker.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Position 0 is the camera item and position 1 is the gallery item, in the
                        // order they were added above.
                        switch (position) {
                            case 0:
                                takePhoto(take);
                                break;
                            case 1:
                                choicePhoto(choice);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    //拍照
    private void takePhoto(int requestCode) {
        // Always writes to the same tempImage.jpg in external storage. The old file is deleted and
        // an empty one is created, so a cancelled capture leaves an empty file that compressBitmap
        // cannot decode.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Kept in the field because the camera returns no image data here; onActivityResult reads
        // the file through this URI.
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }


    //从图库选取
    private void choicePhoto(int requestCode) {
        // The file and imageUri set here are not what the CHOICE result uses: onActivityResult
        // takes the picked image from the returned intent's data.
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
        intent.setType("image/*");//相片类型
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    // 从相册中选取照片
    public void selectPicFromLocal() {
        // Starts a picker with IMAGE_REQUEST_CODE, and onActivityResult has no branch for that
        // code.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * Builds a name from the current local time, "IMG_" plus date and time digits, ending in
     * ".jpg".
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never checked. CHOICE codes go to handleImageOnKitkat with the returned
        // intent, and TAKE codes decode the file behind imageUri and fill that slot's view, bitmap
        // and Base64 string directly.
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(requestCode);
        // When the picker is cancelled, data is null and handleImageOnKitkat returns without
        // changing anything.
        if (requestCode == JSK_CHOICE) {
            handleImageOnKitkat(data, JSK_CHOICE);
        }
        if (requestCode == JSK_TAKE) {
            Bitmap bitmap = null;
            try {
                // The file URI is turned into a java.io.File path so that compressBitmap can
                // decode it from disk.
                if (imageUri != null) {//imageUri是拍照/拍摄后存放图片的像素点URL
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                // A cancelled or failed capture leaves the empty file from takePhoto, so decoding
                // returns null and the method returns here, keeping the slot's earlier image and
                // strings.
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvJsk.setImageBitmap(bitmap);
            jsk_bitmap = bitmap;
            // The preview, the static bitmap and the Base64 string are set together, so the three
            // stay consistent for initView and for the submit checks.
            jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if (requestCode == WTS_CHOICE) {
            handleImageOnKitkat(data, WTS_CHOICE);
        }
        if (requestCode == WTS_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {//imageUri是拍照/拍摄后存放图片的像素点URL
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvWts.setImageBitmap(bitmap);
            wts_bitmap = bitmap;
            wts_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if (requestCode == WTR_FRONT_CHOICE) {
            handleImageOnKitkat(data, WTR_FRONT_CHOICE);
        }
        if (requestCode == WTR_FRONT_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {//imageUri是拍照/拍摄后存放图片的像素点URL
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvWtrFront.setImageBitmap(bitmap);
            wtr_front_bitmap = bitmap;
            wtr_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if (requestCode == WTR_BACK_CHOICE) {
            handleImageOnKitkat(data, WTR_BACK_CHOICE);
        }
        if (requestCode == WTR_BACK_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {//imageUri是拍照/拍摄后存放图片的像素点URL
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvWtrBack.setImageBitmap(bitmap);
            wtr_back_bitmap = bitmap;
            wtr_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if (requestCode == WTR_SC_CHOICE) {
            handleImageOnKitkat(data, WTR_SC_CHOICE);
        }
        if (requestCode == WTR_SC_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {//imageUri是拍照/拍摄后存放图片的像素点URL
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvWtrSc.setImageBitmap(bitmap);
            wtr_sc_bitmap = bitmap;
            wtr_sc_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if (requestCode == WTR_SQ_CHOICE) {
            handleImageOnKitkat(data, WTR_SQ_CHOICE);
        }
        // Same steps as the other TAKE branches, for the last slot, whose view is mIvSqs.
        if (requestCode == WTR_SQ_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvSqs.setImageBitmap(bitmap);
            wtr_sq_bitmap = bitmap;
            wtr_sq_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitkat(Intent data, int type) {
        // Resolves a picked image URI to a file path and then hands it to displayImage. A null
        // intent returns early, and any URI that cannot be resolved leaves imagePath null, which
        // makes displayImage do nothing.
        String imagePath = null;
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        // Document URIs are resolved by their authority; any other document authority falls
        // through with a null path.
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的uri，则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" splits into "42", giving the selection
                // "_id=42" on the external images table.
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    // A non-numeric id makes Long.valueOf throw, and the original URI is queried
                    // instead.
                    imagePath = getImagePath(uri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // A file-scheme URI matches neither branch, so it arrives here as a null path and nothing
        // is shown.
        displayImage(imagePath, type);
    }

    /**
     * Returns the MediaStore DATA column of the first row, or null when the query yields no
     * cursor, lacks that column or has no rows.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            // getColumnIndex returns -1 when the column is absent, and the check covers that case
            // before the cursor is read.
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Decodes the path, shows the image in the slot found by getView and stores the bitmap and
     * Base64 string under the same slot. A null path is ignored silently, while a failed decode
     * shows a toast.
     */
    private void displayImage(String imagePath, int type) {
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
                return;
            }
            // Only the six CHOICE codes reach this method, and getView maps each of them, so the
            // view is never null here.
            ImageView imageView = getView(type);
            imageView.setImageBitmap(bitmap);
            switch (type) {
                case JSK_CHOICE:
                case JSK_TAKE:
                    jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    jsk_bitmap = bitmap;
                    break;
                case WTS_CHOICE:
                case WTS_TAKE:
                    wts_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wts_bitmap = bitmap;
                    break;
                case WTR_FRONT_CHOICE:
                case WTR_FRONT_TAKE:
                    wtr_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_front_bitmap = bitmap;
                    break;
                case WTR_BACK_CHOICE:
                case WTR_BACK_TAKE:
                    wtr_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_back_bitmap = bitmap;
                    break;
                case WTR_SC_CHOICE:
                case WTR_SC_TAKE:
                    wtr_sc_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_sc_bitmap = bitmap;
                    break;
                case WTR_SQ_CHOICE:
                case WTR_SQ_TAKE:
                    wtr_sq_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_sq_bitmap = bitmap;
                    break;

            }
        }
    }

    /**
     * Reads the image size first, then decodes with a sample size that brings the larger side
     * close to 480 pixels. Returns null when the file cannot be decoded.
     */
    private Bitmap compressBitmap(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        // If the file is missing or empty, outWidth and outHeight are -1, so both ratios come out
        // as 0, mul stays 1, and the second decode returns null.
        float w = newOpts.outWidth;
        float h = newOpts.outHeight;
        float hh = 480.0f;//目标高度
        float ww = 480.0f;//目标宽度
        //宽、高各自的缩放比，取较大者作为采样率
        int be = (int) Math.ceil(w / ww);
        int be_2 = (int) Math.ceil(h / hh);
        // The larger ratio is used, so both sides shrink by the same factor. For 1920x1080, be is
        // ceil(4.0) = 4 and be_2 is ceil(2.25) = 3, so mul is 4 and the result is about 480x270.
        int mul = 1;//mul=1表示不缩放

        //设置采样率
        if (be > 1 || be_2 > 1) {
            if (be > be_2) {
                mul = be;
            } else {
                mul = be_2;
            }
        }
        // The decoder rounds a sample size that is not a power of two down to one. For 1000x1300,
        // mul is 3, the decoder uses 2, and the result is 500x650, larger than 480.
        newOpts.inSampleSize = mul;//设置采样率

        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Maps both codes of a slot to that slot's ImageView; any other code returns null.
     */
    private ImageView getView(int type) {
        ImageView imageView = null;
        switch (type) {
            case JSK_CHOICE:
            case JSK_TAKE:
                imageView = mIvJsk;
                break;
            case WTS_CHOICE:
            case WTS_TAKE:
                imageView = mIvWts;
                break;
            case WTR_FRONT_CHOICE:
            case WTR_FRONT_TAKE:
                imageView = mIvWtrFront;
                break;
            case WTR_BACK_CHOICE:
            case WTR_BACK_TAKE:
                imageView = mIvWtrBack;
                break;
            case WTR_SC_CHOICE:
            case WTR_SC_TAKE:
                imageView = mIvWtrSc;
                break;
            case WTR_SQ_CHOICE:
            case WTR_SQ_TAKE:
                imageView = mIvSqs;
                break;
        }
        return imageView;
    }

    //加载分行信息
    public void requestBranch() {
        // Unlike requestData, this is a GET that sends the city code and head-bank id as query
        // parameters. Its reply goes to handleDataBranch rather than processBusinessWork.
        getTipDialog().show();//显示加载框
        url = URLManager.branchUrl;
        RequestParams requestParams = new RequestParams();
        // Both values come from statics; if no city or bank has been picked, their current values,
        // possibly empty, are sent as they are.
        requestParams.addQueryStringParameter("citycode", cityId);
        requestParams.addQueryStringParameter("mainbank", bankId);
        AppLog.e(TAG, "citycode-----------------" + cityId);
        requestParams.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.get(requestParams, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                AppLog.e(TAG, "result-----------------" + responseInfo.result);
                // An empty reply only dismisses the loading dialog. A JSONException from parsing
                // or from handleDataBranch shows the parse-error toast.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    //解析成jsonobject对象
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        handleDataBranch(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据解析异常，请稍候再试");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });


    }

    /*
        处理分行信息
    */
    public void handleDataBranch(JSONObject jsonObject) throws JSONException {
        // Requires a "response" object holding a "code" string, otherwise a JSONException is
        // thrown. The branch list is read from the top-level "data" array whatever that code is.
        JSONObject jsonObject1 = jsonObject.getJSONObject("response");
        String code = jsonObject1.getString("code");

        JSONArray jsonArray = jsonObject.getJSONArray("data");
        // Replaces childList before the dialog opens, so the dialog and its search always work on
        // the latest reply.
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

}
