/*
 * Shows the profile of the agent whose number is stored under "user". onCreate injects the
 * annotated views with xUtils, registers the activity in BaseApplication.activityList and calls
 * initView, which shows the progress dialog and calls requestData. That request posts the stored
 * agent number and token to findByOne.action and passes a successful reply to handleResponse.
 * processBusinessWork receives the reply as a JSONObject and maps its inner object onto the
 * fields. Empty address and licence fields get a placeholder, and sensitive values go through
 * HideNumberUtil, some after Des3Util.decode. onDestroy removes the activity from the shared list
 * it joined in onCreate.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.PersonalInfoEntity;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.HideNumberUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInforActivity extends BaseActivity {
    
    @ViewInject(R.id.et_business_reg_number)//登录账号
    EditText et_business_reg_number;
    @ViewInject(R.id.et_business_reg_name)//商户名称
    EditText et_business_reg_name;
    @ViewInject(R.id.et_business_registration_number)//营业执照号
    EditText et_business_registration_number;
    @ViewInject(R.id.et_reg_addr)//注册地址
    EditText et_reg_addr;
    @ViewInject(R.id.et_business_address)//营业地址
    EditText et_business_address;
    @ViewInject(R.id.et_legal_person)//法人姓名
    EditText et_legal_person;
    @ViewInject(R.id.et_corporate_identification_number)//法人身份证号
    EditText et_corporate_identification_number;
    @ViewInject(R.id.et_contact_number)//联系人电话
    EditText et_contact_number;
    @ViewInject(R.id.et_bank_account)//银行开户名
    EditText et_bank_account;
    @ViewInject(R.id.et_bank_card_number)//银行卡号
    EditText et_bank_card_number;
    @ViewInject(R.id.top_title)
    TextView topTitle;
    @ViewInject(R.id.tv_head_bank)//总行名称
    TextView tv_head_bank;
    @ViewInject(R.id.tv_branch_bank)//支行名称
    TextView tv_branch_bank;
    @ViewInject(R.id.bank_provinces_and_city)//省市
    TextView bank_provinces_and_city;
    /**
     * The last parsed profile, replaced on each processBusinessWork call.
     */
    private PersonalInfoEntity personalInfoEntity;


    @OnClick(R.id.top_left_btn)
    public void onclick(View v){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_infor);
        // Set before initView because the request callbacks pass mContext to handleResponse and to
        // the toast.
        mContext = this;
        

        // Injection must come before any use of the annotated views, including setting the title
        // below.
        ViewUtils.inject(this);

        // Registered in the shared activity list; onDestroy removes it again.
        BaseApplication.activityList.add(this);
        
        topTitle.setText("个人信息");

        initView();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        // Either request callback dismisses this dialog.
        getTipDialog().show();
        
        try {
            // Type 0 is passed through to handleResponse unchanged; an IOException here is only
            // printed.
            requestData(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    

    @Override
    public void requestData(final int type,final String... parms) throws IOException {
        String url = URLManager.BASE_URL + "pmsagentinfo/findByOne.action";
        RequestParams params = new RequestParams();
        // Sends the agent number stored under "user" (empty if none) in the body, and the stored
        // token as a userToken header.
        params.addBodyParameter("agentNum", BaseApplication.get("user", ""));
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // 关闭加载框
                getTipDialog().dismiss();

                handleResponse(mContext, responseInfo, type);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Every transport failure ends with the same connection toast, whatever msg says.
                AppLog.i(TAG, msg);
                // 关闭加载框
                getTipDialog().dismiss();
                
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    @Override
    public void processBusinessWork(Activity context, JSONObject response, int type, String... parms) throws IOException, JSONException {
        // Only the nested "response" object is mapped. getJSONObject throws JSONException if it is
        // missing, which ends this method before any field is set.
        JSONObject jsonObject = response.getJSONObject("response");

        personalInfoEntity = FastJsonUtils.getBean(jsonObject.toString(), PersonalInfoEntity.class);
        et_business_reg_number.setText(personalInfoEntity.getAgentNum());
        et_business_reg_name.setText(personalInfoEntity.getAgentName());
        String taxCertId = personalInfoEntity.getTaxCertId();
        // An empty or null licence number or address shows the placeholder "暂无" instead.
        et_business_registration_number.setText(TextUtils.isEmpty(taxCertId)?"暂无":taxCertId);
        String registAddress = personalInfoEntity.getRegistAddress();
        et_reg_addr.setText(TextUtils.isEmpty(registAddress)?"暂无":registAddress);
        String businessAddress = personalInfoEntity.getBusinessAddress();
        et_business_address.setText(TextUtils.isEmpty(businessAddress)?"暂无":businessAddress);
        // If masking the legal person's name throws, the name is shown as received.
        try {
            et_legal_person.setText(HideNumberUtil.hideCardNo(1,0, personalInfoEntity.getCorporationName()));
        } catch (Exception e) {
            e.printStackTrace();
            et_legal_person.setText(personalInfoEntity.getCorporationName());
        }
        // The ID number, phone and card number are decoded before masking. If either step throws,
        // that field keeps its previous text and the remaining fields are still filled.
        try {
            et_corporate_identification_number.setText(HideNumberUtil.hideCardNo(6,4, Des3Util.decode(personalInfoEntity.getCrpIdNo())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            et_contact_number.setText(HideNumberUtil.hideCardNo(3,4, Des3Util.decode(personalInfoEntity.getPersonPhone())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The account name is masked with the same 1,0 arguments as the legal person's name but
        // has no fallback, so an exception here leaves the method.
        et_bank_account.setText(HideNumberUtil.hideCardNo(1,0,personalInfoEntity.getSettlementname()));
        try {
            et_bank_card_number.setText(HideNumberUtil.hideCardNo(6,4, Des3Util.decode(personalInfoEntity.getClrMerc())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //提现银行
        tv_head_bank.setText(personalInfoEntity.getHeadquartersbank());
        // Province and city are joined without a separator.
        bank_provinces_and_city.setText(personalInfoEntity.getBankpro()+personalInfoEntity.getBankcity());

    }

    @Override
    public boolean filter() {
        return true;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The removal is wrapped so that an exception from the shared list cannot escape
        // onDestroy.
        try {
            BaseApplication.activityList.remove(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
}
