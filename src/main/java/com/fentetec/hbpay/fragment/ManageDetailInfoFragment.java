/*
 * Loads one merchant's details and fee rates from the server, lets the user pick new rates,
 * province, city, head bank and branch from server-supplied lists, and submits the fee changes.
 * The host must call setInfo before onActivityCreated, which starts getInfo and getState and
 * dereferences businessType; mercNum, mercId and rootType then feed the requests. getState,
 * getInfo, both getFee overloads and uploadData post JSON encoded with Des3Util as one
 * "requestData" field and decode the "responseData" field of the reply, while requestData and
 * requestBranch go through XutilsHttp with a "userToken" header and read the reply as plain JSON.
 * Dialog picks and server values meet in the upload* fields and the bound views; uploadData reads
 * the fee fields among them plus mEtUseCost and jjk_fee. Static imgList and SdList reach beyond
 * one instance and are cleared in onDestroy, and one lazily built loading dialog is shown before
 * each request and dismissed in its callbacks.
 */
package com.fentetec.hbpay.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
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

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.ManageUploadPicActivity;
import com.fentetec.hbpay.adapter.BankAdapter;
import com.fentetec.hbpay.adapter.BranchSelectAdapter;
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.CollectYDBean;
import com.fentetec.hbpay.entity.ManageDetailInfoBean;
import com.fentetec.hbpay.entity.ManageUploadInfoBean;
import com.fentetec.hbpay.entity.NewFeeBean;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.fentetec.hbpay.view.FeeDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose state lives in plain fields: identity from setInfo, the review flag from
 * getState, the loaded reply in mDecode, and the user's picks in the upload* fields, all of which
 * are written from click handlers and network callbacks.
 */
public class ManageDetailInfoFragment extends Fragment {


    /**
     * Event number taken from the merchant info in getInfo and sent as "eventNum" by the POS fee
     * lookup; it stays empty until getInfo succeeds, and also if reading it from the bean throws.
     */
    private String mEventNum = "";
    @BindView(R.id.business_number)
    TextView mBusinessNumber;
    @BindView(R.id.business_name)
    EditText mBusinessName;
    @BindView(R.id.business_person_name)
    TextView mBusinessPersonName;
    @BindView(R.id.business_id_card)
    TextView mBusinessIdCard;
    @BindView(R.id.business_phone)
    EditText mBusinessPhone;
    @BindView(R.id.card_set)
    ImageView mCardSet;
    @BindView(R.id.sd_set)
    ImageView mSdSet;
    @BindView(R.id.mobile_set)
    ImageView mMobileSet;
    @BindView(R.id.iv_upload_business)
    ImageView mIvUploadBusiness;
    @BindView(R.id.card_name)
    TextView mCardName;
    @BindView(R.id.card_number)
    EditText mCardNumber;
    @BindView(R.id.card_bianji)
    TextView mCardBianji;
    @BindView(R.id.category_type)
    TextView mCategoryType;
    @BindView(R.id.rela_b_type)
    RelativeLayout mRelaBType;
    @BindView(R.id.industry_number)
    TextView mIndustryNumber;
    @BindView(R.id.et_industry_number)
    TextView mEtIndustryNumber;
    @BindView(R.id.rela_industry_number)
    RelativeLayout mRelaIndustryNumber;
    @BindView(R.id.tv_liquidation_type)
    TextView mTvLiquidationType;
    @BindView(R.id.rela_liquidation_type)
    RelativeLayout mRelaLiquidationType;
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
    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.bank_select)
    RelativeLayout mBankSelect;
    @BindView(R.id.branch_select)
    RelativeLayout mBranchSelect;
    @BindView(R.id.bank_bianji)
    TextView mBankBianji;
    @BindView(R.id.rela_category_type)
    RelativeLayout mRelaCategoryType;
    @BindView(R.id.tv_jjk)
    TextView mTvJjk;
    @BindView(R.id.debit_card_fees)
    TextView mDebitCardFees;
    @BindView(R.id.tv_djk)
    TextView mTvDjk;
    @BindView(R.id.debit_cards_fees)
    TextView mDebitCardsFees;
    @BindView(R.id.tv_jjk_top)
    TextView mTvJjkTop;
    @BindView(R.id.d_cards_fees)
    TextView mDCardsFees;
    @BindView(R.id.double_cards_fees)
    TextView mDoubleCardsFees;
    @BindView(R.id.et_use_cost)
    EditText mEtUseCost;
    @BindView(R.id.use_cost)
    TextView mUseCost;
    @BindView(R.id.rela_TO)
    RelativeLayout mRelaTO;
    @BindView(R.id.alipay)
    TextView mAlipay;
    @BindView(R.id.wechat)
    TextView mWechat;
    @BindView(R.id.thunderpay)
    TextView mThunderpay;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.ll_checked)
    LinearLayout mLlChecked;
    @BindView(R.id.ll_qianyue_content)
    LinearLayout mLlQianyueContent;
    /**
     * Mobile-pay product ("wx_pay" or "yun_pay") set by the click handler right before the
     * no-argument getFee; the response handler and the dialog listener read this field when they
     * run, not when the request was sent, so they act on whatever value it holds at that moment.
     */
    String productType = "";
    @BindView(R.id.fast_scrllview)
    ReboundScrollView mFastScrllview;

    /**
     * 商户状态
     */
    private String mState = "false";

    /**
     * 商户编号
     */
    private String mercNum = "";
    /**
     * 商户id
     */
    private String mercId = "";
    /**
     * 所属机构
     */
    private String rootType = "";

    /**
     * 所属商户
     */
    private String businessType;

    /**
     * Shows the "wx_pay" rate; getInfo fills it from the mobile-pay list and a click opens the QR
     * code rate picker through getFee().
     */
    @BindView(R.id.erweima)
    TextView erweima;
    @BindView(R.id.tag)
    TextView mTag;
    @BindView(R.id.tv_category_type)
    TextView mTvCategoryType;
    @BindView(R.id.rela_huodong_type)
    TextView mRelaHuodongType;
    @BindView(R.id.liquidation_type)
    TextView mLiquidationType;
    // 省
    private static final int PROVINCE = 8;
    // 城市
    private static final int CITY_CODE = 9;
    // 总行
    private static final int bankCode = 7;
    /**
     * Built once by getTipDialog and reused by every request in this fragment, so every show is
     * paired with a dismiss in that request's callbacks.
     */
    private QMUITipDialog tipDialog;
    /**
     * Static, so its value outlives any single fragment instance; onDestroy resets it to false.
     */
    public static boolean isUploadChange = false;
    Unbinder unbinder;

    /**
     * Public static list, reachable from outside this fragment; onDestroy clears it so entries do
     * not carry over into the next instance.
     */
    public static List<ManageUploadInfoBean.ImageListBean> imgList = new ArrayList<>();
    /**
     * Static image list in the server bean format; onResume copies its entries with a usable path
     * into mImageListBeans, and onDestroy clears it together with imgList.
     */
    public static List<ManageDetailInfoBean.ResponseBean.ImageListBean> SdList = new ArrayList<>();

    /**
     * Latest text of the name, card number and phone fields, kept current by the watchers added in
     * addListener.
     */
    private String uploadBusinessName = "";
    private String uploadBankCard = "";
    private String uploadBankPhone = "";
    /**
     * uploadBranchBank and uploadSysnumber are set when a branch is picked in showbranchDialog,
     * uploadHeadBank when a head bank is picked in showBankDialog.
     */
    private String uploadProCity = "";
    private String uploadBranchBank = "";
    private String uploadHeadBank = "";
    private String uploadSysnumber = "";
    /**
     * Rebuilt from SdList on every onResume, so it reflects SdList as it stood at the latest
     * resume.
     */
    private ArrayList<ManageUploadInfoBean.ImageListBean> mImageListBeans;
    /**
     * Debit card rate: seeded by getInfo from the "commonly" POS row and replaced by picks in
     * showFeeDialog; while it is empty the cap and credit pickers refuse to open.
     */
    private String uploadjjk = "";
    /**
     * Credit card rate, seeded by getInfo and replaced by a type "3" pick in showFeeDialog.
     */
    private String uploaddjk = "";
    /**
     * Debit card cap, seeded by getInfo and replaced by a type "2" pick; while it is empty the
     * credit fee picker refuses to open.
     */
    private String uploadjjktop = "";
    /**
     * Mobile-pay rates for "wx_pay", "zfb_pay" and "yun_pay", seeded from the movePayList in
     * getInfo; wx and yun can also be replaced by picks in getFee().
     */
    private String uploadwx = "";
    private String uploadzfb = "";
    private String uploadyun = "";
    private List<ManageDetailInfoBean.ResponseBean.ImageListBean> mImageList;
    private String mRouteType = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout's root element gets no layout params from a parent here; the
        // container of the fragment decides its placement when the view is attached.
        View inflate = View.inflate(getContext(), R.layout.layout_manage_detail_info, null);
        // ButterKnife binds every @BindView field and the @OnClick handler to this view; the
        // returned Unbinder is released in onDestroyView, after which the bound fields are null.
        unbinder = ButterKnife.bind(this, inflate);
        // Prints whatever setInfo stored, or null if setInfo has not been called before the view
        // is created.
        System.out.println("商户类型----"+businessType);
        return inflate;
    }

    /**
     * Asks the server whether the merchant's earlier change is still under review and stores the
     * reply's "response" string in mState. A "true" reply disables the editable fields through
     * setEnable and shows an alert; on a failed request or an unreadable reply mState keeps its
     * previous value, which starts as "false".
     */
    private void getState() {
        getTipDialog().show();
        Map<String, String> params = new HashMap<String, String>();
        // Agent number read from BaseApplication under the "user" key, with an empty string when
        // it is absent.
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("mercNum", mercNum);
        params.put("mercId", mercId);
        Gson gson = new Gson();
        // The map becomes a JSON object such as {"agentNum":..,"mercNum":..,"mercId":..}, which is
        // encoded and sent as the single "requestData" form field.
        String json = gson.toJson(params);
        LogUtils.d(json);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/checkMercUpdateState.action")     // 请求方式和请求url
                    .params("requestData", Des3Util.encode(json))   // 请求参数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Dismissed before parsing so the loading dialog closes even when the
                            // parsing below throws.
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject1 = new JSONObject(s);
                                // The reply wraps its encoded payload in "responseData"; decoding
                                // gives JSON whose "response" field carries the state as a string.
                                String str = jsonObject1.getString("responseData");
                                String decode = Des3Util.decode(str);
                                LogUtils.d(decode);
                                JSONObject jsonObject = new JSONObject(decode);
                                mState = jsonObject.getString("response");
                                // Compared as a string, so any value other than exactly "true"
                                // leaves the form editable and uploadData allowed.
                                if (mState.equals("true")) {
                                    setEnable();
                                    ErrorDialogUtil.showAlertDialog(getContext(), "信息正在审核，无法变更！");
                                }
                                LogUtils.d(decode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Resets static state shared across instances so the next fragment starts with empty image
        // lists and a false change flag.
        super.onDestroy();
        isUploadChange = false;
        imgList.clear();
        SdList.clear();
    }

    /**
     * Submits the fee changes. It refuses for a subordinate merchant (businessType equal to
     * "所属商户") and while mState is "true"; otherwise it fills a ManageUploadInfoBean from the T0
     * fee text, the stored fee picks and the add-card fee text, posts it, and finishes the host
     * activity on code "0000". businessType must have been set through setInfo, since a null value
     * throws on the first check.
     */
    public void uploadData() {
        if (businessType.equals("所属商户")) {
            ToastUtil.ToastShort(getContext(), "非直属商户无法变更信息!");
            return;
        }
        if (mState.equals("true")) {
            ToastUtil.ToastShort(getContext(), "信息正在审核，无法变更！");
            return;
        }
        getTipDialog().show();
        String t0 = "";
        ManageUploadInfoBean manageUploadInfoBean = new ManageUploadInfoBean();
        // A failure reading the T0 field leaves the T0 fee unset on the bean while the rest of the
        // submission continues.
        try {
            t0 = mEtUseCost.getText().toString();
            manageUploadInfoBean.setT0Fee(t0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        manageUploadInfoBean.setMercNum(mercNum);
        // Each fee field holds either the user's latest pick or the value getInfo loaded, so
        // unchanged rates are resubmitted as they were; a field neither has set goes out as an
        // empty string.
        manageUploadInfoBean.setT1DebitCardFee(uploadjjk.isEmpty() ? "" : uploadjjk);
        manageUploadInfoBean.setT1CreditCardFee(uploaddjk.isEmpty() ? "" : uploaddjk);
        manageUploadInfoBean.setT1DebitCardFixed(uploadjjktop);
        manageUploadInfoBean.setWx_pay(uploadwx.isEmpty() ? "" : uploadwx);
        manageUploadInfoBean.setYun_pay(uploadyun.isEmpty() ? "" : uploadyun);
        // Read straight from the EditText, so whatever the user typed is sent; getInfo pre-fills
        // it from the "commonly" row.
        manageUploadInfoBean.setAddCardFee(jjk_fee.getText().toString());
        manageUploadInfoBean.setMercId(mercId);
        Gson gson = new Gson();
        // Gson serializes the bean with its own field names, which are the names the server sees
        // after decoding.
        String json = gson.toJson(manageUploadInfoBean);
        System.out.println("提交数据==="+json);
        String urlPrefix = URLManager.BASE_URL;
        try {

            OkGo.post(urlPrefix + "pmsmerchantinfo/modifyFeeRate.action")
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                LogUtils.d(s);
                                JSONObject jsonObject = new JSONObject(s);
                                String responseData = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                JSONObject jsonObject1 = new JSONObject(decode);
                                ToastUtil.ToastShort(getContext(), jsonObject1.getString("msg"));
                                // Only "0000" counts as success and closes the host activity; any
                                // other code leaves the form open, with the server's "msg" already
                                // shown as a toast above.
                                if (jsonObject1.getString("code").equals("0000")) {
                                    getActivity().finish();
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
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInfo and getState are sent back to back and their replies may arrive in either order;
        // both share one loading dialog, so the first reply to arrive dismisses it.
        getInfo();
        getState();
        // A subordinate merchant gets its fields disabled at once, without waiting for the review
        // state check.
        if (businessType.equals("所属商户")){
            setEnable();
        }
        // The watchers are attached before getInfo's reply arrives, so the name that getInfo
        // writes into mBusinessName also reaches uploadBusinessName through its watcher.
        addListener();
    }


    /**
     * Add-card fee input: getInfo fills it from the "commonly" POS row and uploadData reads its
     * text directly.
     */
    @BindView(R.id.jjk_fee)
    EditText jjk_fee;

    /**
     * Turns off editing and clicks for the listed fields; it is called when a change is under
     * review and for subordinate merchants, and no code here turns them back on. A disabled view
     * does not fire its click handler, so the rate, region and bank pickers on these views stop
     * opening, while views left out, such as erweima, mThunderpay, mEtUseCost, jjk_fee and the
     * picture buttons, stay active.
     */
    public void setEnable() {
        mBusinessPhone.setEnabled(false);
        mBusinessName.setEnabled(false);
        mCardNumber.setEnabled(false);
        mTvProvince.setEnabled(false);
        mTvCity.setEnabled(false);
        mTvHeadBank.setEnabled(false);
        mTvBranchBank.setEnabled(false);
        mTvDjk.setEnabled(false);
        mTvJjk.setEnabled(false);
        mTvJjkTop.setEnabled(false);
        mDoubleCardsFees.setEnabled(false);
        mAlipay.setEnabled(false);
        mWechat.setEnabled(false);
    }

    /**
     * Mirrors the name, card number and phone fields into the matching upload fields; setText
     * calls from code fire these watchers as well as typing.
     */
    private void addListener() {
        mBusinessName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged receives the whole new text, so the field always holds the full
                // current content rather than only the changed part.
                uploadBusinessName = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                uploadBankCard = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBusinessPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                uploadBankPhone = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh list on each resume, so entries from an earlier resume never pile up.
        mImageListBeans = new ArrayList<>();
        for (int i = 0; i < SdList.size(); i++) {
            if (SdList.get(i).getImgPath() != null) {
                ManageUploadInfoBean.ImageListBean imageListBean = new ManageUploadInfoBean.ImageListBean();
                String imgPath = SdList.get(i).getImgPath();
                // Only paths longer than 10 characters are copied: a path of 11 characters is
                // kept, one of 10 or fewer is skipped; each kept entry carries the path and its
                // image type.
                if (imgPath != null && imgPath.length()>10){
                    imageListBean.setPath(imgPath);
                    imageListBean.setMercImgType(SdList.get(i).getMercImgType());
                    mImageListBeans.add(imageListBean);
                }
            }

        }
        System.out.println("------" + mImageListBeans.size());
    }

    /**
     * Stores the merchant identity and must run before onActivityCreated. mercNum and mercId go
     * into the requests, rootType is sent as "routeType" by getInfo and as "mercType" by the POS
     * fee lookup, and businessType is compared with "所属商户" to block editing.
     */
    public void setInfo(String mercNum, String rootType, String mercId, String businessType) {
        this.mercId = mercId;
        this.mercNum = mercNum;
        this.rootType = rootType;
        this.businessType=businessType;
    }

    /**
     * Loads the merchant record and fills the screen: the identity fields, the POS fee rows and
     * the mobile-pay rows, seeding the upload fee fields so unchanged values are resubmitted. The
     * decoded reply is also kept in mDecode, which the card and sd picture screens receive as
     * "imageList".
     */
    private void getInfo() {
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("user", ""));
        params.put("mercId", mercId);
        params.put("mercNum", mercNum);
        // rootType from setInfo is sent under the key "routeType".
        params.put("routeType", rootType);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        LogUtils.d(json);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/mercManagementInfo.action")     // 请求方式和请求url
                    .params("requestData", Des3Util.encode(json))   // 请求参数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject1 = new JSONObject(s);
                                String str = jsonObject1.getString("responseData");
                                // Stored in a field rather than a local, so the picture buttons
                                // can pass it on; until this reply arrives mDecode is null and
                                // those screens receive a null extra.
                                mDecode = Des3Util.decode(str);
                                LogUtils.d(mDecode);
                                JsonUtil.e("TAG----", mDecode);
                                Gson gson = new Gson();
                                // The same text is parsed twice: into the Gson bean for the data
                                // and into a JSONObject to read "msg" when the code is not "0000".
                                ManageDetailInfoBean manageDetailInfoBean = gson.fromJson(mDecode, ManageDetailInfoBean.class);
                                JSONObject jsonObject = new JSONObject(mDecode);
                                if (manageDetailInfoBean.getCode().equals("0000")) {
                                    // 商户信息
                                    ManageDetailInfoBean.ResponseBean.MercInfoBean mercInfo = manageDetailInfoBean.getResponse().getMercInfo();
                                    mBusinessNumber.setText(mercInfo.getMercNum());
                                    mBusinessName.setText(mercInfo.getMercName());
                                    // The person-name view shows the merchant's phone and the ID
                                    // card view shows the creation time from mercInfo.
                                    mBusinessPersonName.setText(mercInfo.getPhone());
                                    mBusinessIdCard.setText(mercInfo.getCreateTime());
                                    // Guarded separately so a failure reading the event number
                                    // does not stop the rest of the screen from being filled.
                                    try {
                                        mEventNum = mercInfo.getEventNum();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // 费率
                                    List<ManageDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList = manageDetailInfoBean.getResponse().getMercPosFeeList();
                                    // Each POS fee row is matched by product type: the "commonly"
                                    // row fills the debit rate, cap, credit rate, T0 and add-card
                                    // fields and seeds their upload values, and every other type
                                    // writes its credit fee into mDoubleCardsFees, so with rows
                                    // such as ["commonly","wrnt"] that view shows the "wrnt"
                                    // credit fee, and with several non-"commonly" rows the last
                                    // one wins.
                                    for (int i = 0; i < mercPosFeeList.size(); i++) {
                                        String type = mercPosFeeList.get(i).getProductType();
                                        if (type.equals("commonly")) {
                                            ManageDetailInfoBean.ResponseBean.MercPosFeeListBean mercPosFeeListBean = mercPosFeeList.get(i);
                                            mTvJjk.setText(mercPosFeeListBean.getT1DebitCardFee() + "");
                                            mTvJjkTop.setText(mercPosFeeListBean.getT1DebitCardFixed() + "");
                                            mTvDjk.setText(mercPosFeeListBean.getT1CreditCardFee() + "");
                                            mEtUseCost.setText(mercPosFeeListBean.getT0Fee() + "");

                                            uploadjjk = mercPosFeeListBean.getT1DebitCardFee() + "";
                                            uploadjjktop = mercPosFeeListBean.getT1DebitCardFixed() + "";
                                            uploaddjk = mercPosFeeListBean.getT1CreditCardFee() + "";
                                            jjk_fee.setText(mercPosFeeListBean.getAddCardFee());
                                        }else {
                                            mDoubleCardsFees.setText(mercPosFeeList.get(i).getT1CreditCardFee() + "");
                                        }
                                    }
                                    // 二维码
                                    List<ManageDetailInfoBean.ResponseBean.MovePayListBean> movePayList = manageDetailInfoBean.getResponse().getMovePayList();
                                    // An empty mobile-pay list hides the whole mobile section;
                                    // otherwise the section is shown and each row fills its own
                                    // view.
                                    if (movePayList.size() == 0) {
                                        mLlMobile.setVisibility(View.GONE);
                                    } else {
                                        mLlMobile.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < movePayList.size(); i++) {
                                            String payType = movePayList.get(i).getPayType();
                                            // "wx_pay" fills erweima, "zfb_pay" fills mAlipay and
                                            // "yun_pay" fills mThunderpay, each also seeding its
                                            // upload field; any other pay type is ignored.
                                            switch (payType) {
                                                case "wx_pay":
                                                    erweima.setText(movePayList.get(i).getMercT1Fee() + "");
                                                    uploadwx = movePayList.get(i).getMercT1Fee() + "";
                                                    break;
                                                case "zfb_pay":
                                                    mAlipay.setText(movePayList.get(i).getMercT1Fee() + "");
                                                    uploadzfb = movePayList.get(i).getMercT1Fee() + "";
                                                    break;
                                                case "yun_pay":
                                                    mThunderpay.setText(movePayList.get(i).getMercT1Fee() + "");
                                                    uploadyun = movePayList.get(i).getMercT1Fee() + "";
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    // A code other than "0000" leaves the screen unfilled and
                                    // shows the server's message.
                                    ToastUtil.ToastShort(getContext(), jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed reply shows the generic server error toast, while
                                // other failures, such as a missing section in the bean, are only
                                // logged.
                                e.printStackTrace();
                                ToastUtil.ToastShort(getContext(), "服务器异常");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(getContext(), "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which nulls the bound view
        // fields.
        unbinder.unbind();
    }

    /**
     * One handler for all listed views; each id here must exist in the bound layout, and ids
     * without a case below, such as R.id.alipay, fall through to default and do nothing.
     */
    @OnClick({R.id.double_cards_fees, R.id.tv_jjk, R.id.tv_djk, R.id.tv_jjk_top,
            R.id.sd_set, R.id.card_set, R.id.mobile_set,
            R.id.tv_province, R.id.tv_city, R.id.tv_head_bank,
            R.id.tv_branch_bank, R.id.alipay, R.id.thunderpay, R.id.erweima})
    public void onViewClicked(View view) {
        // Built up front but filled only by the three picture cases.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.double_cards_fees:
                try {
                    // Double-free rate picker: product "wrnt" with type "1", which showFeeDialog
                    // titles by product and fills from the debit fee list.
                    getFee("wrnt", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jjk:
                try {
                    // The debit rate comes first in the chain debit rate, cap, credit rate, so it
                    // needs no earlier choice and sends empty debit and cap values.
                    getFee("commonly", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jjk_top:

                // The cap list depends on the debit rate, so it needs one first and sends the
                // debit rate text currently shown.
                if (uploadjjk.isEmpty()) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                } else {
                    try {
                        getFee("commonly", "2", mTvJjk.getText().toString().trim(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_djk:
                // The credit list depends on both earlier picks: with uploadjjk "0.5" and
                // uploadjjktop empty, the toast asks for the cap and no request is sent; with both
                // set, the shown debit and cap texts are sent.
                if (uploadjjk.isEmpty()) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                } else if (uploadjjktop.isEmpty()) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡封顶");
                } else {
                    try {
                        getFee("commonly", "3", mTvJjk.getText().toString().trim(), mTvJjkTop.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.thunderpay:
                // Sets the product before getFee() because that request and its callbacks read
                // productType from the field.
                productType = "yun_pay";
                getFee();
                break;
            case R.id.erweima:
                productType = "wx_pay";
                getFee();
                break;
            case R.id.card_set:
                // The card picture screen receives the full decoded merchant reply as "imageList",
                // the merchant identity, the review state as "state" and businessType.
                intent.setClass(getContext(), ManageUploadPicActivity.class);
                intent.putExtra("type", "card");
                intent.putExtra("imageList", mDecode);
                intent.putExtra("mercNum", mercNum);
                intent.putExtra("state", mState);
                intent.putExtra("mercId", mercId);
                intent.putExtra("businessType", businessType);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sd_set:
                // Same extras as the card screen, with type "sd".
                intent.setClass(getContext(), ManageUploadPicActivity.class);
                intent.putExtra("type", "sd");
                intent.putExtra("mercNum", mercNum);
                intent.putExtra("state", mState);
                intent.putExtra("imageList", mDecode);
                intent.putExtra("mercId", mercId);
                intent.putExtra("businessType", businessType);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The mobile picture screen gets the merchant number and id, state and business type,
            // with no image data.
            case R.id.mobile_set:
                intent.setClass(getContext(), ManageUploadPicActivity.class);
                intent.putExtra("type", "mobile");
                intent.putExtra("mercNum", mercNum);
                intent.putExtra("mercId", mercId);
                intent.putExtra("state", mState);
                intent.putExtra("businessType", businessType);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_branch_bank:
                // The branch lookup needs both a city and a head bank; these checks read the shown
                // text, while the request itself sends cityId and bankId stored by the city and
                // bank dialogs.
                if (mTvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(getContext(), "请选择开户城市");
                } else {
                    if (mTvHeadBank.getText().toString().equals("")) {
                        ToastUtil.ToastShort(getContext(), "请选择总行名称");
                    } else {
                        requestBranch();
                    }
                }
                break;
            case R.id.tv_head_bank:
                try {
                    // Head bank list lookup; the picked bank's id becomes bankId for the later
                    // branch lookup.
                    requestData(bankCode);// 总行查询
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_city:
                try {
                    // City lookup for the province in proCode, which stays null until a province
                    // has been picked in showProvinceDialog.
                    requestData(CITY_CODE);// 城市查询
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_province:
                // Picking a new province starts by clearing the shown city and branch, since both
                // belong to the old province; cityId, bankId and the upload fields keep their
                // values until new picks replace them.
                mTvCity.setText("");
                mTvBranchBank.setText("");
                try {
                    requestData(PROVINCE);// 省查询
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decoded getInfo reply, passed on to the picture screens.
     */
    private String mDecode;

    /**
     * Fetches the allowed mobile-pay rates for productType, shows them in a FeeDialog titled by
     * product, and stores the choice in uploadwx or uploadyun and the matching view. The agent
     * number comes from the "num" key, while the other requests in this class read "user".
     */
    private void getFee() {
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        params.put("agentNum", BaseApplication.get("num", ""));
        params.put("productType", productType);
        params.put("isUpMerc", "true");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        LogUtils.d(json);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsmerchantmovepayfee/getAgentMovePayfeeList.action")     // 请求方式和请求url
                    .params("requestData", Des3Util.encode(json))   // 请求参数
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            LogUtils.d(s);
                            try {
                                JSONObject jsonObject1 = new JSONObject(s);
                                String str = jsonObject1.getString("responseData");
                                String decode = Des3Util.decode(str);
                                LogUtils.d(decode);
                                Gson gson = new Gson();
                                CollectYDBean collectYDBean = gson.fromJson(decode, CollectYDBean.class);
                                // Only "0000" opens the dialog; any other code shows the server's
                                // message.
                                if (collectYDBean.getCode().equals("0000")) {
                                    CollectYDBean.ResponseBean response1 = collectYDBean.getResponse();
                                    FeeDialog feeDialog = new FeeDialog(getContext());
                                    switch (productType) {
                                        case "wx_pay":
                                            feeDialog.setTitle("二维码费率");
                                            break;
                                        case "yun_pay":
                                            feeDialog.setTitle("云闪付费率");
                                            break;
                                        default:
                                            break;
                                    }
                                    // A null or empty rate list shows a "no data" toast and no
                                    // dialog.
                                    if (response1.getMovePayFee() == null || response1.getMovePayFee().size() == 0) {
                                        ToastUtil.ToastShort(getContext(), "没有查询到数据");
                                    } else {
                                        feeDialog.setData(response1.getMovePayFee());
                                        feeDialog.show();
                                        feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                                            @Override
                                            public void Yes(String str, int index) {
                                                // productType is read again when the user confirms,
                                                // so the choice goes to whichever product the field
                                                // names at that moment.
                                                switch (productType) {
                                                    case "wx_pay":
                                                        uploadwx = str;
                                                        erweima.setText(str);
                                                        break;
                                                    case "yun_pay":
                                                        uploadyun = str;
                                                        mThunderpay.setText(str);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void No() {
                                            }
                                        });
                                    }

                                } else {
                                    ToastUtil.ToastShort(getContext(), collectYDBean.getMsg());
                                }
                            } catch (Exception e) {
                                ToastUtil.ToastShort(getContext(), "服务器异常");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // showErr both dismisses the loading dialog and shows the generic
                            // server error.
                            showErr(getTipDialog());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the allowed POS fee values. type "1" asks for debit rates, "2" for caps and "3" for
     * credit fees. debit_fee and top carry the earlier choices, and both are empty for type "1".
     * Encoding may throw, so every caller wraps this call.
     */
    private void getFee(String productType, String type, String debit_fee, String top) throws Exception {
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        params.put("productType", productType);
        params.put("type", type);
        params.put("agentNum", BaseApplication.get("user", ""));
        // rootType from setInfo is sent as "mercType" here.
        params.put("mercType", rootType);
        params.put("debitCardFee", debit_fee);
        params.put("debitProfitMax", top);
        params.put("isUpMerc", "true");
        // Empty until getInfo has read the event number from the merchant info.
        params.put("eventNum", mEventNum);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        System.out.println(json);
        // Not wrapped in try here, so an encoding failure propagates to the caller's catch in
        // onViewClicked.
        OkGo.post(URLManager.BASE_URL + "pmsagentinfo/mercUpdataFindAgentFeeList.action")     // 请求方式和请求url
                .params("requestData", Des3Util.encode(json))   // 请求参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        try {
                            LogUtils.d(s);
                            JSONObject jsonObject1 = new JSONObject(s);
                            String str = jsonObject1.getString("responseData");
                            String decode = Des3Util.decode(str);
                            LogUtils.d(decode);
                            JSONObject jsonObject = new JSONObject(decode);
                            // Only "0000" hands the decoded text on; showFeeDialog parses it again
                            // into a NewFeeBean.
                            if (jsonObject.getString("code").equals("0000")) {
                                showFeeDialog(productType, type, decode);
                            } else {
                                ToastUtil.ToastShort(getContext(), jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(getContext(), "服务器异常");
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
     * Builds and shows the rate picker for one POS fee request. The title depends on productType
     * first ("wrnt" always gets the double-free title) and then on type; the option list is the
     * debit fees for type "1", the fixed caps for "2" and the credit fees for any other type.
     * Confirming a "commonly" pick updates the matching upload field and view.
     */
    private void showFeeDialog(String productType, String type, String s) {
        FeeDialog feeDialog = new FeeDialog(getContext());
        String title = "";
        if (productType.equals("wrnt")) {
            title = "双免费率";
        } else {
            switch (type) {
                case "1":
                    title = "借记卡费率";
                    break;
                case "2":
                    title = "借记卡封顶";
                    break;
                case "3":
                    title = "贷记卡费率";
                    break;
                default:
                    break;
            }
        }
        feeDialog.setTitle(title);
        NewFeeBean dingFeeBean = new Gson().fromJson(s, NewFeeBean.class);
        if (dingFeeBean.getCode().equals("0000")) {
            List<String> strings;
            if (type.equals("1")) {
                strings = dingFeeBean.getResponse().getdebitCardFee();
            } else if (type.equals("2")) {
                strings = dingFeeBean.getResponse().getDebitCardFixed();
            } else {
                strings = dingFeeBean.getResponse().getCreditCardFee();
            }
            // A null or empty option list ends with a "no data" toast and the dialog is never
            // shown.
            if (strings == null || strings.isEmpty()) {
                ToastUtil.ToastShort(getContext(), "没有查询到数据");
            } else {
                // With fewer than 4 options setHeight is called on the dialog before its data is
                // set; with 4 or more it keeps its default size.
                if (strings.size() < 4) {
                    feeDialog.setHeight();
                }
                if (type.equals("1")) {
                    productType.equals("commonly");
                }
                feeDialog.setData(strings);
                feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                    @Override
                    public void Yes(String str, int index) {
                        // Picks are stored only for the "commonly" product; within it, a new debit
                        // rate clears the shown cap and credit rate, and a new cap clears the
                        // shown credit rate, because the later lists were fetched for the earlier
                        // values.
                        if (productType.equals("commonly")) {
                            switch (type) {
                                case "1":
                                    mTvJjk.setText(str);
                                    uploadjjk = str;
                                    mTvDjk.setText("");
                                    mTvJjkTop.setText("");
                                    break;
                                case "2":
                                    uploadjjktop = str;
                                    mTvJjkTop.setText(str);
                                    mTvDjk.setText("");
                                    break;
                                case "3":
                                    uploaddjk = str;
                                    mTvDjk.setText(str);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void No() {
                    }
                });
                feeDialog.show();
            }
        } else {
            ToastUtil.ToastShort(getContext(), dingFeeBean.getMsg());
        }
    }


    private BranchSelectAdapter branchSelectAdapter;
    private List<BranchResponseDTO> childList;
    private List<BranchResponseDTO> newchildBankList;
    private String branchName, banknum;
    private String url;
    private String cityId;
    private String bankId;
    private String cityName;
    private String headquarterName;

    /**
     * Looks up the branches of the head bank bankId in the city cityId with a GET request carrying
     * both as query parameters and the user token as a header. An empty or missing body is skipped
     * without a message, and a malformed one is only logged.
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
                if (responseInfo.result != null && !responseInfo.result.equals("")) {

                    JSONObject json = null;
                    try {
                        json = new JSONObject(responseInfo.result);
                        handleDataBranch(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(getContext(), "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Reads the "data" array into childList and opens the branch picker; a reply without
     * "response" or "data" throws JSONException, which requestBranch only logs.
     */
    public void handleDataBranch(JSONObject json) throws JSONException {
        JSONArray jsonArray;
        // 响应码、响应内容
        json.getJSONObject("response").getString("code");

        jsonArray = json.getJSONArray("data");
        childList = FastJsonUtils.getList(jsonArray.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    /**
     * Tells the branch list click which list the adapter shows: 0 for the full childList, 1 for
     * the filtered newchildBankList. showbranchDialog resets it to 0 each time it opens.
     */
    private int flag_fen = 0;

    /**
     * Shows the branch picker over childList with a keyword search box. A search swaps the
     * adapter's data for the matching branches or back to the full list, and a click stores the
     * picked branch's name and allied bank code.
     */
    public void showbranchDialog() {
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(
                R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.relative);
        EditText station_key_words = (EditText) layout.findViewById(R.id.station_key_words);
        TextView search = (TextView) layout.findViewById(R.id.search);
        LinearLayout no_order = (LinearLayout) layout
                .findViewById(R.id.no_order);


        // The filtered list is reused across dialogs and emptied each time one opens, so no
        // earlier search result survives.
        if (newchildBankList == null) {
            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // With no branches the search row is hidden and the "no data" view shown instead.
        if ((childList == null) || (childList.size() == 0)) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);

        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }


        search.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                // An empty keyword restores the full list; otherwise branches whose name contains
                // the keyword are kept, with case-sensitive matching, so "abc" keeps "xabcx" but
                // not "ABC".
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
                    for (BranchResponseDTO branch : childList) {
                        if (branch.getName().contains(
                                station_key_words.getText().toString())) {
                            newchildBankList.add(branch);

                        }
                    }

                    // Shows the "no data" view when nothing matched, while the adapter still
                    // receives the empty list.
                    if (newchildBankList == null
                            || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                // The keyboard is hidden after every search so the results are not covered.
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        station_key_words.getWindowToken(), 0);
            }
        });

        // The adapter is created after the search listener is attached, but before the user can
        // tap search, so the listener always finds it set.
        branchSelectAdapter = new BranchSelectAdapter(getContext(), childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes the list the adapter currently shows; flag_fen keeps that
                // choice in step with the last search, so a click on row 0 after a search reads
                // the first match, not the first branch.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                    uploadBranchBank = branchName;
                } else {
                    branchName = childList.get(position).getName();
                    uploadBranchBank = branchName;
                    banknum = childList.get(position).getAlliedBankCode();
                }
                // The allied bank code of the picked branch is kept as uploadSysnumber.
                uploadSysnumber = banknum;
                mTvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });

    }

    /**
     * 加载进度对话框
     */
    public QMUITipDialog getTipDialog() {
        // Created lazily with the fragment's context on first use, so the first call needs the
        // fragment attached; it cannot be cancelled by touch or back, so only an explicit dismiss
        // closes it.
        if (tipDialog == null) {

            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }

    /**
     * Closes the given loading dialog and shows the generic server error toast.
     */
    public void showErr(QMUITipDialog tipDialog) {
        tipDialog.dismiss();
        ToastUtil.ToastShort(getContext(), "服务器异常");
    }

    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BankResponseDTO> bankResponseDTOList;
    private List<BankResponseDTO> filterResultBankList;
    private String jsonParamsString;
    private ProVinceAdapter proVinceAdapter;
    private String proCode;
    private String proName;
    private String mCityCode;
    private CityAdapter cityAdapter;
    private BankAdapter bankAdapter;
    /**
     * Same role as flag_fen for the head bank picker: 0 for the full bankResponseDTOList, 1 for
     * filterResultBankList.
     */
    private int headBranchFlag;

    /**
     * Starts a province, city or head bank lookup, chosen by key: PROVINCE (8), CITY_CODE (9) or
     * bankCode (7). The varargs are passed unchanged to processBusinessWork. Unlike the OkGo
     * requests, the body is not encoded and the reply is read as plain JSON.
     */
    public void requestData(int key, String... params) throws IOException {
        getTipDialog().show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        // 省code
        if (key == PROVINCE) {
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";

        } else if (key == CITY_CODE) {
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            // Only the city lookup builds a body, wrapping the picked province code in a
            // BaseRequestBean; for the other keys "requestData" carries the jsonParamsString field
            // as it currently stands.
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> baseRequestBean = new BaseRequestBean<>(cityRequestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);
        } else if (key == bankCode) {

            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        }
        RequestParams params2 = new RequestParams();
        params2.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params2.addHeader("userToken", BaseApplication.getToken());

        XutilsHttp.post(params2, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // Guarded so a failed dismiss does not stop the reply from being processed.
                    getTipDialog().dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.d("result.............." + responseInfo.result);

                // An empty or missing body is skipped, and a malformed one is only logged.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(responseInfo.result);
                        processBusinessWork(getActivity(), json, key, params);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                showErr(getTipDialog());
            }
        });

    }

    /**
     * Routes a lookup reply by key. A code other than "0000" shows the server's "msg" in an alert,
     * falling back to a toast if the alert cannot be shown; otherwise the "response.list" array is
     * read into the province, city or bank list and the matching picker opens.
     */
    public void processBusinessWork(Activity activity, JSONObject json, int key, String... params) throws IOException, JSONException {
        JSONArray jsonArray;
        String state = json.getString("code");
        if (!state.equals("0000")) {
            try {
                ErrorDialogUtil.showAlertDialog(getContext(), json.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(getContext(), json.getString("msg"));
            }
            return;
        }
        if (key == PROVINCE) {
            jsonArray = json.getJSONObject("response").getJSONArray("list");
            provinceResponseDTOList = FastJsonUtils.getList(
                    jsonArray.toString(), ProvinceResponseDTO.class);
            showProvinceDialog();
        } else if (key == CITY_CODE) {
            jsonArray = json.getJSONObject("response").getJSONArray("list");
            cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(),
                    CityResponseDTO.class);
            showCityDialog();
        } else if (key == bankCode) {

            jsonArray = json.getJSONObject("response").getJSONArray("list");
            bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(),
                    BankResponseDTO.class);
            // A failure while building the bank picker is only logged.
            try {
                showBankDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the province list; a pick stores proName and proCode and shows the name, and proCode
     * is what the next city lookup sends.
     */
    public void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(
                R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(getContext(),
                provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                proName = provinceResponseDTOList.get(position).getProvinceName();
                mTvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the city list; a pick stores the name and writes the city code to both cityId, which
     * the branch lookup sends, and mCityCode.
     */
    public void showCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(
                R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        ListView listView = (ListView) layout.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(getContext(), cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                mTvCity.setText(cityResponseDTOList.get(position).getName());
                mCityCode = cityResponseDTOList.get(position).getCityCode();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the head bank list with the same keyword search as the branch picker, matching on bank
     * name; a pick stores the bank name in headquarterName and uploadHeadBank and its id in
     * bankId, which the branch lookup sends.
     */
    public void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(
                R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        ListView listView = (ListView) layout.findViewById(R.id.listView);
        RelativeLayout r_relative = (RelativeLayout) layout
                .findViewById(R.id.relative);
        final EditText station_key_words = (EditText) layout
                .findViewById(R.id.station_key_words);
        TextView search = (TextView) layout.findViewById(R.id.search);
        LinearLayout no_order = (LinearLayout) layout
                .findViewById(R.id.no_order);
        // Reset on each open so clicks index the full list until a search is made.
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }
        if ((bankResponseDTOList == null) || (bankResponseDTOList.size() == 0)) {
            r_relative.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            r_relative.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // An empty keyword restores the full list; otherwise banks whose name contains the
                // keyword are kept, with case-sensitive matching.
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
                        if (bank.getBankname().contains(
                                station_key_words.getText().toString())) {
                            filterResultBankList.add(bank);

                        }
                    }

                    if ((filterResultBankList == null)
                            || (filterResultBankList.size() == 0)) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        station_key_words.getWindowToken(), 0);
            }
        });

        bankAdapter = new BankAdapter(getContext(), bankResponseDTOList);
        listView.setAdapter(bankAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // headBranchFlag tells which list the clicked position belongs to, so the picked
                // bank matches the row shown.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position)
                            .getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                    uploadHeadBank = headquarterName;
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    uploadHeadBank = headquarterName;
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                mTvHeadBank.setText(headquarterName);
                dialog.dismiss();
            }
        });

    }

}
