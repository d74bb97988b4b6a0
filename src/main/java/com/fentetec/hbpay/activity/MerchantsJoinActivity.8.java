package com.fentetec.hbpay.activity;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BankCardRequestDTO;
import com.fentetec.hbpay.entity.BankInformationRequestDTO;
import com.fentetec.hbpay.entity.BankSubmitRequestDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.ClearImagesRequestDTO;
import com.fentetec.hbpay.entity.HuodongDTO;
import com.fentetec.hbpay.entity.LiquidationTypeRequestDTO;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.fenvatia.cc.bank.card.controler.OcrManager;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merchant-join screen: card-image recognition, the progress dialog, and
 * building and sending the network requests of the merchant-join flow.
 */
public class MerchantsJoinActivity extends BaseActivity{
    
    
    @ViewInject(R.id.et_id_number)
    EditText et_id_number;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @ViewInject(R.id.et_short_name)
    TextView et_short_name;
   
    
    String jsonParamsString;
    @ViewInject(R.id.tv_province)
    TextView tv_province;
    @ViewInject(R.id.tv_city)
    TextView tv_city;
    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;
    String url;
    String proCode;
    @ViewInject(R.id.ed_sn)
    EditText ed_sn;
   
    @ViewInject(R.id.select_business_area)
    TextView select_business_area;
    @ViewInject(R.id.et_area_detail)
    TextView et_area_detail; //地址
    @ViewInject(R.id.et_area)
    TextView et_area; //经营范围

    private OcrManager ocrManager;
    private String time;

    private ProgressDialog dialog;
    private String customertype;
    private String registeredaddress;
    private String startbusinessdate;
    private String normalbusinessdate;
    private String biaoshiId;
    private String province_city;
    private String mcc_cd;
    private String mer_type;
    private String transCardType;
    private String banknum;
    private Button mSubmit;

    private String proCodeOne;
    private String cityCodeOne;
    private String idCardImage;
    private String bankImage;
    
    private String id_front_base64;
    private String id_back_base64;
    private String card_front_base64;
    private String card_back_base64;
   
    //识别银行卡号
    private void scanCardByCC(String imagePath) {
        showProgressBar();

        // OCR runs off the UI thread so the spinner keeps drawing while recognition blocks.
        new Thread() {
            @Override
            public void run() {
                super.run();
                long startTime = System.currentTimeMillis();
                System.out.println(imagePath);
                final BankCardInfo bankCardInfo = ocrManager.recognBC(imagePath, "/sdcard/abc_img.jpg");

                long endTime = System.currentTimeMillis();
                long consumingTime = endTime - startTime;
                String s = String.valueOf(consumingTime);
                if (s.length() < 4) {
                    // Elapsed milliseconds become seconds with one decimal by string slicing. For
                    // example, 1234 ms gives "1" + "." + "2" = "1.2", and 456 ms gives "0.45".
                    time = "0." + s.substring(0, 2);
                } else {
                    time = s.substring(0, s.length() - 3) + "." + s.substring(s.length() - 3, s.length() - 2);
                }

                // Views may only be touched on the UI thread, so the recognition result is handed
                // back here. The dialog is dismissed whether recognition succeeded, failed or
                // threw.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int state = bankCardInfo.getRecStatus();
                        try {
                            // A recognition status of 1 is the only case that fills the card
                            // number field. Every other status only shows the failure toast.
                            if (state == 1) {
                                System.out.println(bankCardInfo.getNum());
                                et_bank_card_number.setText(bankCardInfo.getNum());
                            } else {
                                ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败");
                        }
                        dismissDialog();
                    }
                });
            }
        }.start();

    }

    private void dismissDialog() {
        // dialog is null until showProgressBar has run once, so dismissing before any scan does
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showProgressBar() {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在识别。。。");
        dialog.setIndeterminate(false);
        // The dialog cannot be cancelled by back or an outside touch. It stays up until
        // dismissDialog runs after the recognition thread reports back.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    private String agentNum="";
    private String mBuniss_key="";
    private String mEventNum="";
    private String mChildEventNum="";
    private String mHuodongType="";
    @Override
    public void requestData(final int type, final String... strings) throws IOException {
        // The tip dialog shown here is dismissed only in onSuccess, including when the response
        // body is null or empty.
        getTipDialog().show();
        if (type == 1) {
            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            UploadRequestDTO uploadRequestDTO=new UploadRequestDTO();
            uploadRequestDTO.setBase64(idCardImage);
            uploadRequestDTO.setAction("idcard.scan");
            uploadRequestDTO.setExt("png");
            // The record id is sent only once biaoshiId is known. Otherwise the field is left
            // unset on the request object.
            if (biaoshiId!=null)
            uploadRequestDTO.setId(biaoshiId);
            BaseRequestBean<UploadRequestDTO> baseRequestBean=new BaseRequestBean<UploadRequestDTO>(uploadRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
        } else if (type == 2) {//银行卡正面识别

            url = URLManager.BASE_URL + "Pmsimage/findImageInfo.action";
            UploadRequestDTO uploadRequestDTO=new UploadRequestDTO();
            uploadRequestDTO.setBase64(bankImage);
            uploadRequestDTO.setAction("bankcard.scan");
            uploadRequestDTO.setExt("png");
            if (biaoshiId!=null)
            uploadRequestDTO.setId(biaoshiId);
            BaseRequestBean<UploadRequestDTO> baseRequestBean=new BaseRequestBean<UploadRequestDTO>(uploadRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);

        } else if (type==14){
            
            url = URLManager.BASE_URL + "Pmsimage/clearImages.action";
            ClearImagesRequestDTO clearImagesRequestDTO=new ClearImagesRequestDTO();
            if (biaoshiId!=null)
                clearImagesRequestDTO.setId(biaoshiId);
            // strings must hold at least one element. "1" clears the ID-card scan and "2" the
            // bank-card scan. Any other value leaves the action unset.
            if (strings[0].equals("1"))
            clearImagesRequestDTO.setAction("idcard.scan");
            else if (strings[0].equals("2"))
                clearImagesRequestDTO.setAction("bankcard.scan");
            BaseRequestBean<ClearImagesRequestDTO> baseRequestBean=new BaseRequestBean<ClearImagesRequestDTO>(clearImagesRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
        }
        else if (type == 8) {//查询省
            // Only the url is set here. The requestData parameter carries whatever
            // jsonParamsString was left by the previous request. Types 7, 11, 12 and 13 work the
            // same way.
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (type == 9) {//查询市
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            CityRequestDTO cityRequestDTO=new CityRequestDTO();
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> baseRequestBean=new BaseRequestBean<CityRequestDTO>(cityRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
        } else if (type == 7) {//查询支行清单
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        } else if (type==16){
            url = URLManager.BASE_URL + "PmsRuleActivity/getRuleActivity.action";
            HuodongDTO huodongDTO=new HuodongDTO();
            huodongDTO.setActivityModel(mBuniss_key);
            BaseRequestBean<HuodongDTO> baseRequestBean=new BaseRequestBean<HuodongDTO>(huodongDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
        }else if (type == 4) {//银行卡信息查询
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankInformationRequestDTO bankInformationRequestDTO=new BankInformationRequestDTO();
            bankInformationRequestDTO.setAction("bankcard_one");
            bankInformationRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            BaseRequestBean<BankInformationRequestDTO> baseRequestBean=new BaseRequestBean<BankInformationRequestDTO>(bankInformationRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
           

        } else if (type == 5) {//四要素验证
            LogUtils.d("四要素验证");
            url = URLManager.BASE_URL + "Pmsimage/findInformation.action";
            BankCardRequestDTO bankCardRequestDTO=new BankCardRequestDTO();
            bankCardRequestDTO.setAction("bankcard_four");
            bankCardRequestDTO.setIdcardno(et_id_number.getText().toString());
            bankCardRequestDTO.setName(et_name.getText().toString().trim());
            bankCardRequestDTO.setPhone(et_phone.getText().toString().trim());
            bankCardRequestDTO.setBankcardno(et_bank_card_number.getText().toString());
            BaseRequestBean<BankCardRequestDTO> baseRequestBean=new BaseRequestBean<BankCardRequestDTO>(bankCardRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
        
        }
        else if (type==15){
            // keeps the previous url and parameters
        } 
        
        else if (type == 6) {//提交商户信息
            url = URLManager.BASE_URL + "pmsmerchantinfo/addMerc.action";
            BankSubmitRequestDTO bankSubmitRequestDTO=new BankSubmitRequestDTO();
            String id="";
            // A null or empty biaoshiId is sent as an empty id rather than left unset.
            if (biaoshiId!=null&&!biaoshiId.equals("")){
                  id=biaoshiId;
            }
            bankSubmitRequestDTO.setId(id);
            bankSubmitRequestDTO.setShort_name(et_short_name.getText().toString());
            bankSubmitRequestDTO.setCommerce_name(et_short_name.getText().toString());
            try {
                // The tax certificate id is the current time in milliseconds as a decimal string,
                // for example "1700000000000".
                bankSubmitRequestDTO.setTax_cert_id(System.currentTimeMillis()+"");
            }catch (Exception e){
                e.printStackTrace();
                bankSubmitRequestDTO.setTax_cert_id("123456789");
            }
            // Null fields from earlier steps are sent as empty strings. banknum, mcc_cd,
            // province_city, mer_type and transCardType below are passed as they are, null
            // included.
            bankSubmitRequestDTO.setCustomertype(customertype!=null?customertype:"");
            bankSubmitRequestDTO.setRegisteredaddress(registeredaddress!=null?registeredaddress:"");//身份证地址
            bankSubmitRequestDTO.setStartbusinessdate(startbusinessdate!=null?startbusinessdate:"");//身份证开始日期
            bankSubmitRequestDTO.setShortName(et_short_name.getText().toString().trim());
            bankSubmitRequestDTO.setBusAddr(et_area_detail.getText().toString().trim());
            bankSubmitRequestDTO.setActivityReturnAmount(mHuodongType);
            bankSubmitRequestDTO.setNormalbusinessdate(normalbusinessdate!=null?normalbusinessdate:"");//身份证失效时间
            bankSubmitRequestDTO.setCorporation_name(!et_name.getText().toString().equals("")?et_name.getText().toString():"");//身份证姓名
            bankSubmitRequestDTO.setCrp_id_no(!et_id_number.getText().toString().equals("")?et_id_number.getText().toString():"");
            bankSubmitRequestDTO.setCorporation_phone(!et_phone.getText().toString().equals("")?et_phone.getText().toString().trim():"");
            bankSubmitRequestDTO.setPhone(!et_phone.getText().toString().equals("")?et_phone.getText().toString().trim():"");
            bankSubmitRequestDTO.setCard_startdate(valid_kaishi.getText().toString());
            bankSubmitRequestDTO.setCard_enddate(valid_jieshu.getText().toString());
            bankSubmitRequestDTO.setCrp_id_typ("1");//传证件类型
            bankSubmitRequestDTO.setHeadquartersbank(!tv_head_bank.getText().toString().equals("")?tv_head_bank.getText().toString():"");
            bankSubmitRequestDTO.setBankname(!tv_branch_bank.getText().toString().equals("")?tv_branch_bank.getText().toString():"");
            bankSubmitRequestDTO.setBanksysnumber(banknum);
            // Sent as "proCodeOne-cityCodeOne" (for example "11-1101") only when both the province
            // and city labels show text. Otherwise it is an empty string.
            bankSubmitRequestDTO.setBank_province_city(!tv_province.getText().toString().equals("")&&!tv_city.getText().toString().equals("")?proCodeOne+"-"+cityCodeOne:"");
            bankSubmitRequestDTO.setSettlementname(!et_name.getText().toString().equals("")?et_name.getText().toString():"");
            bankSubmitRequestDTO.setClr_merc(!et_bank_card_number.getText().toString().equals("")?et_bank_card_number.getText().toString():"");
            bankSubmitRequestDTO.setBankTwoFlag("0");
            Double add = Double.parseDouble("0.02");
            bankSubmitRequestDTO.setCard_type("");
            bankSubmitRequestDTO.setMcc_cd(mcc_cd);
            bankSubmitRequestDTO.setProvince_city(province_city);
            bankSubmitRequestDTO.setMer_type(mer_type);
            LogUtils.d("费率类型 + "+mer_type);
            bankSubmitRequestDTO.setNaturebusiness("T0");
            bankSubmitRequestDTO.setTransCardType(transCardType);
            bankSubmitRequestDTO.setChildEventNum(mChildEventNum);
            bankSubmitRequestDTO.setEventNum(mEventNum);
            bankSubmitRequestDTO.setAdd_card_fee("0");
            bankSubmitRequestDTO.setPoscount("1");
            bankSubmitRequestDTO.setPosType("zbj");
            bankSubmitRequestDTO.setYaJin("200");
            String businessAera ="";
            String shortAera ="";
            try {
                String[] split1 = select_business_area.getText().toString().split("-");
                // The area text is expected as three dash-separated parts. "A-B-C" gives
                // businessAera "AB" and shortAera "C". With only two parts, businessAera is set
                // and shortAera stays empty. With one part, both stay empty, because the index
                // exception is caught here.
                businessAera = split1[0]+split1[1];
                shortAera = split1[2];
            }catch (Exception e){
                e.printStackTrace();
            }
            bankSubmitRequestDTO.setBusinessAera(businessAera);//商圈  省市区
            bankSubmitRequestDTO.setShortAera(shortAera);
            bankSubmitRequestDTO.setMainbusiness(et_area.getText().toString().trim());//经营范围具体细节
            // This second call replaces the value set from et_area just above, so the request
            // carries businessAera + "-" + shortAera, for example "AB-C".
            bankSubmitRequestDTO.setMainbusiness(businessAera+"-"+shortAera);
            bankSubmitRequestDTO.setFlag("1");
            bankSubmitRequestDTO.setPosNum(ed_sn.getText().toString().trim());
            // A non-empty agentNum takes priority. Otherwise the stored "user" value is used,
            // defaulting to an empty string.
            bankSubmitRequestDTO.setSysAgentNum(agentNum!=null&&!agentNum.isEmpty()?agentNum:BaseApplication.get("user",""));
            bankSubmitRequestDTO.setAgentNum(agentNum!=null&&!agentNum.isEmpty()?agentNum:BaseApplication.get("user",""));
            System.out.println( bankSubmitRequestDTO.toString());
            // The four image fields are set after the object has been printed, so the printed text
            // reflects the request without them.
            bankSubmitRequestDTO.setIdCard_f(id_front_base64);
            bankSubmitRequestDTO.setIdCard_b(id_back_base64);
            bankSubmitRequestDTO.setBankCard_f(card_front_base64);
            bankSubmitRequestDTO.setBankCard_b(card_back_base64);
            BaseRequestBean<BankSubmitRequestDTO> baseRequestBean=new BaseRequestBean<BankSubmitRequestDTO>(bankSubmitRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
            
        } else if (type == 10) {//商户清算类型
            url = URLManager.BASE_URL + "pmsdictionaryusers/findByclear.action";
            LiquidationTypeRequestDTO liquidationTypeRequestDTO=new LiquidationTypeRequestDTO();
            liquidationTypeRequestDTO.setType("clear_type");
            BaseRequestBean<LiquidationTypeRequestDTO> baseRequestBean=new BaseRequestBean<LiquidationTypeRequestDTO>(liquidationTypeRequestDTO);
            jsonParamsString= new Gson().toJson(baseRequestBean);
            
            
        } else if (type == 11) {//mcc号
            url = URLManager.BASE_URL + "pmsmcc/findByMCC.action";
        } else if (type == 12) {//代理商费率列表
            url = URLManager.BASE_URL + "pmsagentinfo/findAgentFeeList.action";
        } else if (type == 13) {//代理商分润类型
            url = URLManager.BASE_URL + "pmsagentinfo/findAgentProfitType.action";
        }
        // Types 12 and 13 take this branch. Its callbacks leave mSubmit untouched.
        if (type == 12 || type == 13) {
            HashMap<String, String> params = new HashMap<>();
            BaseApplication.getInstance();
            params.put("agentNum",BaseApplication.get("user",""));
            params.put("feeType",mBuniss_key);
            ((PostRequest) OkGo.post(url).params("requestData",jsonParamsString)).execute(new StringCallback() {
                
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    LogUtils.d("result.............." + s);
                    // An empty or null body is ignored after the dialog is dismissed. A body that
                    // is not valid JSON is only printed, so processBusinessWork never runs for it.
                    if (s != null && !s.equals("")) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(s);
                            processBusinessWork(MerchantsJoinActivity.this, json, type, strings);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    showErrorInfo();
                }

                
            });
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("requestData", jsonParamsString);
            LogUtils.d("提交参数  "+jsonParamsString);
            ((PostRequest) OkGo.post(url).params("requestData",jsonParamsString)).execute(new StringCallback() {
                
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    getTipDialog().dismiss();
                    // The submit button is made clickable again on both success and error of every
                    // request except types 12 and 13, whatever the request type was.
                    mSubmit.setClickable(true);
                    LogUtils.d("result.............." + s);
                    if (s != null && !s.equals("")) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(s);
                            processBusinessWork(MerchantsJoinActivity.this, json, type, strings);
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Re-enables submit before reporting the error, so the user can retry.
                    mSubmit.setClickable(true);
                    showErrorInfo();
                }
                
               
            });
        }
    }
}
