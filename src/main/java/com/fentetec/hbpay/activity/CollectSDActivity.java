/*
 * Lets the user pick an industry code, a clearing type, an activity type and a chain of card fee
 * rates, then keeps the picks in public static fields and closes. Clicks arrive in onViewClicked.
 * Industry and clearing lists come from requestData over xUtils with a userToken header, are
 * parsed by processBusinessWork and are shown in pick dialogs. Activity types and fee options are
 * fetched over OkGo with a Des3Util-encoded requestData form field and Des3Util-decoded replies.
 * Fee picks depend on each other: debit rate, then debit cap, then credit rate, and a new earlier
 * pick clears the later ones. initView reads the static fields back, so reopening the screen shows
 * the previous selections.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.CardStringAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectSDActivity extends BaseActivity {
    private String url;
    private String jsonParamsString;
    private CardStringAdapter cardStringAdapter;
    /**
     * Request kinds passed to requestData, which hands the same value back to processBusinessWork
     * to choose the URL, the DTO class and the dialog to open.
     */
    private static final int SEARCH_QS_TYPE = 10;
    private static final int INDUSTRY_NUM = 11;
    /**
     * Filled by processBusinessWork from response.list for SEARCH_QS_TYPE and handed to
     * NatureFeeDialog.
     */
    private List<LiquidationTypeResponseDTO> responseDTOList;
    /**
     * Full industry list from the INDUSTRY_NUM request; the search box in the industry dialog
     * filters it into newChildList without changing it.
     */
    private List<IndustryNumResponseDTO> industryDTOList;
    /**
     * Filtered subset rebuilt on every search and cleared each time the industry dialog opens.
     */
    private List<IndustryNumResponseDTO> newChildList;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.tv_djk)
    TextView tv_djk;
    @BindView(R.id.tv_jjk_top)
    TextView tv_jjk_top;
    @BindView(R.id.tv_jjk)
    TextView tv_jjk;
    @BindView(R.id.rl_qingsuan)
    RelativeLayout mRlQingsuan;
    @BindView(R.id.tv_liquidation_type)
    TextView mTvLiquidationType;
    @BindView(R.id.tv_qianyue)
    TextView mTvQianyue;
    @BindView(R.id.ll_qianyue_content)
    LinearLayout mLlQianyueContent;
    @BindView(R.id.category_type)
    TextView mCategoryType;
    @BindView(R.id.rela_category_type)
    RelativeLayout mRelaCategoryType;
    @BindView(R.id.tv_category_type)
    TextView mTvCategoryType;
    @BindView(R.id.view_daij)
    View mViewDaij;
    @BindView(R.id.debit_cards_fees)
    TextView mDebitCardsFees;
    @BindView(R.id.debit_card_fees)
    TextView mDebitCardFees;
    @BindView(R.id.rl_fujiafei)
    RelativeLayout mRlFujiafei;
    @BindView(R.id.fujiafei)
    TextView mFujiafei;
    @BindView(R.id.double_rl_t0)
    RelativeLayout mDoubleRlT0;
    @BindView(R.id.et_industry_number)
    TextView mEtIndustryNumber;
    @BindView(R.id.industry_number)
    TextView mIndustryNumber;
    @BindView(R.id.rela_industry_number)
    RelativeLayout mRelaIndustryNumber;
    @BindView(R.id.liquidation_type)
    TextView mLiquidationType;
    @BindView(R.id.double_use_cost)
    TextView mDoubleUseCost;
    @BindView(R.id.double_jiejika)
    TextView mDoubleJiejika;
    @BindView(R.id.et_double_daijika)
    TextView mEtDoubleDaijika;
    @BindView(R.id.et_double_jiejika_top)
    TextView mEtDoubleJiejikaTop;
    @BindView(R.id.rela_b_type)
    RelativeLayout mRelaBType;
    @BindView(R.id.rela_huodong_type)
    TextView mRelaHuodongType;
    @BindView(R.id.et_fujiefei)
    EditText mEtFujiefei;
    @BindView(R.id.ll_feilv)
    LinearLayout mLlFeilv;
    /**
     * 0 while the industry list view shows industryDTOList, 1 while it shows the search results in
     * newChildList; the item click handler uses it to map a position to the right list.
     */
    private int flag;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    /**
     * The selection fields are static, so they outlive this activity after finish() and initView
     * restores them on the next launch; being public, any class can read or reset them.
     */
    public static String mEventNum = "";
    //传值 活动类型
    public static String mHuodongType = "";
    /**
     * Set to the same child event number as mHuodongType when an activity type is chosen.
     */
    public static String mChildEventNum = "";
    //双免特殊标识
    public static String mT0Fee = "";
    //选择行业编码传递值
    public static String mcc_cd = "";
    //清算类型传递值
    public static String naturebusiness = "";
    /**
     * Fee texts copied from the views only on a successful submit, then shown again by initView.
     */
    public static String djk_fee = "";
    public static String jjk_fee_top = "";
    public static String jjk_fee = "";
    public static String double_fee = "";
    //清算类型赋值
    public static String mValue = "";
    //行业编码赋值
    public static String mHangye = "";
    //活动类型赋值
    public static String mHuodong = "";
    /**
     * Set to true only by a submit that passes every check; nothing in this class sets it back to
     * false.
     */
    public static boolean isADD = false;
    /**
     * One handler for all ten bound clickable views; it dispatches on the view id.
     */
    @OnClick({R.id.top_back_btn,R.id.top_back_tv, R.id.rela_b_type, R.id.rl_qingsuan,
            R.id.rela_industry_number, R.id.et_double_daijika, R.id.bt_submit,
            R.id.tv_jjk, R.id.tv_jjk_top, R.id.tv_djk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            // Debit card rate needs a clearing type first; it asks for "commonly" options of type
            // "1" with no earlier rate or cap to send.
            case R.id.tv_jjk:
                if (TextUtils.isEmpty(mTvLiquidationType.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请先选择清算类型");
                    return;
                }
                try {
                    getFee("commonly", "1","","");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                // The debit cap list depends on the debit rate, so the chosen rate is sent as
                // debitCardFee and the cap stays empty.
                case  R.id.tv_jjk_top:
                    if (TextUtils.isEmpty(tv_jjk.getText().toString().trim())) {
                        ToastUtil.ToastShort(mContext, "请先选择借记卡费率");
                        return;
                    }
                    try {
                        getFee("commonly", "2",tv_jjk.getText().toString().trim(),"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                    // The credit rate needs both earlier picks, and both are sent: the debit rate
                    // as debitCardFee and the cap as debitProfitMax.
                    case R.id.tv_djk:
                        if (TextUtils.isEmpty(tv_jjk.getText().toString().trim())) {
                            ToastUtil.ToastShort(mContext, "请先选择借记卡费率");
                            return;
                        }if (TextUtils.isEmpty(tv_jjk_top.getText().toString().trim())) {
                            ToastUtil.ToastShort(mContext, "请先选择借记卡封顶");
                            return;
                        }
                        try {
                            getFee("commonly", "3",tv_jjk.getText().toString().trim(),tv_jjk_top.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
            // Submit checks industry, clearing type, debit rate, debit cap, credit rate and the
            // dual-free rate in that order; the first empty one shows a toast and stops. The
            // activity type is not among these checks.
            case R.id.bt_submit:
                if (mEtIndustryNumber.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择行业编码");
                    return;
                }
                if (mTvLiquidationType.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择清算类型");
                    return;
                }
                    if (tv_jjk.getText().toString().equals("")) {
                        ToastUtil.ToastShort(mContext, "请选择借记卡费率");
                        return;
                    }
                    if (tv_jjk_top.getText().toString().equals("")) {
                        ToastUtil.ToastShort(mContext, "请选择借记卡封顶");
                        return;
                    }
                    if (tv_djk.getText().toString().equals("")) {
                        ToastUtil.ToastShort(mContext, "请选择贷记卡费率");
                        return;
                    }
                    if (mEtDoubleDaijika.getText().toString().equals("")) {
                        ToastUtil.ToastShort(mContext, "请选择双免费率");
                        return;
                    }
                // Industry, clearing and activity values were already written to their static
                // fields when picked, so only the four fee texts still need copying before
                // closing.
                djk_fee=tv_djk.getText().toString();
                jjk_fee_top=tv_jjk_top.getText().toString();
                jjk_fee=tv_jjk.getText().toString();
                double_fee=mEtDoubleDaijika.getText().toString();
                isADD = true;
                finish();

                break;
            // Both list requests are asynchronous; the catch only covers exceptions thrown while
            // the request is being built and sent.
            case R.id.rela_industry_number:
                try {
                    requestData(INDUSTRY_NUM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_qingsuan:
                try {
                    requestData(SEARCH_QS_TYPE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Activity types are fetched for the agent number stored under "num" with mercType
            // "oneYard". The JSON map is encoded with Des3Util and sent as the requestData form
            // parameter.
            case R.id.rela_b_type:
                getTipDialog().show();
                HashMap<String, String> map = new HashMap<>();
                map.put("agentNum", BaseApplication.get("num", ""));
                map.put("mercType", "oneYard");
                String requestData = new Gson().toJson(map);
                System.out.println(requestData);
                try {
                    OkGo.<String>post(URLManager.BASE_URL + "pmsevent/getPmsEventList.action").
                            params("requestData", Des3Util.encode(requestData)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                LogUtils.d(s);
                                JSONObject object = new JSONObject(s);
                                String responseData = object.getString("responseData");
                                String decode = Des3Util.decode(responseData);
                                JSONObject object1 = new JSONObject(decode);
                                if (object1.getString("code").equals("0000")) {
                                    ExbandBean feeBean = new Gson().fromJson(decode, ExbandBean.class);
                                    ExbandFeeDialog feeDialog = new ExbandFeeDialog(mContext);
                                    // Cancelling the dialog clears the activity selection and the
                                    // three card fee views, because fee options are requested with
                                    // mEventNum. The dual-free rate view is left as it is.
                                    feeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            mRelaHuodongType.setText("");
                                            mHuodong = "";
                                            mEventNum = "";
                                            mHuodongType = "";
                                            tv_djk.setText("");
                                            tv_jjk_top.setText("");
                                            tv_jjk.setText("");
                                        }
                                    });
                                    feeDialog.setTitle("活动类型");
                                    final List<ExbandBean.ResponseBean> response1 = feeBean.getResponse();
                                    // When the reply holds no activity types, an alert appears and
                                    // the dialog built above is never shown.
                                    if (response1 == null || response1.isEmpty()) {
                                        ErrorDialogUtil.showAlertDialog(mContext, "未查询到活动类型");
                                        return;
                                    }
                                    feeDialog.setMessageListener(new ExbandFeeDialog.MessageListener() {
                                        @Override
                                        public void onItemChoiced(int position, int position1) {
                                            mHuodong = response1.get(position).getEventName() + "(" +
                                                    response1.get(position).getEventChildList().get(position1).getChildEventName() + ")";
                                            mRelaHuodongType.setText(mHuodong);
                                            mHuodongType = response1.get(position).getEventChildList().get(position1).getChildEventNum();
                                            mEventNum = response1.get(position).getEventNum();
                                            mChildEventNum = response1.get(position).getEventChildList().get(position1).getChildEventNum();
                                            tv_djk.setText("");
                                            tv_jjk_top.setText("");
                                            tv_jjk.setText("");
                                        }
                                    });
                                    feeDialog.setData(response1);
                                    feeDialog.show();
                                } else {
                                    ToastUtil.ToastShort(mContext, object1.getString("msg"));
                                }
                                LogUtils.d(decode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "服务器异常");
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
                break;
            // The dual-free rate asks for product type "wrnt", type "1", and has no prerequisite
            // pick.
            case R.id.et_double_daijika:
                try {
                    getFee("wrnt", "1","","");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_sd);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Shows the saved static selections in their views. The T0 cost falls back to "0.02" when
     * mT0Fee is empty. The T0 row is visible when no clearing type is stored or the stored type is
     * "T0", and hidden for any other type.
     */
    @Override
    public void initView() {
        mTopTitle.setText("收单支付");
        mTvLiquidationType.setText(mValue);
        mEtIndustryNumber.setText(mHangye);
        mRelaHuodongType.setText(mHuodong);
        tv_djk.setText(djk_fee);
        tv_jjk_top.setText(jjk_fee_top);
        tv_jjk.setText(jjk_fee);
        mEtDoubleDaijika.setText(double_fee);
        mDoubleUseCost.setText(!TextUtils.isEmpty(mT0Fee)?mT0Fee:"0.02");
        if (TextUtils.isEmpty(naturebusiness)) {
            mDoubleRlT0.setVisibility(View.VISIBLE);
        } else {
            if (naturebusiness.equals("T0")) {
                mDoubleRlT0.setVisibility(View.VISIBLE);
            } else {
                mDoubleRlT0.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestData(final int type, String... ServiceCode) throws Exception {
        getTipDialog().show();
        if (type == SEARCH_QS_TYPE) {
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";
            LiquidationTypeRequestDTO requestDTO = new LiquidationTypeRequestDTO();
            requestDTO.setType("clear_type");
            // The clearing-type query is the DTO with type "clear_type", wrapped in
            // BaseRequestBean and serialized with Gson into jsonParamsString.
            BaseRequestBean<LiquidationTypeRequestDTO> requestBean = new BaseRequestBean<LiquidationTypeRequestDTO>(requestDTO);
            jsonParamsString = new Gson().toJson(requestBean);
        } else if (type == INDUSTRY_NUM) {
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsonParamsString);
        LogUtils.d("提交参数  " + jsonParamsString);
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d("result.............." + responseInfo.result);
                // A null or empty body does nothing beyond dismissing the progress dialog; no
                // dialog opens and no message is shown.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        processBusinessWork(mContext, jsonObject, type, ServiceCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "没有查询到数据");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                AppLog.e(TAG, msg);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Both types read response.list. A missing key throws JSONException, which requestData's
     * callback catches, prints and reports in a toast.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int type, String... ServiceCode) throws
            IOException,
            JSONException {
        if (type == SEARCH_QS_TYPE) {
            JSONArray jsonArray = jsonObject.getJSONObject("response").getJSONArray("list");
            // Parsing goes through the array's JSON text, so the DTO fields are filled by
            // FastJsonUtils, not by org.json.
            responseDTOList = FastJsonUtils.getList(jsonArray.toString(), LiquidationTypeResponseDTO.class);
            showLiquidationTypeDialog();
        } else if (type == INDUSTRY_NUM) {
            JSONArray jsonArray = jsonObject.getJSONObject("response").getJSONArray("list");
            industryDTOList = FastJsonUtils.getList(jsonArray.toString(), IndustryNumResponseDTO.class);
            showIndustryNumDialog();
        }
    }

    /**
     * Opens a searchable list of industry codes from industryDTOList. flag is reset to 0 and
     * newChildList cleared, so every opening starts with the full list and positions map into it.
     */
    public void showIndustryNumDialog() {
        flag = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        // The dialog is shown before its inner views are wired; the listeners below are attached
        // to the inflated view and still take effect.
        dialog.show();

        ListView listView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);

        if (newChildList == null) {
            newChildList = new ArrayList<>();
        } else {
            newChildList.clear();
        }

        // With no industry data, the search and list area is hidden and the empty view is shown
        // instead.
        if (industryDTOList == null || industryDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        //搜索
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty keyword restores the full list and flag 0. The empty view is not
                // updated in this branch.
                if (station_key_words.getText().toString().equals("")) {//搜索框的内容为空
                    flag = 0;
                    cardStringAdapter.setDatas(industryDTOList);
                } else {//搜索框的内容不为空
                    flag = 1;
                    if (newChildList == null) {
                        newChildList = new ArrayList<>();
                    } else {
                        newChildList.clear();
                    }
                    for (IndustryNumResponseDTO bran : industryDTOList) {
                        // Substring match on getJylb with the raw keyword, so "ab" keeps an item
                        // whose value is "xaby" and drops "AB". The empty view is shown when
                        // nothing matches.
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

                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });

        // The adapter starts on the full list; the search handler swaps its data through setDatas.
        cardStringAdapter = new CardStringAdapter(this, null, null, industryDTOList, 3);
        listView.setAdapter(cardStringAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the list currently shown, chosen by flag. The stored label is
                // code plus "-" plus name, so code "1234" with name "x" gives "1234-x", while
                // mcc_cd keeps only "1234".
                List<IndustryNumResponseDTO> list;
                if (flag == 1) {
                    list = newChildList;
                    mHangye = newChildList.get(position).getMcccode() + "-" + newChildList.get(position).getJylb();
                    mEtIndustryNumber.setText(mHangye);
                } else {
                    list = industryDTOList;
                    mHangye = industryDTOList.get(position).getMcccode() + "-" + industryDTOList.get(position).getJylb();
                    mEtIndustryNumber.setText(mHangye);
                }
                mcc_cd = list.get(position).getMcccode();
                dialog.dismiss();
            }
        });
    }

    /**
     * A clearing type picked in NatureFeeDialog goes into both mValue (display) and
     * naturebusiness. "T0" sets mT0Fee to "0.02" and shows the T0 row; any other value sets "0"
     * and hides it. Earlier fee picks are not cleared, and No does nothing.
     */
    public void showLiquidationTypeDialog() {
        NatureFeeDialog natureFeeDialog = new NatureFeeDialog(mContext);
        natureFeeDialog.setTitle("清算类型");
        natureFeeDialog.setData(responseDTOList);
        natureFeeDialog.setMessageListener(new NatureFeeDialog.MessageListener() {
            @Override
            public void Yes(String natureBusiness) {
                mValue = natureBusiness;
                mTvLiquidationType.setText(mValue);

                naturebusiness = natureBusiness;
                if (naturebusiness.equals("T0")) {
                    mT0Fee = "0.02";
                    mDoubleRlT0.setVisibility(View.VISIBLE);
                } else {
                    mDoubleRlT0.setVisibility(View.GONE);
                    mT0Fee = "0";
                }
            }

            @Override
            public void No() {

            }
        });
        natureFeeDialog.show();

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
     * Requests fee options. productType is "commonly" for card fees or "wrnt" for the dual-free
     * rate, and type "1", "2" or "3" selects the debit rate, the cap or the credit rate. credit
     * goes out as debitCardFee and top as debitProfitMax. For the cap request the JSON carries
     * type "2", debitCardFee set to the chosen rate and debitProfitMax "". The agent number is
     * read under "user" and eventNum is empty until an activity type is chosen. An exception from
     * Des3Util.encode reaches the caller's catch.
     */
    private void getFee(String productType, final String type,String credit, final String top) throws Exception {
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        map.put("productType", productType);
        map.put("type",  type);
        map.put("agentNum", BaseApplication.get("user", ""));
        map.put("mercType", "oneYard");
        map.put("debitCardFee", credit);
        map.put("debitProfitMax",top);
        map.put("isUpMerc","false");
        map.put("eventNum",mEventNum);
        String requestData = new Gson().toJson(map);
        System.out.println(requestData);
        OkGo.<String>post(URLManager.BASE_URL + "pmsagentinfo/mercUpdataFindAgentFeeList.action").
                params("requestData", Des3Util.encode(requestData)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getTipDialog().dismiss();
                try {
                    LogUtils.d(s);
                    JSONObject object = new JSONObject(s);
                    String responseData = object.getString("responseData");
                    String decode = Des3Util.decode(responseData);
                    LogUtils.d(decode);

                    JSONObject object1 = new JSONObject(decode);
                    // On code "0000" the decoded text is handed to showFeeDialog, which parses it
                    // again into NewFeeBean.
                    if (object1.getString("code").equals("0000")) {
                        showFeeDialog(productType, type, decode);
                    } else {
                        ToastUtil.ToastShort(mContext, object1.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(mContext, "服务器异常");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(mContext, "服务器异常");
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
     * The title comes from productType, or from type when it is "commonly". The option list comes
     * from type alone: "1" uses the debit fee list, "2" the fixed debit list and any other value
     * the credit fee list. Because every "wrnt" call here passes "1", the dual-free dialog shows
     * the debit fee list of the reply.
     */
    private void showFeeDialog(String productType, final String type, String s) {
        FeeDialog dialog = new FeeDialog(mContext);
        String typeStr = "";
        if (productType.equals("wrnt")) {
            typeStr = "双免费率";
        } else {
            switch (type) {
                case "1":
                    typeStr = "借记卡费率";
                    break;
                case "2":
                    typeStr = "借记卡封顶";
                    break;
                case "3":
                    typeStr = "贷记卡费率";
                    break;
            }
        }
        dialog.setTitle(typeStr);
        NewFeeBean feeBean = new Gson().fromJson(s, NewFeeBean.class);
        if (feeBean.getCode().equals("0000")) {
            List<String> list;
            if (type.equals("1")) {
                list = feeBean.getResponse().getdebitCardFee();
            } else if (type.equals("2")) {
                list = feeBean.getResponse().getDebitCardFixed();
            } else {
                list = feeBean.getResponse().getCreditCardFee();
            }
            if (list != null && !list.isEmpty()) {
                // Fewer than four options trigger FeeDialog.setHeight before the data is set.
                if (list.size() < 4) {
                    dialog.setHeight();
                }
                //保存T0===双免特殊处理
                if (type.equals("1")&&productType.equals("commonly")){
                    mDoubleUseCost.setText(feeBean.getResponse().getT0Fee());
                }
                dialog.setData(list);
                dialog.setMessageListener(new FeeDialog.MessageListener() {
                    @Override
                    public void Yes(String s, int flag) {
                        if (productType.equals("commonly")) {
                            switch (type) {
                                case "1":
                                    tv_jjk.setText(s);
                                    tv_djk.setText("");
                                    tv_jjk_top.setText("");
                                    break;
                                case "2":
                                    tv_jjk_top.setText(s);
                                    tv_djk.setText("");
                                    break;
                                case "3":
                                    tv_djk.setText(s);
                                    break;
                            }
                        } else {
                            switch (type) {
                                case "1":
                                    mEtDoubleDaijika.setText(s);
                                    mEtDoubleJiejikaTop.setText("");
                                    mDoubleJiejika.setText("");
                                    break;
                                case "2":
                                    mEtDoubleJiejikaTop.setText(s);
                                    mDoubleJiejika.setText("");
                                    break;
                                case "3":
                                    mDoubleJiejika.setText(s);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void No() {

                    }
                });
                dialog.show();
            } else {
                ToastUtil.ToastShort(mContext, "没有查询到数据");
            }
        } else {
            // A non-"0000" code parsed by Gson shows the reply's msg; getFee only calls this after
            // seeing "0000".
            ToastUtil.ToastShort(mContext, feeBean.getMsg());
        }
    }
}
