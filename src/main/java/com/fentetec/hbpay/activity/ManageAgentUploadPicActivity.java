/*
 * Lets the user attach a front and a back picture for one of two attachment kinds, chosen by the
 * "type" extra: "1" for identity pictures (map keys sfz_z/sfz_f) and "2" for settlement card
 * pictures (jsk_z/jsk_f). initView fills each slot first from the static map
 * ManageAgentDetailActivity.imageList, which holds Base64 strings. If the map has nothing for a
 * slot, it uses the picture string passed as an intent extra, and otherwise shows the add button.
 * Picking a picture goes through a bottom sheet, then the camera or gallery, then
 * onActivityResult, then compressBitmap, and ends as a Base64 string in imgOneBase or imgTwoBase.
 * onDestroy writes each non-empty string back into the shared map, and the delete dialog removes
 * its key. The camera and storage permissions are checked 300 ms after initView runs.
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
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.entity.ManageUploadInfoBean;
import com.fentetec.hbpay.fragment.ManageDetailInfoFragment;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 代理商上传图片
 */

public class ManageAgentUploadPicActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTopTitle;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.iv_add_one)
    ImageView mIvAddOne;
    @BindView(R.id.iv_delete_one)
    ImageView mIvDeleteOne;
    @BindView(R.id.iv_image_one)
    ImageView mIvImageOne;
    @BindView(R.id.iv_add_two)
    ImageView mIvAddTwo;
    @BindView(R.id.iv_delete_two)
    ImageView mIvDeleteTwo;
    @BindView(R.id.iv_image_two)
    ImageView mIvImageTwo;
    @BindView(R.id.iv_confirm)
    TextView mIvConfirm;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    private final int KH_CHOICE = 1;
    /**
     * Request codes for startActivityForResult and for onActivityResult: the camera uses 1 and 3,
     * the gallery uses 2 and 4. The odd/even pair tells which slot a result belongs to.
     */
    private final int IMAGE_ONE_TAKE = 1;
    private final int IMAGE_ONE_CHOICE = 2;
    private final int IMAGE_TWO_TAKE = 3;
    private final int IMAGE_TWO_CHOICE = 4;
    /**
     * File URI passed to the camera or gallery as EXTRA_OUTPUT. The camera branches of
     * onActivityResult read the photo back from this URI, so it is saved in onSaveInstanceState
     * and restored in onCreate.
     */
    private Uri imageUri;
    private Intent mIntent;
    private String mMercId;
    private String mMercImgType;
    private String mType;
    /**
     * Picture strings from the intent extras, used as Glide load sources. They are the fallback
     * whenever a slot has no Base64 picture in imgOneBase/imgTwoBase.
     */
    private String sfz_zPicture;
    private String sfz_fPicture;
    private String jsk_zPicture;
    private String jsk_fPicture;
    ColorDialog mDialog;
    /**
     * mState "true" blocks adding and deleting, and makes confirm close the screen without checks.
     * mBusinessType "所属商户" blocks adding and also makes confirm close without checks.
     */
    private String mMercNum = "";
    private String mData;
    private String mState = "";
    private String mBusinessType = "直属商户";
    @BindView(R.id.card_two)
    CardView mCardTwo;
    /**
     * Base64 picture for slot one (front) and slot two (back). An empty string means the slot
     * holds no new picture. onDestroy only publishes non-empty values, and the view-picture click
     * also treats "1" as no picture.
     */
    private String imgOneBase = "";
    private String imgTwoBase = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores imageUri before the layout is built, so a camera result delivered to a
        // recreated activity can still find its file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_manage_agent_upload_pic);
        ButterKnife.bind(this);
        // Sets the window layout width to 95% of the display width. For example, a 1080 px display
        // gives (int) 1026.0 = 1026 px.
        Display display = getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.95); // 设置dialog宽度为屏幕的95%
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Publishes this screen's pictures to the shared map, under keys picked by mType: "1" uses
        // sfz_z/sfz_f, and any other type uses jsk_z/jsk_f. Empty strings are skipped, so a key
        // the delete dialog removed stays absent. Confirm calls finish(), so it also ends up here.
        if (mType.equals("1")) {
            if (imgOneBase != null && imgOneBase.length() != 0) {
                ManageAgentDetailActivity.imageList.put("sfz_z", imgOneBase);
            }
            if (imgTwoBase != null && imgTwoBase.length() != 0) {
                ManageAgentDetailActivity.imageList.put("sfz_f", imgTwoBase);

            }
        } else {
            if (imgOneBase != null && imgOneBase.length() != 0) {
                ManageAgentDetailActivity.imageList.put("jsk_z", imgOneBase);
            }
            if (imgTwoBase != null && imgTwoBase.length() != 0) {
                ManageAgentDetailActivity.imageList.put("jsk_f", imgTwoBase);
            }
        }
    }

    @Override
    public void initView() {
        // The "type" extra drives the labels, the intent extras read and the map keys used, and
        // the later handlers in this class read mType again.
        mIntent = getIntent();
        mType = mIntent.getStringExtra("type");
        try {
            // A null type makes the String switch throw NullPointerException, which the catch
            // below handles. Types other than "1" and "2" leave the layout's default labels and
            // seed nothing.
            switch (mType) {
                case "1":
                    mTopTitle.setText("身份设置附件");
                    mTvOne.setText("身份证正面照片");
                    mTvTwo.setText("身份证反面照片");
                    sfz_zPicture = mIntent.getStringExtra("frsfz_z");
                    sfz_fPicture = mIntent.getStringExtra("frsfz_f");
                    // Slot two priority: a Base64 picture from the shared map, then the URL extra,
                    // then the empty add state. A non-empty map without this key falls through to
                    // the same URL checks as an empty map.
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        String path = ManageAgentDetailActivity.imageList.get("sfz_f");
                        if (path != null) {

                            // Copying the map value into imgTwoBase keeps it when onDestroy writes
                            // the map back, and lets a tap on the picture open it.
                            imgTwoBase = path;
                            mIvImageTwo.setImageBitmap(BitmapUtils.base64ToBitmap(path));
                            // The Base64 is decoded twice: once to show it at once, and once to
                            // re-encode it as PNG bytes that Glide then loads into the same view.
                            // PNG is lossless, so the quality value of 100 has no effect.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap pic = BitmapUtils.base64ToBitmap(path);
                            pic.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] temp = baos.toByteArray();
                            Glide.with(this)
                                    .load(temp)
                                    .into(mIvImageTwo);
                            mIvImageTwo.setVisibility(View.VISIBLE);
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            // The second card is made visible only in some branches. The
                            // settlement confirm check requires a back picture only while this
                            // card is visible.
                            mCardTwo.setVisibility(View.VISIBLE);

                        } else if (sfz_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            mCardTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(sfz_fPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageTwo);
                        }
                    } else {
                        if (sfz_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            mCardTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(sfz_fPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageTwo);
                        }
                    }
                    // Slot one follows the same priority order, but never changes the second
                    // card's visibility.
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        String path = ManageAgentDetailActivity.imageList.get("sfz_z");
                        if (path != null) {
                            imgOneBase = path;
                            mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(path));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap pic = BitmapUtils.base64ToBitmap(path);
                            pic.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] temp = baos.toByteArray();
                            Glide.with(this)
                                    .load(temp)
                                    .into(mIvImageOne);
                            mIvImageOne.setVisibility(View.VISIBLE);
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(sfz_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(sfz_zPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageOne);
                        }
                    } else {
                        if (TextUtils.isEmpty(sfz_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(sfz_zPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageOne);
                        }
                    }
                    break;
                case "2":
                    mTopTitle.setText("结算设置附件");
                    mTvOne.setText("结算卡正面照片");
                    mTvTwo.setText("结算卡反面照片");
                    // The extra content block is shown only for the settlement type.
                    mLlContent.setVisibility(View.VISIBLE);
                    jsk_zPicture = mIntent.getStringExtra("jsyhk_z");
                    jsk_fPicture = mIntent.getStringExtra("jsyhk_f");
                    System.out.println(jsk_fPicture);
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        String path = ManageAgentDetailActivity.imageList.get("jsk_f");
                        if (path != null) {
                            imgTwoBase = path;
                            mIvImageTwo.setImageBitmap(BitmapUtils.base64ToBitmap(path));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap pic = BitmapUtils.base64ToBitmap(path);
                            pic.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] temp = baos.toByteArray();
                            Glide.with(this)
                                    .load(temp)
                                    .into(mIvImageTwo);
                            mIvImageTwo.setVisibility(View.VISIBLE);
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            mCardTwo.setVisibility(View.VISIBLE);
                        } else if (jsk_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            // Unlike the identity branch, showing the server picture here leaves
                            // the second card's visibility as the layout set it.
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(jsk_fPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageTwo);
                        }
                    } else {
                        if (jsk_fPicture == null) {
                            mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            mIvImageTwo.setVisibility(View.GONE);
                            mIvAddTwo.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteTwo.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(jsk_fPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageTwo);
                        }
                    }

                    // Settlement front slot: Base64 from the jsk_z entry, then the jsyhk_z extra,
                    // then the add state.
                    if (ManageAgentDetailActivity.imageList.size() != 0) {
                        String path = ManageAgentDetailActivity.imageList.get("jsk_z");
                        if (path != null) {
                            imgOneBase = path;
                            mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(path));
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap pic = BitmapUtils.base64ToBitmap(path);
                            pic.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] temp = baos.toByteArray();
                            Glide.with(this)
                                    .load(temp)
                                    .into(mIvImageOne);
                            mIvImageOne.setVisibility(View.VISIBLE);
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(jsk_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(jsk_zPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageOne);
                        }
                    } else {
                        if (TextUtils.isEmpty(jsk_zPicture)) {
                            mIvDeleteOne.setVisibility(View.INVISIBLE);
                            mIvImageOne.setVisibility(View.GONE);
                            mIvAddOne.setVisibility(View.VISIBLE);
                        } else {
                            mIvDeleteOne.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(jsk_zPicture)
                                    .placeholder(R.drawable.temp_img)
                                    .into(mIvImageOne);
                        }
                    }
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
            mIvAddOne.setVisibility(View.VISIBLE);
            mIvImageOne.setVisibility(View.GONE);
        }
        // After the type-specific filling, fragment image entries of type jsyhk_z/jsyhk_f
        // overwrite slots one and two whatever mType is. They decode bean.getPath() as Base64 but
        // leave imgOneBase/imgTwoBase unchanged, so onDestroy does not republish them.
        if (ManageDetailInfoFragment.imgList.size() != 0) {
            for (int i = 0; i < ManageDetailInfoFragment.imgList.size(); i++) {
                ManageUploadInfoBean.ImageListBean bean = ManageDetailInfoFragment.imgList.get(i);
                if (bean.getMercImgType().equals("jsyhk_z")) {
                    mIvImageOne.setVisibility(View.VISIBLE);
                    mIvDeleteOne.setVisibility(View.VISIBLE);
                    mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getPath()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap pic = BitmapUtils.base64ToBitmap(bean.getPath());
                    pic.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] temp = baos.toByteArray();
                    Glide.with(this)
                            .load(temp)
                            .into(mIvImageOne);

                } else if (bean.getMercImgType().equals("jsyhk_f")) {
                    mIvDeleteTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getPath()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap pic = BitmapUtils.base64ToBitmap(bean.getPath());
                    pic.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] temp = baos.toByteArray();
                    Glide.with(this)
                            .load(temp)
                            .into(mIvImageTwo);

                }
            }
        }
        // A no-argument Handler created on the UI thread posts to the main looper, so the
        // permission check runs on the UI thread 300 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermission();
            }

        }, 300);
    }

    /**
     * 请求相机权限
     */
    private void checkPermission() {
        // If either permission is missing, only CAMERA is requested here, with code 0. The storage
        // permission is requested afterwards from the callback with code 1, so the prompts come
        // one after the other.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat
                .checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    /**
     * 请求权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, leaves the screen open with
        // no message.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 0:
                // Refusing the camera closes the screen. Granting it chains the storage request,
                // but only if storage is still missing.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.ToastShort(mContext, "请先授予相机权限");
                    finish();
                } else if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            default:
        }
        // Each switch acts on a different request code, so at most one of them does anything for a
        // given callback.
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtil.ToastShort(mContext, "请先授予SD卡权限!");
                    finish();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The base-class hooks below do nothing or return fixed values, so nothing in this screen is
     * driven through them.
     */
    @Override
    public void requestData(int type, String... param) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject obj, int type,
                                    String... param) throws IOException, JSONException {
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.iv_add_one, R.id.iv_add_two, R.id.iv_confirm, R.id.iv_delete_one, R.id.iv_delete_two, R.id.iv_image_one, R.id.iv_image_two})
    public void onViewClicked(View view) {
        // Add and delete buttons act on one slot each, the image views open a full viewer, and
        // confirm validates and closes.
        switch (view.getId()) {
            case R.id.iv_add_one:
                // Adding is blocked for a non-direct merchant and while the information is under
                // review. Deleting checks only the review state.
                if (mBusinessType.equals("所属商户")) {
                    ToastUtil.ToastShort(mContext, "非直属商户无法变更信息!");
                    return;
                }
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                    return;
                }


                // Sheet position 0 opens the camera and position 1 opens the gallery. The request
                // code passed along records that the result belongs to slot one.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0:
                                        takePhoto(IMAGE_ONE_TAKE);
                                        break;
                                    case 1:
                                        choicePhoto(IMAGE_ONE_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();


                break;
            case R.id.iv_delete_one:
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                    return;
                }
                mDialog = new ColorDialog(ManageAgentUploadPicActivity.this);
                mDialog.setTitle("删除附件");
                mDialog.setContentText("确定要删除" + getDeleteHint(1) + "吗？")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageAgentUploadPicActivity.this, R.color.white))
                        .setCancelable(true);

                // Confirming the delete clears the Base64 and also removes the map key, because
                // onDestroy skips empty strings and would not clear the entry by itself.
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        imgOneBase = "";
                        mIvDeleteOne.setVisibility(View.GONE);
                        // Resource id 0 clears the drawable, so a stale bitmap does not reappear
                        // if the view is shown again.
                        mIvImageOne.setImageResource(0);
                        mIvImageOne.setVisibility(View.GONE);

                        if (mType.equals("1")) {
                            ManageAgentDetailActivity.imageList.remove("sfz_z");
                        } else {
                            ManageAgentDetailActivity.imageList.remove("jsk_z");
                        }
                        mIvAddOne.setVisibility(View.VISIBLE);
                    }
                })
                        .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.iv_image_one:
                Intent in = new Intent(mContext, PhotoActivity.class);
                String url;
                // The viewer receives either the Base64 string or, when there is none, the URL
                // extra for the current type, always under the same "url" key.
                if (!imgOneBase.equals("1") && !imgOneBase.isEmpty()) {
                    url = imgOneBase;
                } else {
                    url = mType.equals("1") ? sfz_zPicture : jsk_zPicture;
                }
                in.putExtra("url", url);
                startActivity(in);
                break;
            case R.id.iv_add_two:
                if (mBusinessType.equals("所属商户")) {
                    ToastUtil.ToastShort(mContext, "非直属商户无法变更信息!");
                    return;
                }
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                    return;
                }
                // Same flow as slot one, using codes 3 and 4 so onActivityResult fills slot two.
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0:
                                        takePhoto(IMAGE_TWO_TAKE);
                                        break;
                                    case 1:
                                        choicePhoto(IMAGE_TWO_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.iv_delete_two:
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                    return;
                }
                mDialog = new ColorDialog(ManageAgentUploadPicActivity.this);
                mDialog.setTitle("删除附件");
                mDialog.setContentText("确定要删除" + getDeleteHint(2) + "吗？")
                        .setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageAgentUploadPicActivity.this, R.color.white))
                        .setCancelable(true);
                // Same clearing as slot one: Base64 reset, the key for mType removed, and the add
                // button shown again.
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        imgTwoBase = "";
                        mIvImageTwo.setImageResource(0);
                        if (mType.equals("1")) {

                            ManageAgentDetailActivity.imageList.remove("sfz_f");
                        } else {
                            ManageAgentDetailActivity.imageList.remove("jsk_f");
                        }
                        mIvDeleteTwo.setVisibility(View.GONE);
                        mIvImageTwo.setVisibility(View.GONE);
                        mIvAddTwo.setVisibility(View.VISIBLE);
                    }
                })
                        .setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.iv_image_two:
                Intent two = new Intent(mContext, PhotoActivity.class);
                String url1;
                // Same source choice as slot one: a non-empty Base64 other than "1" wins,
                // otherwise the back-picture extra for the current type.
                if (!imgTwoBase.equals("1") && !imgTwoBase.isEmpty()) {
                    url1 = imgTwoBase;
                } else {
                    url1 = mType.equals("1") ? sfz_fPicture : jsk_fPicture;
                }
                two.putExtra("url", url1);
                startActivity(two);
                break;
            case R.id.iv_confirm:
                // When editing is blocked, confirm just closes the screen, and onDestroy still
                // republishes whatever the slots hold.
                if (mState.equals("true")) {
                    finish();
                    return;
                }
                if (mBusinessType.equals("所属商户")) {
                    finish();
                    return;
                }


                // The settlement ("2") branch requires the front picture, new or already on the
                // server. The back picture is required only while the second card is visible.
                if (mType.equals("2")) {
                    if (imgOneBase.isEmpty() && TextUtils.isEmpty(jsk_zPicture)) {
                        ToastUtil.ToastShort(mContext, "请上传结算卡正面照片！");
                        return;
                    }
                    if (mCardTwo.getVisibility() == View.VISIBLE && imgTwoBase.isEmpty() && TextUtils.isEmpty(jsk_fPicture)) {
                        ToastUtil.ToastShort(mContext, "请上传结算卡反面照片！");
                        return;
                    }
                    finish();
                } else {
                    // Any "qt" entry without an image path blocks closing, and the message names
                    // that entry's type.
                    for (int i = 0; i < ManageDetailInfoFragment.SdList.size(); i++) {
                        if (ManageDetailInfoFragment.SdList.get(i).getImgPath() == null && ManageDetailInfoFragment.SdList.get(i).getMercImgType().equals("qt")) {
                            ToastUtil.ToastShort(mContext, "请上传" + ManageDetailInfoFragment.SdList.get(i).getTypeName());
                            return;
                        }
                    }
                    // Only this identity path raises the upload-change flag before closing; the
                    // settlement path above finishes without setting it.
                    ManageDetailInfoFragment.isUploadChange = true;
                    finish();
                }

                break;
        }
    }

    /**
     * 获取删除对话框提示文字
     */
    private String getDeleteHint(int type) {
        // Slot 1 maps to the front label and any other number to the back label. An unknown mType
        // returns "", so the dialog asks "确定要删除吗？" with no item named.
        String hint = "";
        switch (mType) {
            case "1":
                if (type == 1) hint = "身份证正面照片";
                else hint = "身份证反面照片";
                break;
            case "2":
                if (type == 1) hint = "结算卡正面照片";
                else hint = "结算卡反面照片";
                break;
        }
        return hint;
    }

    /**
     * 从相册选取图片
     */
    private void choicePhoto(int choice) {
        // Recreates an empty outputImage.jpg in external storage and passes it as EXTRA_OUTPUT.
        // The picked picture is still read through the returned data URI in handleImageOnKitkat,
        // not from this file. A failed createNewFile is ignored and imageUri is set anyway.
        File outputImge = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImge.exists()) {
            outputImge.delete();
        }
        try {
            outputImge.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outputImge);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choice);
    }

    /**
     * 拍照选取图片
     */
    private void takePhoto(int choice) {
        // Recreates an empty tempImage.jpg for the camera to write into. If the camera is
        // cancelled, the empty file decodes to null in compressBitmap and onActivityResult returns
        // without changing the slot.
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
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, choice);
    }

    /**
     * 压缩图片
     */
    private Bitmap compressBitmap(String fileName) {
        // The first pass decodes only the bounds, so no pixel memory is allocated while the size
        // is measured.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 这个属性可以指定解码器不为Bitmap申请内存空间
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int limitSize = 480;
        // 获取图片的宽高比例
        float width = options.outWidth;
        float height = options.outHeight;
        int sampleWidth = 1, sampleHeight = 1;
        // The sample size is the larger of ceil(width/480) and ceil(height/480). For example,
        // 3000x4000 gives 7 and 9, so 9 is used, and the decoder may round this down to a power of
        // two (8, about 375x500). A 400x300 picture gives 1 and 1 and is decoded at full size. A
        // missing file reports -1 bounds, which gives 0, so the sample size stays 1 and decoding
        // returns null.
        sampleWidth = (int) Math.ceil(width / limitSize);
        sampleHeight = (int) Math.ceil(height / limitSize);
        // 当图片太大时 进行压缩 否则不压缩
        options.inSampleSize = 1;
        if (sampleWidth > 1 || sampleHeight > 1) {
            if (sampleWidth > sampleHeight) {
                options.inSampleSize = sampleWidth;
            } else {
                options.inSampleSize = sampleHeight;
            }
        }
        options.inJustDecodeBounds = false;
        // 探测后 重新赋值 options 以便获得压缩的图片 要不然oom
        return BitmapFactory.decodeFile(fileName, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. For the camera, data is normally null when EXTRA_OUTPUT was
        // given, so handleImageOnKitkat returns early and the photo is read from imageUri below.
        if (requestCode == IMAGE_ONE_TAKE) {
            handleImageOnKitkat(data, IMAGE_ONE_TAKE);
        }

        if (requestCode == IMAGE_ONE_TAKE) {
            try {
                File file = new File(new URI(imageUri.toString()));
                Bitmap bitmap = compressBitmap(file.getPath());
                if (bitmap == null) {
                    return;
                }
                String base64bit = BitmapUtils.bitmapToBase64(bitmap);
                imgOneBase = base64bit;
                mIvDeleteOne.setVisibility(View.VISIBLE);
                mIvImageOne.setVisibility(View.VISIBLE);
                mIvAddOne.setVisibility(View.GONE);
                mIvImageOne.setImageBitmap(bitmap);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }
        if (requestCode == IMAGE_ONE_CHOICE) {
            handleImageOnKitkat(data, IMAGE_ONE_CHOICE);
        }
        // Slot two camera result: read from imageUri, compressed, stored as Base64 and shown, like
        // slot one but without the handleImageOnKitkat call.
        if (requestCode == IMAGE_TWO_TAKE) {
            try {
                File file = new File(new URI(imageUri.toString()));
                Bitmap bitmap = compressBitmap(file.getPath());
                if (bitmap == null) {
                    return;
                }
                String base64bit = BitmapUtils.bitmapToBase64(bitmap);
                imgTwoBase = base64bit;
                mIvDeleteTwo.setVisibility(View.VISIBLE);
                mIvImageTwo.setVisibility(View.VISIBLE);
                mIvAddTwo.setVisibility(View.GONE);
                mIvImageTwo.setImageBitmap(bitmap);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }
        // Gallery results carry a content URI in data, which handleImageOnKitkat turns into a file
        // path.
        if (requestCode == IMAGE_TWO_CHOICE) {
            handleImageOnKitkat(data, IMAGE_TWO_CHOICE);
        }
    }

    @TargetApi(19)
    private void handleImageOnKitkat(Intent data, int type) {
        String imagePath = null;
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null && "content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath, type);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query returns no cursor,
     * no rows or no DATA column. The cursor is always closed before returning.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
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
     * Only the gallery codes update a slot here; camera codes that reach this method change
     * nothing. An undecodable picture shows an error toast and leaves the slot as it was.
     */
    private void displayImage(String imagePath, int type) {
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
                return;
            }
            String base64bit = BitmapUtils.bitmapToBase64(bitmap);
            if (type == IMAGE_ONE_CHOICE) {
                imgOneBase = base64bit;
            } else if (type == IMAGE_TWO_CHOICE) {
                imgTwoBase = base64bit;
            }

            if (type == IMAGE_ONE_CHOICE) {
                mIvDeleteOne.setVisibility(View.VISIBLE);
                mIvImageOne.setVisibility(View.VISIBLE);
                mIvAddOne.setVisibility(View.GONE);
                mIvImageOne.setImageBitmap(bitmap);
            } else if (type == IMAGE_TWO_CHOICE) {
                mIvDeleteTwo.setVisibility(View.VISIBLE);
                mIvImageTwo.setVisibility(View.VISIBLE);
                mIvAddTwo.setVisibility(View.GONE);
                mIvImageTwo.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 根据type 返回要添加图片的View
     */
    private ImageView getView(int type) {
        // Both request codes of a slot map to that slot's ImageView; any other code returns null.
        ImageView iv = null;
        switch (type) {
            case IMAGE_ONE_TAKE:
            case IMAGE_ONE_CHOICE:
                iv = mIvImageOne;
                break;
            case IMAGE_TWO_TAKE:
            case IMAGE_TWO_CHOICE:
                iv = mIvImageTwo;
                break;
        }
        return iv;
    }
}
