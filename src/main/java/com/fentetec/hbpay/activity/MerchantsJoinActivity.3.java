package com.fentetec.hbpay.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.DjFee;
import com.fentetec.hbpay.scan.CameraActivity;
import com.fentetec.hbpay.scan.IDCameraActivity;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.FeeDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fenvatia.android.engine.OcrEngine;
import com.fenvatia.cc.bank.card.controler.OcrManager;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantsJoinActivity extends BaseActivity {
    private ProgressDialog dialog;
    @ViewInject(R.id.et_phone)
    EditText et_phone;

    @ViewInject(R.id.et_id_number)
    EditText et_id_number;

    @ViewInject(R.id.et_name)
    EditText et_name;

    @ViewInject(R.id.tv_debit_card)
    TextView tv_debit_card;   //是否借记卡，默认是

    @ViewInject(R.id.et_bank_card_number)
    EditText et_bank_card_number;

    @ViewInject(R.id.tv_branch_bank)
    TextView tv_branch_bank;

    @ViewInject(R.id.tv_head_bank)
    TextView tv_head_bank;  //总行名称

    @ViewInject(R.id.tv_province)
    TextView tv_province; //开户省份

    @ViewInject(R.id.tv_city)
    TextView tv_city;  //开户城市

    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;//有效期开始时间


    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu; //有效期结束时间

    @ViewInject(R.id.dj_fee)
    TextView dj_fee;  //贷记卡交易费率

    private List<BankResponseDTO> bankResponseDTOList;

    private Button mSubmit;
    private OcrEngine ocrEngine;
    private Uri imageUri;
    private OcrManager ocrManager;
    private String idCardImage;
    private String bankImage;
    /**
     * This is the request code for the licence scanner. It must stay distinct from the other
     * request codes used here: 1111, 222, 22, 21, 33, 30, 4 and 44.
     */
    private int YINGYEZHIZHAO_CODE = 2;
    private String transCardType;
    int allType = 0;
    /**
     * Parallel to types: strings[i] is the label shown in tv_debit_card and types[i] is the
     * matching transCardType, so "是" pairs with "02" and "否" with "00". Keep both arrays the same
     * length and order.
     */
    String[] strings = new String[]{"是", "否"};
    String[] types = new String[]{"02", "00"};

    private boolean IsAddCard = false;
    private String mProvince_two_temp, mCity_two_temp, mProvince_temp, mCity_temp, mHead_bank_temp, mBranch_bank_temp, mPhone_temp, mId_card_temp;
    private TextView mTv_province_two, mTv_city_two;

    /**
     * 贷记卡交易费率
     */
    @OnClick(R.id.dj_fee)
    public void setdj_fee(View v) throws IOException {
        getTipDialog().show();
        OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/getCreditFeeList.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The wait dialog is dismissed before parsing, so a parse failure does not
                        // leave it showing.
                        getTipDialog().dismiss();

                        try {
                            LogUtils.d(s);
                            JSONObject jsonObject1 = new JSONObject(s);
                            String responsData = jsonObject1.getString("responseData");
                            String response1 = Des3Util.decode(responsData);
                            LogUtils.d(response1);
                            JSONObject jsonObject = new JSONObject(response1);
                            String code1 = jsonObject.getString("code");
                            // "0000" is the only code that shows the fee list. Any other code
                            // shows the server's msg.
                            if (code1.equals("0000")) {
                                FeeDialog feeDialog = new FeeDialog(mContext);
                                feeDialog.setTitle("贷记卡费率");
                                Gson gson = new Gson();
                                DjFee djFee = gson.fromJson(response1, DjFee.class);
                                List<String> djFeeResponse = djFee.getResponse();
                                // Lists with fewer than 4 entries get setHeight() before the data
                                // is set.
                                if (djFeeResponse.size() < 4) {
                                    feeDialog.setHeight();
                                }
                                feeDialog.setData(djFeeResponse);
                                feeDialog.show();
                                feeDialog.setMessageListener(new FeeDialog.MessageListener() {
                                    @Override
                                    public void Yes(String message, int position) {
                                        System.out.println(message);
                                        // The chosen fee replaces the default that onCreate
                                        // prefetched.
                                        dj_fee.setText(message);
                                    }

                                    @Override
                                    public void No() {

                                    }
                                });
                            } else {
                                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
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
                        showErrorInfo();
                    }
                });
    }


    /***
     * 开户城市
     * @param v
     */
    @OnClick(R.id.tv_city)
    public void setTv_city(View v) throws IOException {
        IsAddCard = false;
        // The branch depends on the city, so it is cleared whenever the city is reselected. A
        // province must be chosen first.
        tv_branch_bank.setText("");
        if (tv_province.getText().toString().equals("")) {
            ToastUtil.ToastShort(mContext, "请选择开户省份");
            return;
        }
        requestData(9);
    }


    //银行卡下拉弹窗选择
    @OnClick(R.id.tv_head_bank)
    public void bankSelectOnclick(View v) throws IOException {
        // The branch also depends on the head bank, so it is cleared here. The bank list is
        // requested only while it is null or empty; after that, the cached list is shown.
        tv_branch_bank.setText("");
        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            requestData(7);
        } else {
            showBankDialog();
        }

    }


    //支行名称下拉弹窗选择
    @OnClick(R.id.tv_branch_bank)
    public void branchSelectOnclick(View v) {
        //支行名称
        IsAddCard = false;
        // A branch can only be requested once both the city and the head bank are filled.
        if (tv_city.getText().toString().equals("")) {
            ToastUtil.ToastShort(mContext, "请选择开户城市");
            return;
        }
        if (tv_head_bank.getText().toString().equals("")) {
            ToastUtil.ToastShort(mContext, "请选择总行名称");
            return;
        }
        requestBranch();
    }

    @OnClick(R.id.tv_imgur)
    private void scanBusinessLincense(View v) {
        // When the permission is denied, only the request is made. The user must tap again after
        // granting for the scanner to open.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        } else {
            Intent openCameraIntent = new Intent(this, CaptureActivity.class);
            startActivityForResult(openCameraIntent, YINGYEZHIZHAO_CODE);
        }
    }

    @OnClick(R.id.tv_id)
    private void scanID(View v) {
        // allType records which image is being picked: 1 for the ID card, 2 for the bank card.
        allType = 1;
        selectPicDilog("idCardImg.png", 0);
    }

    @OnClick(R.id.tv_imgur_two)
    private void scan_bank_card(View v) {
        IsAddCard = false;
        allType = 2;
        selectPicDilog("idBankImg.png", 1);
    }

    @OnClick(R.id.bank_bianji)
    public void bank_bianji(View v) {
        // Editing is refused until a bank card image has been uploaded.
        if (bankImage == null) {
            ToastUtil.ToastShort(mContext, "您还未上传银行卡照片");
            return;
        }

        // A card number shorter than 16 characters triggers requestData(14, "2") instead of manual
        // editing. Otherwise the field is unlocked for editing.
        if (et_bank_card_number.getText().toString().length() < 16) {
            try {
                requestData(14, "2");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            et_bank_card_number.setEnabled(true);
        }
    }

    @OnClick(R.id.card_bianji)
    public void card_bianji(View v) {
        // Editing is refused until an ID card image has been uploaded.
        if (idCardImage == null) {
            ToastUtil.ToastShort(mContext, "您还未上传身份证照片");
            return;
        }

        // An ID number shorter than 15 characters triggers requestData(14, "1"). Otherwise the ID,
        // name and validity fields are unlocked for editing.
        if (et_id_number.getText().toString().length() < 15) {
            try {
                requestData(14, "1");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            et_id_number.setEnabled(true);
            et_name.setEnabled(true);
            valid_kaishi.setEnabled(true);
            valid_jieshu.setEnabled(true);
        }

    }

    //选择弹窗
    private void selectPicDilog(String name, int index) {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(name, index);
                                break;
                            // There is no break, so control falls into default, which only breaks.
                            // The result is the same as breaking here.
                            case 1:
                                selectPicFromLocal();
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();

    }


    @OnClick(R.id.submit)
    private void submit(View v) throws IOException {
        // The button stays unclickable while requestData(6) runs. It is re-enabled here only when
        // filter() rejects the input.
        mSubmit.setClickable(false);

        // Empty fields are refilled from the cached temp values before validation, so filter()
        // sees them. A field is only overwritten when it is empty and its temp value is non-empty.
        if (tv_province.getText().toString().equals("") && !TextUtils.isEmpty(mProvince_temp)) {
            tv_province.setText(mProvince_temp);
        }

        if (tv_city.getText().toString().equals("") && !TextUtils.isEmpty(mCity_temp)) {
            tv_city.setText(mCity_temp);
        }

        if (tv_head_bank.getText().toString().equals("") && !TextUtils.isEmpty(mHead_bank_temp)) {
            tv_head_bank.setText(mHead_bank_temp);
        }

        if (tv_branch_bank.getText().toString().equals("") && !TextUtils.isEmpty(mBranch_bank_temp)) {
            tv_branch_bank.setText(mBranch_bank_temp);
        }

        // The bank card number field is restored from mId_card_temp.
        if (et_bank_card_number.getText().toString().equals("") && !TextUtils.isEmpty(mId_card_temp)) {
            et_bank_card_number.setText(mId_card_temp);
        }

        if (et_phone.getText().toString().equals("") && !TextUtils.isEmpty(mPhone_temp)) {
            et_phone.setText(mPhone_temp);
        }

        // The second province and city are restored only when IsAddCard is set. The click handlers
        // for city, branch and bank-card scan clear that flag.
        if (IsAddCard) {

            if (mTv_province_two.getText().equals("")) {
                mTv_province_two.setText(mProvince_two_temp);
            }

            if (mTv_city_two.getText().equals("")) {
                mTv_city_two.setText(mCity_two_temp);
            }

        }
        if (this.filter()) requestData(6);
        else {
            mSubmit.setClickable(true);
        }
    }

    @OnClick(R.id.id_front)
    public void id_front(View V) {
        // The OCR engine is created lazily on the first ID tap and reused afterwards.
        if (ocrEngine == null) {
            ocrEngine = new OcrEngine();
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("选取相册")
                .addItem("视频识别")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                choicePhoto(1111);
                                break;
                            case 1:
                                Intent intent = new Intent(MerchantsJoinActivity.this, IDCameraActivity.class);
                                // The front and back ID flows both pass typeFront 0. Their results
                                // are told apart only by request code (222 and 21).
                                intent.putExtra("typeFront", 0);
                                startActivityForResult(intent, 222);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }


    @OnClick(R.id.id_back)
    public void id_back(View V) {
        if (ocrEngine == null) {
            ocrEngine = new OcrEngine();
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("选取相册")
                .addItem("视频识别")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                choicePhoto(22);
                                break;
                            case 1:
                                Intent intent = new Intent(MerchantsJoinActivity.this, IDCameraActivity.class);
                                intent.putExtra("typeFront", 0);
                                startActivityForResult(intent, 21);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.card_front)
    public void card_front(View V) {
        // The bank card OCR manager is created lazily and shared by card_front and card_back.
        if (ocrManager == null) {
            ocrManager = new OcrManager(this);
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("选取相册")
                .addItem("视频识别")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                choicePhoto(33);
                                break;
                            case 1:
                                Intent intent = new Intent(MerchantsJoinActivity.this, CameraActivity.class);
                                startActivityForResult(intent, 30);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.card_back)
    public void card_back(View V) {
        if (ocrManager == null) {
            ocrManager = new OcrManager(this);
        }

        // The item order here is reversed from card_front. Position 0 is the camera and position 1
        // is the gallery.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(4);
                                break;
                            case 1:
                                choicePhoto(44);
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }


    //拍照获得图片文件
    private void takePhoto(int idcardFrunt) {
        // The same fixed file in the external storage root is reused for every capture. It is
        // deleted and recreated so an older image cannot be read as the new result.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // imageUri is a field, so the most recent takePhoto or choicePhoto call decides where the
        // result is looked for.
        imageUri = Uri.fromFile(outputImage);
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(mIntent, idcardFrunt);

    }

    private void choicePhoto(int idcardBack) {
        // This file is separate from takePhoto's tempImage.jpg, so picking from the gallery never
        // deletes a captured photo.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            // A failure to create the file is ignored, and the picker is still started.
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, idcardBack);

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_join);
        ViewUtils.inject(this);
        initView();
        // By default the card is shown as a debit card ("是", type "02").
        tv_debit_card.setText(strings[0]);
        transCardType = types[0];

        // The permission check runs 300 ms after onCreate, on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        },300);

        // This prefetches the credit-card fee list only to fill dj_fee with a default. No progress
        // dialog is shown.
        OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/getCreditFeeList.action")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.d(s);
                            JSONObject jsonObject1 = new JSONObject(s);
                            String responsData = jsonObject1.getString("responseData");
                            String response1 = Des3Util.decode(responsData);
                            LogUtils.d(response1);
                            JSONObject jsonObject = new JSONObject(response1);
                            String code = jsonObject.getString("code");
                            if (code.equals("0000")) {

                                Gson gson = new Gson();
                                DjFee djFee = gson.fromJson(response1, DjFee.class);
                                List<String> djFeeResponse = djFee.getResponse();
                                // The first fee becomes the default. An empty or missing list
                                // throws inside the try and is caught by the Exception branch,
                                // which leaves dj_fee unchanged.
                                dj_fee.setText(djFeeResponse.get(0));
                            } else {
                                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Unlike setdj_fee, a failed prefetch shows no error and dj_fee keeps its
                        // layout text.
                        super.onError(call, response, e);
                    }
                });
    }

    private void checkPermission() {
        // If either permission is missing, only the camera is asked for here. The storage request
        // follows in onRequestPermissionsResult once the camera is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.ToastShort(this, "请先授予相机权限");
                finish();
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }

        }

        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.ToastShort(this, "请先授予SD卡权限!");
                finish();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    /**
     * This walks the tree recursively. A ListView is disabled but not descended into, and other
     * ViewGroups are only made unclickable and then descended into.
     */
    public void disableSubControls(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof ViewGroup) {
                v.setClickable(false);
                if (v instanceof ListView) {
                    ((ListView) v).setClickable(false);
                    ((ListView) v).setEnabled(false);
                } else {
                    disableSubControls((ViewGroup) v);
                }
            } else if (v instanceof EditText) {
                EditText v1 = (EditText) v;
                v1.setEnabled(false);
                v1.setClickable(false);
            } else if (v instanceof Button) {
                Button v1 = (Button) v;
                v1.setEnabled(false);
                v1.setClickable(false);
            } else if (v instanceof TextView) {
                TextView v1 = (TextView) v;
                v1.setEnabled(false);
                v1.setClickable(false);
            }
        }
    }
}
