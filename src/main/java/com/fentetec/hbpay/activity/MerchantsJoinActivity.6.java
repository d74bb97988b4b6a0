package com.fentetec.hbpay.activity;

import android.widget.EditText;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONObject;

public class MerchantsJoinActivity extends BaseActivity {

    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;

    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_id_number)
    EditText et_id_number;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;

    /**
     * Uploads a card or ID image for recognition and fills the matching form
     * fields with the results. "card1" is a bank card, the other types are ID card sides.
     */
    public void scanCard(String base64, final String type) {
        // Dismissed in both onSuccess and onError.
        getTipDialog().show();
        final String imgType="png";

        UploadRequestDTO dto=new UploadRequestDTO();
        dto.setBase64(base64);
        // Any type other than "card1" is sent as an ID card.
        dto.setAction(type.equals("card1") ? "bankcard" : "idcard");
        dto.setExt(imgType);
        BaseRequestBean<UploadRequestDTO> baseRequestBean= new BaseRequestBean<UploadRequestDTO>(dto);
        String json=new Gson().toJson(baseRequestBean);
        System.out.println(json);
        ((PostRequest)OkGo.post(URLManager.BASE_URL+"Pmsimage/findImageInfo.action")
                .params("requestData",json,new boolean[0]).isMultipart(true)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        MerchantsJoinActivity.this.getTipDialog().dismiss();
                        System.out.println(s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // Read before the code check, so a reply without a "response" object
                            // throws here and ends in the catch's failure toast, even when the
                            // code is not "0000".
                            JSONObject jsonObject1=(JSONObject) jsonObject.get("response");
                            // Only the string "0000" counts as success; a numeric 0 in the JSON
                            // does not match.
                            if(jsonObject.get("code").equals("0000")){
                                if(type.equals("id1")){
                                    // The service returns "[]" for a field it could not read: the
                                    // field is cleared and a toast asks for manual input. Each
                                    // unread field shows its own toast.
                                    et_id_number.setText(!jsonObject1.getString("cardno").equals("[]")?jsonObject1.getString("cardno"):"");
                                    if(jsonObject1.getString("cardno").equals("[]")) ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                    et_name.setText(!jsonObject1.getString("name").equals("[]")?jsonObject1.getString("name"):"");
                                    if(jsonObject1.getString("name").equals("[]")) ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                }
                                if(type.equals("id2")){
                                    if(!jsonObject1.getString("valid_period").equals("[]")){
                                        // The period is split on its first two hyphen parts, e.g.
                                        // "A-B" gives start "A" and end "B". A value without a
                                        // hyphen leaves both fields unchanged and shows no toast.
                                        if(jsonObject1.getString("valid_period").contains("-")){
                                            valid_kaishi.setText(jsonObject1.getString("valid_period").split("-")[0]);
                                            valid_jieshu.setText(jsonObject1.getString("valid_period").split("-")[1]);
                                        }
                                    }else{
                                        ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                        valid_kaishi.setText("");
                                    }
                                }
                                if(type.equals("card1")){
                                    et_bank_card_number.setText(!jsonObject1.getString("cardno").equals("[]")?jsonObject1.getString("cardno"):"");
                                    if(jsonObject1.getString("cardno").equals("[]")) ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                                }
                           }else{
                                ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                            }
                        } catch (Exception e) {
                            // Fields already set before the failing step keep their new text.
                            e.printStackTrace();
                            ToastUtil.ToastShort(MerchantsJoinActivity.this, "识别失败，请手动输入");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        MerchantsJoinActivity.this.getTipDialog().dismiss();
                        ToastUtil.ToastShort(MerchantsJoinActivity.this, "服务器异常,请稍后再试！");
                    }
                });

    }



}
