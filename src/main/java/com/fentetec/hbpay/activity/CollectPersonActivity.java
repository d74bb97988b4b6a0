/*
 * Collects an application form made of text fields, four chained server-backed pickers (province,
 * city, head bank, branch) and ten photo slots, and keeps every value in public static fields so a
 * later instance of the activity can refill itself in initView. Province, city and head-bank lists
 * come through requestData and processBusinessWork, which parse the reply and open a picker
 * dialog; the branch list comes through requestBranch and handleDataBranch. Picks must go in
 * order, since the city request sends proCode and the branch request sends cityId and bankId. Each
 * photo goes selectPhoto, then takePhoto or choicePhoto, then onActivityResult, where
 * compressBitmap shrinks it and it is stored as both a Bitmap and a base64 string. Submit checks
 * every field and photo, copies the typed values into the statics, sets isAddPerson and finishes.
 */
package com.fentetec.hbpay.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the BaseActivity hooks initView, requestData and processBusinessWork, which carry the
 * request and reply flow for the pickers.
 */
public class CollectPersonActivity extends BaseActivity {

    /**
     * Request types understood by requestData and processBusinessWork; their values 21 to 23 sit
     * above the photo request codes 1 to 20 declared further down, though the two sets go through
     * different methods.
     */
    private static final int PROVINCE = 21;
    private static final int BANKCODE = 22;
    private static final int CITY_CODE = 23;

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
 @BindView(R.id.et_business_reg_name)
    EditText mEtBusinessRegName;
@BindView(R.id.et_business_reg_number)
    EditText mEtBusinessRegNumber;
    @BindView(R.id.scan_business_license)
    ImageView mScanBusinessLicense;
    @BindView(R.id.iv_yyzz)
    ImageView mIvYyzz;
    @BindView(R.id.fl_yyzz)
    FrameLayout mFlYyzz;
    @BindView(R.id.iv_syt)
    ImageView mIvSyt;
    @BindView(R.id.fl_syt)
    FrameLayout mFlSyt;
    @BindView(R.id.iv_dpz)
    ImageView mIvDpz;
    @BindView(R.id.fl_dpz)
    FrameLayout mFlDpz;
    @BindView(R.id.iv_mtz)
    ImageView mIvMtz;
    @BindView(R.id.rl_mtz)
    FrameLayout mRlMtz;
    @BindView(R.id.et_settlementname)
    EditText mEtSettlementname;
    @BindView(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(R.id.scan_bank_card)
    ImageView mScanBankCard;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.rl_province)
    RelativeLayout mRlProvince;
    @BindView(R.id.province_tag)
    TextView mProvinceTag;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.city_tag)
    TextView mCityTag;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.head_bank_tag)
    TextView mHeadBankTag;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.branch_bank_tag)
    TextView mBranchBankTag;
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
    @BindView(R.id.iv_sqs)
    ImageView mIvSqs;
    @BindView(R.id.fl_sqs)
    FrameLayout mFlSqs;


    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.bank_number_tag)
    TextView mBankNumberTag;
    @BindView(R.id.phone_tag)
    TextView mPhoneTag;
    @BindView(R.id.bank_bianji)
    TextView mBankBianji;

    /**
     * Form values and photos are static so they outlive any one instance of this activity;
     * initView reads them back when the screen is opened again. The yzzz_ text pair is only
     * written on a successful submit.
     */
    public static String yzzz_name,yzzz_number;
    /**
     * Base64 text of each photo slot, set as soon as a photo is accepted in onActivityResult or
     * displayImage; submit checks these, not the bitmaps, to decide whether a photo is present.
     */
    public static String yyzz_base64;
    public static String syt_base64;
    public static String dpz_base64;
    public static String mtz_base64;
    public static String jsk_base64;
    public static String wts_base64;
    public static String wtr_front_base64;
    public static String wtr_back_base64;
    public static String wtr_sc_base64;
    public static String wtr_sq_base64;
    /**
     * Decoded, downscaled bitmap for each slot, kept beside its base64 string so initView can show
     * the image again without decoding the file a second time.
     */
    public static Bitmap yyzz_bitmap,syt_bitmap,dpz_bitmap,mtz_bitmap,jsk_bitmap,wts_bitmap,wtr_front_bitmap,wtr_back_bitmap,wtr_sc_bitmap,wtr_sq_bitmap;
    /**
     * Values copied from the form on submit; id_card receives the bank card number field, and
     * bank_province_city and banksysnumber are built from the picker selections.
     */
    public static String id_card = "",phone = "", bank_province_city = "", bankname = "", banksysnumber = "", settlementname = "";
    /**
     * File Uri the camera writes to; saved in onSaveInstanceState and restored in onCreate so a
     * camera result can still find its file if the activity is recreated while the camera is in
     * front.
     */
    private Uri imageUri;

    /**
     * Lists last fetched from the server for each picker; each is replaced on every fetch and
     * indexed by position in the matching dialog's item-click handler.
     */
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BranchResponseDTO> childList;
    private ProVinceAdapter proVinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Set to true only at the end of a fully valid submit in this class.
     */
    public static boolean isAddPerson = false;

    /**
     * Request body for requestData; only the city request rebuilds it, so province and bank
     * requests send whatever value it already holds, which is null until a city request has run.
     */
    private String jsonParamsString;
    private String headquarterName;
    /**
     * Current picker choices: proCode feeds the city request, cityId and bankId feed the branch
     * request, and banknum becomes banksysnumber on submit. Being static, they persist into the
     * next instance.
     */
    public static String proCode, proName, cityId, cityName , banknum , branchName ,bankId;
    /**
     * Filtered copy of the bank list built by the bank dialog's search button; headBranchFlag
     * tells the click handler whether a position refers to this list or the full one.
     */
    private ArrayList<BankResponseDTO> filterResultBankList;
    /**
     * Endpoint of the request being sent; overwritten by each requestData or requestBranch call
     * before posting.
     */
    private String url;
    private List<BankResponseDTO> bankResponseDTOList;
    private BankAdapter bankAdapter;
    /**
     * Filtered copy of the branch list built by the branch dialog's search button, paired with
     * flag_fen the same way.
     */
    private ArrayList<BranchResponseDTO> newchildBankList;
    private BranchSelectAdapter branchSelectAdapter;
    /**
     * 1 while the bank dialog shows filterResultBankList, 0 while it shows the full list; flag_fen
     * does the same for the branch dialog and newchildBankList.
     */
    private int headBranchFlag;
    private int flag_fen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_collect_person);
        ButterKnife.bind(this);
        // initView needs the bound views, so it must follow ButterKnife.bind.
        initView();
    }

    /**
     * Saves the pending camera Uri so onCreate can restore it after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Refills every field from the statics, so reopening the screen shows what was saved earlier.
     * Each image slot is set only when its bitmap exists, so otherwise the layout's own image
     * stays.
     */
    @Override
    public void initView() {
        mTopTitle.setText("个体工商户");
        mEtBusinessRegNumber.setText(yzzz_number);
        mEtBusinessRegName.setText(yzzz_name);
        if(yyzz_bitmap != null){
            mIvYyzz.setImageBitmap(yyzz_bitmap);
        }
        if(syt_bitmap != null){
            mIvSyt.setImageBitmap(syt_bitmap);
        }
        if(dpz_bitmap != null){
            mIvDpz.setImageBitmap(dpz_bitmap);
        }
        if(mtz_bitmap != null){
            mIvMtz.setImageBitmap(mtz_bitmap);
        }

        mEtSettlementname.setText(settlementname);
        // id_card holds the bank card number, since submit stores that field there.
        mEtBankCardNumber.setText(id_card);
        mEtPhone.setText(phone);
        mTvProvince.setText(proName);
        mTvCity.setText(cityName);
        mTvHeadBank.setText(bankname);
        mTvBranchBank.setText(branchName);
        if(jsk_bitmap != null){
            mIvJsk.setImageBitmap(jsk_bitmap);
        }
        if(wts_bitmap != null){
            mIvWts.setImageBitmap(wts_bitmap);
        }
        if(wtr_front_bitmap != null){
            mIvWtrFront.setImageBitmap(wtr_front_bitmap);
        }
        if(wtr_back_bitmap != null){
            mIvWtrBack.setImageBitmap(wtr_back_bitmap);
        }
        if(wtr_sc_bitmap != null){
            mIvWtrSc.setImageBitmap(wtr_sc_bitmap);
        }
        if(wtr_sq_bitmap != null){
            mIvSqs.setImageBitmap(wtr_sq_bitmap);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println(yzzz_name);
        System.out.println(yzzz_number);

    }

    /**
     * Sends one of the three list requests as a POST with the session token in a header, then
     * hands a non-empty reply to processBusinessWork with the same type. The wait dialog shown
     * first is dismissed in both callbacks. Unparsable JSON or an IOException from processing
     * shows a data error toast, and a network failure shows a connection error toast.
     */
    @Override
    public void requestData(int type, final String... strings) throws Exception {
        getTipDialog().show();

        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();

        // Each type selects its endpoint under BASE_URL; any other type leaves url at its previous
        // value.
        if (type == PROVINCE) {
            url = URLManager.BASE_URL+"tsysprovince/findByList.action";

        } else if (type == BANKCODE) {
            url = URLManager.BASE_URL+"pmssupportbankinfo/findPSBankInfo.action";

        } else if (type == CITY_CODE) {
            url = URLManager.BASE_URL+"tsyscity/findByProvinceOne.action";
            // The city list is filtered by province, so this request carries proCode from the
            // province picker; with no province picked yet it carries null.
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> base = new BaseRequestBean<>(cityRequestDTO);
            jsonParamsString = new Gson().toJson(base);
        }

        RequestParams params = new RequestParams();
        // The JSON travels as a single form field named requestData, not as the raw request body.
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        // Every list request carries the session token from BaseApplication in the userToken
        // header.
        params.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // Re-enables submit whenever a reply arrives, on success and on failure alike.
                mSubmit.setClickable(true);
                LogUtils.d("result.............." + responseInfo.result);
                // A null or empty reply ends the request silently, with only the wait dialog
                // dismissed.
                if (responseInfo.result == null || responseInfo.result.equals("")) {
                    return;
                } else {
                    try {
                        JSONObject json = new JSONObject(responseInfo.result);
                        // type and strings are passed on unchanged so processBusinessWork knows
                        // which list arrived.
                        processBusinessWork(mContext,json, type, strings);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据异常，请稍候再试");
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                AppLog.e(TAG, msg);
                mSubmit.setClickable(true);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });

    }

    /**
     * Only a code of "0000" counts as success; then response.list is parsed into the list matching
     * type and the picker for it opens. Any other code shows the server's msg in an alert dialog,
     * falling back to a toast if the dialog throws. A missing code, response or list key throws
     * JSONException back to requestData's catch.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {
        String code = json.getString("code");
        if (code.equals("0000")) {

            if (type == PROVINCE) {
                JSONObject response = json.getJSONObject("response");
                JSONArray array = response.getJSONArray("list");
                // FastJsonUtils maps the array's JSON text onto the DTO class; the new list
                // replaces any earlier one, so each dialog shows freshly fetched data.
                provinceResponseDTOList = FastJsonUtils.getList(array.toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if (type == BANKCODE) {
                JSONObject response = json.getJSONObject("response");
                JSONArray array = response.getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(array.toString(), BankResponseDTO.class);
                showBankDialog();
            } else if (type == CITY_CODE) {
                JSONObject response = json.getJSONObject("response");
                JSONArray array = response.getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(array.toString(), CityResponseDTO.class);
                showCityDialog();
            }
        } else {
            try {
                ErrorDialogUtil.showAlertDialog(mContext,json.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, json.getString("msg"));
            }
        }
    }

    /**
     * Opens a list dialog over cityResponseDTOList; a tap stores the city's name and code and
     * clears the branch choice, because the branch list is fetched per city and an earlier branch
     * would not belong to the new one.
     */
    public void showCityDialog() {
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
        cityAdapter = new CityAdapter(CollectPersonActivity.this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                String selectcode = cityResponseDTOList.get(position).getCityCode();
                // Blanking the branch text makes submit demand a fresh branch pick.
                mTvBranchBank.setText("");
                branchName = null;
                banknum = null;

                dialog.dismiss();

            }
        });
    }

    /**
     * Shows all banks with a keyword search. Searching with an empty keyword restores the full
     * list; otherwise it keeps banks whose name contains the keyword and sets headBranchFlag to 1
     * so taps index the filtered list. Example: with banks A Bank, B Bank and C Bank and keyword
     * B, the filtered list holds only B Bank, so a tap at position 0 picks B Bank, not A Bank.
     */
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

        final RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) layout.findViewById(R.id.station_key_words);//关键字
        TextView search = (TextView) layout.findViewById(R.id.search);//搜索按钮
        final LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);


        // Each dialog opens unfiltered, so the flag and filter list are reset here; leftovers from
        // a previous dialog would send taps to the wrong list.
        headBranchFlag = 0;

        if (filterResultBankList == null){
            filterResultBankList = new ArrayList<>();
        }else {
            filterResultBankList.clear();
        }

        // With nothing fetched, the search bar is hidden and the empty-state view is shown
        // instead.
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0){
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        }else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list and resets the flag so taps index
                // bankResponseDTOList again.
                if (station_key_words.getText().toString().equals("")){
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                }else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null){
                        filterResultBankList = new ArrayList<>();
                    }else{
                        filterResultBankList.clear();
                    }
                    for (BankResponseDTO bran : bankResponseDTOList) {
                        // Plain substring match on the bank name, with no trimming or case folding
                        // of the keyword.
                        if (bran.getBankname().contains(station_key_words.getText().toString())){
                            filterResultBankList.add(bran);
                        }
                    }
                    // The empty-state view shows only when the filter matched nothing.
                    if (filterResultBankList == null||filterResultBankList.size() == 0){
                        no_order.setVisibility(View.VISIBLE);
                    }else {
                        no_order.setVisibility(View.GONE);
                    }

                    bankAdapter.setDatas(filterResultBankList);
                }
                // Hides the keyboard after either search path so the list is visible.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The adapter is created after the search listener is attached, but the listener only runs
        // on a tap, by which time bankAdapter exists.
        bankAdapter = new BankAdapter(CollectPersonActivity.this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions refer to whichever list the adapter currently shows, so the flag
                // selects the list to index.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position).getBankname();

                    bankId = filterResultBankList.get(position).getBankid();
                }else{
                    headquarterName = bankResponseDTOList.get(position).getBankname();

                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                mTvHeadBank.setText(headquarterName);
                // Blanking the branch text makes submit require a branch picked under the new head
                // bank.
                mTvBranchBank.setText("");
                dialog.dismiss();

            }
        });
    }
    /**
     * Same layout and search behaviour as the bank dialog, over childList from requestBranch, with
     * flag_fen in place of headBranchFlag and the match made on branch name. A tap stores the
     * branch name and its allied bank code in banknum, which submit copies to banksysnumber.
     */
    public void showbranchDialog() {
        flag_fen = 0;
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

        final RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) layout.findViewById(R.id.station_key_words);//关键字
        TextView search = (TextView) layout.findViewById(R.id.search);//搜索按钮
        final LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);

        // Reset on every opening so a filter from a previous dialog cannot misroute taps.
        if (newchildBankList == null){
            newchildBankList = new ArrayList<>();
        }else {
            newchildBankList.clear();
        }

        if (childList == null || childList.size() == 0){
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        }else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (station_key_words.getText().toString().equals("")){
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                }else {
                    flag_fen = 1;
                    if (newchildBankList == null){
                        newchildBankList = new ArrayList<>();
                    }else {
                        newchildBankList.clear();
                    }
                    // Same substring match as the bank search, on branch names.
                    for (BranchResponseDTO bran : childList) {
                        if (bran.getName().contains(station_key_words.getText().toString())){
                            newchildBankList.add(bran);
                        }
                    }
                    if (newchildBankList == null||newchildBankList.size() == 0){
                        no_order.setVisibility(View.VISIBLE);
                    }else {
                        no_order.setVisibility(View.GONE);
                    }

                    branchSelectAdapter.setDatas(newchildBankList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        branchSelectAdapter = new BranchSelectAdapter(CollectPersonActivity.this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // flag_fen picks the list the adapter is showing, as in the bank dialog.
                if (flag_fen == 1){
                    branchName = newchildBankList.get(position).getName();

                    banknum = newchildBankList.get(position).getAlliedBankCode();
                }else {
                    branchName = childList.get(position).getName();

                    banknum = childList.get(position).getAlliedBankCode();
                }
                mTvBranchBank.setText(branchName);


                dialog.dismiss();
            }
        });
    }


    /**
     * Lists provinces without search; a tap stores the province name and code and blanks the city
     * text, so submit requires a city from the new province and the next city request uses the new
     * proCode.
     */
    public void showProvinceDialog() {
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

        proVinceAdapter = new ProVinceAdapter(CollectPersonActivity.this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                mTvCity.setText("");
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    /**
     * Routes every tap on the form. Each photo frame passes its own take and choice request-code
     * pair so the result comes back to the right slot; the three server pickers go through
     * requestData with exceptions only logged, and the branch picker through requestBranch.
     */
    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.fl_yyzz, R.id.fl_syt, R.id.fl_dpz, R.id.rl_mtz, R.id.rl_province, R.id.city, R.id.bank_select, R.id.branch_select, R.id.fl_jsk,
    R.id.rl_wts, R.id.fl_wtr_front, R.id.fl_wtr_back, R.id.fl_wtr_sc, R.id.fl_sqs, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.fl_yyzz:
                selectPhoto(YYZZ_TAKE,YYZZ_CHOICE);
                break;
            case R.id.fl_syt:
                selectPhoto(SYT_TAKE,SYT_CHOICE);
                break;
            case R.id.fl_dpz:
                selectPhoto(DPZ_TAKE,DPZ_CHOICE);
                break;
            case R.id.rl_mtz:
                selectPhoto(MTZ_TAKE,MTZ_CHOICE);
                break;
            case R.id.rl_province:
                try {
                    requestData(PROVINCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.city:
                try {
                    requestData(CITY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bank_select:
                try {
                    requestData(BANKCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.branch_select:
                requestBranch();
                break;
            case R.id.fl_jsk:
                selectPhoto(JSK_TAKE,JSK_CHOICE);
                break;
            case R.id.rl_wts:
                selectPhoto(WTS_TAKE,WTS_CHOICE);
                break;
            case R.id.fl_wtr_front:
                selectPhoto(WTR_FRONT_TAKE,WTR_FRONT_CHOICE);
                break;
            case R.id.fl_wtr_back:
                selectPhoto(WTR_BACK_TAKE,WTR_BACK_CHOICE);
                break;
            case R.id.fl_wtr_sc:
                selectPhoto(WTR_SC_TAKE,WTR_SC_CHOICE);
                break;
            case R.id.fl_sqs:
                selectPhoto(WTR_SQ_TAKE,WTR_SQ_CHOICE);
                break;
            // Checks run in screen order and stop at the first gap with a toast naming it; photos
            // count as present when their base64 string is non-empty, and the picker rows count
            // when their shown text is non-empty.
            case R.id.submit:
                if (TextUtils.isEmpty(mEtBusinessRegName.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入营业执照名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtBusinessRegNumber.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入营业执照号码");
                    return;
                }
                // TextUtils.isEmpty treats null and empty alike, so a slot never filled and a
                // cleared one both fail here.
                if (TextUtils.isEmpty(yyzz_base64)){
                    ToastUtil.ToastShort(mContext, "请选择营业执照照片");
                    return;
                }
                if (TextUtils.isEmpty(syt_base64)){
                    ToastUtil.ToastShort(mContext, "请选择收银台照片");
                    return;
                }
                if (TextUtils.isEmpty(dpz_base64)){
                    ToastUtil.ToastShort(mContext, "请选择店铺全景照片");
                    return;
                }
                if (TextUtils.isEmpty(mtz_base64)){
                    ToastUtil.ToastShort(mContext, "请选择门头照照片");
                    return;
                }
                if (TextUtils.isEmpty(mEtSettlementname.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入结算账户名");
                    return;
                }

                if (TextUtils.isEmpty(mEtBankCardNumber.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请输入结算账户卡号");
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
                if (TextUtils.isEmpty(jsk_base64)){
                    ToastUtil.ToastShort(mContext, "请选择结算卡照片");
                    return;
                }
                if (TextUtils.isEmpty(wts_base64)){
                    ToastUtil.ToastShort(mContext, "请选择委托清算协议书照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_front_base64)){
                    ToastUtil.ToastShort(mContext, "请选择被委托人身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_back_base64)){
                    ToastUtil.ToastShort(mContext, "请选择被委托人身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_sc_base64)){
                    ToastUtil.ToastShort(mContext, "请选择被委托人手持身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(wtr_sq_base64)){
                    ToastUtil.ToastShort(mContext, "请选择对私结算授权书照片");
                    return;
                }

                // Only after every check passes are the typed values trimmed and copied into the
                // statics; until then a new instance shows the previously saved text, while photos
                // are saved the moment they are accepted.
                id_card = mEtBankCardNumber.getText().toString().trim();
                phone = mEtPhone.getText().toString().trim();

                // Joins the two codes with a dash, e.g. proCode 11 and cityId 1101 give 11-1101; a
                // null code is written as the text null.
                bank_province_city = proCode + "-" + cityId;
                bankname = mTvHeadBank.getText().toString().trim();
                banksysnumber = banknum;

                settlementname = mEtSettlementname.getText().toString().trim();
                yzzz_name = mEtBusinessRegName.getText().toString().trim();
                yzzz_number = mEtBusinessRegNumber.getText().toString().trim();

                // Both flags are set before finish(), and only on this fully validated path.
                CollectBusinessActivity.isAddPublic = false;
                isAddPerson = true;
                finish();

                break;
        }
    }

    /**
     * Fetches branches with a GET to branchUrl carrying cityId and bankId as the citycode and
     * mainbank query parameters, so city and head bank must be picked first. Unlike requestData it
     * does not touch the submit button; a reply that is not JSON, or lacks the expected keys,
     * shows a data error toast.
     */
    public void requestBranch() {
        getTipDialog().show();

        url = URLManager.branchUrl;

        RequestParams params = new RequestParams();

        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);

        params.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                AppLog.e(TAG, "result-----------------" + responseInfo.result);
                if (responseInfo.result == null || responseInfo.result.equals("")) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        handleDataBranch(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "数据异常，请稍候再试");
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });

    }
    /**
     * Expects a response object and a top-level data array, unlike processBusinessWork, which
     * reads response.list; the dialog opens whenever a data array is present, whatever
     * response.code holds. A missing key throws to requestBranch's catch.
     */
    public void handleDataBranch(JSONObject responseInfo) throws JSONException {
        JSONObject jsonObject = responseInfo.getJSONObject("response");
        String msgCode = jsonObject.getString("code");

        // Branches come from the data array beside response, not from inside it.
        JSONArray jsonArray = responseInfo.getJSONArray("data");
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    /**
     * Request codes for the photo slots: odd for camera, even for gallery, one pair per slot. They
     * are final ints with constant initialisers, which makes them constant expressions usable as
     * case labels in getView and displayImage; dropping final or computing them would break those
     * switches.
     */
    public final int YYZZ_TAKE = 1;
    public final int YYZZ_CHOICE = 2;

    public final int SYT_TAKE = 3;
    public final int SYT_CHOICE = 4;

    public final int DPZ_TAKE = 5;
    public final int DPZ_CHOICE = 6;

    public final int MTZ_TAKE = 7;
    public final int MTZ_CHOICE = 8;

    public final int JSK_TAKE = 9;
    public final int JSK_CHOICE = 10;

    public final int WTS_TAKE = 11;
    public final int WTS_CHOICE = 12;

    public final int WTR_FRONT_TAKE = 13;
    public final int WTR_FRONT_CHOICE = 14;

    public final int WTR_BACK_TAKE = 15;
    public final int WTR_BACK_CHOICE = 16;

    public final int WTR_SC_TAKE = 17;
    public final int WTR_SC_CHOICE = 18;

    public final int WTR_SQ_TAKE = 19;
    public final int WTR_SQ_CHOICE = 20;


    /**
     * Shows a two-item bottom sheet; position 0 launches the camera with take and position 1 the
     * gallery with choice, so each slot's result arrives under its own code.
     */
    private void selectPhoto(final int take, final int choice) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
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

    /**
     * Recreates a fixed tempImage.jpg in external storage and asks the camera to write into it.
     * Deleting and creating it fresh means a cancelled capture leaves an empty file, which
     * compressBitmap then decodes to null. The file name is shared by every slot, so one capture
     * replaces the previous file.
     */
    private void takePhoto(int requestCode) {
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onActivityResult reads the captured image from this Uri, not from the returned Intent.
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens any app that returns an image; the picked image is read from the Uri in the returned
     * Intent, through handleImageOnKitkat.
     */
    private void choicePhoto(int requestCode) {
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Routes by request code; the codes are distinct, so at most one block runs. Even codes go to
     * handleImageOnKitkat, which does nothing when data is null, as on a cancelled pick. Odd codes
     * read the camera file through imageUri; resultCode is not consulted, so a cancelled capture
     * is caught by the empty file decoding to null, and the early return leaves the slot
     * unchanged. On success the slot's view, base64 string and bitmap are updated together.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(requestCode);
        // Shared by all camera blocks; only the block whose code matches assigns it.
        Bitmap bitmap = null;
        if (requestCode == YYZZ_CHOICE) {//相册图片
            handleImageOnKitkat(data,YYZZ_CHOICE);
        }
        if (requestCode == YYZZ_TAKE) {//照片
            try {
                if (imageUri != null) {
                    // imageUri is a file Uri, so converting it through java.net.URI gives a File
                    // whose path BitmapFactory can open.
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            saveBitmap(bitmap);

            mIvYyzz.setImageBitmap(bitmap);
            yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
            yyzz_bitmap = bitmap;
        }
        if (requestCode == SYT_CHOICE) {//相册图片
            handleImageOnKitkat(data,SYT_CHOICE);
        }
        if (requestCode == SYT_TAKE) {//照片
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

            mIvSyt.setImageBitmap(bitmap);
            syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
            syt_bitmap = bitmap;
        }
        if (requestCode == DPZ_CHOICE) {//相册图片
            handleImageOnKitkat(data,DPZ_CHOICE);
        }
        if (requestCode == DPZ_TAKE) {//照片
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

            mIvDpz.setImageBitmap(bitmap);
            dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
            dpz_bitmap = bitmap;
        }
        if (requestCode == MTZ_CHOICE) {//相册图片
            handleImageOnKitkat(data,MTZ_CHOICE);
        }
        if (requestCode == MTZ_TAKE) {//照片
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

            mIvMtz.setImageBitmap(bitmap);
            mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
            mtz_bitmap = bitmap;
        }
        if (requestCode == JSK_CHOICE) {//相册图片
            handleImageOnKitkat(data,JSK_CHOICE);
        }
        if (requestCode == JSK_TAKE) {//照片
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

            mIvJsk.setImageBitmap(bitmap);
            jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
            jsk_bitmap = bitmap;
        }
        if (requestCode == WTS_CHOICE) {//相册图片
            handleImageOnKitkat(data,WTS_CHOICE);
        }
        if (requestCode == WTS_TAKE) {//照片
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

            mIvWts.setImageBitmap(bitmap);
            wts_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wts_bitmap = bitmap;
        }

        if (requestCode == WTR_FRONT_CHOICE) {//相册图片
            handleImageOnKitkat(data,WTR_FRONT_CHOICE);
        }
        if (requestCode == WTR_FRONT_TAKE) {//照片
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

            mIvWtrFront.setImageBitmap(bitmap);
            wtr_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_front_bitmap = bitmap;
        }
        if (requestCode == WTR_BACK_CHOICE) {//相册图片
            handleImageOnKitkat(data,WTR_BACK_CHOICE);
        }
        if (requestCode == WTR_BACK_TAKE) {//照片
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

            mIvWtrBack.setImageBitmap(bitmap);
            wtr_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_back_bitmap = bitmap;
        }
        if (requestCode == WTR_SC_CHOICE) {//相册图片
            handleImageOnKitkat(data,WTR_SC_CHOICE);
        }
        if (requestCode == WTR_SC_TAKE) {//照片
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

            mIvWtrSc.setImageBitmap(bitmap);
            wtr_sc_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_sc_bitmap = bitmap;
        }
        if (requestCode == WTR_SQ_CHOICE) {//相册图片
            handleImageOnKitkat(data,WTR_SQ_CHOICE);
        }
        if (requestCode == WTR_SQ_TAKE) {//照片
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
            wtr_sq_base64 = BitmapUtils.bitmapToBase64(bitmap);
            wtr_sq_bitmap = bitmap;
        }
    }

    public void saveBitmap(Bitmap bitmap) {

    }

    /**
     * Resolves a gallery result to a file path and passes it to displayImage. Annotated for API 19
     * because DocumentsContract.isDocumentUri arrived then. Download documents with an all-digit
     * id are looked up under the public downloads content Uri, and plain content Uris are queried
     * directly. Any other document authority or scheme leaves the path null, and displayImage then
     * does nothing.
     */
    @TargetApi(19)
    private void handleImageOnKitkat(Intent data, int type) {
        String imagePath = null;
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的Uri,则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The part after the colon is the numeric row id, e.g. image:42 gives 42, which
                // the next line turns into the selection _id=42 on the external images table.
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A non-numeric downloads id would make Long.valueOf throw, so it is skipped and
                // the path stays null.
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri,则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, type);//根据图片路径显示图片
    }

    /**
     * Reads the DATA column of the first matching row; returns null when the query yields no
     * cursor, the column is absent or no row matches. The cursor is closed in finally even if
     * reading throws.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // moveToFirst returns false on an empty result, leaving path null.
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
     * Decodes in two passes: first only the size, then the pixels at a sample size equal to the
     * larger of the two side ratios to 480, rounded up. Example: 3000x4000 gives ratios 7 and 9,
     * so roughly one pixel in nine per side is kept; an image 480 or less on both sides has ratios
     * 1 and is decoded at full size. An unreadable or empty file reports -1 for both sides, the
     * ratios come out 0, and the final decode returns null, which the callers treat as no photo.
     */
    private Bitmap compressBitmap(String pathName) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;//只读取尺寸
        BitmapFactory.decodeFile(pathName, opts);
        float imgWidth = opts.outWidth;
        float imgHeight = opts.outHeight;
        float pixels = 480.0f;
        int widthRatio = (int) Math.ceil(imgWidth / pixels);
        int heightRatio = (int) Math.ceil(imgHeight / pixels);
        // Starts at 1, meaning no downscaling, and only grows when a side exceeds 480; when the
        // ratios are equal the height ratio is used, which is the same value.
        opts.inSampleSize = 1;
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio) {
                opts.inSampleSize = widthRatio;
            } else {
                opts.inSampleSize = heightRatio;
            }
        }
        // The second pass allocates the pixels using the chosen sample size.
        opts.inJustDecodeBounds = false;//读取图片内容
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Maps both codes of a slot to that slot's ImageView; it returns null for any other value, so
     * callers pass only the twenty photo codes.
     */
    private  ImageView getView(int type){
        ImageView imageView = null;
        switch (type) {
            case YYZZ_TAKE:
                imageView=mIvYyzz;
                break;
            case YYZZ_CHOICE:
                imageView=mIvYyzz;
                break;
            case SYT_TAKE:
                imageView=mIvSyt;
                break;
            case SYT_CHOICE:
                imageView=mIvSyt;
                break;
            case DPZ_TAKE:
                imageView=mIvDpz;
                break;
            case DPZ_CHOICE:
                imageView=mIvDpz;
                break;
            case MTZ_TAKE:
                imageView=mIvMtz;
                break;
            case MTZ_CHOICE:
                imageView=mIvMtz;
                break;
            case JSK_TAKE:
                imageView=mIvJsk;
                break;
            case JSK_CHOICE:
                imageView=mIvJsk;
                break;
            case WTS_TAKE:
                imageView=mIvWts;
                break;
            case WTS_CHOICE:
                imageView=mIvWts;
                break;
            case WTR_FRONT_TAKE:
                imageView=mIvWtrFront;
                break;
            case WTR_FRONT_CHOICE:
                imageView=mIvWtrFront;
                break;
            case WTR_BACK_TAKE:
                imageView=mIvWtrBack;
                break;
            case WTR_BACK_CHOICE:
                imageView=mIvWtrBack;
                break;
            case WTR_SC_TAKE:
                imageView=mIvWtrSc;
                break;
            case WTR_SC_CHOICE:
                imageView=mIvWtrSc;
                break;
            case WTR_SQ_TAKE:
                imageView=mIvSqs;
                break;
            case WTR_SQ_CHOICE:
                imageView=mIvSqs;
                break;
        }
        return imageView;
    }

    /**
     * Downscales the image at imagePath, shows it in the slot picked by type and stores its base64
     * string and bitmap in that slot's statics. A null path does nothing; a file that will not
     * decode shows a format error toast and leaves the slot unchanged. Both codes of each pair are
     * handled alike, so either may be passed.
     */
    private void displayImage(String imagePath, int type) {
        System.out.println("zhixing");
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
                return;
            }
            // getView gives the same view for the take and choice code of a slot, so the image
            // lands in the frame the user tapped.
            ImageView imageView = getView(type);
            imageView.setImageBitmap(bitmap);
            switch (type) {
                case YYZZ_TAKE:
                    yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    yyzz_bitmap = bitmap;
                    break;
                case YYZZ_CHOICE:
                    yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    yyzz_bitmap = bitmap;
                    break;
                case SYT_TAKE:
                    syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    syt_bitmap = bitmap;
                    break;
                case SYT_CHOICE:
                    syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    syt_bitmap = bitmap;
                    break;
                case DPZ_TAKE:
                    dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    dpz_bitmap = bitmap;
                    break;
                case DPZ_CHOICE:
                    dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    dpz_bitmap = bitmap;
                    break;
                case MTZ_TAKE:
                    mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    mtz_bitmap = bitmap;
                    break;
                case MTZ_CHOICE:
                    mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    mtz_bitmap = bitmap;
                    break;
                case JSK_TAKE:
                    jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    jsk_bitmap = bitmap;
                    break;
                case JSK_CHOICE:
                    jsk_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    jsk_bitmap = bitmap;
                    break;
                case WTS_TAKE:
                    wts_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wts_bitmap = bitmap;
                    break;
                case WTS_CHOICE:
                    wts_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wts_bitmap = bitmap;
                    break;
                case WTR_FRONT_TAKE:
                    wtr_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_front_bitmap = bitmap;
                    break;
                case WTR_FRONT_CHOICE:
                    wtr_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_front_bitmap = bitmap;
                    break;
                case WTR_BACK_TAKE:
                    wtr_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_back_bitmap = bitmap;
                    break;
                case WTR_BACK_CHOICE:
                    wtr_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_back_bitmap = bitmap;
                    break;
                case WTR_SC_TAKE:
                    wtr_sc_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_sc_bitmap = bitmap;
                    break;
                case WTR_SC_CHOICE:
                    wtr_sc_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_sc_bitmap = bitmap;
                    break;
                case WTR_SQ_TAKE:
                    wtr_sq_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_sq_bitmap = bitmap;
                    break;
                case WTR_SQ_CHOICE:
                    wtr_sq_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    wtr_sq_bitmap = bitmap;
                    break;
            }
        }
    }
}
