/*
 * Collects a corporate settlement account: holder name, card number, phone, province, city, head
 * bank, branch bank and a photo of the account-opening licence. Province, city and head-bank lists
 * come from POST requests in requestData, which hands each parsed reply to processBusinessWork;
 * that method stores the list and opens a list dialog. Branches come from a separate GET in
 * requestBranch, which sends the current cityId and bankId, so it reflects whichever city and head
 * bank were picked before it. Choices and the photo are kept in public static fields, and initView
 * reads them back to refill the form when the screen reopens. Submit validates the visible fields,
 * copies them into static output fields, sets the public/person flags and finishes.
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

/**
 * 对公首页
 */
public class BusinessPublicActivity extends BaseActivity {
    /**
     * KH_TAKE and KH_CHOICE serve both as startActivityForResult request codes and as keys for
     * getView, which maps both of them to the licence image view.
     */
    private final int KH_TAKE = 0;
    private final int KH_CHOICE = 1;
    @BindView(R.id.iv_card_front)
    ImageView mIvCardFront;
    @BindView(R.id.fl_img)
    FrameLayout mFlCardFront;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bank_number_tag)
    TextView mBankNumberTag;
    @BindView(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;

    @BindView(R.id.et_settlementname)
    TextView mEtSettlementname;
    @BindView(R.id.head_bank_tag)
    TextView mHeadBankTag;
    @BindView(R.id.phone_tag)
    TextView mPhoneTag;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.branch_bank_tag)
    TextView mBranchBankTag;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.scan_bank_card)
    ImageView mScanBankCard;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.bank_bianji)
    TextView mBankBianji;
    /**
     * Base64 of the compressed licence photo, set after a camera or gallery pick; submit is
     * refused while it is empty. Being static, it outlives this activity instance, so a reopened
     * screen still counts the earlier photo.
     */
    public static String khxkz_base64 = "";
    /**
     * proCode, proName, cityName, cityId and branchName are static selection state: the dialogs
     * write them and initView writes the names back into the text views.
     */
    public static String proCode = "";
    public static String branchName = "";
    public static String proName = "";
    public static String cityName = "";
    public static String cityId = "";
    BranchSelectAdapter branchSelectAdapter;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.city_tag)
    TextView mCityTag;
    @BindView(R.id.rl_province)
    RelativeLayout mRlProvince;


    /**
     * File URI handed to the camera. It is saved in onSaveInstanceState and restored in onCreate,
     * because the activity can be recreated while the camera is in front, and the KH_TAKE result
     * reads the photo only from this URI.
     */
    private Uri imageUri;
    /**
     * Request body shared by all requestData calls. Only the CITY_CODE and SEARCH_QS_TYPE branches
     * assign it, so the other types send whatever the last assignment left, or null if none has
     * run yet.
     */
    private String jsonParamsString;
    private String url;
    private String currentPhotoName;
    private String headquarterName;
    /**
     * Request type codes passed to requestData and echoed back to processBusinessWork, which uses
     * them to pick how the reply is parsed.
     */
    private static final int IMAGE_REQUEST_CODE = 3;
    private static final int BANKCARD_CODE = 5;
    private static final int INFORMATION_CODE = 4;
    private static final int SUNMIT_CODE = 6;
    private static final int PROVINCE = 8;
    private static final int CITY_CODE = 9;
    private static final int SEARCH_QS_TYPE = 10;
    private static final int INDUSTRY_NUM = 11;
    private static final int HUODONG_TYPE = 16;

    private static final int BANKCODE = 7;//出款银行
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private BankInformationResposeDTO bankInformationResposeDTO;
    /**
     * id_card, phone and settleName are written on submit; initView puts id_card and phone back
     * into the inputs and overwrites settleName from the "name" extra.
     */
    public static String id_card = "";
    public static String phone = "";
    public static String settleName = "";

    public static String bankId;
    public static String banknum;

    /**
     * Static results filled on a successful submit, together with bankId and banknum above.
     */
    public static String bank_province_city = "";
    public static String headquartersbank = "";
    public static String branchkname = "";
    public static String banksysnumber = "";
    public static String settlementname = "";
    public static String mBankname = "";
    public static Bitmap khxkz_bitmap;

    /**
     * 0 while the bank dialog shows the full bankResponseDTOList, 1 while it shows
     * filterResultBankList, so an item click indexes the same list the adapter is showing.
     */
    private int headBranchFlag;
    private List<BankResponseDTO> filterResultBankList;
    private List<BranchResponseDTO> childList;
    /**
     * 省第一级
     **/
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private ProVinceAdapter proVinceAdapter;
    private String proCodeOne;
    /**
     * 城市第二级
     **/
    private List<CityResponseDTO> cityResponseDTOList;
    private CityAdapter cityAdapter;
    private String cityCodeOne;
    /**
     * 和行第三级
     ***/
    private List<BankResponseDTO> bankResponseDTOList;
    private BankAdapter bankAdapter;

    /**
     * Set true on a successful submit, at the same moment BusinessPersonActivity.isBusinessPerson
     * is set false.
     */
    public static boolean isBusinessPublic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target URI before the layout is built, so a pending KH_TAKE result
        // can still find the photo file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_business_public);
        // Binding must come before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void initView() {
        mTopTitle.setText("对公账户");
        // The bitmap is static, so a licence photo taken in an earlier visit is shown again
        // without being decoded again.
        if (khxkz_bitmap != null) {
            mIvCardFront.setImageBitmap(khxkz_bitmap);
        }

        mEtBankCardNumber.setText(id_card);
        mEtPhone.setText(phone);

        mTvProvince.setText(proName);
        mTvCity.setText(cityName);
        mTvHeadBank.setText(mBankname);
        mTvBranchBank.setText(branchName);

        // A "name" extra replaces both the displayed settlement name and the static settleName;
        // without it, the field keeps its layout default.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            settleName = name;
            mEtSettlementname.setText(name);
        }
    }

    @Override
    public void requestData(int type, String... strings) throws Exception {
        // The tip dialog is dismissed in both callbacks. A type with no branch below leaves url as
        // set by the previous request.
        getTipDialog().show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        if (type == PROVINCE) {
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (type == CITY_CODE) {
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            CityRequestDTO dto = new CityRequestDTO();
            dto.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> bean = new BaseRequestBean<>(dto);
            jsonParamsString = new Gson().toJson(bean);
        } else if (type == BANKCODE) {
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        } else if (type == SUNMIT_CODE) {//上传清算信息提交
            url = URLManager.BASE_URL + "pmsmerchantinfo/update.action";
        } else if (type == SEARCH_QS_TYPE) {
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";
            LiquidationTypeRequestDTO dto = new LiquidationTypeRequestDTO();
            dto.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> bean = new BaseRequestBean<>(dto);
            jsonParamsString = new Gson().toJson(bean);
        } else if (type == INDUSTRY_NUM) {
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";
        }
        // The JSON goes as the form field "requestData", and the login token goes in the userToken
        // header.
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // Re-enables the submit button on both success and failure.
                mBtSubmit.setClickable(true);
                LogUtils.d("result.............." + responseInfo.result);
                // An empty or null body only closes the dialog; a non-empty body is parsed and
                // passed on with the same type and strings.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        processBusinessWork(mContext, jsonObject, type, strings);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON, or a missing key while processBusinessWork reads the
                        // reply, ends here with a toast saying the data could not be parsed.
                        ToastUtil.ToastShort(mContext, "数据解析异常，请稍候再试");
                    } catch (IOException e) {
                        e.printStackTrace();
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
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int type, String... strings) throws IOException, JSONException {
        // "0000" marks success. Any other code shows the server's msg in an error dialog and falls
        // back to a toast if that dialog throws. On success, SUNMIT_CODE, SEARCH_QS_TYPE and
        // INDUSTRY_NUM have no branch, so their replies are not used.
        if (jsonObject.getString("code").equals("0000")) {
            if (type == INFORMATION_CODE) {
                // Fills province, city and head bank from a stored bank-info reply, together with
                // their codes, bankId and banknum. The branch text and branchName are left as they
                // were.
                JSONObject data = jsonObject.getJSONObject("response");
                bankInformationResposeDTO = FastJsonUtils.getBean(data.toString(), BankInformationResposeDTO.class);
                mTvProvince.setText(bankInformationResposeDTO.getProvince());
                mTvCity.setText(bankInformationResposeDTO.getCity());

                cityName = bankInformationResposeDTO.getCity();
                cityId = bankInformationResposeDTO.getCityCode();
                mBankname = bankInformationResposeDTO.getBankname();
                mTvHeadBank.setText(mBankname);

                banknum = bankInformationResposeDTO.getBanknum();
                bankId = bankInformationResposeDTO.getBankid();
                proCode = bankInformationResposeDTO.getProvinceCode();
                banknum = bankInformationResposeDTO.getBanknum();

            } else if (type == PROVINCE) {
                // List replies are read from response.list. Each list is stored in its field
                // before its dialog opens, because the dialog's adapter and click handler index
                // that field.
                JSONArray data = jsonObject.getJSONObject("response").getJSONArray("list");
                provinceResponseDTOList = FastJsonUtils.getList(data.toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if (type == CITY_CODE) {
                JSONArray data = jsonObject.getJSONObject("response").getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(data.toString(), CityResponseDTO.class);
                showCityDialog();
            } else if (type == BANKCODE) {
                JSONArray data = jsonObject.getJSONObject("response").getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(data.toString(), BankResponseDTO.class);
                showBankDialog();
            }
        } else {
            try {
                ErrorDialogUtil.showAlertDialog(mContext, jsonObject.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
            }
        }
    }

    /**
     * Picking a city clears branchName, banknum and the branch text, because the branch list is
     * fetched per city. The head bank is kept.
     */
    public void showCityDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                cityCodeOne = cityResponseDTOList.get(position).getCityCode();
                mTvBranchBank.setText("");
                branchName = "";
                banknum = "";
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens the bank list with a search bar. The bar is visible only when the list has entries;
     * otherwise the no_order placeholder shows. Search keeps the banks whose names contain the
     * keyword; an empty keyword restores the full list. The click handler then uses headBranchFlag
     * to read from whichever list is on screen.
     */
    public void showBankDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);

        // Each opening starts unfiltered, because the new adapter below is built on the full list,
        // so the flag and the filtered list are reset to match.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<BankResponseDTO>();
        } else {
            filterResultBankList.clear();
        }

        if (bankResponseDTOList != null && bankResponseDTOList.size() != 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword shows the full list again but leaves no_order as the last
                // search set it.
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
                    // String.contains is case-sensitive and matches anywhere: the keyword "Agri"
                    // matches "Agricultural Bank" but not "agricultural bank".
                    for (BankResponseDTO bran : bankResponseDTOList) {
                        if (bran.getBankname().contains(station_key_words.getText().toString())) {
                            // 匹配成功。建立新的数据源
                            filterResultBankList.add(bran);
                        }
                    }
                    if (filterResultBankList != null && filterResultBankList.size() != 0) {
                        no_order.setVisibility(View.GONE);
                    } else {
                        no_order.setVisibility(View.VISIBLE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // The search listener above reads bankAdapter only when clicked, which happens after this
        // assignment.
        bankAdapter = new BankAdapter(this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a head bank changes only mBankname and bankId. bankId is then sent as
                // the mainbank parameter of the next branch request.
                if (headBranchFlag == 1) {
                    mBankname = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    mBankname = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                mTvHeadBank.setText(mBankname);
                dialog.dismiss();
            }
        });

    }

    /**
     * Same role as headBranchFlag, for the branch dialog: 1 means the filtered newchildBankList is
     * shown.
     */
    private int flag_fen;

    /**
     * Mirrors showBankDialog for branches: it filters childList by getName and resolves the
     * clicked row from the list that is shown. The chosen branch supplies both branchName and
     * banknum.
     */
    public void showbranchDialog() {
        flag_fen = 0;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);

        final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);

        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);
        // The filtered list is reused across openings and cleared each time, because the adapter
        // below starts on the full childList.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<BranchResponseDTO>();
        } else {
            newchildBankList.clear();
        }
        if (childList != null && childList.size() != 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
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
                    for (BranchResponseDTO bran : childList) {
                        if (bran.getName().contains(station_key_words.getText().toString())) {
                            // 匹配成功。建立新的数据源
                            newchildBankList.add(bran);
                        }
                    }
                    if (newchildBankList != null && newchildBankList.size() != 0) {
                        no_order.setVisibility(View.GONE);
                    } else {
                        no_order.setVisibility(View.VISIBLE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        branchSelectAdapter = new BranchSelectAdapter(this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BranchResponseDTO bean;
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    bean = newchildBankList.get(position);
                } else {
                    branchName = childList.get(position).getName();
                    bean = childList.get(position);
                }
                // The branch's allied bank code becomes banknum, which submit copies into
                // banksysnumber.
                banknum = bean.getAlliedBankCode();
                mTvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });

    }

    /**
     * Branches matching the last search keyword; flag_fen decides whether clicks index this list
     * or childList.
     */
    private ArrayList<BranchResponseDTO> newchildBankList;

    /**
     * Picking a province clears the city name, id and text, because the CITY_CODE request sends
     * proCode and would list cities of the new province. Branch and head bank are not cleared
     * here.
     */
    public void showProvinceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) view.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                cityName = "";
                cityId = "";
                mTvCity.setText("");
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                dialog.dismiss();
            }
        });

    }

    @OnClick({R.id.bank_select, R.id.top_back_btn, R.id.top_back_tv, R.id.branch_select, R.id.bt_submit, R.id.fl_img, R.id.city, R.id.rl_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_select://银行卡开户银行
                // Only starts the request; the bank dialog opens from processBusinessWork once the
                // reply arrives. Any exception thrown while sending is just printed.
                try {
                    requestData(BANKCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.branch_select:
                requestBranch();
                break;
            case R.id.fl_img:
                // Bottom sheet rows: position 0 opens the camera, position 1 opens the image
                // picker. Both return to onActivityResult with the matching request code.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0://拍照
                                        takePhoto(KH_TAKE);
                                        break;
                                    case 1://从图库中选取
                                        choicePhoto(KH_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.city:
                try {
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
            case R.id.bt_submit:
                // The checks run in order and stop at the first empty field, whose toast names it.
                // They test the visible text, so a value restored by initView counts as filled.
                if (mEtSettlementname.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "结算户名不能为空");
                } else if (mEtBankCardNumber.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请输入结算卡号");
                } else if (mTvProvince.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户省份");
                } else if (mTvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户城市");
                } else if (mTvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择总行名称");
                } else if (mTvBranchBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择分行名称");
                } else if (TextUtils.isEmpty(khxkz_base64)) {
                    ToastUtil.ToastShort(mContext, "请选择开户许可证照片");
                } else {
                    // Only a fully valid form reaches this branch and overwrites the static
                    // results.
                    id_card = mEtBankCardNumber.getText().toString().trim();
                    settleName = mEtSettlementname.getText().toString().trim();
                    phone = mEtPhone.getText().toString().trim();

                    // Joins the codes with a hyphen: for example, proCode "13" and cityId "1301"
                    // give "13-1301".
                    bank_province_city = proCode + "-" + cityId;
                    System.out.println(proCode + cityId);
                    headquartersbank = mTvHeadBank.getText().toString().trim();
                    branchkname = mTvBranchBank.getText().toString().trim();
                    // banksysnumber takes banknum from the last branch pick, or from a bank-info
                    // reply.
                    banksysnumber = banknum;

                    // Marks the public account as the chosen one and unsets the person flag, then
                    // closes the screen.
                    BusinessPersonActivity.isBusinessPerson = false;
                    isBusinessPublic = true;
                    finish();
                }
                break;
        }
    }

    private void takePhoto(int requestCode) {
        // The same file in the external storage root is deleted and recreated on every shot, so
        // the camera writes into an empty file. An IOException is only printed, and the camera is
        // still started.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Kept in the field because the camera result carries no image data back; onActivityResult
        // reads the file behind this URI.
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    private void choicePhoto(int requestCode) {
        // For the picker, the chosen image comes back as data.getData() and is resolved in
        // handleImageOnKitkat, not through this file.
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

    public void selectPicFromLocal() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is a literal, so the name is IMG_ followed by date and time to the
        // second, then ".jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A cancelled camera leaves the empty file, which decodes to
        // null and returns early; a cancelled picker returns null data, which handleImageOnKitkat
        // ignores.
        switch (requestCode) {
            case KH_TAKE:
                if (requestCode == KH_TAKE) {
                    try {
                        File temp = new File(new URI(imageUri.toString()));
                        Bitmap bitmap = compressBitmap(temp.getPath());
                        if (bitmap == null) {
                            return;
                        }
                        khxkz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                        khxkz_bitmap = bitmap;
                        ImageView imageView = getView(requestCode);
                        imageView.setImageBitmap(bitmap);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case KH_CHOICE:
                if (requestCode == KH_CHOICE) {
                    handleImageOnKitkat(data, requestCode);
                }
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitkat(Intent data, int type) {
        String imagePath = null;
        if (data == null) return;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的uri,则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For example, document id "image:42" gives id "42" and the selection "_id=42".
                String id = docId.split(":")[1]; //解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // A document id that is not a plain number throws NumberFormatException, which
                    // is shown as a photo error.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri,则使用普通方法处理
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, type);
    }

    /**
     * Returns the DATA column of the first row. It is null when the query returns no cursor, the
     * column is absent or there are no rows. The cursor is closed in every non-null case.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * A null path does nothing. A file that cannot be decoded shows a toast, and the earlier photo
     * and Base64 are kept.
     */
    private void displayImage(String imagePath, int type) {
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
                return;
            }
            ImageView imageView = getView(type);
            khxkz_base64 = BitmapUtils.bitmapToBase64(bitmap);
            khxkz_bitmap = bitmap;
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Reads only the image bounds first, then decodes with a sample size equal to the larger of
     * ceil(width/480) and ceil(height/480), with a minimum of 1. For 4000x3000 this gives max(9,
     * 7) = 9. The decoder uses powers of two, so this acts as 8, giving about 500x375. An
     * unreadable file reports -1 sizes, so the sample stays 1 and the second decode returns null.
     */
    private Bitmap compressBitmap(String pathName) {
        //加载图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//避免加载图片到内存中
        BitmapFactory.decodeFile(pathName, options);
        float srcWidth = options.outWidth;
        float srcHeight = options.outHeight;
        float desiredWidth = 480f;
        float desiredHeight = 480f;
        int inSampleSizeW = (int) Math.ceil(srcWidth / desiredWidth);
        int inSampleSizeH = (int) Math.ceil(srcHeight / desiredHeight);

        options.inSampleSize = 1;
        if (inSampleSizeW > 1 || inSampleSizeH > 1) {
            if (inSampleSizeW > inSampleSizeH) {
                options.inSampleSize = inSampleSizeW;
            } else {
                options.inSampleSize = inSampleSizeH;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Both photo request codes map to the licence view; any other code yields null.
     */
    private ImageView getView(int type) {
        ImageView imageView = null;
        switch (type) {
            case KH_TAKE:
            case KH_CHOICE:
                imageView = mIvCardFront;
                break;
            default:
                break;
        }
        return imageView;
    }

    /**
     * Fetches the branch list with a GET carrying the static cityId and bankId as citycode and
     * mainbank, so the city and head bank should be chosen first. Unlike requestData, it does not
     * touch the submit button.
     */
    public void requestBranch() {
        getTipDialog().show();
        url = URLManager.branchUrl;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        AppLog.e(TAG, "citycode-----------------" + cityId);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                AppLog.e(TAG, "result-----------------" + responseInfo.result);
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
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

    public void handleDataBranch(JSONObject result) throws JSONException {
        // The code value is read but not compared. The call still throws JSONException when
        // response or its code is missing, so such a reply ends in the parse-error toast and never
        // opens the dialog.
        result.getJSONObject("response").getString("code");
        // Branches are read from the top-level "data" array, not from response.list as in the
        // other list replies.
        JSONArray data1 = result.getJSONArray("data");
        childList = FastJsonUtils.getList(data1.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
