package com.fentetec.hbpay.activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ExbandBean;
import com.fentetec.hbpay.entity.NewFeeBean;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.ExbandFeeDialog;
import com.fentetec.hbpay.view.FeeDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：商户入驻
 */
public class MerchantsJoinActivity extends BaseActivity {
    //商户基本信息
    @ViewInject(R.id.tv_category_type)
    TextView tv_category_type;
    //终端SN号
    @ViewInject(R.id.ed_sn)
    EditText ed_sn;
    //经营区域
    @ViewInject(R.id.select_business_area)
    TextView select_business_area;
    private int flag = 0;
    //费率类型
    private String naturebusiness;
    //秒到
    @ViewInject(R.id.et_use_cost)
    TextView et_use_cost;
    //借记卡封顶
    @ViewInject(R.id.et_debit_card_caps)
    TextView et_debit_card_caps;
    //贷记卡费率
    @ViewInject(R.id.et_debit_cards_fees)
    TextView et_debit_cards_fees;
    //借记卡费率
    @ViewInject(R.id.et_debit_card_fees)
    TextView et_debit_card_fees;
    //活动类型
    @ViewInject(R.id.rela_huodong_type)
    TextView rela_huodong_type;
    //用户信息
    //合同有效期开始
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    //合同有效期结束
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;
    //结算信息
    private String time;
    private boolean IsAddCard = false;
    //开户城市
    @ViewInject(R.id.tv_city)
    TextView tv_city;
    //开户支行
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;

    private String mAgentNum = "";

    private String mEventNum = "";

    private String mChildEventNum = "";
    private String mHuodongType = "";

    /**
     * Requests on this path send DES3-encoded JSON under the "requestData" parameter. Code "0000"
     * is the only success value; any other code shows the server's msg.
     */
    private void getFee(final String productType, final String type, String credit_fee, String top) throws Exception {
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        map.put("productType", productType);//产品类型
        map.put("type", type);//类型
        map.put("agentNum", mAgentNum);
        map.put("mercType", "prefer");//优惠
        // The credit fee and cap already chosen are sent with each request, which is why an
        // earlier choice clears the later fields.
        map.put("creditProfit", credit_fee);
        map.put("debitProfitMax", top);//封顶
        map.put("eventNum", mEventNum);//活动号

        String json = new Gson().toJson(map);
        System.out.println(json);
        OkGo.post(URLManager.BASE_URL + "pmsagentinfo/mercUpdataFindAgentFeeList.action")
                .params("requestData", Des3Util.encode(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The wait dialog is dismissed before parsing, so it closes even when the
                        // reply cannot be parsed.
                        getTipDialog().dismiss();
                        try {
                            LogUtils.d(s);
                            JSONObject result = new JSONObject(s);
                            String responseData = result.getString("responseData");

                            // The reply is a JSON envelope whose responseData field holds the
                            // encrypted payload. The decoded text is parsed here only for the code
                            // check and parsed again by Gson in showFeeDialog.
                            String decode = Des3Util.decode(responseData);
                            LogUtils.d(decode);
                            JSONObject info = new JSONObject(decode);
                            if (info.getString("code").equals("0000")) {
                                showFeeDialog(productType, type, decode);
                            } else {
                                ToastUtil.ToastShort(mContext, info.getString("msg"));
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
                        showErr(getTipDialog());
                    }
                });

    }

    /**
     * 显示费率选择对话框
     * 类型：1贷记卡费率 2借记卡封顶 3借记卡费率
     *
     * @param productType  产品类型
     * @param type         类型
     * @param responseData 解密后的返回数据
     */

    private void showFeeDialog(final String productType, final String type, String responseData) {
        final FeeDialog exbandFeeDialog = new FeeDialog(mContext);
        String datatitle = "";
        switch (type) {
            case "1":
                datatitle = "贷记卡费率";
                break;
            case "2":
                datatitle = "借记卡封顶";
                break;
            case "3":
                datatitle = "借记卡费率";
                break;
        }
        exbandFeeDialog.setTitle(datatitle);
        NewFeeBean newFeeBean = new Gson().fromJson(responseData, NewFeeBean.class);
        if (newFeeBean.getCode().equals("0000")) {
            List<String> lists = null;
            if (type.equals("1")) {
                lists = newFeeBean.getResponse().getCreditCardFee();
            } else if (type.equals("2")) {
                lists = newFeeBean.getResponse().getDebitCardFixed();
            } else {
                lists = newFeeBean.getResponse().getDebitCardFee();
            }
            // An empty or missing list ends here with a toast, so every list below has at least
            // one entry.
            if (lists == null || lists.isEmpty()) {
                ToastUtil.ToastShort(mContext, "没有查询到数据");
                return;
            }
            if (lists.size() < 4) {
                exbandFeeDialog.setHeight();
            }
            // The T0 fee field is refreshed only for "commonly". For other product types it keeps
            // its previous text.
            if (productType.equals("commonly")) {
                et_use_cost.setText(newFeeBean.getResponse().getT0Fee());
            }
            exbandFeeDialog.setData(lists);
            exbandFeeDialog.setMessageListener(new FeeDialog.MessageListener() {


                @Override
                public void Yes(String feeType, int position) {
                    // Only the "commonly" product writes the choice back. For other product types
                    // the dialog still opens, but picking an item changes nothing.
                    if (productType.equals("commonly")) {
                        // Fees are picked in a chain: credit fee, then debit card cap, then debit
                        // card fee. Changing an earlier step clears every later one, so the fields
                        // always come from one chain.
                        switch (type) {
                            case "1":
                                et_debit_cards_fees.setText(feeType);
                                et_debit_card_caps.setText("");
                                et_debit_card_fees.setText("");
                                break;
                            case "2":
                                et_debit_card_caps.setText(feeType);
                                et_debit_card_fees.setText("");
                                break;
                            case "3":
                                et_debit_card_fees.setText(feeType);
                                break;
                        }
                    }
                }

                @Override
                public void No() {

                }
            });
            exbandFeeDialog.show();
        } else {
            ToastUtil.ToastShort(mContext, newFeeBean.getMsg());
        }

    }

    /**
     * 查询费率
     */
    public void getFee()
    {
        getTipDialog().show();
        HashMap<String, String> map = new HashMap<>();
        map.put("agentNum", mAgentNum);
        map.put("feeType", naturebusiness);
        map.put("eventNum", mEventNum);
        LogUtils.d(map.toString());
        OkGo.post(URLManager.BASE_URL + "pmsagentinfo/findAgentFeeList.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        LogUtils.d(s);
                        try {
                            JSONObject info = new JSONObject(s);
                            if (info.getString("code").equals("0000")) {
                                JSONObject response1 = info.getJSONObject("response");

                                // getString throws when a key is absent. The catch below then
                                // shows a toast, and any fields not yet set keep their old values.
                                String t0MinFee = response1.getString("T0MinFee");  //秒到
                                // An empty T0 fee hides the field and clears its text, so no stale
                                // value stays behind it.
                                if (TextUtils.isEmpty(t0MinFee)) {
                                    et_use_cost.setVisibility(View.GONE);
                                    et_use_cost.setText("");
                                } else {
                                    et_use_cost.setVisibility(View.VISIBLE);
                                    et_use_cost.setText(t0MinFee);
                                }
                                et_debit_card_caps.setText(response1.getString("debitProfitMax")); //借计卡封顶
                                et_debit_cards_fees.setText(response1.getString("creditProfit")); //贷计卡费率
                                et_debit_card_fees.setText(response1.getString("debitCardFee")); //借计卡费率

                            } else {
                                ToastUtil.ToastShort(mContext, info.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(mContext, "获取费率失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showErrorInfo();
                    }
                });
    }

    /**
     * @description 点击事件：选择合同开始时间
     */
    @OnClick(R.id.valid_kaishi)
    public void valid_kaishi(View v) throws IOException {

        // A failure to hide the keyboard is ignored so the picker still opens.
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TimePickerView pvTimes = new TimePickerView.Builder(MerchantsJoinActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_kaishi.setText(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();

        // The picker opens on today's date each time, not on the date already shown in the field.
        Calendar reB = Calendar.getInstance();
        pvTimes.setDate(reB);
        pvTimes.show();

    }

    /**
     * @description 点击事件：选择合同结束时间
     */
    @OnClick(R.id.valid_jieshu)
    public void valid_jieshu(View v) throws IOException {

        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TimePickerView pvTimes = new TimePickerView.Builder(MerchantsJoinActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                valid_jieshu.setText(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();

        Calendar reB = Calendar.getInstance();
        pvTimes.setDate(reB);
        pvTimes.show();

    }

    /**
     * @description 点击事件：选择商户行业
     */
    @OnClick(R.id.tv_category_type)
    public void tv_category_type(View v) throws IOException {

        getBusinessType(1);

    }

    /**
     * Dismissing is wrapped in a try so the toast still shows if the dialog cannot be closed.
     */
    public void showErrorInfo() {
        try {
            getTipDialog().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.ToastShort(mContext, "服务器异常！");
    }

    /**
     * @description 点击事件：选择清算类型
     */
    @OnClick(R.id.rela_liquidation_type)
    public void rela_liquidation_type(View v) throws IOException {

        requestData(10);
    }
    /**
     * 点击活动类型
     * @param view
     * @throws IOException
     */

    @OnClick(R.id.huodong)
    public void huodong(View view) throws IOException {
        // The SN is sent as posNum, so events cannot be looked up without it.
        if (TextUtils.isEmpty(ed_sn.getText().toString().trim())) {
            ToastUtil.ToastShort(this, "请先输入终端SN号");
            return;
        }
        // An empty agent number means the terminal is not in stock. The event query needs it, so
        // the request is not sent.
        if (mAgentNum.equals("")) {
            ErrorDialogUtil.showAlertDialog(mContext, "终端未入库");
            return;
        }
        getHuodongType("1");

    }

    /**
     * Loads the events for this terminal and agent, preselects a default and prepares the
     * selection dialog.
     */
    private void getHuodongType(final String type) {
        if (type.equals("1")) {
            getTipDialog().show();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("agentNum", mAgentNum);
        map.put("posNum", ed_sn.getText().toString().trim());
        map.put("mercType", "prefer");//优惠
        final String json = new Gson().toJson(map);
        System.out.println(json);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsevent/getPmsEventList.action")
                    .params("requestData", Des3Util.encode(json))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                LogUtils.d(s);
                                JSONObject result = new JSONObject(s);
                                String responseData = result.getString("responseData");

                                String decode = Des3Util.decode(responseData);
                                LogUtils.d(decode);
                                JSONObject info = new JSONObject(decode);
                                if (info.getString("code").equals("0000")) {
                                    ExbandBean exbandBean = new Gson().fromJson(decode, ExbandBean.class);

                                    final List<ExbandBean.ResponseBean> response1 = exbandBean.getResponse();
                                    if (response1 == null || response1.isEmpty()) {
                                        if (type.equals("1"))
                                            ErrorDialogUtil.showAlertDialog(mContext, "未查询到活动类型");
                                        return;
                                    }
                                    boolean istrue = false;
                                    for (int i = 0; i < response1.size(); i++) {

                                        // The event and child event numbers here form the default
                                        // selection. When a matching pair exists it is filled in
                                        // before the dialog opens. The loops do not stop at a
                                        // match, so if several events carry this number, the last
                                        // match wins.
                                        if (response1.get(i).getEventNum().equals("e2004011099084")) {//e2004011099084 活动号
                                            List<ExbandBean.ResponseBean.EventChildListBean> eventChildList = response1.get(i).getEventChildList();
                                            for (int j = 0; j < eventChildList.size(); j++) {
                                                if (eventChildList.get(j).getChildEventNum().equals("ec2004011099085")) {
                                                    istrue = true;
                                                    rela_huodong_type.setText(response1.get(i).getEventName() + " / " + response1.get(i).getEventChildList().get(j).getChildEventName());
                                                    mHuodongType = response1.get(i).getEventChildList().get(j).getChildEventNum();
                                                    mEventNum = response1.get(i).getEventNum();
                                                    mChildEventNum = response1.get(i).getEventChildList().get(j).getChildEventNum();
                                                    // Fee values are tied to the event, because
                                                    // mEventNum goes with every fee request. They are
                                                    // cleared whenever the event changes so that no fee
                                                    // from another event stays on screen.
                                                    et_debit_cards_fees.setText("");
                                                    et_debit_card_caps.setText("");
                                                    et_debit_card_fees.setText("");
                                                }
                                            }

                                        }
                                    }
                                    // Fallback to the first child of the first event. An empty
                                    // child list on that event throws IndexOutOfBoundsException,
                                    // which the generic catch below swallows, so neither the
                                    // default nor the dialog appears.
                                    if (!istrue) {//未找到默认活动时选中第一个
                                        rela_huodong_type.setText(response1.get(0).getEventName() + " / " + response1.get(0).getEventChildList().get(0).getChildEventName());
                                        mHuodongType = response1.get(0).getEventChildList().get(0).getChildEventNum();
                                        mEventNum = response1.get(0).getEventNum();
                                        mChildEventNum = response1.get(0).getEventChildList().get(0).getChildEventNum();
                                        et_debit_cards_fees.setText("");
                                        et_debit_card_caps.setText("");
                                        et_debit_card_fees.setText("");
                                    }
                                    final ExbandFeeDialog exbandFeeDialog = new ExbandFeeDialog(mContext);
                                    // Cancelling drops the preselected default as well, so the
                                    // user ends up with no event rather than the default.
                                    exbandFeeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialogInterface) {
                                            rela_huodong_type.setText("");
                                            mEventNum = "";
                                            mHuodongType = "";
                                            et_debit_cards_fees.setText("");
                                            et_debit_card_caps.setText("");
                                            et_debit_card_fees.setText("");
                                        }
                                    });
                                    exbandFeeDialog.setTitle("活动类型");
                                    exbandFeeDialog.setMessageListener(new ExbandFeeDialog.MessageListener() {
                                        @Override
                                        public void onItemChoiced(int k, int j) {
                                            rela_huodong_type.setText(response1.get(k).getEventName() + " / " + response1.get(k).getEventChildList().get(j).getChildEventName());
                                            mHuodongType = response1.get(k).getEventChildList().get(j).getChildEventNum();
                                            mEventNum = response1.get(k).getEventNum();
                                            mChildEventNum = response1.get(k).getEventChildList().get(j).getChildEventNum();
                                            et_debit_cards_fees.setText("");
                                            et_debit_card_caps.setText("");
                                            et_debit_card_fees.setText("");
                                        }
                                    });
                                    exbandFeeDialog.setData(response1);
                                    // Type "1" means the user tapped the field. Only then do the
                                    // wait dialog, the "no event" alert and the dialog appear. Any
                                    // other type just preselects silently.
                                    if (type.equals("1")) {
                                        exbandFeeDialog.show();
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, info.getString("msg"));
                                }
                                LogUtils.d(decode);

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
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @description 点击事件：选择商业区域
     */
    @OnClick(R.id.select_business_area)
    public void select_business_area(View v) throws IOException {
        //切换至选择省份界面
        Intent intent = new Intent(MerchantsJoinActivity.this, ProvinceListActivity.class);
        // The chosen area comes back through onActivityResult under this request code.
        startActivityForResult(intent, URLManager.REQUEST_FROM_PROVINCE);
    }

    /**
     * @description 点击事件：选择借记卡规则
     */
    @OnClick(R.id.rela_debit_card)
    public void rela_debit_card(View v) throws IOException {
        showDebitCardDialog();
    }

    /**
     * @description 点击事件：选择行业编号
     */
    @OnClick(R.id.rela_industry_number)
    public void rela_industry_number(View v) throws IOException {
        requestData(11);
    }


    /**
     * @description 点击事件：选择省份
     */
    @OnClick(R.id.setTv_province)
    public void setTv_province(View v) throws IOException {
        // A new province makes the chosen city and branch invalid, so both are cleared before the
        // province list loads.
        IsAddCard = false;
        tv_city.setText("");
        tv_branch_bank.setText("");
        requestData(8);
    }

}
