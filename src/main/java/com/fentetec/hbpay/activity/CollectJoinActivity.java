/*
 * Runs the aggregated-payment merchant sign-up form titled 聚合入网, which collects contact details,
 * business area, short name, address, ID card photos, the holder's name and number, and the ID
 * validity dates. Merchant type, acquiring and mobile-payment settings are filled in by
 * CollectPersonActivity, CollectBusinessActivity, CollectSDActivity and CollectYDActivity, which
 * this screen opens; it later reads their public static fields, along with those of
 * BusinessPublicActivity and BusinessPersonActivity. Photos come from the camera or the gallery
 * through onActivityResult, and each one is downsampled, shown and kept as Base64. Submit checks
 * the fields in a fixed order, then requestData builds one CollectSubmitRequestDTO, turns it into
 * JSON with Gson, encodes it with Des3Util and posts it, and processBusinessWork decodes the
 * reply. onDestroy clears those shared static fields, so the next visit starts with an empty form.
 */
package com.fentetec.hbpay.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.CollectSubmitRequestDTO;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.StringTools;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.fentetec.hbpay.view.MinDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合支付
 */
public class CollectJoinActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult and getView.
     * Some names share a number: BANKCARD_CODE and IDCARD_HAND are both 5, INFORMATION_CODE and
     * CARD_BACK are both 4, and IMAGE_REQUEST_CODE and CARD_FROUNT are both 3. A test on either
     * name therefore matches the same result, and a new code has to avoid these values.
     */
    private static final int INDUSTRY_NUM = 11;
    private static final int SEARCH_QS_TYPE = 10;
    private static final int CITY_CODE = 9;
    private static final int PROVINCE = 8;
    private static final int bankCode = 7;
    private static final int SUNMIT_CODE = 6;
    private static final int BANKCARD_CODE = 5;
    private static final int IDCARD_HAND = 5;
    private static final int INFORMATION_CODE = 4;
    private static final int CARD_BACK = 4;
    private static final int SEARCH_AGENT_CODE = 12;
    private static final int IDCARD_BACK = 2;
    private static final int IMAGE_REQUEST_CODE = 3;
    private static final int CARD_FROUNT = 3;
    @BindView(R.id.scan_id)
    ImageView mScanId;
    /**
     * These two are assigned only in requestData's SUNMIT_CODE branch and then read when the
     * request is posted, so they keep their last values between calls.
     */
    private String jsonParamsString;
    private String url;
    //扫描身份证
    private int REQUEST_TO_CAMERA = 4097;
    private int REQUEST_TO_CROP = 4098;
    private int RESULT_FOR_ID = 4099;
    //扫描营业执照的跳转标识
    private int MY_SCAN_REQUEST_CODE = 100;
    private int YINGYEZHIZHAO_CODE = 2;
    //分别对应身份证号、银行卡号、营业执照编号
    int allType = 0;
    /**
     * File name looked up in the public DCIM directory when a RESULT_FOR_ID result arrives in
     * onActivityResult.
     */
    private String currentPhotoName;
    /**
     * Filled with Base64 in onActivityResult: idCardImage when allType is 1, bankImage when
     * allType is 2.
     */
    private String idCardImage;//身份证
    private String bankImage;//银行卡
    private String biaoshiId;
    /**
     * Dash-joined province, city and county ids returned by ProvinceListActivity, built in
     * onActivityResult and sent as province_city.
     */
    private String province_city;
    /**
     * File URI that the camera app writes the full photo to. onSaveInstanceState saves it and
     * onCreate restores it, because the activity can be recreated while the camera app is in
     * front.
     */
    private Uri imageUri;
    private MinDialog mFeeDialog;
    /**
     * Base64 of the downsampled ID front and back photos, set in displayImage or onActivityResult
     * and sent as IdCard_f and IdCard_b.
     */
    private String id_front_base64;
    private String id_back_base64;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.fast_scrllview)
    ReboundScrollView mFastScrllview;
    @BindView(R.id.activity_merchants_join)
    LinearLayout mActivityMerchantsJoin;
    @BindView(R.id.rl_business_type)
    RelativeLayout mRlBusinessType;
    @BindView(R.id.business_area_tag)
    TextView mBusinessAreaTag;
    @BindView(R.id.et_area_detail_tag)
    TextView mEtAreaDetailTag;
    @BindView(R.id.et_area_detail)
    EditText mEtAreaDetail;
    @BindView(R.id.et_short_name_tag)
    TextView mEtShortNameTag;
    @BindView(R.id.et_short_name)
    EditText mEtShortName;
    @BindView(R.id.id_number_tag)
    TextView mIdNumberTag;
    @BindView(R.id.et_id_number)
    EditText mEtIdNumber;
    @BindView(R.id.name_tag)
    TextView mNameTag;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.valid_term_tag)
    TextView mValidTermTag;
    @BindView(R.id.valid_kaishi)
    TextView mValidKaishi;
    @BindView(R.id.valid_jieshu)
    TextView mValidJieshu;
    @BindView(R.id.tv_business_type)
    TextView mTvBusinessType;
    @BindView(R.id.ll_checked)
    LinearLayout mLlChecked;
    @BindView(R.id.et_linkman)
    EditText mEtLinkman;
    @BindView(R.id.et_linkphone)
    EditText mEtLinkphone;
    @BindView(R.id.card_bianji)
    TextView mCardBianji;
    @BindView(R.id.rl_sd)
    RelativeLayout mRlSd;
    @BindView(R.id.rl_yd)
    RelativeLayout mRlYd;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.sd_light)
    ImageView mSdLight;
    @BindView(R.id.yd_light)
    ImageView mYdLight;
    @BindView(R.id.scan_business_license)
    ImageView mScanBusinessLicense;
    @BindView(R.id.select_business_area)
    TextView mSelectBusinessArea;
    @BindView(R.id.fl_id_back)
    FrameLayout mFlIdBack;
    @BindView(R.id.iv_id_back)
    ImageView mIvIdBack;
    @BindView(R.id.fl_id_front)
    FrameLayout mFlIdFront;
    @BindView(R.id.iv_id_front)
    ImageView mIvIdFront;

    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.rela_sfz_fan)
    RelativeLayout mRelaSfzFan;
    /**
     * Gallery request codes. Each *_CHOICE code maps in getView to the same ImageView as its
     * camera code, for example IDCARD_FROUNT_CHOICE and IDCARD_FROUNT both map to iv_id_front.
     */
    private static final int IDCARD_FROUNT_CHOICE = 1111;
    private static final int CARD_FROUNT_CHOICE = 33;
    private static final int IDCARD_BACK_CHOICE = 22;
    private static final int CARD_BACK_CHOICE = 44;
    private static final int IDCARD_FROUNT = 111;
    private static final int IDCARD_HAND_CHOICE = 55;

    /**
     * ViewUtils.inject in onCreate binds these xUtils fields to the same view ids that ButterKnife
     * binds to the m-prefixed fields above, so both names refer to one view. iv_card_front and
     * iv_card_back have only these bindings.
     */
    @ViewInject(R.id.select_business_area)
    TextView select_business_area;
    @ViewInject(R.id.tv_business_type)
    TextView tv_business_type;
    @ViewInject(R.id.rl_sd)
    RelativeLayout rl_sd;

    @ViewInject(R.id.iv_id_front)
    ImageView iv_id_front;
    @ViewInject(R.id.iv_id_back)
    ImageView iv_id_back;
    @ViewInject(R.id.iv_card_front)
    ImageView iv_card_front;
    @ViewInject(R.id.iv_card_back)
    ImageView iv_card_back;
    @ViewInject(R.id.iv_select)
    ImageView iv_select;

    private int width;
    private int height;
    private String proCode;

    @ViewInject(R.id.valid_kaishi)
    TextView valid_kaishi;

    @ViewInject(R.id.valid_jieshu)
    TextView valid_jieshu;

    @OnClick(R.id.iv_id_front)
    public void id_front(View v) {
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("拍照").addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(IDCARD_FROUNT);
                                break;
                            case 1:
                                choicePhoto(IDCARD_FROUNT_CHOICE);
                                break;
                        }
                    }
                })
                .build().show();
    }

    /**
     * Same sheet as id_front, for the back of the ID card, using IDCARD_BACK for the camera and
     * IDCARD_BACK_CHOICE for the gallery.
     */
    @OnClick(R.id.iv_id_back)
    public void id_back(View v) {
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("拍照").addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(IDCARD_BACK);
                                break;
                            case 1:
                                choicePhoto(IDCARD_BACK_CHOICE);
                                break;
                        }
                    }
                })
                .build().show();
    }


    /**
     * Opens a year-month-day picker for the ID validity start date and writes the date chosen into
     * valid_kaishi as text from getTime. The keyboard is hidden first; a failure there is only
     * printed, and the picker still opens.
     */
    @OnClick(R.id.valid_kaishi)
    public void valid_kaishi(View v) throws IOException {
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerView pvTimes = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                valid_kaishi.setText(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        // The picker always opens on today's date, not on a date chosen earlier.
        Calendar instances = Calendar.getInstance();
        pvTimes.setDate(instances);
        pvTimes.show();
    }

    /**
     * Same picker as valid_kaishi, writing the validity end date into valid_jieshu.
     */
    @OnClick(R.id.valid_jieshu)
    public void valid_jieshu(View v) throws IOException {
        try {
            hideSoftKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimePickerView pvTimes = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                valid_jieshu.setText(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
        Calendar instances = Calendar.getInstance();
        pvTimes.setDate(instances);
        pvTimes.show();
    }

    /**
     * The yyyy.MM.dd pattern gives a four-digit year, then a two-digit month and a two-digit day,
     * separated by dots, in the default locale and time zone. requestData sends this text
     * unchanged as Card_startdate and Card_enddate.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard closes whichever field has
            // focus.
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Creates an empty tempImage.jpg at the root of external storage, deleting any earlier file of
     * that name, and asks the camera app through EXTRA_OUTPUT to write the full-size photo there.
     * onActivityResult later decodes that file through imageUri and deletes it. If the file can't
     * be created the error is only printed and the intent is still sent.
     */
    private void takePhoto(int requestCode) {
        //创建File对象，用于存储拍照后的图片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageUri = Uri.fromFile(outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定图片的输出地址为File对象，返回的数据就是原图
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Lets any app that can return an image answer through ACTION_GET_CONTENT. The item picked
     * arrives as data.getData() in onActivityResult, which passes it to handleImageOnKitkat with
     * the same request code. The method also recreates outputImage.jpg and points imageUri at it.
     */
    private void choicePhoto(int requestCode) {
        //创建File对象，用于存储选择的图片
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outputImage);
        //内存卡中所有图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");//相片类型
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageUri is restored before the views are set up, so a camera result that arrives after
        // recreation still finds its file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_collect_join);
        // Both injectors run because the class uses xUtils annotations (@ViewInject, @OnClick) and
        // ButterKnife annotations (@BindView, butterknife.OnClick).
        ViewUtils.inject(this);
        ButterKnife.bind(this);
        initView();
        //延迟检查权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }
        }, 300);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "imageUri" key that onCreate reads back.
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // If either CAMERA or WRITE_EXTERNAL_STORAGE is missing, only CAMERA is requested, with
        // code 0. onRequestPermissionsResult then asks for storage with code 1, so the two prompts
        // come one after the other.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.CAMERA},
                    0);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝了权限的申请
                ToastUtil.ToastShort(mContext, "请先授予相机权限");
                finish();
                return;
            } else if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //需要请求权限(Manifest.permission.WRITE_EXTERNAL_STORAGE敏感权限)
                ActivityCompat.requestPermissions(mContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        if (requestCode == 1) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Permission Denied
                ToastUtil.ToastShort(mContext, "请先授予SD卡权限!");
                finish();
                return;
            }
        }
    }

    @Override
    public void initView() {
        mTopTitle.setText("聚合入网");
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
     * Receives ButterKnife clicks. rl_sd and rl_yd open the acquiring and mobile-payment screens,
     * whose static isADD flags this screen reads when the user comes back. select_business_area
     * opens ProvinceListActivity for a result that onActivityResult handles with
     * URLManager.REQUEST_FROM_PROVINCE.
     */
    @butterknife.OnClick({R.id.top_back_btn, R.id.top_back_tv, R.id.iv_select,
            R.id.rl_business_type, R.id.rl_sd, R.id.rl_yd,
            R.id.select_business_area, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.rl_business_type:
                //商户类型
                mFeeDialog = new MinDialog(mContext);
                mFeeDialog.setTitle("请选择");
                List<String> debitCardFixed = new ArrayList<>();
                debitCardFixed.add("个体工商户");
                debitCardFixed.add("企业");

                mFeeDialog.setData(debitCardFixed);
                // Pre-selects the row that matches the static flags: row 0 (个体工商户) if
                // CollectPersonActivity.isAddPerson is set, otherwise row 1 (企业) if
                // CollectBusinessActivity.isAddPublic is set, otherwise -1 for no row.
                if (CollectPersonActivity.isAddPerson) {
                    mFeeDialog.setItemChecked(0);
                } else if (CollectBusinessActivity.isAddPublic) {
                    mFeeDialog.setItemChecked(1);
                } else {
                    mFeeDialog.setItemChecked(-1);
                }

                mFeeDialog.setMessageListener(new MinDialog.MessageListener() {
                    @Override
                    public void Yes(String item, int position) {
                        // The switch matches on the item text, so these labels must stay the same
                        // as the ones added to debitCardFixed. The detail screen is started
                        // without a result; onRestart reads its flags when the user comes back.
                        switch (item) {
                            case "个体工商户":
                                startActivity(new Intent(mContext, CollectPersonActivity.class));
                                break;
                            case "企业":
                                startActivity(new Intent(mContext, CollectBusinessActivity.class));
                                break;
                        }
                    }

                    @Override
                    public void No() {

                    }
                });
                mFeeDialog.show();
                break;
            case R.id.rl_sd://收单

                Intent intent = new Intent(CollectJoinActivity.this, CollectSDActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_yd://移动
                Intent intent1 = new Intent(CollectJoinActivity.this, CollectYDActivity.class);
                startActivity(intent1);
                break;
            case R.id.select_business_area:
                Intent intent2 = new Intent(CollectJoinActivity.this, ProvinceListActivity.class);
                startActivityForResult(intent2, URLManager.REQUEST_FROM_PROVINCE);
                break;
            case R.id.submit:
                // The checks run in this order and stop at the first failure with one toast. An ID
                // photo counts as present when its ImageView holds any drawable.
                if (TextUtils.isEmpty(mEtLinkman.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请填写商户联系人");
                    return;
                } else if (TextUtils.isEmpty(mEtLinkphone.getText().toString())) {
                    ToastUtil.ToastShort(mContext, "请填写商户联系人电话");
                    return;
                } else if (select_business_area.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择经营区域");
                    return;
                } else if (mEtShortName.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请填写商户简称");
                    return;
                } else if (mEtAreaDetail.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请填写详细地址");
                    return;
                } else if (iv_id_front.getDrawable() == null) {
                    ToastUtil.ToastShort(mContext, "请上传身份证正面照!");
                    return;
                } else if (iv_id_back.getDrawable() == null) {
                    ToastUtil.ToastShort(mContext, "请上传身份证反面照!");
                    return;
                } else if (mEtIdNumber.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请输入身份证号");
                    return;
                } else if (mEtName.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请输入姓名");
                    return;
                } else if (valid_kaishi.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择身份证有效期开始日期");
                    return;
                } else if (valid_jieshu.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择身份证有效期结束日期");
                    return;
                }

                // After the form fields, the merchant type, acquiring and mobile-payment screens
                // must each have been completed, as shown by their static flags.
                if (!CollectBusinessActivity.isAddPublic && !(CollectPersonActivity.isAddPerson)) {
                    ToastUtil.ToastShort(mContext, "请选择商户种类");
                    return;
                }

                if (!CollectSDActivity.isADD) {
                    ToastUtil.ToastShort(mContext, "请选择收单支付");
                    return;
                }

                if (!CollectYDActivity.isADD) {
                    ToastUtil.ToastShort(mContext, "请选择移动支付");
                    return;
                }

                try {
                    // The button stays unclickable until a requestData callback, or the
                    // IOException handler below, enables it again, so a second tap can't send a
                    // duplicate request.
                    mSubmit.setClickable(false);
                    requestData(SUNMIT_CODE);
                } catch (IOException e) {
                    e.printStackTrace();
                    mSubmit.setClickable(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (CollectPersonActivity.isAddPerson) {
            tv_business_type.setText("个体工商户");
        } else if (CollectBusinessActivity.isAddPublic) {
            tv_business_type.setText("企业");
        } else {
            tv_business_type.setText("");
        }

        if (CollectSDActivity.isADD) {
            mSdLight.setImageResource(R.drawable.light_on);
        } else {
            mSdLight.setImageResource(R.drawable.light_off);
        }
        if (CollectYDActivity.isADD) {
            mYdLight.setImageResource(R.drawable.light_on);
        } else {
            mYdLight.setImageResource(R.drawable.light_off);
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the shared static fields of the detail screens that requestData reads: flags to
        // false, strings to "" and bitmaps to null. Leaving this screen therefore discards a
        // half-finished application and drops those bitmaps.
        super.onDestroy();
        BusinessPersonActivity.isBusinessPerson = false;
        BusinessPublicActivity.isBusinessPublic = false;

        BusinessPublicActivity.settleName = "";
        BusinessPublicActivity.cityName = "";
        BusinessPublicActivity.cityId = "";
        BusinessPublicActivity.banknum = "";
        BusinessPublicActivity.bankId = "";
        BusinessPublicActivity.id_card = "";
        BusinessPublicActivity.phone = "";
        BusinessPublicActivity.bank_province_city = "";
        BusinessPublicActivity.headquartersbank = "";
        BusinessPublicActivity.branchkname = "";//开户支行名称
        BusinessPublicActivity.banksysnumber = "";
        BusinessPublicActivity.settlementname = "";

        BusinessPublicActivity.khxkz_base64 = "";
        BusinessPublicActivity.khxkz_bitmap = null;
        BusinessPublicActivity.mBankname = "";
        BusinessPublicActivity.proName = "";
        BusinessPublicActivity.proCode = "";
        BusinessPublicActivity.branchName = "";


        CollectYDActivity.thunderFee = "";
        CollectYDActivity.alipayFee = "";
        CollectYDActivity.wechatFee = "";
        CollectYDActivity.isADD = false;

        CollectSDActivity.isADD = false;
        CollectSDActivity.jjk_fee = "";
        CollectSDActivity.jjk_fee_top = "";
        CollectSDActivity.djk_fee = "";
        CollectSDActivity.mHuodong = "";
        CollectSDActivity.double_fee = "";
        CollectSDActivity.naturebusiness = "";
        CollectSDActivity.mcc_cd = "";
        CollectSDActivity.mEventNum = "";
        CollectSDActivity.mChildEventNum = "";
        CollectSDActivity.mT0Fee = "";
        CollectSDActivity.mValue = "";
        CollectSDActivity.mcc_cd = "";
        CollectSDActivity.mHuodongType = "";
        CollectSDActivity.mHangye = "";


        CollectBusinessActivity.isAddPublic = false;
        CollectBusinessActivity.yzzz_name = "";
        CollectBusinessActivity.yzzz_number = "";
        CollectBusinessActivity.yyzz_base64 = "";
        CollectBusinessActivity.syt_base64 = "";
        CollectBusinessActivity.dpz_base64 = "";
        CollectBusinessActivity.mtz_base64 = "";

        CollectBusinessActivity.yyzz_bitmap = null;
        CollectBusinessActivity.syt_bitmap = null;
        CollectBusinessActivity.dpz_bitmap = null;
        CollectBusinessActivity.mtz_bitmap = null;
        CollectBusinessActivity.mType = "";

        CollectPersonActivity.yyzz_bitmap = null;
        CollectPersonActivity.syt_bitmap = null;
        CollectPersonActivity.dpz_bitmap = null;
        CollectPersonActivity.mtz_bitmap = null;
        CollectPersonActivity.jsk_bitmap = null;
        CollectPersonActivity.wts_bitmap = null;
        CollectPersonActivity.wtr_front_bitmap = null;
        CollectPersonActivity.wtr_back_bitmap = null;
        CollectPersonActivity.wtr_sc_bitmap = null;
        CollectPersonActivity.wtr_sq_bitmap = null;


        CollectPersonActivity.yyzz_base64 = "";
        CollectPersonActivity.syt_base64 = "";
        CollectPersonActivity.dpz_base64 = "";
        CollectPersonActivity.mtz_base64 = "";
        CollectPersonActivity.jsk_base64 = "";
        CollectPersonActivity.wts_base64 = "";
        CollectPersonActivity.wtr_front_base64 = "";
        CollectPersonActivity.wtr_back_base64 = "";
        CollectPersonActivity.wtr_sc_base64 = "";
        CollectPersonActivity.wtr_sq_base64 = "";

        CollectPersonActivity.id_card = "";
        CollectPersonActivity.phone = "";
        CollectPersonActivity.bank_province_city = "";
        CollectPersonActivity.bankname = "";
        CollectPersonActivity.banksysnumber = "";
        CollectPersonActivity.settlementname = "";
        CollectPersonActivity.isAddPerson = false;
        CollectPersonActivity.yzzz_name = "";
        CollectPersonActivity.yzzz_number = "";
        CollectPersonActivity.proName = "";
        CollectPersonActivity.cityId = "";
        CollectPersonActivity.cityName = "";
        CollectPersonActivity.bankname = "";
        CollectPersonActivity.branchName = "";


        BusinessPersonActivity.jsk_bitmap = null;
        BusinessPersonActivity.wts_bitmap = null;
        BusinessPersonActivity.wtr_front_bitmap = null;
        BusinessPersonActivity.wtr_back_bitmap = null;
        BusinessPersonActivity.wtr_sc_bitmap = null;
        BusinessPersonActivity.wtr_sq_bitmap = null;

        BusinessPersonActivity.id_card = "";
        BusinessPersonActivity.phone = "";
        BusinessPersonActivity.bank_province_city = "";
        BusinessPersonActivity.headquartersbank = "";
        BusinessPersonActivity.banksysnumber = "";
        BusinessPersonActivity.settlementname = "";
        BusinessPersonActivity.cityName = "";
        BusinessPersonActivity.cityId = "";
        BusinessPersonActivity.banknum = "";//银行卡号
        BusinessPersonActivity.bankId = "";

        BusinessPersonActivity.branchName = "";

        BusinessPersonActivity.proName = "";

        BusinessPersonActivity.jsk_base64 = "";
        BusinessPersonActivity.wts_base64 = "";
        BusinessPersonActivity.wtr_front_base64 = "";
        BusinessPersonActivity.wtr_back_base64 = "";
        BusinessPersonActivity.wtr_sc_base64 = "";
        BusinessPersonActivity.wtr_sq_base64 = "";

    }

    @TargetApi(19)
    private void handleImageOnKitkat(Intent data, int type) {
        String imagePath = null;
        Uri uri = null;
        if (data == null) {
            return;
        } else {
            uri = data.getData();
        }

        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id that is not numeric leaves the path null.
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, type);//根据图片路径显示图片
    }

    /**
     * This returns the DATA column of the first matching row. It returns null when the query gives
     * no cursor, no rows or no DATA column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(index);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Decodes the file at a reduced size that aims to keep each side near or below 480 pixels. The
     * first decode, with inJustDecodeBounds, reads only the size. For example, 3000x4000 gives
     * ceil(6.25)=7 and ceil(8.33)=9, so inSampleSize is 9; the decoder may round this down to a
     * power of two, here 8, giving about 375x500. Images at most 480 on both sides load at full
     * size. Returns null when the file can't be decoded.
     */
    private Bitmap compressBitmap(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        float realWidth = opts.outWidth;
        float realHeight = opts.outHeight;
        int scaleWidth = (int) Math.ceil(realWidth / 480);
        int scaleHeight = (int) Math.ceil(realHeight / 480);
        opts.inSampleSize = 1;
        if (scaleWidth > 1 || scaleHeight > 1) {
            if (scaleWidth > scaleHeight) {
                opts.inSampleSize = scaleWidth;
            } else {
                opts.inSampleSize = scaleHeight;
            }
        }
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imagePath, opts);
        return bitmap;
    }


    //    根据状态选择对应的imageView
    private ImageView getView(int type) {
        // Maps the camera code and the gallery code of a slot to the same ImageView; any code not
        // listed returns null.
        ImageView imageView = null;
        switch (type) {
            case IDCARD_FROUNT_CHOICE:
            case IDCARD_FROUNT://111
                imageView = iv_id_front;
                break;
            case IDCARD_BACK_CHOICE:
            case IDCARD_BACK://2
                imageView = iv_id_back;
                break;
            case CARD_FROUNT_CHOICE:
            case CARD_FROUNT://3
                imageView = iv_card_front;
                break;
            case CARD_BACK_CHOICE:
            case CARD_BACK://4
                imageView = iv_card_back;
                break;
        }
        return imageView;
    }

    //根据图片路径显示图片
    private void displayImage(String imagePath, int type) {
        // A null path does nothing, and a file that won't decode shows a toast and leaves the slot
        // unchanged. Otherwise the picture is shown and written to photo.jpg by saveBitmap; for
        // the two ID slots its Base64 is also kept for submission, while the card slots are only
        // displayed.
        if (imagePath != null) {
            // 将图片显示到界面上
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片格式错误，请重新选择！");
                return;
            }
            ImageView imageView = getView(type);
            imageView.setImageBitmap(bitmap);
            saveBitmap(bitmap);

            switch (type) {
                case IDCARD_FROUNT_CHOICE:
                case IDCARD_FROUNT://111
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case IDCARD_BACK_CHOICE:
                case IDCARD_BACK://2
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    break;
                case CARD_FROUNT_CHOICE:
                case CARD_FROUNT://3
                    break;
                case CARD_BACK_CHOICE:
                case CARD_BACK://4
                    break;
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to photo.jpg in the app's internal files directory.
     * Every call uses the same name, so the file holds only the latest picture. A compress failure
     * shows a toast, but the stream is still flushed and closed; IO errors are only printed.
     */
    public void saveBitmap(Bitmap bitmap) {
        String savePath;
        File filePic;
        savePath = getFilesDir().getPath();
        try {
            filePic = new File(savePath, "photo.jpg");
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(CollectJoinActivity.this, "照片格式错误，请重新选择！");
            }

            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three groups of results: photo slots, the RESULT_FOR_ID capture, and other
        // results such as the area picker. For photo slots, camera codes read the file behind
        // imageUri and gallery codes go through handleImageOnKitkat.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IDCARD_FROUNT ||
                requestCode == IDCARD_FROUNT_CHOICE
                || requestCode == IDCARD_BACK ||
                requestCode == IDCARD_BACK_CHOICE
                || requestCode == IMAGE_REQUEST_CODE ||
                requestCode == CARD_FROUNT_CHOICE
                || requestCode == INFORMATION_CODE ||
                requestCode == CARD_BACK_CHOICE && resultCode == RESULT_OK) {
            if (requestCode == IDCARD_FROUNT_CHOICE) {
                handleImageOnKitkat(data, IDCARD_FROUNT_CHOICE);
            }
            if (requestCode == IDCARD_FROUNT) {
                Bitmap bitmap = null;
                try {
                    if (imageUri != null) {
                        // The camera file is deleted right after decoding. A cancelled capture
                        // leaves the empty file made in takePhoto, which decodes to null, so the
                        // method returns without changing the slot.
                        File file = new File(new URI(imageUri.toString()));
                        bitmap = compressBitmap(file.getPath());
                        file.delete();
                    }
                    if (bitmap == null) {
                        return;
                    }
                    iv_id_front.setImageBitmap(bitmap);
                    saveBitmap(bitmap);
                    id_front_base64 = BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == IDCARD_BACK) {
                Bitmap bitmap = null;
                try {
                    if (imageUri != null) {
                        File file2 = new File(new URI(imageUri.toString()));
                        bitmap = compressBitmap(file2.getPath());
                        file2.delete();
                    }
                    if (bitmap == null) {
                        return;
                    }
                    iv_id_back.setImageBitmap(bitmap);
                    id_back_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    saveBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == IDCARD_BACK_CHOICE) {
                handleImageOnKitkat(data, IDCARD_BACK_CHOICE);
            }

            if (requestCode == BANKCARD_CODE) {
                Bitmap bitmap = null;
                try {
                    File file1 = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file1.getPath());
                    if (bitmap == null) {
                        return;
                    }
                    BitmapUtils.bitmapToBase64(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == IDCARD_HAND_CHOICE) {
                handleImageOnKitkat(data, IDCARD_HAND_CHOICE);
            }

            if (requestCode == IMAGE_REQUEST_CODE) {
                Bitmap bitmap = null;
                try {
                    File file3 = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file3.getPath());
                    if (bitmap == null) {
                        return;
                    }
                    iv_card_front.setImageBitmap(bitmap);
                    saveBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == CARD_FROUNT_CHOICE) {
                handleImageOnKitkat(data, CARD_FROUNT_CHOICE);
            }
            if (requestCode == INFORMATION_CODE) {
                Bitmap bitmap = null;
                try {
                    File file4 = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file4.getPath());
                    if (bitmap == null) {
                        return;
                    }
                    iv_card_back.setImageBitmap(bitmap);
                    saveBitmap(bitmap);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == CARD_BACK_CHOICE) {
                handleImageOnKitkat(data, CARD_BACK_CHOICE);
            }
        }

        // When external storage is present, reads currentPhotoName from the public DCIM directory
        // and stores its Base64 in the field that allType selects (1 for idCardImage, 2 for
        // bankImage). It then shows the progress dialog and calls requestData with allType as the
        // type.
        if (requestCode == RESULT_FOR_ID && resultCode == RESULT_OK) {
            // 判断是否有SD卡
            if (StringTools.hasSdcard()) {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File tempFile = new File(path, currentPhotoName);
                if (allType == 1) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
                    idCardImage = StringTools.bitmapToBase64(bitmap);
                } else if (allType == 2) {
                    Bitmap bitmap = StringTools.getimage(tempFile.getAbsolutePath());
                    AppLog.e(TAG, "tempFile:" + tempFile.length() + "," + tempFile.getAbsolutePath());
                    bankImage = StringTools.bitmapToBase64(bitmap);
                }
                getTipDialog().show();
                try {
                    requestData(allType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (data != null && data.getData() != null) {
                // Queries the picked URI's DATA column for a file path and fills idCardImage or
                // bankImage according to allType, then calls requestData. The return skips the
                // branches below.
                if (requestCode == IMAGE_REQUEST_CODE) {
                    Uri uri = data.getData();
//                    筛选固定格式的内容
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
//                    定向到第一条数据
                    cursor.moveToFirst();
//                    返回 column 在  cursor 中的零起始列下标，如果未定义的话返回  -1（column - 要返回的列下标）
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
//                    返回所请求的列的字符串  The column value.
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    //身份证图片
                    if (allType == 1) {
                        Bitmap bitmap = StringTools.getimage(picturePath);
                        idCardImage = StringTools.bitmapToBase64(bitmap);
                    } else if (allType == 2) {
                        Bitmap bitmap = StringTools.getimage(picturePath);
                        bankImage = StringTools.bitmapToBase64(bitmap);
                    }
                    getTipDialog().show();
                    try {
                        requestData(allType);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }

            }
            if (requestCode == YINGYEZHIZHAO_CODE) {
                if (null != data) {
                    // Only logs the "result" extra of this reply and stops.
                    String result = data.getStringExtra("result");
                    AppLog.e(TAG, "result--------" + result);
                    return;
                }
            }

            // Builds the displayed area as province-city-county and the matching id string for
            // province_city. Each part is added only when present, with a dash before city and
            // county. For example, province P and city C with no county give "P-C". requestData
            // later splits the displayed text on dashes, so a part name that contains a dash would
            // shift the pieces.
            if (requestCode == URLManager.REQUEST_FROM_PROVINCE) {
                if (resultCode == RESULT_OK) {
                    StringBuilder stringBuilder = new StringBuilder("");
                    if (data.getStringExtra("province") != null) {
                        stringBuilder.append(data.getStringExtra("province"));
                    }
                    if (data.getStringExtra("city") != null) {
                        stringBuilder.append("-");
                        stringBuilder.append(data.getStringExtra("city"));
                    }
                    if (data.getStringExtra("county") != null) {
                        stringBuilder.append("-");
                        stringBuilder.append(data.getStringExtra("county"));
                    }
                    select_business_area.setText(stringBuilder.toString());
                    StringBuilder stringBuilderCode = new StringBuilder("");
                    if (data.getStringExtra("provinceId") != null) {
                        stringBuilderCode.append(data.getStringExtra("provinceId"));
                    }
                    if (data.getStringExtra("cityID") != null) {
                        stringBuilderCode.append("-");
                        stringBuilderCode.append(data.getStringExtra("cityID"));
                    }
                    if (data.getStringExtra("countyId") != null) {
                        stringBuilderCode.append("-");
                        stringBuilderCode.append(data.getStringExtra("countyId"));
                    }
                    province_city = stringBuilderCode.toString();
                }
            }
        }
    }


    /**
     * Shows the progress dialog, then posts url with the form field requestData and the userToken
     * header. Only SUNMIT_CODE builds a new body: it puts the form values and the shared static
     * values into one CollectSubmitRequestDTO, turns it into JSON with Gson and encodes it with
     * Des3Util.encode. Both callbacks close the dialog and enable submit again.
     */
    @Override
    public void requestData(int type, String... args) throws IOException {
        getTipDialog().show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        if (type == SUNMIT_CODE) {
            mSubmit.setClickable(false);

            url = URLManager.BASE_URL + "pmsmerchantinfo/aggregationUpdatePmsMerchant.action";
            CollectSubmitRequestDTO bankSubmitRequestDTO = new CollectSubmitRequestDTO();
            // A null or empty biaoshiId is sent as "".
            bankSubmitRequestDTO.setId(biaoshiId != null && !biaoshiId.equals("") ? biaoshiId : "");
            bankSubmitRequestDTO.setPoscount("1");
            bankSubmitRequestDTO.setAgentNum(BaseApplication.get("user", ""));

            bankSubmitRequestDTO.setShortName(mEtShortName.getText().toString().trim());

            bankSubmitRequestDTO.setCard_type("");

            String businessType = "";
            String shortBusinessType = "";
            try {
                // The displayed area is split on dashes. With three parts, the first two joined
                // become BusinessAera and the third becomes ShortAera. With two parts, s[2] throws
                // after businessType is set, so ShortAera stays "". With one part, s[1] throws
                // first and both stay "".
                String allAddress = select_business_area.getText().toString();
                String s[] = allAddress.split("-");
                businessType = s[0] + s[1];
                shortBusinessType = s[2];
            } catch (Exception e) {
                e.printStackTrace();
            }
            bankSubmitRequestDTO.setBusAddr(mEtAreaDetail.getText().toString().trim());
            bankSubmitRequestDTO.setBusinessAera(businessType);
            bankSubmitRequestDTO.setShortAera(shortBusinessType);
            bankSubmitRequestDTO.setProvince_city(province_city);
            try {
                bankSubmitRequestDTO.setCrp_id_no(mEtIdNumber.getText().toString());// 法人身份证号码
            } catch (Exception e) {
                e.printStackTrace();
            }
            bankSubmitRequestDTO.setCorporation_name(mEtName.getText().toString().equals("") ? "" : mEtName.getText().toString());// 法人姓名
            bankSubmitRequestDTO.setCard_startdate(valid_kaishi.getText().toString());
            bankSubmitRequestDTO.setCard_enddate(valid_jieshu.getText().toString());

            bankSubmitRequestDTO.setCrp_id_typ("1");//证件类型
            bankSubmitRequestDTO.setLinkMan(mEtLinkman.getText().toString().trim());
            bankSubmitRequestDTO.setPhone(mEtLinkphone.getText().toString().trim());

            bankSubmitRequestDTO.setIdCard_f(id_front_base64);// 身份证正面
            bankSubmitRequestDTO.setIdCard_b(id_back_base64);// 身份证反面

            bankSubmitRequestDTO.setMer_type("oneYard");

            // The type label written by onRestart decides where the data comes from. 个体工商户 takes
            // every merchant and settlement value from CollectPersonActivity. Any other label
            // sends qy with CollectBusinessActivity's licence data, and takes the settlement
            // account from BusinessPublicActivity when its flag is set, otherwise from
            // BusinessPersonActivity.
            if (tv_business_type.getText().toString().trim().equals("个体工商户")) {
                bankSubmitRequestDTO.setCustomertype("gtgsh");
                bankSubmitRequestDTO.setTax_cert_id(CollectPersonActivity.yzzz_number);            //营业执照号码
                bankSubmitRequestDTO.setCommerce_name(CollectPersonActivity.yzzz_name);                        //商户名称
                bankSubmitRequestDTO.setCardType("2");                                        //结算卡类型:1表示对公，2表示对私
                bankSubmitRequestDTO.setClr_merc(CollectPersonActivity.id_card);        //银行卡号
                bankSubmitRequestDTO.setCorporation_phone(CollectPersonActivity.phone);    //预留手机号码
                bankSubmitRequestDTO.setBank_province_city(CollectPersonActivity.bank_province_city);//开户行所在省市
                bankSubmitRequestDTO.setHeadquartersbank(CollectPersonActivity.bankname);//开户行总行名称
                bankSubmitRequestDTO.setBankname(CollectPersonActivity.branchName);//开户行支行
                bankSubmitRequestDTO.setBanksysnumber(CollectPersonActivity.banksysnumber);//开户支行联行号
                bankSubmitRequestDTO.setSettlementname(CollectPersonActivity.settlementname);// 结算户名
                bankSubmitRequestDTO.setYyzzPicture(CollectPersonActivity.yyzz_base64);        //营业执照图片
                bankSubmitRequestDTO.setSytzpPicture(CollectPersonActivity.syt_base64);
                bankSubmitRequestDTO.setDpqjzpPicture(CollectPersonActivity.dpz_base64);        //店铺前景照片
                bankSubmitRequestDTO.setMtzzpPicture(CollectPersonActivity.mtz_base64);
                bankSubmitRequestDTO.setBankCard_f(CollectPersonActivity.jsk_base64);            //结算卡正面照
                bankSubmitRequestDTO.setWtqsxyszpPicture(CollectPersonActivity.wts_base64);  //委托收款授权书照片
                bankSubmitRequestDTO.setBwtrsfzzmPicture(CollectPersonActivity.wtr_front_base64);
                bankSubmitRequestDTO.setBwtrsfzfmPicture(CollectPersonActivity.wtr_back_base64);
                bankSubmitRequestDTO.setBwtrsczfzzpPicture(CollectPersonActivity.wtr_sc_base64);
                bankSubmitRequestDTO.setDsjssqszpPicture(CollectPersonActivity.wtr_sq_base64);


            } else {
                bankSubmitRequestDTO.setCustomertype("qy");
                bankSubmitRequestDTO.setTax_cert_id(CollectBusinessActivity.yzzz_number);            //营业执照号码
                bankSubmitRequestDTO.setCommerce_name(CollectBusinessActivity.yzzz_name);                        //商户名称
                bankSubmitRequestDTO.setYyzzPicture(CollectBusinessActivity.yyzz_base64);        //营业执照图片
                bankSubmitRequestDTO.setSytzpPicture(CollectBusinessActivity.syt_base64);
                bankSubmitRequestDTO.setDpqjzpPicture(CollectBusinessActivity.dpz_base64);        //店铺前景照片
                bankSubmitRequestDTO.setMtzzpPicture(CollectBusinessActivity.mtz_base64);
                if (BusinessPublicActivity.isBusinessPublic) {
                    bankSubmitRequestDTO.setCardType("1");                                        //结算卡类型:1表示对公，2表示对私
                    bankSubmitRequestDTO.setClr_merc(BusinessPublicActivity.id_card);        //银行卡号
                    bankSubmitRequestDTO.setCorporation_phone(BusinessPublicActivity.phone);    //预留手机号码
                    bankSubmitRequestDTO.setSettlementname(BusinessPublicActivity.settleName);// 结算户名
                    bankSubmitRequestDTO.setBank_province_city(BusinessPublicActivity.bank_province_city);//开户行所在省市
                    bankSubmitRequestDTO.setHeadquartersbank(BusinessPublicActivity.headquartersbank);//开户行总行名称
                    bankSubmitRequestDTO.setBankname(BusinessPublicActivity.branchkname);//开户行支行
                    bankSubmitRequestDTO.setBanksysnumber(BusinessPublicActivity.banksysnumber);//开户支行联行号
                    bankSubmitRequestDTO.setKhxkzPicture(BusinessPublicActivity.khxkz_base64);
                } else {
                    bankSubmitRequestDTO.setCardType("2");                                        //结算卡类型:1表示对公，2表示对私
                    bankSubmitRequestDTO.setClr_merc(BusinessPersonActivity.id_card);        //银行卡号
                    bankSubmitRequestDTO.setCorporation_phone(BusinessPersonActivity.phone);    //预留手机号码
                    bankSubmitRequestDTO.setBank_province_city(BusinessPersonActivity.bank_province_city);//开户行所在省市
                    bankSubmitRequestDTO.setHeadquartersbank(BusinessPersonActivity.headquartersbank);//开户行总行名称
                    bankSubmitRequestDTO.setBankname(BusinessPersonActivity.branchName);//开户行支行
                    bankSubmitRequestDTO.setBanksysnumber(BusinessPersonActivity.banksysnumber);//开户支行联行号
                    bankSubmitRequestDTO.setSettlementname(BusinessPersonActivity.settlementname);// 结算户名
                    bankSubmitRequestDTO.setBankCard_f(BusinessPersonActivity.jsk_base64);            //结算卡正面照
                    bankSubmitRequestDTO.setWtqsxyszpPicture(BusinessPersonActivity.wts_base64);  //委托收款授权书照片
                    bankSubmitRequestDTO.setBwtrsfzzmPicture(BusinessPersonActivity.wtr_front_base64);
                    bankSubmitRequestDTO.setBwtrsfzfmPicture(BusinessPersonActivity.wtr_back_base64);
                    bankSubmitRequestDTO.setBwtrsczfzzpPicture(BusinessPersonActivity.wtr_sc_base64);
                    bankSubmitRequestDTO.setDsjssqszpPicture(BusinessPersonActivity.wtr_sq_base64);

                }
            }
            // Each mobile-payment fee string must parse as a number for Double.valueOf, and it is
            // divided by 100 before sending. For example, "0.38" gives 0.0038. The "#.#####"
            // pattern prints at most five decimals with no trailing zeros, so the result is
            // "0.0038".
            bankSubmitRequestDTO.setWxFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(CollectYDActivity.wechatFee) / 100)));
            bankSubmitRequestDTO.setZfbFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(CollectYDActivity.alipayFee) / 100)));
            bankSubmitRequestDTO.setYunFee(new DecimalFormat("#.#####").format(new BigDecimal(Double.valueOf(CollectYDActivity.thunderFee) / 100)));

            String type_naturebusiness = CollectSDActivity.naturebusiness;
            String T0 = "0";
            // A T0 fee is sent only when naturebusiness is exactly "T0"; otherwise "0" is sent.
            // For example, mT0Fee "0.5" gives 0.005, which the pattern prints as "0.0050".
            if (type_naturebusiness.equals("T0")) {
                T0 = new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.mT0Fee) / 100));
            }
            bankSubmitRequestDTO.setT0Fee(T0);
            bankSubmitRequestDTO.setNaturebusiness(type_naturebusiness);
            bankSubmitRequestDTO.setMcc_cd(CollectSDActivity.mcc_cd);
            bankSubmitRequestDTO.setActivityReturnAmount(CollectSDActivity.mHuodongType);
            bankSubmitRequestDTO.setChildEventNum(CollectSDActivity.mChildEventNum);
            bankSubmitRequestDTO.setEventNum(CollectSDActivity.mEventNum);
            bankSubmitRequestDTO.setDebitCardFixed(CollectSDActivity.jjk_fee_top);

            // The fixed pattern 0.0000 always prints four decimals, rounding half-even where there
            // are more digits. For example, djk_fee "0.6" gives 0.006, which is sent as "0.0060".
            bankSubmitRequestDTO.setCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.djk_fee) / 100)));//贷记卡费率
            bankSubmitRequestDTO.setDebitCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.jjk_fee) / 100)));//借记卡费率
            bankSubmitRequestDTO.setwCreditCardFee(new DecimalFormat("0.0000").format(new BigDecimal(Double.valueOf(CollectSDActivity.double_fee) / 100)));//双免费率的值
            bankSubmitRequestDTO.setAdd_card_fee("0");
            bankSubmitRequestDTO.setPosType("zbj");//设备信息
            bankSubmitRequestDTO.setYaJin("200");
            bankSubmitRequestDTO.setFlag("1");

            bankSubmitRequestDTO.setRecommdMan("");
            bankSubmitRequestDTO.setFastPay("1");
            try {
                // The whole DTO goes out as one encoded string; processBusinessWork applies the
                // matching Des3Util.decode to the reply.
                jsonParamsString = Des3Util.encode(new Gson().toJson(bankSubmitRequestDTO));
            } catch (Exception e) {
                e.printStackTrace();
                mSubmit.setClickable(true);
            }
            System.out.println(jsonParamsString);
        }

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("requestData", jsonParamsString);
        requestParams.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(requestParams, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                mSubmit.setClickable(true);
                // A null or empty body is ignored after the dialog closes. Otherwise the JSON is
                // handed to processBusinessWork with the same type, and a body that isn't valid
                // JSON shows 服务器异常.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    try {
                        JSONObject json = new JSONObject(responseInfo.result);
                        processBusinessWork(mContext, json, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "服务器异常");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                mSubmit.setClickable(true);
                ToastUtil.ToastShort(mContext, "服务器异常");
            }
        });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... args) throws IOException, JSONException {
        try {
            String decodeJson = Des3Util.decode(json.getString("responseData"));
            LogUtils.d(decodeJson);
            JSONObject responseJson = new JSONObject(decodeJson);
            // The code "0000" means accepted: the screen closes and the server message is shown as
            // a toast. Any other code keeps the form open and shows the message in a dialog. Parse
            // or decode errors are logged and shown to the user as a toast.
            if (responseJson.getString("code").equals("0000")) {
                finish();
                ToastUtil.ToastShort(mContext, responseJson.getString("msg"));
            } else {
                ErrorDialogUtil.showAlertDialog(mContext, responseJson.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.ToastShort(mContext, "服务器异常");
        }

    }


}
