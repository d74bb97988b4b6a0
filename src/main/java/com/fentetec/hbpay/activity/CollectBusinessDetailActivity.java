/*
 * Shows one merchant's details across three swipeable tabs (info, photos, fees) and, when opened
 * with type 2, lets the user edit and resubmit the record. initView builds the three fragments and
 * calls getData, which posts the merchant id and number encoded with Des3Util and, on a "0000"
 * reply, pushes the decoded merchant, image and fee lists into the fragments. It then attaches the
 * pager adapter and indicator once. The submit button checks form values held in static fields of
 * BusinessDetailInfoFragmet and BusinessDetailFeeFragmet, builds a CollectSubmitRequestDTO and
 * posts it, with processBusinessWork handling the reply. onDestroy clears those static fields, and
 * deleting a photo reloads everything through the DeleteImgListener callback.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BusinessDetailFragmentAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BusinessDetailInfoBean;
import com.fentetec.hbpay.entity.CollectSubmitRequestDTO;
import com.fentetec.hbpay.fragment.AllSearchFragmet;
import com.fentetec.hbpay.fragment.BusinessDetailFeeFragmet;
import com.fentetec.hbpay.fragment.BusinessDetailInfoFragmet;
import com.fentetec.hbpay.fragment.BusinessDetailPhotoFragmet;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DeleteImgListener so the photo fragment can call setDeleteImgListener after an image
 * is removed, which triggers a full reload.
 */
public class CollectBusinessDetailActivity extends BaseActivity implements BusinessDetailPhotoFragmet.DeleteImgListener {

    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.indicator)
    SimpleViewpagerIndicator mIndicator;
    @BindView(R.id.stock_pager)
    ViewPager mStockPager;
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    /**
     * Pager pages in the order they are added in initView: info at index 0, photos at 1, fees at
     * 2; setDeleteImgListener relies on the photo tab being index 1.
     */
    private ArrayList<Fragment> mList;
    private BusinessDetailPhotoFragmet mBusinessDetailPhotoFragmet;
    private BusinessDetailFeeFragmet mBusinessDetailFeeFragmet;
    private BusinessDetailInfoFragmet mBusinessDetailInfoFragmet;
    /**
     * Created only on the first successful load; later reloads update the existing fragments
     * through their setters instead of replacing the adapter.
     */
    private BusinessDetailFragmentAdapter mAllSearchFragmentAdapter;
    /**
     * Guards setInditer so the indicator is styled and bound to the pager only once, even when
     * getData runs again after a photo deletion.
     */
    public boolean isInditerSet = false;
    /**
     * Read from the "type" intent extra, defaulting to 0, and passed to each fragment as well as
     * deciding which buttons appear.
     */
    private int mType;
    /**
     * Null until getData gets a "0000" reply; the reject-reason sheet and the submit path both
     * depend on it.
     */
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mMercInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_detail);
        ButterKnife.bind(this);
        // A failure setting the light status bar is printed and ignored, so the layout is still
        // shown and initView still runs.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(mContext); //设置状态栏
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    @Override
    public boolean filter() {
        return false;
    }

    /**
     * Builds the three fragments, opens the loading dialog and starts the first load; the pager
     * adapter is not attached here but only once data has arrived.
     */
    @Override
    public void initView() {
        mTopTitle.setText("聚合商户详情");
        mType = getIntent().getIntExtra("type", 0);
        // Only type 2 shows the info button and the submit bar; any other value, including the
        // default 0 when no extra is passed, hides both.
        if (mType == 2) {
            mTopRightBtn.setBackgroundResource(R.drawable.info);
            mTopRightBtn.setVisibility(View.VISIBLE);
            mLlSubmit.setVisibility(View.VISIBLE);
        } else {
            mTopRightBtn.setVisibility(View.INVISIBLE);
            mLlSubmit.setVisibility(View.GONE);
        }
        mList = new ArrayList<>();
        mBusinessDetailInfoFragmet = new BusinessDetailInfoFragmet();
        mBusinessDetailInfoFragmet.setType(mType);
        mList.add(mBusinessDetailInfoFragmet);
        mBusinessDetailPhotoFragmet = new BusinessDetailPhotoFragmet();
        mBusinessDetailPhotoFragmet.setType(mType);
        mBusinessDetailPhotoFragmet.setOnDeleteImgListener(this);
        mList.add(mBusinessDetailPhotoFragmet);
        mBusinessDetailFeeFragmet = new BusinessDetailFeeFragmet();
        mBusinessDetailFeeFragmet.setType(mType);
        mList.add(mBusinessDetailFeeFragmet);
        // The tip dialog stays up until getData's success or error callback dismisses it.
        getTipDialog().show();
        getData();

        mTopRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a bottom sheet whose only content here is a header view showing the
                // merchant's rejection message.
                QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                View view_regect = LayoutInflater.from(mContext).inflate(R.layout.reject_layout, null, false);
                TextView tv_regect = (TextView) view_regect.findViewById(R.id.tv_regect);
                try {
                    // Before the first load succeeds mMercInfo is null, so this throws and the
                    // catch shows the fixed placeholder text instead.
                    tv_regect.setText(mMercInfo.getRetMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_regect.setText("暂无驳回原因");
                }
                bottomListSheetBuilder.addHeaderView(view_regect);
                bottomListSheetBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        });
    }

    /**
     * Loads the merchant record and refreshes all three fragments; called from initView and again
     * after each photo deletion.
     */
    public void getData() {
        // Both values come from the launching intent; a missing mercId is sent as "0".
        long mercId = getIntent().getLongExtra("mercId", 0);
        String mercNum = getIntent().getStringExtra("mercNum");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("agentNum", BaseApplication.get("num", ""));
        paramsMap.put("mercId", mercId + "");
        paramsMap.put("mercNum", mercNum);
        Gson gson = new Gson();
        String requestJson = gson.toJson(paramsMap);
        // Prints the plain request JSON before it is encoded.
        System.out.println(requestJson);

        try {

            // The whole parameter map travels as a single encoded form field named requestData.
            OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/getAggregationPmsMerchantOne.action")
                    .params("requestData", Des3Util.encode(requestJson))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply is a JSON object whose responseData field holds the
                                // encoded payload; it is decoded and then parsed by Gson into
                                // BusinessDetailInfoBean.
                                String responseData = Des3Util.decode(jsonObject.getString("responseData"));
                                BusinessDetailInfoBean info = new Gson().fromJson(responseData, BusinessDetailInfoBean.class);
                                // The code treats "0000" as success; any other code only shows the
                                // server's msg as a toast and leaves the fragments unchanged.
                                if (info.getCode().equals("0000")) {
                                    BusinessDetailInfoBean.ResponseBean responseBeanResponse = info.getResponse();
                                    mMercInfo = responseBeanResponse.getMercInfo();
                                    mBusinessDetailInfoFragmet.setInfo(mMercInfo);
                                    List<BusinessDetailInfoBean.ResponseBean.ImageListBean> imageList = responseBeanResponse.getImageList();
                                    mBusinessDetailPhotoFragmet.setImage(imageList);
                                    // The photo fragment gets the merchant number alongside the
                                    // images, taken from the freshly loaded record.
                                    mBusinessDetailPhotoFragmet.setMercNum(mMercInfo.getMercNum());
                                    List<BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList = responseBeanResponse.getMercPosFeeList();
                                    List<BusinessDetailInfoBean.ResponseBean.MovePayListBean> movePayList = responseBeanResponse.getMovePayList();

                                    // The fee fragment receives the nature of business, the
                                    // category name, the whole record and both fee lists before
                                    // the adapter is attached.
                                    String naturebusiness = mMercInfo.getNaturebusiness();
                                    mBusinessDetailFeeFragmet.setNature(naturebusiness);
                                    mBusinessDetailFeeFragmet.setMccName(mMercInfo.getMccName());
                                    mBusinessDetailFeeFragmet.setInfo(mMercInfo);
                                    mBusinessDetailFeeFragmet.setPosList(mercPosFeeList);
                                    mBusinessDetailFeeFragmet.setMoveList(movePayList);
                                    // On a reload the adapter already exists, so only the fragment
                                    // setters above take effect.
                                    if (mAllSearchFragmentAdapter == null) {
                                        mAllSearchFragmentAdapter = new BusinessDetailFragmentAdapter(getSupportFragmentManager(), mList);
                                        mStockPager.setAdapter(mAllSearchFragmentAdapter);
                                    }
                                    setInditer();
                                } else {
                                    ToastUtil.ToastShort(mContext, info.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "聚合商户详情异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            ToastUtil.ToastShort(mContext, "服务器异常");
                            getTipDialog().dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On its first call this keeps all pages alive, styles the tab indicator and binds it to the
     * pager.
     */
    private void setInditer() {
        if (!isInditerSet) {
            //屏幕外页面限制的个数
            mStockPager.setOffscreenPageLimit(3);

            // Tabs expand to fill the width; the selected tab uses a 16 size text in the accent
            // colour versus 14 in dark grey for the others.
            mIndicator.setExpand(true).setTabTextSize(14).setIndicatorWrapText(true).setSelectedTabTextSize(16)
                    .setIndicatorColor(Color.parseColor("#ff9d3e")).setTabTextColor(Color.parseColor("#282828"))
                    .setSelectedTabTextColor(Color.parseColor("#ff9d3e")).setScrollOffset(0);

            mIndicator.setViewPager(mStockPager);
        }
        // Setting the flag after the block makes every later call a no-op.
        isInditerSet = true;
    }

    /**
     * Left empty; this screen issues its requests directly through OkGo and XutilsHttp.
     */
    @Override
    public void requestData(int tag, String... data) throws Exception {

    }

    /**
     * Returns null; the loading dialog used here comes from getTipDialog instead.
     */
    @Override
    public Dialog getDialog() {
        return null;
    }


    /**
     * Both back controls close the screen; the submit bar validates the form, builds the request
     * and posts it.
     */
    @OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.ll_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.ll_submit:
                // Without a loaded record there is no id or merchant number to submit.
                if (mMercInfo == null) {
                    ToastUtil.ToastShort(mContext, "信息错误，请重新获取");
                    return;
                }
                // Checks run in a fixed order and stop at the first empty value, so the toast
                // names only one missing field at a time; TextUtils.isEmpty is true for both null
                // and "".
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.busiLinkMan)) {
                    ToastUtil.ToastShort(mContext, "请填写商户联系人");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.busiLinkPhone)) {
                    ToastUtil.ToastShort(mContext, "请填写商户联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.shotrName)) {
                    ToastUtil.ToastShort(mContext, "请填写商户简称");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.busAddr)) {
                    ToastUtil.ToastShort(mContext, "请填写详细地址");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.idNumber)) {
                    ToastUtil.ToastShort(mContext, "请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.commName)) {
                    ToastUtil.ToastShort(mContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.settleName)) {
                    ToastUtil.ToastShort(mContext, "请输入结算户名");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.clrMerc)) {
                    ToastUtil.ToastShort(mContext, "请输入结算卡号");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailInfoFragmet.commPhone)) {
                    ToastUtil.ToastShort(mContext, "请输入手机号");
                    return;
                }
                // From here on the checked values come from the fee fragment's static fields
                // rather than the info fragment's.
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.naturebusiness)) {
                    ToastUtil.ToastShort(mContext, "请选择清算类型");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.mcc_cd)) {
                    ToastUtil.ToastShort(mContext, "请选择行业编码");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.djk_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择贷记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.jjk_top_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择借记卡封顶");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.jjk_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择借记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.double_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择双免费率");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.alipay_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择支付宝费率");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.wechat_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择微信费率");
                    return;
                }
                if (TextUtils.isEmpty(BusinessDetailFeeFragmet.thunder_fee)) {
                    ToastUtil.ToastShort(mContext, "请选择云闪付费率");
                    return;
                }

                try {
                    // Both catch blocks below dismiss this dialog, so a failure while building or
                    // sending the request does not leave it open.
                    getTipDialog().show();
                    CollectSubmitRequestDTO requestDTO = new CollectSubmitRequestDTO();
                    requestDTO.setMercId(mMercInfo.getId() + "");
                    // Fixed value sent with every submit, independent of the form.
                    requestDTO.setMer_type("oneYard");
                    requestDTO.setMercNum(mMercInfo.getMercNum() + "");
                    requestDTO.setSaveType("0");
                    requestDTO.setShortName(BusinessDetailInfoFragmet.shotrName);
                    requestDTO.setProvince_city(BusinessDetailInfoFragmet.province_city);
                    requestDTO.setBusAddr(BusinessDetailInfoFragmet.busAddr);
                    requestDTO.setLinkMan(BusinessDetailInfoFragmet.busiLinkMan);
                    requestDTO.setPhone(BusinessDetailInfoFragmet.busiLinkPhone);
                    requestDTO.setClr_merc(BusinessDetailInfoFragmet.clrMerc);
                    requestDTO.setCorporation_phone(BusinessDetailInfoFragmet.commPhone);
                    // Filled only when both codes are present, joined with a dash; for example
                    // "11" and "1100" give "11-1100", otherwise an empty string is sent.
                    String bank_province_city = "";
                    if (!TextUtils.isEmpty(BusinessDetailInfoFragmet.proCode) && !TextUtils.isEmpty(BusinessDetailInfoFragmet.cityCode)) {
                        bank_province_city = BusinessDetailInfoFragmet.proCode + "-" + BusinessDetailInfoFragmet.cityCode;
                    }
                    requestDTO.setBank_province_city(bank_province_city);
                    requestDTO.setHeadquartersbank(BusinessDetailInfoFragmet.headBankName);
                    requestDTO.setBankname(BusinessDetailInfoFragmet.branchName);
                    requestDTO.setBanksysnumber(BusinessDetailInfoFragmet.banknum);
                    requestDTO.setSettlementname(BusinessDetailInfoFragmet.settleName);
                    requestDTO.setCrp_id_no(BusinessDetailInfoFragmet.idNumber);
                    requestDTO.setCorporation_name(BusinessDetailInfoFragmet.commName);
                    requestDTO.setCard_startdate(BusinessDetailInfoFragmet.startTime);
                    requestDTO.setCard_enddate(BusinessDetailInfoFragmet.endTime);
                    // Wallet fees are entered as percentages and divided by 100, then formatted
                    // with up to five decimals and no trailing zeros; for example 0.38 becomes
                    // "0.0038". A non-numeric value makes Double.valueOf throw, which lands in the
                    // outer catch.
                    requestDTO.setZfbFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(BusinessDetailFeeFragmet.alipay_fee) / 100)));
                    requestDTO.setWxFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(BusinessDetailFeeFragmet.wechat_fee) / 100)));
                    requestDTO.setYunFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(BusinessDetailFeeFragmet.thunder_fee) / 100)));
                    requestDTO.setNaturebusiness(BusinessDetailFeeFragmet.naturebusiness);
                    requestDTO.setMcc_cd(BusinessDetailFeeFragmet.mcc_cd);
                    String activityReturnAmount = "";
                    String childEventNum = "";
                    String eventNum = "";
                    // If either the activity type or the child event number is empty, all three
                    // activity fields are sent as the text "isNull".
                    if (TextUtils.isEmpty(BusinessDetailFeeFragmet.huodongleixing)) {
                        activityReturnAmount = "isNull";
                        childEventNum = "isNull";
                        eventNum = "isNull";
                    } else {
                        if (TextUtils.isEmpty(BusinessDetailFeeFragmet.mChildEventNum)) {
                            activityReturnAmount = "isNull";
                            childEventNum = "isNull";
                            eventNum = "isNull";
                        } else {
                            // The return amount is given the same value as the child event number,
                            // while eventNum takes the separate event number.
                            activityReturnAmount = BusinessDetailFeeFragmet.mChildEventNum;
                            childEventNum = BusinessDetailFeeFragmet.mChildEventNum;
                            eventNum = BusinessDetailFeeFragmet.mEventNum;
                        }
                    }
                    requestDTO.setActivityReturnAmount(activityReturnAmount);
                    requestDTO.setChildEventNum(childEventNum);
                    requestDTO.setEventNum(eventNum);
                    // The debit cap is sent exactly as entered, without the division by 100
                    // applied to the rates.
                    requestDTO.setDebitCardFixed(BusinessDetailFeeFragmet.jjk_top_fee);

                    // Card rates are also divided by 100 but always printed with exactly four
                    // decimals; for example 0.6 becomes "0.0060".
                    requestDTO.setCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(BusinessDetailFeeFragmet.djk_fee) / 100)));
                    requestDTO.setDebitCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(BusinessDetailFeeFragmet.jjk_fee) / 100)));
                    requestDTO.setwCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(BusinessDetailFeeFragmet.double_fee) / 100)));
                    requestDTO.setT0Fee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(BusinessDetailFeeFragmet.t0_fee) / 100)));
                    // Fixed values sent with every submit, independent of the form.
                    requestDTO.setAdd_card_fee("0");
                    requestDTO.setPosType("zbj");
                    requestDTO.setYaJin("200");
                    requestDTO.setFlag("1");
                    requestDTO.setRecommdMan("");
                    requestDTO.setFastPay("1");

                    try {
                        // The DTO is serialised to JSON, encoded and sent as one requestData body
                        // field, with the stored user token in a header.
                        String requestJson = new Gson().toJson(requestDTO);
                        String requestData = Des3Util.encode(requestJson);
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("requestData", requestData);
                        params.addHeader("userToken", BaseApplication.getToken());

                        XutilsHttp.post(params, URLManager.BASE_URL + "pmsmerchantinfo/updateAggregationPmsInfo.action", new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                getTipDialog().dismiss();
                                // An empty or null reply body closes the dialog without any
                                // message.
                                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                                    try {
                                        JSONObject jo = new JSONObject(responseInfo.result);
                                        // The decoded reply is handled by processBusinessWork,
                                        // which finishes this screen on success.
                                        CollectBusinessDetailActivity.this.processBusinessWork(mContext, jo, 0);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, "服务器异常");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        getTipDialog().dismiss();
                        ToastUtil.ToastShort(mContext, "数据异常，请检查数据");
                    }

                } catch (Exception E) {
                    E.printStackTrace();
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(mContext, "数据异常，请检查数据");
                }
                break;
        }
    }

    /**
     * The reply is decoded as in the load. On "0000" this sets AllSearchFragmet.isLoad and closes
     * the screen. Other codes show the server message in a dialog. Any decoding or parsing error
     * is printed and shown as a toast.
     */
    @Override
    public void processBusinessWork(Activity context, JSONObject jo, int type, String... data) throws IOException, JSONException {
        try {
            String responseData = Des3Util.decode(jo.getString("responseData"));
            LogUtils.d(responseData);
            JSONObject response = new JSONObject(responseData);
            // A missing code or msg makes getString throw, which falls to the catch below.
            if (response.getString("code").equals("0000")) {
                ToastUtil.ToastShort(mContext, response.getString("msg"));
                // AllSearchFragmet.isLoad is a static flag, set before finish so it is already
                // true when this screen closes.
                AllSearchFragmet.isLoad = true;
                finish();
            } else {
                ErrorDialogUtil.showAlertDialog(mContext, response.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(mContext, "服务器异常");
        }

    }

    @Override
    protected void onDestroy() {
        // The static form fields outlive this activity. Resetting them here stops the next detail
        // screen from passing the empty checks in onViewClicked, or sending the area and branch
        // codes, with values left over from this one.
        super.onDestroy();
        // Each cleared field is one that onViewClicked checks with TextUtils.isEmpty, except
        // province_city and banknum, which it only copies into the request.
        try {
            BusinessDetailInfoFragmet.busiLinkMan = "";
            BusinessDetailInfoFragmet.busiLinkPhone = "";
            BusinessDetailInfoFragmet.shotrName = "";
            BusinessDetailInfoFragmet.busAddr = "";
            BusinessDetailInfoFragmet.idNumber = "";
            BusinessDetailInfoFragmet.commName = "";
            BusinessDetailInfoFragmet.settleName = "";
            BusinessDetailInfoFragmet.clrMerc = "";
            BusinessDetailInfoFragmet.commPhone = "";
            BusinessDetailInfoFragmet.province_city = "";
            BusinessDetailInfoFragmet.banknum = "";
            BusinessDetailFeeFragmet.naturebusiness = "";
            BusinessDetailFeeFragmet.mcc_cd = "";
            BusinessDetailFeeFragmet.djk_fee = "";
            BusinessDetailFeeFragmet.jjk_top_fee = "";
            BusinessDetailFeeFragmet.jjk_fee = "";
            BusinessDetailFeeFragmet.double_fee = "";
            BusinessDetailFeeFragmet.alipay_fee = "";
            BusinessDetailFeeFragmet.wechat_fee = "";
            BusinessDetailFeeFragmet.thunder_fee = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the record after an image is deleted; the pager moves to the photo tab right away,
     * before the reply arrives, and getData then refreshes the fragment's image list.
     */
    @Override
    public void setDeleteImgListener() {
        getData();
        mStockPager.setCurrentItem(1);
    }
}
