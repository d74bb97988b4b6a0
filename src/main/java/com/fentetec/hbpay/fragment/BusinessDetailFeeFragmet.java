/*
 * Shows a merchant's fee settings and lets the user edit and save them, one row per fee. The host
 * passes data through the setters (setPosList, setMoveList, setNature, setMccName, setInfo and
 * setType) before onActivityCreated runs, and onActivityCreated copies it into the rows and the
 * static fields. A tap on a row asks the server for the allowed values and opens a picker.
 * requestData and processBusinessWork serve the clearing-type and industry lists, getFee and
 * showFeeDialog serve the card fees, getYdFee serves the three pay products, and onViewClicked
 * loads the event list itself. A pick writes both the row text and the matching static field. The
 * save taps read the rows back into a CollectSubmitRequestDTO and post it through updateInfo,
 * which Des3Util-encodes the request, decodes the reply and checks for code "0000".
 */
package com.fentetec.hbpay.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.fentetec.hbpay.activity.PhotoActivity;
import com.fentetec.hbpay.adapter.CardStringAdapter;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BusinessDetailInfoBean;
import com.fentetec.hbpay.entity.CollectSubmitRequestDTO;
import com.fentetec.hbpay.entity.CollectYDBean;
import com.fentetec.hbpay.entity.ExbandBean;
import com.fentetec.hbpay.entity.IndustryNumResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeRequestDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;
import com.fentetec.hbpay.entity.NewFeeBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.fentetec.hbpay.view.ExbandFeeDialog;
import com.fentetec.hbpay.view.FeeDialog;
import com.fentetec.hbpay.view.NatureFeeDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 商户资料--》商户费率
* */
public class BusinessDetailFeeFragmet extends Fragment {


    /**
     * Hold the current value of each fee row, plus naturebusiness, mccName, mcc_cd and the two
     * event numbers. Because they are static, every instance of the class shares them and they
     * keep their values after this fragment is gone, so a new instance starts with whatever the
     * last one left. Some start as empty strings and the rest start as null. The save taps read
     * naturebusiness, mcc_cd and the event numbers from these fields, but read the fees from the
     * row text.
     */
    public static String djk_fee = "", jjk_fee = "",
            jjk_top_fee = "",
            t0_fee = "", double_fee = "", alipay_fee = "", wechat_fee = "", thunder_fee = "", huodongleixing = "", naturebusiness, mccName,
            mcc_cd, mEventNum, mChildEventNum;
    /**
     * ButterKnife fills these views in onCreateView, and they stay usable only until unbind runs
     * in onDestroyView.
     */
    @BindView(R.id.tv_qxlx)
    TextView mTvQxlx;
    @BindView(R.id.tv_hdlx)
    TextView mTvHdlx;
    @BindView(R.id.tv_hybm)
    TextView mTvHybm;
    @BindView(R.id.tv_djk)
    TextView mTvDjk;
    @BindView(R.id.tv_jjk)
    TextView mTvJjk;
    @BindView(R.id.tv_jjk_top)
    TextView mTvJjkTop;
    /**
     * Shows t0_fee. This row has no click binding: onActivityCreated, the clearing-type picker and
     * the type "1" debit-fee picker set it.
     */
    @BindView(R.id.tv_t0)
    TextView mTvT0;

    @BindView(R.id.tv_double)
    TextView mTvDouble;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_thunder)
    TextView mTvThunder;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    /**
     * Row holding mTvT0. The clearing-type picker makes it visible whichever value the user picks.
     */
    @BindView(R.id.ll_t0)
    RelativeLayout ll_t0;

    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_thunder)
    ImageView mIvThunder;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    /**
     * Save control for the card-fee group. In onViewClicked it checks the rows and then sends them
     * with saveType "2".
     */
    @BindView(R.id.iv_sd)
    ImageView mIvSd;
    /**
     * Header that shows or hides mSdItem when tapped. mSdArrow shows the current state. mRlYd,
     * mYdArrow and mYdItem do the same for the other group.
     */
    @BindView(R.id.rl_sd)
    RelativeLayout mRlSd;
    @BindView(R.id.sd_arrow)
    ImageView mSdArrow;
    @BindView(R.id.sd_item)
    CardView mSdItem;
    @BindView(R.id.rl_yd)
    RelativeLayout mRlYd;
    @BindView(R.id.yd_arrow)
    ImageView mYdArrow;
    @BindView(R.id.yd_item)
    CardView mYdItem;
    /**
     * Codes passed to requestData and processBusinessWork to choose which list to load: 10 for
     * clearing types, 11 for industry codes.
     */
    private final int SEARCH_QS_TYPE = 10;
    private final int INDUSTRY_NUM = 11;
    /**
     * Filled by processBusinessWork from the "list" array of the reply, and read by
     * showLiquidationTypeDialog.
     */
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private String mValue;
    /**
     * Full industry list from the server. newChildList holds the part of it that matches the
     * search keyword.
     */
    private List<IndustryNumResponseDTO> industryDTOList;
    /**
     * Rebuilt each time showIndustryNumDialog runs. The search listener swaps its data between the
     * full list and the filtered list.
     */
    private CardStringAdapter cardStringAdapter;
    /**
     * 0 while the industry list shows industryDTOList and 1 while it shows newChildList. The item
     * click uses it to pick the list that the tapped position belongs to.
     */
    private int flag;
    private String mHangye;
    private String mHuodong;
    private List<IndustryNumResponseDTO> newChildList;
    /**
     * Created lazily by getTipDialog. Every request shares this one loading dialog, so when
     * requests overlap, the first reply hides it for all of them.
     */
    private QMUITipDialog tipDialog;
    private String mercNum;
    /**
     * url and jsonParamsString are set by requestData just before it posts. They are fields rather
     * than locals, so they keep their values between calls.
     */
    private String url;
    private String jsonParamsString;
    /**
     * Set by the zfb_pay, yun_pay and wx_pay row taps just before getYdFee. getYdFee sends it, and
     * its Yes callback reads it again to decide which row receives the picked value.
     */
    private String productType;
    /**
     * Mode set through setType before onActivityCreated runs. Values 1 and 3 make the rows
     * read-only, and 3 also shows each pay product's on/off state. Any other value leaves
     * everything editable.
     */
    private int type;
    /**
     * Data from the merchant detail reply, supplied through setPosList, setMoveList and setInfo.
     * onActivityCreated reads them once to fill the rows, and the save taps read mercInfo for the
     * merchant id and number.
     */
    private List<BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList;
    private List<BusinessDetailInfoBean.ResponseBean.MovePayListBean> movePayList;
    private BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the container passed in is not used as the layout
        // parent.
        View v = View.inflate(getContext(), R.layout.layout_business_detail_fee, null);
        // The Unbinder is kept so onDestroyView can release the views bound here.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist. It relies on the setters having been
        // called first; otherwise type is 0 and the lists and mercInfo are null, which leaves
        // every control editable and the rows unfilled except for what the static fields already
        // hold.
        super.onActivityCreated(savedInstanceState);

        // Example: type 1 hides the three pay icons and mIvSd. Type 3 hides the pay icons here,
        // shows mIvSd without letting it react, and the block below shows the pay icons again.
        // Both types turn off clicks on every editable row.
        if (type == 1 || type == 3) {
            mIvAlipay.setVisibility(View.INVISIBLE);
            mIvThunder.setVisibility(View.INVISIBLE);
            mIvWechat.setVisibility(View.INVISIBLE);
            if (type == 3) {
                mIvSd.setVisibility(View.VISIBLE);
                mIvSd.setClickable(false);
            } else mIvSd.setVisibility(View.INVISIBLE);

            // ButterKnife set click listeners on these views during bind, and setting a listener
            // makes a view clickable. Turning clickable off afterwards stops taps from reaching
            // onViewClicked.
            mTvQxlx.setClickable(false);
            mTvHdlx.setClickable(false);
            mTvHybm.setClickable(false);
            mTvDjk.setClickable(false);
            mTvJjk.setClickable(false);
            mTvJjkTop.setClickable(false);
            mTvDouble.setClickable(false);
            mTvAlipay.setClickable(false);
            mTvThunder.setClickable(false);
            mTvWechat.setClickable(false);
        } else {
            mIvAlipay.setVisibility(View.VISIBLE);
            mIvThunder.setVisibility(View.VISIBLE);
            mIvWechat.setVisibility(View.VISIBLE);
            mIvSd.setVisibility(View.VISIBLE);
            mTvQxlx.setClickable(true);
            mTvHdlx.setClickable(true);
            mTvHybm.setClickable(true);
            mTvDjk.setClickable(true);
            mTvJjk.setClickable(true);
            mTvJjkTop.setClickable(true);
            mTvDouble.setClickable(true);
            mTvAlipay.setClickable(true);
            mTvThunder.setClickable(true);
            mTvWechat.setClickable(true);
            mIvSd.setClickable(true);
        }

        // Type 3 shows the pay icons as status marks. Their images and click behaviour come from
        // the movePayList loop below.
        if (type == 3) {
            mIvAlipay.setVisibility(View.VISIBLE);
            mIvThunder.setVisibility(View.VISIBLE);
            mIvWechat.setVisibility(View.VISIBLE);
        }
        //清算类型
        if (naturebusiness != null) {
            mTvQxlx.setText(naturebusiness);
        }
        // Each entry whose product type is "commonly" fills the industry code and the card fee and
        // T0 rows. Every other entry writes the mTvDouble row, so when there are several such
        // entries the last one wins.
        if (mercPosFeeList != null) {
            for (int i = 0; i < mercPosFeeList.size(); i++) {
                if (mercPosFeeList.get(i).getProductType().equals("commonly")) {
                    BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean mercPosFeeListBean = mercPosFeeList.get(i);
                    // mercInfo is used here without a null check, so setInfo must have been called
                    // whenever the list has a "commonly" entry. The row reads "code-name", for
                    // example "1234-X".
                    mTvHybm.setText(mercInfo.getMccCd() + "-" + mccName);

                    // Appending "" turns each fee value into text, and the text is shown exactly
                    // as the reply gave it, with no percent conversion.
                    djk_fee = mercPosFeeListBean.getT1CreditCardFee() + "";
                    mTvDjk.setText(djk_fee);//贷记卡费率


                    jjk_top_fee = mercPosFeeListBean.getT1DebitCardFixed() + "";
                    mTvJjkTop.setText(jjk_top_fee);//借记卡封顶

                    jjk_fee = mercPosFeeListBean.getT1DebitCardFee() + "";
                    mTvJjk.setText(jjk_fee);//借记卡费率

                    t0_fee = mercPosFeeListBean.getT0Fee() + "";

                    mTvT0.setText(t0_fee);
                } else {
                    BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean mercPosFeeListBean = mercPosFeeList.get(i);
                    double_fee = mercPosFeeListBean.getT1CreditCardFee() + "";
                    mTvDouble.setText(double_fee);//永续
                }
            }
        }
        if (mercInfo != null) {
            // The event row stays empty only when both names are empty. Otherwise it reads
            // "event(child)": for example, event "A" with child "B" gives "A(B)", and event "A"
            // with an empty child gives "A()".
            if (TextUtils.isEmpty(mercInfo.getEventName()) && TextUtils.isEmpty(mercInfo.getChildEventName())) {
                huodongleixing = "";
            } else
                huodongleixing = mercInfo.getEventName() + "(" + mercInfo.getChildEventName() + ")";
            // The event numbers are kept for later requests: getFee sends mEventNum, and the iv_sd
            // save sends both numbers.
            mChildEventNum = mercInfo.getChildEventNum();
            mEventNum = mercInfo.getEventNum();
            mTvHdlx.setText(huodongleixing);//活动类型
            mcc_cd = mercInfo.getMccCd();
        }
        // Each entry fills the row for its payType. Pay types other than the three listed are
        // ignored.
        if (movePayList != null) {
            for (int i = 0; i < movePayList.size(); i++) {
                BusinessDetailInfoBean.ResponseBean.MovePayListBean movePayListBean = movePayList.get(i);
                String payType = movePayListBean.getPayType();
                switch (payType) {
                    case "zfb_pay":
                        alipay_fee = movePayListBean.getMercT1Fee() + "";
                        mTvAlipay.setText(alipay_fee);
                        // In type 3, a product whose status is "on" shows a check mark and ignores
                        // taps. Any other status shows an add icon.
                        if (type == 3) {
                            if (movePayListBean.getProductStatus().equals("on")) {
                                mIvAlipay.setImageResource(R.drawable.checked_blue);
                                mIvAlipay.setClickable(false);
                            } else {
                                mIvAlipay.setImageResource(R.drawable.add_blue_fee);
                                mIvAlipay.setClickable(true);
                                // setOnClickListener replaces the listener that ButterKnife bound,
                                // so for this icon onViewClicked no longer runs: a tap only shows
                                // the toast and nothing is sent.
                                mIvAlipay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.ToastShort(getContext(), "抱歉，系统暂不支持单独开通产品");
                                    }
                                });
                            }
                        }
                        break;
                    case "yun_pay":
                        thunder_fee = movePayListBean.getMercT1Fee() + "";
                        mTvThunder.setText(thunder_fee);
                        if (type == 3) {
                            if (movePayListBean.getProductStatus().equals("on")) {
                                mIvThunder.setImageResource(R.drawable.checked_blue);
                                mIvThunder.setClickable(false);
                            } else {
                                mIvThunder.setImageResource(R.drawable.add_blue_fee);
                                mIvThunder.setClickable(true);
                                mIvThunder.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.ToastShort(getContext(), "抱歉，系统暂不支持单独开通产品");
                                    }
                                });
                            }
                        }
                        break;
                    case "wx_pay":
                        wechat_fee = movePayListBean.getMercT1Fee() + "";
                        mTvWechat.setText(wechat_fee);
                        if (type == 3) {
                            if (movePayListBean.getProductStatus().equals("on")) {
                                mIvWechat.setImageResource(R.drawable.checked_blue);
                                mIvWechat.setClickable(false);
                            } else {
                                mIvWechat.setImageResource(R.drawable.add_blue_fee);
                                mIvWechat.setClickable(true);
                                mIvWechat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtil.ToastShort(getContext(), "抱歉，系统暂不支持单独开通产品");
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        }
    }

    //修改商户信息
    private void updateInfo(String data) {
        // Shows the loading dialog and posts data as the requestData parameter. data is the JSON
        // built by one of the save taps.
        getTipDialog().show();
        try {
            PostRequest postRequest = OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/updateAggregationPmsInfo.action");
            // Des3Util.encode may throw. The outer catch prints the error, and the loading dialog
            // then stays open because no callback will run.
            postRequest.params("requestData", Des3Util.encode(data));

            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // The dialog is dismissed before parsing, so a parse failure in the try below
                    // does not leave it open.
                    getTipDialog().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);

                        // The reply is a JSON object whose responseData field holds the encoded
                        // result. Once decoded, the result is another JSON object with code and
                        // msg.
                        String data = jsonObject.getString("responseData");
                        data = Des3Util.decode(data);
                        JSONObject object = new JSONObject(data);
                        String code = object.getString("code");
                        // "0000" means success and its msg appears as a short toast. Any other
                        // code shows msg in an alert dialog.
                        if (code.equals("0000")) {
                            ToastUtil.ToastShort(getContext(), object.getString("msg"));
                        } else
                            ErrorDialogUtil.showAlertDialog(getContext(), object.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Transport or server errors only produce a toast. The saved values stay in
                    // the rows, so the user can tap save again.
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
        // Clears the ButterKnife bindings made in onCreateView, so the view fields must not be
        // used after this.
        unbinder.unbind();
    }

    public QMUITipDialog getTipDialog() {
        // The dialog is built on the first call with the context available at that moment, and
        // later calls reuse the same instance.
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...")
                    .create();
        }
        return tipDialog;
    }

    /**
     * Single handler for every bound control. In types 1 and 3 most of these views are not
     * clickable, and in type 3 the pay icons may have had their listener replaced in
     * onActivityCreated.
     */
    @OnClick({R.id.iv_wechat, R.id.iv_thunder, R.id.iv_alipay, R.id.tv_qxlx, R.id.tv_hdlx, R.id.tv_hybm, R.id.tv_djk, R.id.tv_jjk,
            R.id.tv_jjk_top, R.id.tv_double, R.id.tv_alipay, R.id.tv_thunder, R.id.tv_wechat, R.id.iv_sd, R.id.rl_sd, R.id.rl_yd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sd:
                // Toggles the group: a visible group becomes GONE with a right arrow, and a hidden
                // group becomes VISIBLE with a down arrow.
                if (mSdItem.getVisibility() == View.VISIBLE) {
                    mSdItem.setVisibility(View.GONE);
                    mSdArrow.setImageResource(R.drawable.arrow_right_blue);
                } else {
                    mSdItem.setVisibility(View.VISIBLE);
                    mSdArrow.setImageResource(R.drawable.arrow_bottom_blue);

                }
                break;
            case R.id.rl_yd:
                if (mYdItem.getVisibility() == View.VISIBLE) {
                    mYdItem.setVisibility(View.GONE);
                    mYdArrow.setImageResource(R.drawable.arrow_right_blue);
                } else {
                    mYdItem.setVisibility(View.VISIBLE);
                    mYdArrow.setImageResource(R.drawable.arrow_bottom_blue);

                }
                break;
            case R.id.iv_sd:
                // The required rows are checked in order, and the first empty row stops the save
                // with its own toast. Only when all of them hold text does the request get built.
                if (TextUtils.isEmpty(mTvQxlx.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择清算类型");
                    return;
                }
                if (TextUtils.isEmpty(mTvHybm.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择行业编码");
                    return;
                }
                if (TextUtils.isEmpty(mTvDjk.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择贷记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(mTvJjkTop.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择借记卡封顶");
                    return;
                }
                if (TextUtils.isEmpty(mTvJjk.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择借记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(mTvDouble.getText().toString())) {
                    ToastUtil.ToastShort(getContext(), "请选择双免费率");
                    return;
                }

                // saveType "2" with mer_type "oneYard" sends the card-fee group. The agent number
                // is read from the stored "user" value.
                CollectSubmitRequestDTO sd = new CollectSubmitRequestDTO();
                sd.setAgentNum(BaseApplication.get("user", ""));
                sd.setMercId(mercInfo.getId() + "");
                sd.setMer_type("oneYard");
                sd.setMercNum(mercInfo.getMercNum() + "");
                sd.setSaveType("2");
                //T0
                sd.setT0Fee(naturebusiness.equals("T0") ? new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(mTvT0.getText().toString()) / 100)) : "0");//秒到通道费率

                sd.setNaturebusiness(naturebusiness);
                sd.setMcc_cd(mcc_cd);
                //活动
                if (TextUtils.isEmpty(mTvHdlx.getText().toString())) {
                    sd.setActivityReturnAmount("isNull");
                    sd.setChildEventNum("isNull");//分型号
                    sd.setEventNum("isNull");//活动型号
                } else {
                    if (TextUtils.isEmpty(mChildEventNum)) {
                        sd.setActivityReturnAmount("isNull");
                        sd.setChildEventNum("isNull");//分型号
                        sd.setEventNum("isNull");//活动型号
                    } else {
                        sd.setActivityReturnAmount(mChildEventNum);
                        sd.setChildEventNum(mChildEventNum);//分型号
                        sd.setEventNum(mEventNum);//活动型号
                    }
                }
                //借记卡费率
                sd.setDebitCardFixed(mTvJjkTop.getText().toString());
                sd.setCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(mTvDjk.getText().toString()) / 100)));
                sd.setDebitCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(mTvJjk.getText().toString()) / 100)));
                sd.setwCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(mTvDouble.getText().toString()) / 100)));


                // Prints the request JSON to standard output before sending the same JSON through
                // updateInfo.
                System.out.println(new Gson().toJson(sd));
                updateInfo(new Gson().toJson(sd));
                break;
            case R.id.tv_qxlx://清算类型
                try {
                    // Loads the clearing types. processBusinessWork then opens
                    // showLiquidationTypeDialog.
                    requestData(SEARCH_QS_TYPE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_hdlx://活动类型
                getTipDialog().show();
                HashMap<String, String> params = new HashMap<>();
                // This request reads the agent number from the stored "num" value, while getFee
                // and the save taps read "user".
                params.put("agentNum", BaseApplication.get("num", ""));
                params.put("mercType", "oneYard");
                String json = new Gson().toJson(params);
                System.out.println(json);
                try {
                    PostRequest postRequest = OkGo.post(URLManager.BASE_URL + "pmsevent/getPmsEventList.action");
                    postRequest.params("requestData", Des3Util.encode(json));
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                LogUtils.d(s);
                                JSONObject jsonObject = new JSONObject(s);
                                String str = jsonObject.getString("responseData");
                                str = Des3Util.decode(str);
                                JSONObject json = new JSONObject(str);
                                String code = json.getString("code");
                                if (code.equals("0000")) {
                                    ExbandBean bean = new Gson().fromJson(str, ExbandBean.class);
                                    ExbandFeeDialog dialog = new ExbandFeeDialog(getContext());
                                    // Cancelling the event picker clears the event row, mEventNum,
                                    // and the three card-fee rows with their static fields. Those
                                    // fee choices were fetched for the previous event, because
                                    // getFee sends mEventNum.
                                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            mTvHdlx.setText("");
                                            mEventNum = "";
                                            mEventNum = "";
                                            djk_fee = "";
                                            jjk_fee = "";
                                            jjk_top_fee = "";
                                            mTvDjk.setText("");
                                            mTvJjkTop.setText("");
                                            mTvJjk.setText("");

                                        }
                                    });
                                    dialog.setTitle("活动类型");
                                    final List<ExbandBean.ResponseBean> response1 = bean.getResponse();
                                    // An empty event list shows an alert instead of the picker.
                                    // The return only leaves this callback.
                                    if (response1.isEmpty()) {
                                        ErrorDialogUtil.showAlertDialog(getContext(), "未查询到活动类型");
                                        return;
                                    } else {
                                        dialog.setMessageListener(new ExbandFeeDialog.MessageListener() {
                                            @Override
                                            public void onItemChoiced(int parent, int child) {
                                                // parent indexes the events and child indexes that
                                                // event's child list. For example, parent 0 with
                                                // child 1 gives "event0(child1)", and the two
                                                // numbers are stored for getFee and the save.
                                                mHuodong = response1.get(parent).getEventName() + "(" + response1.get(parent).getEventChildList().get(child).getChildEventName() + ")";
                                                mTvHdlx.setText(mHuodong);
                                                mEventNum = response1.get(parent).getEventNum();
                                                mChildEventNum = response1.get(parent).getEventChildList().get(child).getChildEventNum();

                                                // Choosing a new event clears the card fees, so the
                                                // user has to pick them again from options fetched
                                                // for the new event.
                                                djk_fee = "";
                                                jjk_fee = "";
                                                jjk_top_fee = "";
                                                mTvDjk.setText("");
                                                mTvJjkTop.setText("");
                                                mTvJjk.setText("");
                                            }

                                        });
                                        dialog.setData(response1);
                                        dialog.show();
                                    }
                                } else ToastUtil.ToastShort(getContext(), json.getString("msg"));
                                LogUtils.d(str);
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
                break;
            case R.id.tv_hybm://行业编码
                try {
                    // Loads the industry codes. processBusinessWork then opens
                    // showIndustryNumDialog.
                    requestData(INDUSTRY_NUM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_djk://贷记卡费率
                // The card fees are picked in a chain: debit fee, then debit cap, then credit fee.
                // Each step needs the earlier values, and they are sent to the server so it can
                // return matching options.
                if (TextUtils.isEmpty(mTvJjk.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                    return;
                }
                if (TextUtils.isEmpty(mTvJjkTop.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡封顶");
                    return;
                }
                try {
                    getFee("commonly", "3", mTvJjk.getText().toString().trim(), mTvJjkTop.getText().toString().trim());//type 1借记卡，2封顶，3贷记卡
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jjk://借记卡费率
                try {
                    // The debit fee starts the chain, so nothing earlier is sent. Picking it
                    // clears the cap and the credit fee in showFeeDialog.
                    getFee("commonly", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_jjk_top:
                //借记卡封顶传借记卡费率
                if (TextUtils.isEmpty(mTvJjk.getText().toString().trim())) {
                    ToastUtil.ToastShort(getContext(), "请先选择借记卡费率");
                    return;
                }
                try {
                    getFee("commonly", "2", mTvJjk.getText().toString().trim(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_double://双免（永续）
                try {
                    // The mTvDouble row uses product "wrnt" with type "1". showFeeDialog writes
                    // any pick for "wrnt" into double_fee whatever the type.
                    getFee("wrnt", "1", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_alipay://支付宝
                // productType must be set before getYdFee, because getYdFee sends it and its Yes
                // callback reads it again when the user picks a value.
                productType = "zfb_pay";
                getYdFee();
                break;
            case R.id.tv_thunder://云闪付
                productType = "yun_pay";
                getYdFee();
                break;
            case R.id.tv_wechat://微信
                productType = "wx_pay";
                getYdFee();
                break;
            case R.id.iv_alipay:
                //支付宝开关
                try {
                    // Sends the value currently shown in the zfb_pay row, which a getYdFee pick
                    // may have changed. The percent text is divided by 100 and formatted with at
                    // most five decimals and no trailing zeros: "0.38" becomes "0.0038". If the
                    // row is empty or not a number, the catch prints the error and nothing is
                    // sent.
                    CollectSubmitRequestDTO zfb = new CollectSubmitRequestDTO();
                    zfb.setAgentNum(BaseApplication.get("user", ""));
                    zfb.setZfbFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(mTvAlipay.getText().toString().trim()) / (double) 100)));
                    zfb.setMercId(mercInfo.getId() + "");
                    zfb.setMer_type("oneYard");
                    zfb.setMercNum(mercInfo.getMercNum() + "");
                    // Each pay product has its own saveType: "4" for zfb_pay, "3" for wx_pay and
                    // "5" for yun_pay. The request carries only that product's fee field.
                    zfb.setSaveType("4");//支付宝
                    System.out.println(new Gson().toJson(zfb));
                    updateInfo(new Gson().toJson(zfb));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_wechat:
                //微信开关
                try {
                    // Same steps as the zfb_pay case, using the wx_pay row and setWxFee.
                    CollectSubmitRequestDTO wx = new CollectSubmitRequestDTO();
                    wx.setAgentNum(BaseApplication.get("user", ""));
                    wx.setWxFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(mTvWechat.getText().toString().trim()) / (double) 100)));
                    wx.setMercId(mercInfo.getId() + "");
                    wx.setMer_type("oneYard");
                    wx.setMercNum(mercInfo.getMercNum() + "");
                    wx.setSaveType("3");//微信
                    System.out.println(new Gson().toJson(wx));
                    updateInfo(new Gson().toJson(wx));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_thunder:
                try {
                    // Same steps as the zfb_pay case, using the yun_pay row and setYunFee.
                    CollectSubmitRequestDTO ysf = new CollectSubmitRequestDTO();
                    ysf.setAgentNum(BaseApplication.get("user", ""));
                    ysf.setYunFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(mTvThunder.getText().toString().trim()) / (double) 100)));
                    ysf.setMercId(mercInfo.getId() + "");
                    ysf.setMer_type("oneYard");
                    ysf.setMercNum(mercInfo.getMercNum() + "");
                    ysf.setSaveType("5");//云闪付
                    System.out.println(new Gson().toJson(ysf));
                    updateInfo(new Gson().toJson(ysf));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 查询清算类型或行业编码
     *
     * @param type
     * @param args
     * @throws Exception
     */
    public void requestData(int type, String... args) throws Exception {
        // The dialog is shown before the request is built. If building or sending throws, the
        // caller's catch prints the error and the dialog stays open.
        getTipDialog().show();
        /**
         * 创建请求参数对象
         */
        if (type == SEARCH_QS_TYPE) {
            // Clearing types are asked for with type "clear_type", wrapped in a BaseRequestBean
            // and serialized with Gson.
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";//查询清算类型
            LiquidationTypeRequestDTO requestDTO = new LiquidationTypeRequestDTO();
            requestDTO.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> baseRequestBean = new BaseRequestBean<>(requestDTO);
            jsonParamsString = new Gson().toJson(baseRequestBean);

        } else if (type == INDUSTRY_NUM) {
            // For industry codes only the url changes, so the body uses whatever jsonParamsString
            // already holds.
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";//查询行业编号

        }
        //请求参数对象
        RequestParams params = new RequestParams();
        // Unlike the OkGo requests, this body is sent as plain JSON without Des3Util encoding, and
        // the userToken header comes from BaseApplication.getToken.
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d("result.............." + responseInfo.result);
                // A null or empty reply is ignored after the dialog has been dismissed, so the
                // user sees nothing.
                if (null != responseInfo.result
                        && !responseInfo.result.equals("")) {
                    try {
                        /**
                         * 获取返回的json数据，并调用业务处理
                         */
                        JSONObject json = new JSONObject(responseInfo.result);
                        // This type is the method parameter, which hides the fragment's type field
                        // within the method. It is passed on so processBusinessWork knows which
                        // list arrived.
                        processBusinessWork(getContext(), json, type, args);

                    } catch (JSONException | IOException e) {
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
     * 根据返回的json处理业务
     *
     * @param json
     * @param type 10表示清算类型，11表示行业编码
     * @throws IOException
     * @throws JSONException
     */
    public void processBusinessWork(Context activity, JSONObject json,
                                    int type, String... args) throws IOException, JSONException {
        // Both kinds of reply keep their entries under response.list. The array is converted back
        // to text and parsed with FastJsonUtils into the matching DTO list, then the picker opens.
        // Any other type does nothing.
        if (type == SEARCH_QS_TYPE) {
            JSONArray result = json.getJSONObject("response").getJSONArray(
                    "list");
            //清算类型
            responseDTOList = FastJsonUtils.getList(result.toString(), LiquidationTypeResponseDTO.class);
            showLiquidationTypeDialog();
        } else if (type == INDUSTRY_NUM) {
            JSONArray result = json.getJSONObject("response").getJSONArray(
                    "list");
            //行业编码
            industryDTOList = FastJsonUtils.getList(result.toString(), IndustryNumResponseDTO.class);
            showIndustryNumDialog();
        }


    }

    /*
     * 行业编码
     * */
    public void showIndustryNumDialog() {
        // Each opening starts on the full list, because the item click uses flag to decide which
        // list a position belongs to.
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View layout = getActivity().getLayoutInflater().inflate(
                R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The dialog dismisses when touched outside its window.
        builder.setCancelable(true);
        dialog.show();

        ListView listView = (ListView) layout.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) layout.findViewById(R.id.station_key_words);
        final TextView search = (TextView) layout.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) layout.findViewById(R.id.no_order);
        // The filtered list is emptied on each opening so no old search results remain.
        if (newChildList == null)
            newChildList = new ArrayList<>();
        else newChildList.clear();
        // With no industry entries, the list area is hidden and the no_order view is shown
        // instead.
        if (industryDTOList == null || industryDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);

        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword returns to the full list. Otherwise only entries whose getJylb
                // text contains the keyword are kept, for example keyword "ab" keeps "xaby" and
                // drops "xy". The match is a plain case-sensitive substring test.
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
                    for (IndustryNumResponseDTO industry : industryDTOList) {//按关键字筛选

                        if (industry.getJylb().contains(station_key_words.getText().toString())) {
                            newChildList.add(industry);
                        }
                    }
                    if (newChildList == null || newChildList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }

                    cardStringAdapter.setDatas(newChildList);
                }
                // Closes the soft keyboard after each search.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // The adapter is created after the search listener but before any tap can reach it, so the
        // listener always finds it set.
        cardStringAdapter = new CardStringAdapter(getContext(), null, null, industryDTOList, 3);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position refers to whichever list the adapter currently shows. Example: code
                // "1234" with name "X" writes "1234-X" to the row and "1234" to mcc_cd, which the
                // iv_sd save sends.
                if (flag == 1) {
                    mHangye = newChildList.get(position).getMcccode() + "-" + newChildList.get(position).getJylb();
                    mTvHybm.setText(mHangye);
                    mcc_cd = newChildList.get(position).getMcccode();

                } else {
                    mHangye = industryDTOList.get(position).getMcccode() + "-" + industryDTOList.get(position).getJylb();
                    mTvHybm.setText(mHangye);
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }

                dialog.dismiss();
            }
        });

    }

    /*
     * 清算类型
     * */
    public void showLiquidationTypeDialog() {
        // NatureFeeDialog shows responseDTOList. Yes receives the chosen text, and No does
        // nothing.
        final NatureFeeDialog dialog = new NatureFeeDialog(getContext());
        dialog.setTitle("清算类型");
        dialog.setData(responseDTOList);
        dialog.setMessageListener(new NatureFeeDialog.MessageListener() {
            @Override
            public void No() {
            }

            @Override
            public void Yes(String value) {
                mValue = value;
                mTvQxlx.setText(mValue);
                // A new clearing type clears the three card fees, because they must be picked
                // again for it.
                mTvJjk.setText("");
                mTvDjk.setText("");
                mTvJjkTop.setText("");

                jjk_fee = "";
                jjk_top_fee = "";
                djk_fee = "";
                naturebusiness = value;
                // "T0" sets the T0 fee to "0.02"; any other value sets it to "0". The type "1"
                // debit-fee pick can later replace this value with one from the server.
                if (naturebusiness.equals("T0")) {
                    ll_t0.setVisibility(View.VISIBLE);
                    t0_fee = "0.02";
                    mTvT0.setText(t0_fee);
                } else {
                    ll_t0.setVisibility(View.VISIBLE);
                    t0_fee = "0";
                    mTvT0.setText(t0_fee);
                }
            }
        });
        dialog.show();

    }

    /*
     *
     * productType  借记卡，贷记卡，双免：commonly:普通 wrnt：永续
     * type   费率类型：1:借记卡，2.封顶，3.贷记
     * debit_fee        借记卡费率
     * top              借记卡封顶
     *
     * 费率
     * */
    private void getFee(final String productType, final String type, String debit_fee, String top) throws Exception {
        // type is "1" for debit fee, "2" for cap and "3" for credit fee. debit_fee carries the
        // chosen debit fee and top the chosen cap, and each is empty when not needed. The reply
        // reaches showFeeDialog only when its code is "0000".
        getTipDialog().show();
        // mEventNum is sent so the server can return fees for the chosen event. agentNum comes
        // from the stored "user" value.
        HashMap<String, String> params = new HashMap<>();
        params.put("productType", productType);
        params.put("type", type);
        params.put("agentNum", BaseApplication.get("user", "")); //代理商编号
        params.put("mercType", "oneYard");
        params.put("debitCardFee", debit_fee);//借记卡费率
        params.put("debitProfitMax", top);//借记卡封顶
        params.put("eventNum", mEventNum);//活动类型

        String json = new Gson().toJson(params);
        System.out.println(json);

        // Posts the request encoded with Des3Util and decodes responseData from the reply the same
        // way as updateInfo.
        PostRequest request = OkGo.post(URLManager.BASE_URL + "pmsagentinfo/mercUpdataFindAgentFeeList.action");
        request.params("requestData", Des3Util.encode(json));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog is dismissed first, so any error while parsing still leaves the
                // screen usable.
                getTipDialog().dismiss();
                try {
                    LogUtils.d(s);
                    JSONObject jsonObject = new JSONObject(s);
                    String str = jsonObject.getString("responseData");
                    str = Des3Util.decode(str);
                    LogUtils.d(str);
                    JSONObject json = new JSONObject(str);
                    String code = json.getString("code");
                    if (code.equals("0000")) {
                        showFeeDialog(productType, type, str);
                    } else ToastUtil.ToastShort(getContext(), json.getString("msg"));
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
    }

    /**
     * Titles the FeeDialog from productType and type, parses the decoded reply into NewFeeBean,
     * and lists the options for that type. The Yes callback writes the pick into the matching row
     * and static field.
     */
    private void showFeeDialog(final String productType, final String type, String str) {
        FeeDialog dialog = new FeeDialog(getContext());
        String title = "";
        // "wrnt" always gets the mTvDouble title, while "commonly" takes its title from type. A
        // type outside "1"-"3" leaves the title empty.
        if (productType.equals("wrnt"))
            title = "双免费率";//普通，永续
        else {
            switch (type) //费率类型：1:借记卡，2.封顶，3.贷记
            {
                case "1":
                    title = "借记卡费率";
                    break;
                case "2":
                    title = "借记卡封顶";
                    break;
                case "3":
                    title = "贷记卡费率";
                    break;
            }
        }
        dialog.setTitle(title);
        NewFeeBean dingFeeBean = new Gson().fromJson(str, NewFeeBean.class);
        if (dingFeeBean.getCode().equals("0000")) {
            System.out.println(dingFeeBean.getResponse().getT0Fee());
            List<String> content;
            // Type "1" lists the debit fees and "2" the debit caps. Any other type, "3" included,
            // lists the credit fees.
            if (type.equals("1"))
                content = dingFeeBean.getResponse().getdebitCardFee();
            else if (type.equals("2"))
                content = dingFeeBean.getResponse().getDebitCardFixed();
            else
                content = dingFeeBean.getResponse().getCreditCardFee();
            // A null or empty option list shows a toast and no dialog.
            if (null == content || content.isEmpty()) {
                ToastUtil.ToastShort(getContext(), "没有查询到数据");
            } else {
                // FeeDialog.setHeight is called only when there are fewer than four options.
                if (content.size() < 4) {
                    dialog.setHeight();
                }
                // Loading the debit fees for "commonly" also refreshes the T0 row: with clearing
                // type "T0" it shows the T0 fee from the reply, and otherwise it shows "0". The
                // refresh happens as soon as the options arrive, even if the user then cancels.
                if (type.equals("1") && productType.equals("commonly")) {
                    if ("T0".equals(naturebusiness)) {
                        t0_fee = dingFeeBean.getResponse().getT0Fee();
                        mTvT0.setText(t0_fee);
                    } else {
                        t0_fee = "0";
                        mTvT0.setText(t0_fee);
                    }

                }
                dialog.setData(content);
                dialog.setMessageListener(new FeeDialog.MessageListener() {
                    @Override
                    public void No() {
                    }

                    @Override
                    public void Yes(String value, int postion) {
                        // Picking a value clears every later step of the chain: a debit fee clears
                        // the cap and the credit fee, a cap clears the credit fee, and a credit
                        // fee clears nothing.
                        if (productType.equals("commonly")) {
                            switch (type) //费率类型：1:借记卡，2.封顶，3.贷记
                            {
                                case "1":
                                    jjk_fee = value;
                                    jjk_top_fee = "";
                                    djk_fee = "";

                                    mTvJjk.setText(value);
                                    mTvJjkTop.setText("");
                                    mTvDjk.setText("");
                                    break;
                                case "2":
                                    jjk_top_fee = value;
                                    djk_fee = "";

                                    mTvJjkTop.setText(value);
                                    mTvDjk.setText("");
                                    break;
                                case "3":
                                    djk_fee = value;
                                    mTvDjk.setText(value);
                                    break;
                            }
                        } else {
                            // For "wrnt" every type writes the same field, double_fee and
                            // mTvDouble.
                            switch (type) //费率类型：1:借记卡，2.封顶，3.贷记
                            {
                                case "1":
                                    double_fee = value;
                                    mTvDouble.setText(value);
                                    break;
                                case "2":
                                    double_fee = value;
                                    mTvDouble.setText(value);
                                    break;
                                case "3":
                                    double_fee = value;
                                    mTvDouble.setText(value);
                                    break;
                            }
                        }
                    }
                });
                dialog.show();
            }
        } else ToastUtil.ToastShort(getContext(), dingFeeBean.getMsg());


    }

    //查询移动支付费率类型
    private void getYdFee() {
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        // Reads the agent number from the stored "num" value and sends the productType set by the
        // row tap.
        params.put("agentNum", BaseApplication.get("num", ""));
        params.put("productType", productType);
        String json = new Gson().toJson(params);
        LogUtils.d(json);
        try {
            PostRequest postRequest = OkGo.post(URLManager.BASE_URL + "pmsmerchantmovepayfee/getAgentMovePayfeeList.action");
            postRequest.params("requestData", Des3Util.encode(json));
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d(s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.getString("responseData");
                        data = Des3Util.decode(data);
                        LogUtils.d(data);
                        CollectYDBean bean = new Gson().fromJson(data, CollectYDBean.class);
                        // Any code other than "0000" shows msg. A reply with no movePayFee entries
                        // shows a toast and no dialog.
                        if (!bean.getCode().equals("0000")) {
                            ToastUtil.ToastShort(getContext(), bean.getMsg());
                        } else {
                            CollectYDBean.ResponseBean response1 = bean.getResponse();
                            FeeDialog feeDialog = new FeeDialog(getContext());
                            feeDialog.setTitle("费率");

                            if (response1.getMovePayFee() == null || response1.getMovePayFee().size() == 0) {
                                ToastUtil.ToastShort(getContext(), "未查询到数据");
                            } else {
                                feeDialog.setData(response1.getMovePayFee());
                                // The listener is attached right after show. That is early enough
                                // because it only runs when the user picks a value.
                                feeDialog.show();
                                feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                                    @Override
                                    public void No() {
                                    }

                                    @Override
                                    public void Yes(String s, int position) {
                                        //修改费率值
                                        switch (productType) {
                                            case "zfb_pay":
                                                alipay_fee = s;
                                                mTvAlipay.setText(s);
                                                break;
                                            case "wx_pay":
                                                wechat_fee = s;
                                                mTvWechat.setText(s);
                                                break;
                                            case "yun_pay":
                                                thunder_fee = s;
                                                mTvThunder.setText(s);
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Unlike the other error handlers, this one shows the toast before dismissing
                    // the dialog.
                    ToastUtil.ToastShort(getContext(), "服务器异常");
                    getTipDialog().dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The setters only store their values. onActivityCreated reads them, so they must be called
     * before it runs to affect the rows.
     */
    public void setPosList(List<BusinessDetailInfoBean.ResponseBean.MercPosFeeListBean> mercPosFeeList) {
        this.mercPosFeeList = mercPosFeeList;
    }

    public void setMoveList(List<BusinessDetailInfoBean.ResponseBean.MovePayListBean> movePayList) {
        this.movePayList = movePayList;
    }

    /**
     * Writes the static naturebusiness, which every instance shares. The value appears in mTvQxlx
     * and decides the T0 handling.
     */
    public void setNature(String network_model) {
        naturebusiness = network_model;
    }

    /**
     * mccName is static, so this call also changes the value that any other instance sees.
     */
    public void setMccName(String mccName) {
        BusinessDetailFeeFragmet.mccName = mccName;
    }

    public void setInfo(BusinessDetailInfoBean.ResponseBean.MercInfoBean mercInfo) {

        this.mercInfo = mercInfo;
    }

    /**
     * Accepts 1 or 3 for the read-only modes; onActivityCreated treats any other value as
     * editable.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Fixed list of seven items: getItem returns the position itself and every item id is 0. Each
     * cell shows a square image half the screen width.
     */
    public class ProvinceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 7;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard view-holder reuse: a new cell is inflated and tagged with its holder, and a
            // recycled cell gets its holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(getContext(),
                        R.layout.photo_grid_item, null);
                holder = new ViewHolder();
                holder.iv_img = convertView.findViewById(R.id.iv_img);
                holder.iv_delete = convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a screen 1080 px wide gives 540, so the image is 540 by 540 px.
            int widthPixels = dm.widthPixels / 2;
            //设置图片
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = widthPixels;
            params.height = widthPixels;

            holder.iv_img.setLayoutParams(params);
            holder.iv_img.setImageResource(R.drawable.splash);
            final ViewHolder finalHolder = holder;
            // The delete control asks for confirmation first. Only the confirm action replaces the
            // image with bt_order2_bg, and cancel just closes the dialog.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
                    builder.setTitle("删除照片");
                    builder.setMessage("确定要删除当前照片吗？");
                    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            finalHolder.iv_img.setImageResource(R.drawable.bt_order2_bg);
                        }
                    }).show();

                }
            });

            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the image opens PhotoActivity and passes no extras.
                    startActivity(new Intent(getContext(), PhotoActivity.class));
                }
            });

            return convertView;
        }

        class ViewHolder {

            ImageView iv_img, iv_delete;
        }
    }

}
