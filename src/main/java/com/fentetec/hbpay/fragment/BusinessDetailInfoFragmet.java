/*
 * Shows a merchant's business, identity-card and settlement-bank details in one scrolling form and
 * lets the user edit and save them. The form is filled from a record passed in through setInfo,
 * and it is locked for editing when setType was given 1 or 3. Text watchers and date pickers copy
 * edits into public static string fields. The three save buttons read those fields and the views
 * to build a CollectSubmitRequestDTO, which updateInfo serializes with Gson and posts as a
 * Des3Util-encoded requestData parameter. Bank province, city and head-bank choices come from
 * RequestData, whose response goes through processBusinessWork into a list dialog; branch choices
 * come from requestBranch and handleDataBranch. Each choice feeds the next request: the province
 * code feeds the city request, and the city code plus the head-bank id feed the branch request.
 */
package com.fentetec.hbpay.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.ProvinceListActivity;
import com.fentetec.hbpay.adapter.BankAdapter;
import com.fentetec.hbpay.adapter.BranchSelectAdapter;
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.BusinessDetailInfoBean;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.CollectSubmitRequestDTO;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDetailInfoFragmet extends Fragment {


    @BindView(R.id.et_short_name)
    EditText mEtShortName;

    /**
     * Business-area label. The prefill joins province, city and area with no separator, while
     * onActivityResult joins the picked names with "-".
     */
    @BindView(R.id.select_business_area)
    TextView mSelectBusinessArea;
    @BindView(R.id.et_area_detail)
    EditText mEtAreaDetail;
    @BindView(R.id.iv_person_save)
    ImageView mIvPersonSave;
    @BindView(R.id.et_id_number)
    EditText mEtIdNumber;
    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Start date of the ID card. It holds either the record's value or a picker result in
     * getTime's dot-separated form, and the ID-card save sends this label's text as it stands.
     */
    @BindView(R.id.valid_kaishi)
    TextView mValidKaishi;
    @BindView(R.id.valid_jieshu)
    TextView mValidJieshu;
    @BindView(R.id.iv_card_save)
    ImageView mIvCardSave;
    @BindView(R.id.card_bianji)
    TextView mCardBianji;
    @BindView(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.fast_scrllview)
    ReboundScrollView mFastScrllview;


    /**
     * Handle returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.bank_bianji)
    TextView mBankBianji;
    @BindView(R.id.rela_sfz_fan)
    RelativeLayout mRelaSfzFan;
    @BindView(R.id.ll_checked)
    LinearLayout mLlChecked;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.province)
    RelativeLayout mProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city)
    RelativeLayout mCity;
    @BindView(R.id.tv_head_bank)
    TextView mTvHeadBank;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.et_contect_people)
    EditText mEtContectPeople;
    @BindView(R.id.et_contect_phone)
    EditText mEtContectPhone;
    /**
     * Save button for the business section; it is hidden in modes 1 and 3.
     */
    @BindView(R.id.iv_upload_business)
    ImageView iv_upload_business;
    /**
     * Input for the settlement account name. It is bound to the view id bank_card_name, and the
     * card save sends it trimmed as settlementname.
     */
    @BindView(R.id.bank_card_name)
    EditText mEtSettlementname;
    @BindView(R.id.shipin_text)
    TextView mShipinText;

    /**
     * Request-type tags passed to RequestData and forwarded to processBusinessWork. Both methods
     * compare them with ==, so the three values must stay distinct.
     */
    private static final int PROVINCE = 8;
    private static final int CITY_CODE = 9;
    private static final int BANKCODE = 7;
    /**
     * Loading dialog built lazily by getTipDialog and shared by every network call in this
     * fragment.
     */
    private QMUITipDialog tipDialog;

    /**
     * Display mode set by setType. The values 1 and 3 make the form read-only; any other value,
     * including the default 0, makes it editable.
     */
    private int type;
    /**
     * Set to 1 while the head-bank list shows search results and to 0 while it shows the full
     * list. Item clicks use it to decide which list the clicked position indexes.
     */
    private int headBranchFlag;
    private String proName;
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BankResponseDTO> bankResponseDTOList;

    private ProVinceAdapter proVinceAdapter;
    private CityAdapter cityAdapter;
    private BankAdapter bankAdapter;
    private BranchSelectAdapter branchSelectAdapter;

    /**
     * Request body sent by RequestData. Only the CITY_CODE branch assigns it, so province and
     * head-bank requests send whatever it last held, which is null until a city request has run.
     */
    private String jsonParamsString;
    private long id;
    private String cityName;
    /**
     * These fields are static, so they are shared by every instance of this fragment and keep
     * their values after an instance is destroyed. Watchers, pickers and dialogs write them, and
     * the save paths read province_city, proCode, cityCode and banknum from them.
     */
    public static String branchName = "";
    /**
     * Allied bank code of the picked branch. Only a branch pick writes it, and the card save sends
     * it as banksysnumber.
     */
    public static String banknum = "";
    public static String shotrName = "";
    /**
     * Business-area codes joined by "-". Only onActivityResult writes it, and the business save
     * sends it.
     */
    public static String province_city = "";
    public static String busAddr = "";
    public static String busiLinkMan = "";
    public static String busiLinkPhone = "";
    public static String idNumber = "";
    public static String commName = "";
    public static String startTime = "";
    public static String endTime = "";
    public static String clrMerc = "";
    public static String commPhone = "";
    public static String settleName = "";
    /**
     * Bank city code. It is set by the prefill split or by a city pick, and together with bankId
     * it gates the branch request.
     */
    public static String cityCode = "";
    /**
     * Bank province code. It is set by the prefill split or by a province pick, and the city
     * request sends it.
     */
    public static String proCode = "";
    public static String headBankName="";
    public static String branchBankName="";
    private String headquarterName;
    /**
     * Buffer of head-bank search results, reused and cleared on every dialog open and every
     * search.
     */
    private ArrayList<BankResponseDTO> filterResultBankList;

    /**
     * Merchant record from setInfo. All three save paths call getId and getMercNum on it, so it
     * must be non-null before any save button is pressed.
     */
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo;

    /**
     * Endpoint of the latest RequestData or requestBranch call. Each call overwrites it before
     * sending.
     */
    private String url;
    /**
     * Branches parsed by handleDataBranch; showbranchDialog lists them.
     */
    private List<BranchResponseDTO> childList;
    /**
     * Branch-list counterpart of headBranchFlag: 1 means the adapter shows newchildBankList, 0
     * means it shows childList.
     */
    private int flag_fen;
    private ArrayList<BranchResponseDTO> newchildBankList;
    /**
     * Id of the head bank, taken from the record or from a head-bank pick. It is sent as mainbank
     * in the branch query.
     */
    private String bankId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the form with no parent, binds the annotated fields and keeps the unbinder for
        // onDestroyView.
        View inflate = View.inflate(getContext(), R.layout.layout_business_detail_info, null);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    /**
     * Reads type and mercInfo, so setType and setInfo must already have run. It sets editability
     * first, then prefills views and statics, and attaches the watchers only after that, so the
     * prefill setText calls do not pass through them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Modes 1 and 3 hide all three save buttons and disable the inputs and picker labels.
        // Disabled views do not perform clicks, so onViewClicked gets no events from them.
        if (type == 1||type==3) {
            iv_upload_business.setVisibility(View.INVISIBLE);
            mIvPersonSave.setVisibility(View.INVISIBLE);
            mIvCardSave.setVisibility(View.INVISIBLE);
            mEtShortName.setEnabled(false);
            mSelectBusinessArea.setEnabled(false);
            mEtAreaDetail.setEnabled(false);
            mEtIdNumber.setEnabled(false);
            mEtName.setEnabled(false);
            mValidKaishi.setEnabled(false);
            mValidJieshu.setEnabled(false);
            mEtBankCardNumber.setEnabled(false);
            mEtPhone.setEnabled(false);
            mEtContectPhone.setEnabled(false);
            mEtContectPeople.setEnabled(false);
            mTvProvince.setEnabled(false);
            mTvCity.setEnabled(false);
            mTvHeadBank.setEnabled(false);
            mTvBranchBank.setEnabled(false);
            mEtSettlementname.setEnabled(false);
        } else {
            iv_upload_business.setVisibility(View.VISIBLE);
            mIvPersonSave.setVisibility(View.VISIBLE);
            mIvCardSave.setVisibility(View.VISIBLE);

            mEtShortName.setEnabled(true);
            mSelectBusinessArea.setEnabled(true);
            mEtAreaDetail.setEnabled(true);
            mEtIdNumber.setEnabled(true);
            mEtName.setEnabled(true);
            mValidKaishi.setEnabled(true);
            mValidJieshu.setEnabled(true);
            mEtBankCardNumber.setEnabled(true);
            mEtPhone.setEnabled(true);
            mEtContectPhone.setEnabled(true);
            mEtContectPeople.setEnabled(true);
            mTvProvince.setEnabled(true);
            mTvCity.setEnabled(true);
            mTvHeadBank.setEnabled(true);
            mTvBranchBank.setEnabled(true);
            mEtSettlementname.setEnabled(true);
        }
        // With no record, the views stay empty and the static fields keep whatever values earlier
        // instances left.
        if (mercInfo != null) {

            try {
                // Splits a stored value such as "P-C" into proCode "P" and cityCode "C". A value
                // with no "-" sets proCode, then split[1] throws, and the catch leaves cityCode as
                // it was.
                String bankProvinceCity = mercInfo.getBankProvinceCity();
                if (!TextUtils.isEmpty(bankProvinceCity)) {
                    String[] split = bankProvinceCity.split("-");
                    proCode = split[0];
                    cityCode = split[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both branches copy the same getters into the same statics and views, so they differ
            // only in the editability set above.
            if (type != 1 && type != 3) {
                shotrName = mercInfo.getShortName();
                mEtShortName.setText(shotrName);
                // Taking the head-bank id from the record lets a branch lookup run without picking
                // the head bank again.
                bankId=mercInfo.getHeadBankID();
                // Plain string concatenation: parts "A", "B", "C" show as "ABC", and a null part
                // shows as the text "null". This path sets only the label; province_city is left
                // untouched.
                mSelectBusinessArea.setText(mercInfo.getBusinessPro() + mercInfo.getBusinessCity() + mercInfo.getBusinessArea());
                busAddr = mercInfo.getBusAddr();
                mEtAreaDetail.setText(busAddr);
                idNumber = mercInfo.getCrpIdNo();
                mEtIdNumber.setText(idNumber);
                commName = mercInfo.getCorporationName();
                mEtName.setText(commName);
                startTime = mercInfo.getCardStartdate();
                mValidKaishi.setText(startTime);

                endTime = mercInfo.getCardEnddate();
                mValidJieshu.setText(endTime);

                clrMerc = mercInfo.getClrMerc();
                mEtBankCardNumber.setText(clrMerc);

                commPhone = mercInfo.getCorporationPhone();
                mEtPhone.setText(commPhone);

                settleName = mercInfo.getSettlementname();
                mEtSettlementname.setText(settleName);

                busiLinkMan = mercInfo.getLinkMan();
                mEtContectPeople.setText(busiLinkMan);

                busiLinkPhone = mercInfo.getPhone();
                mEtContectPhone.setText(busiLinkPhone);

                // The province and city labels show the record's names, while proCode and cityCode
                // came from the split above. The two stay paired only while neither is re-picked.
                mTvProvince.setText(mercInfo.getBankpro());

                headBankName=mercInfo.getHeadquartersbank();
                mTvHeadBank.setText(headBankName);

                branchBankName=mercInfo.getBankname();
                mTvBranchBank.setText(branchBankName);

                mTvCity.setText(mercInfo.getBankcity());
            } else {

                shotrName = mercInfo.getShortName();
                mEtShortName.setText(shotrName);
                bankId=mercInfo.getHeadBankID();
                mSelectBusinessArea.setText(mercInfo.getBusinessPro() + mercInfo.getBusinessCity() + mercInfo.getBusinessArea());
                busAddr = mercInfo.getBusAddr();
                mEtAreaDetail.setText(busAddr);
                idNumber = mercInfo.getCrpIdNo();
                mEtIdNumber.setText(idNumber);
                try {
                    commName = mercInfo.getCorporationName();
                } catch (Exception e) {
                    e.printStackTrace();
                    commName = mercInfo.getCorporationName();
                }
                mEtName.setText(commName);
                startTime = mercInfo.getCardStartdate();
                mValidKaishi.setText(startTime);

                endTime = mercInfo.getCardEnddate();
                mValidJieshu.setText(endTime);

                try {
                    clrMerc = mercInfo.getClrMerc();
                } catch (Exception e) {
                    e.printStackTrace();
                    clrMerc = mercInfo.getClrMerc();
                }
                mEtBankCardNumber.setText(clrMerc);

                try {
                    commPhone = mercInfo.getCorporationPhone();
                } catch (Exception e) {
                    e.printStackTrace();
                    commPhone = mercInfo.getCorporationPhone();
                }

                mEtPhone.setText(commPhone);

                try {
                    settleName = mercInfo.getSettlementname();
                } catch (Exception e) {
                    e.printStackTrace();
                    settleName = mercInfo.getSettlementname();
                }
                mEtSettlementname.setText(settleName);

                try {
                    busiLinkMan = mercInfo.getLinkMan();
                } catch (Exception e) {
                    e.printStackTrace();
                    busiLinkMan = mercInfo.getLinkMan();
                }
                mEtContectPeople.setText(busiLinkMan);

                try {
                    busiLinkPhone = mercInfo.getPhone();
                } catch (Exception e) {
                    e.printStackTrace();
                    busiLinkPhone = mercInfo.getPhone();
                }
                mEtContectPhone.setText(busiLinkPhone);

                mTvProvince.setText(mercInfo.getBankpro());

                headBankName=mercInfo.getHeadquartersbank();
                mTvHeadBank.setText(headBankName);

                branchBankName=mercInfo.getBankname();
                mTvBranchBank.setText(branchBankName);

                mTvCity.setText(mercInfo.getBankcity());
            }
        }

        // Each watcher copies the whole text into its static after every change. From the first
        // keystroke on, the static matches the box.
        mEtShortName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                shotrName = editable.toString();
            }
        });
        mEtAreaDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                busAddr = editable.toString();
            }
        });
        mEtContectPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                busiLinkPhone = editable.toString();
            }
        });
        mEtContectPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                busiLinkMan = editable.toString();
            }
        });

        mEtIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idNumber = editable.toString();
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                commName = editable.toString();
            }
        });

        mEtSettlementname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                settleName = editable.toString();
            }
        });

        mEtBankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                clrMerc = editable.toString();
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                commPhone = editable.toString();
            }
        });

    }

    public void setId(long id) {
        // Stores the id handed in by the host.
        this.id = id;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        super.onDestroyView();
        unbinder.unbind();
    }

    public QMUITipDialog getTipDialog() {
        // Builds the loading dialog on first use and returns the same instance afterwards, so
        // every show and dismiss acts on one dialog. It needs getContext, so it only works while
        // the fragment is attached.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }

    public void setInfo(BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo) {
        // Must be called before onActivityCreated for the prefill to happen.
        this.mercInfo = mercInfo;
    }

    private void hideSoftKey() {
        // Hides the keyboard using the window token of the activity's decor view, which works
        // whichever field holds focus. Its callers wrap it in try/catch.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call, with a four-digit year and zero-padded month and
        // day separated by dots. Each picker writes this form into its label, and the ID-card save
        // sends the labels' text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    public void setType(int type) {
        // Must be called before onActivityCreated, which reads type.
        this.type = type;
    }

    @OnClick({R.id.select_business_area, R.id.iv_person_save, R.id.iv_card_save, R.id.tv_branch_bank, R.id.valid_jieshu, R.id.valid_kaishi, R.id.iv_upload_business, R.id.tv_city, R.id.tv_province, R.id.tv_head_bank})
    public void onViewClicked(View view) {
        // Single ButterKnife handler for ten views. Any failed check shows a toast and returns, so
        // nothing is sent.
        switch (view.getId()) {
            case R.id.select_business_area:
                //声明Intent
                Intent intent = new Intent(getContext(), ProvinceListActivity.class);
                // The chosen area comes back in onActivityResult under the same request code.
                startActivityForResult(intent, URLManager.REQUEST_FROM_PROVINCE);
                break;
            case R.id.valid_jieshu://结束
                try {
                    //隐藏软键盘
                    hideSoftKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chosen date goes both to the static endTime and to the label; the ID-card
                // save reads the label.
                TimePickerView pvTimes1 = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        endTime = time;
                        mValidJieshu.setText(time);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTimes1.setDate(Calendar.getInstance());// 注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvTimes1.show();
                break;
            case R.id.valid_kaishi://开始


                try {
                    //隐藏软键盘
                    hideSoftKey();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Mirrors the end-date picker, writing startTime and the start label instead.
                TimePickerView pvTimes = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String time = getTime(date);
                        startTime = time;
                        mValidKaishi.setText(time);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .build();
                pvTimes.setDate(Calendar.getInstance());// 注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
                pvTimes.show();

                break;

            case R.id.iv_upload_business://商户信息

                // Checks run in the order contact person, contact phone, area, short name,
                // address, and only the first empty one is reported.
                if (TextUtils.isEmpty(mEtContectPeople.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请填写商户联系人");
                    return;
                }

                if (TextUtils.isEmpty(mEtContectPhone.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请填写商户联系人电话");
                    return;
                }

                if (mSelectBusinessArea.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择营业区域");
                    return;
                }

                if (mEtShortName.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请填写商户简称");
                    return;
                }

                if (mEtAreaDetail.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请填写详细地址");
                    return;
                }

                // Sends only business fields plus the merchant identity. The area goes as
                // province_city codes, which the prefill never sets, so they are empty unless
                // onActivityResult has filled them.
                CollectSubmitRequestDTO businessInfo = new CollectSubmitRequestDTO();
                businessInfo.setAgentNum(BaseApplication.get("user", ""));
                businessInfo.setShortName(mEtShortName.getText().toString().trim());
                businessInfo.setProvince_city(province_city);//营业区域
                businessInfo.setBusAddr(mEtAreaDetail.getText().toString().trim());

                businessInfo.setLinkMan(mEtContectPeople.getText().toString().trim());//联系人
                businessInfo.setPhone(mEtContectPhone.getText().toString().trim());

                // Appending "" turns the id into text; if the getter returns a null object, the
                // text becomes "null".
                businessInfo.setMercId(mercInfo.getId() + "");
                businessInfo.setMer_type("oneYard");
                businessInfo.setMercNum(mercInfo.getMercNum() + "");
                businessInfo.setSaveType("1");

                // Gson turns the DTO into the JSON that updateInfo encodes. Gson leaves out null
                // fields by default, so setters that were not called add nothing.
                String s = new Gson().toJson(businessInfo);
                System.out.println(s);
                updateInfo(s);
                break;
            case R.id.iv_person_save://身份证信息保存
                // Checks ID number, name, start date and end date in that order before building
                // the request.
                if (mEtIdNumber.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请输入身份证号");
                    return;
                }

                if (mEtName.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请输入姓名");
                    return;
                }

                if (mValidKaishi.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择身份证有效期开始日期");
                    return;
                }

                if (mValidJieshu.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择身份证有效期结束日期");
                    return;
                }

                //往后台请求

                CollectSubmitRequestDTO personInfo = new CollectSubmitRequestDTO();
                // The ID number and name are sent untrimmed, unlike the business path, which trims
                // its inputs.
                personInfo.setCrp_id_no(mEtIdNumber.getText().toString());
                personInfo.setCorporation_name(!mEtName.getText().toString().equals("") ? mEtName.getText().toString() : "");

                personInfo.setCard_startdate(mValidKaishi.getText().toString());
                personInfo.setCard_enddate(mValidJieshu.getText().toString());

                personInfo.setCrp_id_typ("1");
                personInfo.setMer_type("oneYard");
                personInfo.setSaveType("1");
                personInfo.setMercId(mercInfo.getId() + "");

                personInfo.setMercNum(mercInfo.getMercNum() + "");
                personInfo.setAgentNum(BaseApplication.get("user", ""));

                String person = new Gson().toJson(personInfo);
                System.out.println(person);
                updateInfo(person);
                break;
            case R.id.iv_card_save://银行卡信息保存

                // Checks the seven bank inputs in order: account name, card number, reserved
                // phone, province, city, head bank, branch.
                if (TextUtils.isEmpty(mEtSettlementname.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请输入结算账户名");
                    return;
                }

                if (TextUtils.isEmpty(mEtBankCardNumber.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请输入结算账户卡号");
                    return;
                }

                if (mEtPhone.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请输入银行预留手机号");
                    return;
                }
                if (mTvProvince.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择开户省份");
                    return;
                }
                if (mTvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择开户城市");
                    return;
                }
                if (mTvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择总行名称");
                    return;
                }
                if (mTvBranchBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择分行名称");
                    return;
                }

                //往后台请求
                CollectSubmitRequestDTO card = new CollectSubmitRequestDTO();
                card.setAgentNum(BaseApplication.get("user", ""));
                card.setCrp_id_typ("1");
                card.setMer_type("oneYard");
                card.setSaveType("1");
                card.setMercId(mercInfo.getId() + "");
                card.setMercNum(mercInfo.getMercNum() + "");
                card.setClr_merc(mEtBankCardNumber.getText().toString().trim());
                card.setCorporation_phone(mEtPhone.getText().toString());
                // Joins the codes only when both are present: proCode "P" and cityCode "C" give
                // "P-C", and if either is empty an empty string is sent.
                card.setBank_province_city((!TextUtils.isEmpty(proCode) && !TextUtils.isEmpty(cityCode)) ? proCode + "-" + cityCode : "");
                card.setHeadquartersbank(mTvHeadBank.getText().toString());
                card.setBankname(mTvBranchBank.getText().toString());
                // Only a branch pick in showbranchDialog writes banknum; the prefill does not set
                // it.
                card.setBanksysnumber(banknum);
                card.setSettlementname(mEtSettlementname.getText().toString().trim());

                System.out.println(new Gson().toJson(card));
                updateInfo(new Gson().toJson(card));

                break;


            case R.id.tv_province://省
                try {
                    // RequestData declares Exception, so each call is wrapped here.
                    RequestData(PROVINCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_city:///城
                // Needs a province label before listing cities; the request itself sends proCode.
                if (TextUtils.isEmpty(mTvProvince.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请先选择省");
                    return;
                }

                try {
                    RequestData(CITY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_head_bank://总行
                try {
                    RequestData(BANKCODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_branch_bank:
                // The branch query needs both a city code and a head-bank id. Either one may come
                // from the record or from a pick in this session.
                if(TextUtils.isEmpty(cityCode)||TextUtils.isEmpty(bankId)){
                    ToastUtil.ToastShort(getContext(),"请先选择省份和总行");
                    return;
                }
                requestBranch();
                break;


        }

    }

    private void updateInfo(String jsonStr) {
        // The dialog is shown before encoding. An exception from Des3Util.encode or from building
        // the request is caught by the outer catch.
        getTipDialog().show();
        String en;
        try {
            en = Des3Util.encode(jsonStr);
            // Posts the Des3-encoded JSON as requestData. No userToken header is set here, unlike
            // the xUtils requests below.
            OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/updateAggregationPmsInfo.action")
                    .params("requestData", en)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                // The reply is JSON whose responseData string, once Des3-decoded,
                                // is another JSON with code and msg. "0000" shows msg as a toast;
                                // any other code shows it in an error dialog.
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                JSONObject jsonObject1 = new JSONObject(decode);
                                if (jsonObject1.getString("code").equals("0000")) {
                                    ToastUtil.ToastShort(getContext(), jsonObject1.getString("msg"));
                                } else {
                                    ErrorDialogUtil.showAlertDialog(getContext(), jsonObject1.getString("msg"));
                                }

                                System.out.println(decode);
                            } catch (Exception e) {
                                // Any parse or decode failure lands here after the dialog has been
                                // dismissed, and nothing is shown to the user.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A transport or HTTP failure dismisses the dialog and shows a generic
                            // server-error toast.
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestBranch() {

        //查询分行信息
        getTipDialog().show();
        // Queries branches with a GET carrying citycode and mainbank as query parameters, plus the
        // user token header.
        url = URLManager.branchUrl;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityCode);
        params.addQueryStringParameter("mainbank", bankId);
        AppLog.e("PictureCallback", "citycode-----------------" + cityCode);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // A null or empty body just closes the dialog, and no list appears.
                if (responseInfo.result ==null||responseInfo.result.equals("")) return;
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    handleDataBranch(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");
            }
        });


    }

    public void handleDataBranch(JSONObject jobject) throws JSONException {
        // getJSONObject throws when "response" is absent, which ends the method before the list is
        // parsed. The branch array is read from the top-level "data" key, not from inside
        // "response".
        JSONObject jo = jobject.getJSONObject("response");
        String code = jo.getString("code");

        JSONArray jsonArray = jobject.getJSONArray("data");
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);

        try {
            // Opens the picker with the freshly parsed childList.
            showbranchDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showbranchDialog() {
        // A fresh dialog starts with the full list, so clicks index childList until a search runs.
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View layout = getActivity().getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();

        ListView listView = layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relative);

        final EditText station_key_words = layout.findViewById(R.id.station_key_words);
        TextView search = layout.findViewById(R.id.search);
        final LinearLayout no_order = layout.findViewById(R.id.no_order);


        // The filter buffer is a field shared across dialogs, so it is emptied here rather than
        // replaced.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }

        // With no branches, the search bar and list container are hidden and the empty-state view
        // is shown.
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

                // An empty keyword restores the full list and sets the flag back to 0.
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
                    // A case-sensitive substring match with String.contains. If childList is
                    // [X-East, Y-West] and the keyword is "East", the result is [X-East], flag_fen
                    // becomes 1, and position 0 maps to X-East.
                    for (BranchResponseDTO branch : childList) {
                        if (branch.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(branch);
                        }
                    }


                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                //把键盘隐息掉
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The search listener reads branchSelectAdapter only when clicked, so creating the adapter
        // after attaching that listener still works.
        branchSelectAdapter = new BranchSelectAdapter(getContext(), childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag picks the list that matches the adapter's current contents, so a
                // position taken from a filtered view is not looked up in the full list.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();//分行名称
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                } else {
                    branchName = childList.get(position).getName();//分行名称
                    banknum = childList.get(position).getAlliedBankCode();
                }
                mTvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    /**
     * 根据不同的类型来执行不同的操作
     */
    public void RequestData(final int type) throws Exception {

        // The parameter type shadows the display-mode field, and this method and its callback use
        // only the parameter. The dialog is shown here and dismissed in both callbacks.
        getTipDialog().show();
        //网络请求 省 市 总行
        //根据请求的类型确定不同的url
        if (type == PROVINCE) {
            // The province request posts to the province endpoint without assigning a body of its
            // own.
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (type == CITY_CODE) {
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";

            // Wraps proCode in a CityRequestDTO inside BaseRequestBean, and Gson turns it into the
            // body. The city list therefore depends on proCode having been set by the prefill or a
            // province pick.
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> requestBean = new BaseRequestBean<>(cityRequestDTO);
            jsonParamsString = new Gson().toJson(requestBean);


        } else if (type == BANKCODE) {
            // The head-bank request also sends the stored jsonParamsString.
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        }
        // Every type posts requestData as a body parameter, together with the user token header.
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                // A null or empty body closes the dialog and stops, and no picker opens.
                if (responseInfo.result ==null||responseInfo.result.equals("")) return;

                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // The final type parameter is captured here so the parser knows which list and
                    // dialog the reply belongs to.
                    processBusinessWork(jsonObject, type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");

            }
        });


    }

    public void showProvinceDialog() {
        // Lists provinces from provinceResponseDTOList in the shared select_dialog layout. This
        // dialog does not set up the search bar.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View layout = getActivity().getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();

        ListView listView = layout.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(getContext(), provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a province clears the city, head-bank and branch labels and names,
                // because those choices depend on the province. It then stores the new proCode for
                // the next city request.
                proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());

                mTvCity.setText("");
                headBankName="";
                branchBankName="";
                mTvHeadBank.setText("");
                mTvBranchBank.setText("");
                proCode=provinceResponseDTOList.get(position).getProvinceCode();

                dialog.dismiss();
            }
        });
    }

    private void processBusinessWork(JSONObject jsonObject, int type) throws JSONException {

        // Unlike updateInfo, these replies are plain JSON with code at the top level. Any code
        // other than "0000" shows msg and stops.
        if (!jsonObject.getString("code").equals("0000")) {
            try {
                ErrorDialogUtil.showAlertDialog(getContext(), jsonObject.getString("msg").toString());
            } catch (Exception e) {
                e.printStackTrace();
                // Falls back to a toast when the error dialog cannot be shown.
                ToastUtil.ToastShort(getContext(), jsonObject.getString("msg"));
            }
            return;
        }

        if (type == PROVINCE) {
            // Each type reads response.list into its own DTO list with FastJsonUtils and opens the
            // matching picker. An unknown type is ignored once the code check passes.
            JSONObject response = jsonObject.getJSONObject("response");

            JSONArray jsonArray = response.getJSONArray("list");

            provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);

            showProvinceDialog();


        } else if (type == CITY_CODE) {
            JSONObject response = jsonObject.getJSONObject("response");

            JSONArray jsonArray = response.getJSONArray("list");

            cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);

            showCityDialog();


        } else if (type == BANKCODE) {
            JSONObject response = jsonObject.getJSONObject("response");

            JSONArray jsonArray = response.getJSONArray("list");

            bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), BankResponseDTO.class);

            showBankDialog();
        }
    }

    public void showBankDialog() {
        // Head-bank picker with keyword search. It is built the same way as the branch picker,
        // using headBranchFlag and filterResultBankList.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View layout = getActivity().getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();

        ListView listView = layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = layout.findViewById(R.id.relative);

        final EditText station_key_words = layout.findViewById(R.id.station_key_words);
        TextView search = layout.findViewById(R.id.search);
        final LinearLayout no_order = layout.findViewById(R.id.no_order);

        // Reset to 0 because a fresh dialog shows the full bank list.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }

        // An empty or missing bank list hides the search bar and list container and shows the
        // empty-state view.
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
                        filterResultBankList = new ArrayList<>();
                    } else {
                        filterResultBankList.clear();
                    }
                    for (BankResponseDTO bank : bankResponseDTOList) {
                        // Case-sensitive substring match on the bank name. Matches go into
                        // filterResultBankList in their original order.
                        if (bank.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(bank);
                        }
                    }


                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                //把键盘隐息掉
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // Created after the search listener is attached; the listener reads bankAdapter only at
        // click time.
        bankAdapter = new BankAdapter(getContext(), bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the list the adapter currently shows, chosen by headBranchFlag.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position).getBankname();
                    bankId=filterResultBankList.get(position).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    bankId=bankResponseDTOList.get(position).getBankid();
                }
                // A new head bank clears the branch label and name, since branches are queried per
                // head bank through the updated bankId.
                headBankName = headquarterName;
                mTvHeadBank.setText(headquarterName);
                branchBankName="";
                mTvBranchBank.setText("");
                dialog.dismiss();
            }
        });
    }

    public void showCityDialog() {
        // City picker without search, filled from cityResponseDTOList.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View layout = getActivity().getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);

        dialog.show();

        ListView listView = layout.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(getContext(), cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityName = cityResponseDTOList.get(position).getName();
                // The city code replaces the one from the prefill and is what the branch query and
                // the card save send. The head-bank label and both stored bank names are cleared.
                cityCode = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                headBankName="";
                branchBankName="";
                mTvHeadBank.setText("");
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the area picker; any other request code or result
        // does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //商户新增选择省市县回调
        if (requestCode == URLManager.REQUEST_FROM_PROVINCE && resultCode == Activity.RESULT_OK) {
            StringBuilder stringBuilder = new StringBuilder("");
            //将返回的省市县拼接显示
            if (data.getStringExtra("province") != null) {
                stringBuilder.append(data.getStringExtra("province"));
            }
            if (data.getStringExtra("city") != null) {
                stringBuilder.append("-");
                stringBuilder.append(data.getStringExtra("city"));
            }
            if (data.getStringExtra("county") != null) {
                stringBuilder.append("-");
                stringBuilder.append(data.getStringExtra("county"));
            }
            mSelectBusinessArea.setText(stringBuilder.toString());

            //将返回的省市县编码拼接
            StringBuilder stringBuilderCode = new StringBuilder("");
            // Codes are joined the same way. Province id "p", city id "c" and county id "k" give
            // "p-c-k", which the business save sends.
            if (data.getStringExtra("provinceId") != null) {
                stringBuilderCode.append(data.getStringExtra("provinceId"));
            }
            if (data.getStringExtra("cityID") != null) {
                stringBuilderCode.append("-");
                stringBuilderCode.append(data.getStringExtra("cityID"));
            }
            if (data.getStringExtra("countyId") != null) {
                stringBuilderCode.append("-");
                stringBuilderCode.append(data.getStringExtra("countyId"));
            }
            province_city = stringBuilderCode.toString();
            System.out.println(province_city);
        }

    }
}
