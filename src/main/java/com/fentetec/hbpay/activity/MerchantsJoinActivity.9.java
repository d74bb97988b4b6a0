package com.fentetec.hbpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.CodeAdapter;
import com.fentetec.hbpay.entity.BankCardResponseDTO;
import com.fentetec.hbpay.entity.BankInformationResposeDTO;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BankValidationResponseDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.IdCardResponseDTO;
import com.fentetec.hbpay.entity.IndustryNumResponseDTO;
import com.fentetec.hbpay.entity.LiquidationTypeResponseDTO;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.SearchMercFeeResponseDTO;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.ErrorDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantsJoinActivity extends BaseActivity {

    List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private List<BankResponseDTO> bankResponseDTOList;
    private String bankId;
    private String banknum;

    private String banknumTwo;
    String cityId;
    String proCode;
    private TextView mTv_province_two;
    private TextView mTv_city_two;
    private List<IndustryNumResponseDTO> industryDTOList;
    private TextView mTv_head_bank_two;
    @ViewInject(R.id.bt_check)
    Button bt_check;
    @ViewInject(R.id.ll_checked)
    LinearLayout ll_checked;
    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;
    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;

    @ViewInject(R.id.tv_city)
    TextView tv_city;
    @ViewInject(R.id.tv_province)
    TextView tv_province;
    @ViewInject(R.id.ll_feilv)
    LinearLayout ll_feilv;
    @ViewInject(R.id.et_industry_number)
    TextView et_industry_number;
    private String biaoshiId;
    @ViewInject(R.id.et_id_number)
    EditText et_id_number;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;
    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;

    private List<IndustryNumResponseDTO> newChildList;

    private BankCardResponseDTO bankCardResponseDTO;
    private IdCardResponseDTO idCardResponseDTO;
    private BankInformationResposeDTO bankInformationResposeDTO;
    private String cityName;
    private String valid_period;
    private String mProvince_temp;
    private String mCity_temp;
    private String mHead_bank_temp;
    private String mBranch_bank_temp;
    private String mId_card_temp;
    private String mPhone_temp;
    private int flag = 0;
    private String mProvince_two_temp;
    private String mCity_two_temp;
    private boolean IsAddCard = false;

    private String mcc_cd;


    SearchMercFeeResponseDTO.ResponseBean mSearchMercFeeResponseDTO;

    /**
     * Dispatches each server reply by request type. Any code other than "0000" shows the server
     * message and returns, so every branch below runs only on success.
     */
    @Override
    public void processBusinessWork(Activity activity, JSONObject response, int type, String... param) throws IOException, JSONException {
        String code = response.getString("code");
        System.out.println("processBusinessWork===" + response);
        if (!code.equals("0000")) {
            try {
                // If the dialog cannot be shown, the same message is shown as a toast instead.
                ErrorDialogUtil.showAlertDialog(this, response.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(this, response.getString("msg"));
            }
            return;
        }

        if (type == 1) {


            // A failed recognition still arrives with code "0000", so it is detected by its
            // message text, and the fields are left for manual entry.
            if (response.getString("msg").equals("识别失败")) {
                ToastUtil.ToastShort(mContext, "识别失败,请手动输入");
                return;
            }
            JSONObject object = response.getJSONObject("response");
            idCardResponseDTO = FastJsonUtils.getBean(object.toString(), IdCardResponseDTO.class);
            biaoshiId = idCardResponseDTO.getId();

            // "[]" is treated as an empty value, so only real values overwrite what the user
            // typed.
            if (idCardResponseDTO.getCardno() != null && !idCardResponseDTO.getCardno().equals("[]")) {
                et_id_number.setText(idCardResponseDTO.getCardno());
            }

            if (idCardResponseDTO.getName() != null && !idCardResponseDTO.getName().equals("[]")) {
                et_name.setText(idCardResponseDTO.getName());
            }

            valid_period = object.getString("valid_period");

            // The period is split on "-", so "A-B" sets start A and end B. A value without "-"
            // changes neither field, and "A-" yields a single part (trailing empties are dropped),
            // leaving the end field unchanged.
            if (valid_period != null && !idCardResponseDTO.getValid_period().equals("[]") && valid_period.contains("-")) {
                String[] valid_array = valid_period.split("-");
                valid_kaishi.setText(valid_array[0]);
                if (valid_array.length > 1) {
                    valid_jieshu.setText(valid_array[1]);
                }
            }


        } else if (type == 2) {

            JSONObject object = response.getJSONObject("response");
            bankCardResponseDTO = FastJsonUtils.getBean(object.toString(), BankCardResponseDTO.class);
            biaoshiId = bankCardResponseDTO.getId();
            et_bank_card_number.setText(bankCardResponseDTO.getCardno());
            // A recognized card number triggers the type 4 lookup, which fills the bank and region
            // fields.
            if (bankCardResponseDTO.getCardno() != null) {
                requestData(4);
            }

        }


        else if (type == 14) {

            String msg = response.getString("msg");

            // param[0] selects which fields are re-enabled for editing: "1" for the ID-card
            // fields, "2" for the bank card number. At least one param must be passed for this
            // type.
            if (param[0].equals("1")) {

                et_id_number.setEnabled(true);
                et_name.setEnabled(true);

                valid_kaishi.setEnabled(true);
                valid_jieshu.setEnabled(true);

            } else if (param[0].equals("2")) {

                et_bank_card_number.setEnabled(true);

            }


            return;
        } else if (type == 4) {
            JSONObject object = response.getJSONObject("response");
            // IsAddCard decides whether province, city and head bank go to the second set of views
            // or to the main ones.
            bankInformationResposeDTO = FastJsonUtils.getBean(object.toString(), BankInformationResposeDTO.class);
            (IsAddCard ? mTv_province_two : tv_province).setText(bankInformationResposeDTO.getProvince());
            (IsAddCard ? mTv_city_two : tv_city).setText(bankInformationResposeDTO.getCity());

            cityName = bankInformationResposeDTO.getCity();
            cityId = bankInformationResposeDTO.getCityCode();

            if (IsAddCard) {
                mTv_head_bank_two.setText(bankInformationResposeDTO.getBankname());
                banknumTwo = bankInformationResposeDTO.getBanknum();

            } else {
                tv_head_bank.setText(bankInformationResposeDTO.getBankname());
                banknum = bankInformationResposeDTO.getBanknum();

            }

            // These assignments run for both values of IsAddCard, so bankId, proCode and banknum
            // always come from the latest lookup.
            bankId = bankInformationResposeDTO.getBankid();
            tv_head_bank.setText(bankInformationResposeDTO.getBankname());
            proCode = bankInformationResposeDTO.getProvinceCode();
            banknum = bankInformationResposeDTO.getBanknum();

        } else if (type == 5) {
            // The current field values are snapshotted before reSetData so that province and city
            // can be restored if they have been cleared.
            mProvince_temp = tv_province.getText().toString();
            mCity_temp = tv_city.getText().toString();
            mHead_bank_temp = tv_head_bank.getText().toString();
            mBranch_bank_temp = tv_branch_bank.getText().toString();
            mId_card_temp = et_bank_card_number.getText().toString();
            mPhone_temp = et_phone.getText().toString();

            //处理正常逻辑
            JSONObject object = response.getJSONObject("response");
            BankValidationResponseDTO bankValidationResponseDTO = FastJsonUtils.getBean(object.toString(), BankValidationResponseDTO.class);
            mProvince_temp = tv_province.getText().toString();
            mCity_temp = tv_city.getText().toString();

            handler.sendEmptyMessageDelayed(0, 500);
            reSetData();

            // Submission (type 6) is sent only after validation has succeeded and the fields have
            // been restored.
            requestData(6);


        } else if (type == 6) {

            String msg = response.getString("msg");
            LogUtils.d(msg);

            if (response.getString("code").equals("0000")) {
                final ErrorDialog errorDialog = new ErrorDialog(mContext);
                errorDialog.setTitle("温馨提示");
                errorDialog.setContent(response.getString("msg"));
                errorDialog.show();
                errorDialog.checkLines();
                // Confirming closes this screen; dismissing keeps it open.
                errorDialog.setMessageListener(new ErrorDialog.MessageListener() {
                    @Override
                    public void Yes(String content) {
                        finish();
                    }

                    @Override
                    public void No() {

                    }
                });
            } else {
                ErrorDialogUtil.showAlertDialog(mContext, response.getString("msg"));
            }
        } else if (type == 15) {

            // After verification the checked section is locked: the button turns grey and
            // unclickable, and the rate section is shown.
            mProvince_two_temp = mTv_province_two.getText().toString();
            mCity_two_temp = mTv_city_two.getText().toString();
            bt_check.setClickable(false);
            bt_check.setBackgroundResource(R.drawable.round_gray_bg);
            bt_check.setText("认证通过");
            ll_feilv.setVisibility(View.VISIBLE);

            //禁用所有子控件

            disableSubControls(ll_checked);
            handler.sendEmptyMessageDelayed(0, 500);


        } else if (type == 8) {
            // Types 7 to 11 each read "list" from the response and open the matching picker.
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            provinceResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), ProvinceResponseDTO.class);
            showProvinceDialog();


        } else if (type == 9) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            cityResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), CityResponseDTO.class);
            showCityDialog();

        } else if (type == 7) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            bankResponseDTOList = FastJsonUtils.getList(jsonArray.toString(), BankResponseDTO.class);
            showBankDialog();

        } else if (type == 10) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            responseDTOList = FastJsonUtils.getList(jsonArray.toString(), LiquidationTypeResponseDTO.class);
            showLiquidationTypeDialog();

        } else if (type == 11) {
            JSONArray jsonArray = response.getJSONObject("response").getJSONArray("list");
            industryDTOList = FastJsonUtils.getList(jsonArray.toString(), IndustryNumResponseDTO.class);
            showIndustryNumDialog();

        } else if (type == 12) {
            LogUtils.d("---------------------" + response.toString());

            Gson gson = new Gson();


            // The whole reply is parsed with Gson, and only the inner response bean is kept.
            SearchMercFeeResponseDTO bigBean = gson.fromJson(response.toString(), SearchMercFeeResponseDTO.class);

            mSearchMercFeeResponseDTO=bigBean.getResponse();

        }
    }

    /**
     * Shows a searchable picker of industry codes; choosing one sets both the displayed
     * "code-name" text and mcc_cd.
     */
    private void showIndustryNumDialog() {
        View view = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        view = getLayoutInflater().inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();

        final ListView listView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        final EditText station_key_words = (EditText) view.findViewById(R.id.station_key_words);
        TextView search = (TextView) view.findViewById(R.id.search);
        final LinearLayout no_order = (LinearLayout) view.findViewById(R.id.no_order);

        relativeLayout.setVisibility(View.VISIBLE);


        // With an empty list the dialog stays open without an adapter, and only a toast is shown.
        if (industryDTOList.isEmpty()) {
            ToastUtil.ToastShort(mContext,"无数据");
            return;
        }

        final CodeAdapter codeAdapter = new CodeAdapter(this,industryDTOList);
        listView.setAdapter(codeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // flag 1 means the adapter shows newChildList, so the position indexes that list.
                // If that lookup throws, the full list is used at the same position.
                if (flag==1){

                    try {
                        et_industry_number.setText(newChildList.get(position).getMcccode()+"-" +newChildList.get(position).getJylb());
                        mcc_cd = newChildList.get(position).getMcccode();
                    }catch (Exception e){
                        e.printStackTrace();
                        et_industry_number.setText(industryDTOList.get(position).getMcccode() +"-"+industryDTOList.get(position).getJylb());
                        mcc_cd = industryDTOList.get(position).getMcccode();
                    }


                }else {
                    et_industry_number.setText(industryDTOList.get(position).getMcccode() +"-"+ industryDTOList.get(position).getJylb());
                    mcc_cd = industryDTOList.get(position).getMcccode();
                }
                dialog.dismiss();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty keyword restores the full list and clears the filtered state.
                if (station_key_words.getText().toString().equals("")) {
                    flag=0;
                    codeAdapter.setDatas(industryDTOList);
                } else {

                    flag=1;

                    if (newChildList == null) {
                        newChildList = new ArrayList<>();
                    } else {
                        newChildList.clear();
                    }


                    // Matching is a plain substring test on the name field, so it is
                    // case-sensitive.
                    for (IndustryNumResponseDTO bran : industryDTOList) {
                        if (bran.getJylb().contains(station_key_words.getText().toString())) {
                            newChildList.add(bran);
                        }
                    }
                    // The empty-result view is shown only when the filter matches nothing.
                    no_order.setVisibility(newChildList == null || newChildList.size() == 0 ? View.VISIBLE : View.GONE);

                    codeAdapter.setDatas(newChildList);
                }
                codeAdapter.notifyDataSetChanged();
                hideSoftKey();
            }
        });

    }

    /**
     * Fills province and city back from the snapshot, but only when a field is blank and a
     * non-empty snapshot exists.
     */
    private void reSetData() {

        if (tv_province.getText().toString().equals("") && !TextUtils.isEmpty(mProvince_temp)) {
            tv_province.setText(mProvince_temp);
        }
        if (tv_city.getText().toString().equals("") && !TextUtils.isEmpty(mCity_temp)) {
            tv_city.setText(mCity_temp);
        }

    }


}
