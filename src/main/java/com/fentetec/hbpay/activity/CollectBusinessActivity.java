/*
 * Collects a set of registration inputs (a name, a number, an account type and four photos) and
 * keeps them in public static fields, so they survive leaving and re-entering the screen and other
 * classes can read them. Tapping a photo frame opens a bottom sheet; the camera or gallery
 * activity is then started with a request code from the pair that belongs to that slot.
 * onActivityResult routes each result by code: camera results decode the file behind imageUri,
 * while gallery results go through handleImageOnKitkat and displayImage. Every accepted image is
 * downsampled by compressBitmap, shown, and stored both as a Bitmap and as Base64. The account
 * type is picked in a dialog that starts BusinessPublicActivity or BusinessPersonActivity, and
 * onRestart reads their static flags back when this screen returns.
 */
package com.fentetec.hbpay.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.view.MinDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectBusinessActivity extends BaseActivity {

    @BindView(R.id.scan_business_license)
    ImageView mScanBusinessLicense;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_back_tv)
    ImageView mTopBackTv;
    @BindView(R.id.top_back_btn)
    LinearLayout mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_right_btn)
    ImageView mTopRightBtn;
    @BindView(R.id.et_business_reg_name)
    EditText mEtBusinessRegName;
    @BindView(R.id.et_business_reg_number)
    EditText mEtBusinessRegNumber;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.fl_yyzz)
    FrameLayout mFlYyzz;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.top_right_tv)
    TextView mTopRightTv;
    /**
     * Set to true only by a submit that passes every check, together with clearing
     * CollectPersonActivity.isAddPerson.
     */
    public static boolean isAddPublic = false;
    /**
     * Account-type label that initView copies back into mTvType; empty means no type has been
     * chosen and the light_off icon is shown.
     */
    public static String mType = "";
    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.iv_yyzz)
    ImageView mIvYyzz;
    @BindView(R.id.fl_syt)
    FrameLayout mFlSyt;
    @BindView(R.id.iv_syt)
    ImageView mIvSyt;
    @BindView(R.id.fl_dpz)
    FrameLayout mFlDpz;
    @BindView(R.id.iv_dpz)
    ImageView mIvDpz;
    @BindView(R.id.rl_mtz)
    FrameLayout mRlMtz;
    @BindView(R.id.iv_mtz)
    ImageView mIvMtz;
    /**
     * Each Base64 string is written together with the matching bitmap below, by onActivityResult
     * or displayImage; submit checks only the strings for presence.
     */
    public static String yyzz_base64;
    public static String syt_base64;
    public static String dpz_base64;
    public static String mtz_base64;
    public static Bitmap yyzz_bitmap;
    public static Bitmap syt_bitmap;
    public static Bitmap dpz_bitmap;
    public static Bitmap mtz_bitmap;
    /**
     * Written only by a successful submit and read back into the two edit texts by initView, so a
     * new instance of the screen shows the values accepted last time.
     */
    public static String yzzz_name;
    public static String yzzz_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target file, because the activity can be recreated while the camera
        // app is in front; without it a camera branch in onActivityResult would see null and
        // return without storing anything.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_collect_business);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void initView() {
        mTopTitle.setText("企业");
        // Re-shows images picked by an earlier instance, since the bitmaps live in static fields
        // rather than in this instance.
        if(yyzz_bitmap != null){
            mIvYyzz.setImageBitmap(yyzz_bitmap);
        }
        if(syt_bitmap != null){
            mIvSyt.setImageBitmap(syt_bitmap);
        }
        if(dpz_bitmap != null){
            mIvDpz.setImageBitmap(dpz_bitmap);
        }
        if(mtz_bitmap != null){
            mIvMtz.setImageBitmap(mtz_bitmap);
        }
        mEtBusinessRegNumber.setText(yzzz_number);
        mEtBusinessRegName.setText(yzzz_name);
        // mType is restored by onRestart after the account activities close, and here when the
        // screen is created again.
        if(TextUtils.isEmpty(mType)){
            mIvLight.setImageResource(R.drawable.light_off);
        }else{
            mTvType.setText(mType);
            mIvLight.setImageResource(R.drawable.light_on);
        }
    }

    @Override
    public void requestData(int whichInterface, String... params) throws Exception {
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int whichInterface, String... params) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn,R.id.fl_yyzz,R.id.fl_syt,R.id.rl_mtz,R.id.rl_type,R.id.submit,R.id.fl_dpz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_tv:
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.fl_yyzz:
                selectPhoto(YYZZ_TAKE,YYZZ_CHOICE);
                break;
            case R.id.fl_syt:
                selectPhoto(SYT_TAKE,SYT_CHOICE);
                break;
            case R.id.fl_dpz:
                selectPhoto(DPZ_TAKE,DPZ_CHOICE);
                break;
            case R.id.rl_mtz:
                selectPhoto(MTZ_TAKE,MTZ_CHOICE);
                break;
            case R.id.rl_type:
                MinDialog mFeeDialog = new MinDialog(mContext);
                List<String> debitCardFixed = new ArrayList<>();
                debitCardFixed.add("对公账户");
                debitCardFixed.add("对私账户");
                mFeeDialog.setData(debitCardFixed);
                mFeeDialog.setTitle("请选择");
                // Pre-selects a row from the other activities' static flags: index 0 when the
                // person flag is set, index 1 when the public flag is set, and no row (-1)
                // otherwise; the person flag is tested first.
                if(BusinessPersonActivity.isBusinessPerson){
                    mFeeDialog.setItemChecked(0);
                }else if(BusinessPublicActivity.isBusinessPublic){
                    System.out.println("执行");
                    mFeeDialog.setItemChecked(1);
                }else {
                    mFeeDialog.setItemChecked(-1);
                }
                mFeeDialog.setMessageListener(new MinDialog.MessageListener() {
                    @Override
                    public void Yes(String text, int position) {
                        // The outcome is not returned as an activity result; onRestart reads the
                        // flags the started activity leaves behind. The first label requires a
                        // non-empty name and passes it trimmed as the "name" extra, while the
                        // second label starts its activity with no extras.
                        switch (text){
                            case "对公账户":
                                if(TextUtils.isEmpty(mEtBusinessRegName.getText().toString())){
                                    ToastUtil.ToastShort(mContext,"请输入营业执照名称");
                                }else{
                                    Intent intent = new Intent(mContext, BusinessPublicActivity.class);
                                    intent.putExtra("name",mEtBusinessRegName.getText().toString().trim());
                                    startActivity(intent);
                                }
                                break;
                            case "对私账户":
                                startActivity(new Intent(mContext,BusinessPersonActivity.class));
                                break;
                        }
                    }

                    @Override
                    public void No() {

                    }
                });
                mFeeDialog.show();
                break;
            case R.id.submit:
                // Checks run in a fixed order and stop at the first failure, so a tap shows at
                // most one toast; the type check reads mTvType's text, not mType.
                if(TextUtils.isEmpty(mEtBusinessRegName.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请输入营业执照名称");
                }else if(TextUtils.isEmpty(mEtBusinessRegNumber.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请输入营业执照号码");
                }else if(TextUtils.isEmpty(mTvType.getText().toString())){
                    ToastUtil.ToastShort(mContext,"请选择结算账户类型");
                }else if(TextUtils.isEmpty(yyzz_base64)){
                    ToastUtil.ToastShort(mContext,"请选择营业执照照片");
                }else if(TextUtils.isEmpty(syt_base64)){
                    ToastUtil.ToastShort(mContext,"请选择收银台照片");
                }else if(TextUtils.isEmpty(dpz_base64)){
                    ToastUtil.ToastShort(mContext,"请选择店铺全景照片");
                }else if(TextUtils.isEmpty(mtz_base64)){
                    ToastUtil.ToastShort(mContext,"请选择门头照照片");
                }else{
                    // Only at this point are the trimmed name and number saved to the static
                    // fields; images are already stored as they are picked.
                    yzzz_name = mEtBusinessRegName.getText().toString().trim();
                    yzzz_number = mEtBusinessRegNumber.getText().toString().trim();
                    CollectPersonActivity.isAddPerson = false;
                    isAddPublic = true;
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when this screen comes back to the front, for example after an account activity
        // finishes. Here the public flag is tested before the person flag, so if both are set the
        // public label wins.
        if(BusinessPublicActivity.isBusinessPublic){
            mType = "对公账户";
            mTvType.setText("对公账户");
            mIvLight.setImageResource(R.drawable.light_on);
        }else if(BusinessPersonActivity.isBusinessPerson){
            mType = "对私账户";
            mTvType.setText("对私账户");
            mIvLight.setImageResource(R.drawable.light_on);
        }else {
            // With neither flag set, the saved type is cleared and the off icon is shown.
            mType = "";
            mIvLight.setImageResource(R.drawable.light_off);
        }
    }

    /**
     * Points at the fixed file the camera is asked to write into; it is set by takePhoto and
     * choicePhoto and read by the camera branches of onActivityResult.
     */
    private Uri imageUri;
    /**
     * 选取图片方式的回调
     */
    public final int YYZZ_TAKE = 1;
    /**
     * Codes come in pairs per image slot, odd for camera and even for gallery; getView and
     * displayImage map both codes of a pair to the same slot.
     */
    public final int YYZZ_CHOICE = 2;
    public final int SYT_TAKE = 3;
    public final int SYT_CHOICE = 4;
    public final int DPZ_TAKE = 5;
    public final int DPZ_CHOICE = 6;
    public final int MTZ_TAKE = 7;
    public final int MTZ_CHOICE = 8;

    /**
     * 弹出底部dialog，选择拍照或从图库取
     */
    private void selectPhoto(final int take, final int choice) {
        // Item positions follow the order of addItem: 0 is the first item (camera) and 1 is the
        // second (gallery); the sheet is dismissed before either activity starts.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder .addItem("拍照")
                .addItem("从图库选取")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                takePhoto(take);
                                break;
                            case 1:
                                choicePhoto(choice);
                                break;

                        }
                    }
                })
                .build()
                .show();
    }
    private void takePhoto(int requestCode) {
        // The same file name in the external storage root is reused for every capture. It is
        // deleted and recreated so that an earlier photo cannot be decoded as the new one. An
        // IOException is only printed, and the intent is still sent.
        File tempImage = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (tempImage.exists()) {
                tempImage.delete();
            }
            tempImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Uri.fromFile yields a file-scheme URI; onActivityResult turns it back into a path
        // through java.net.URI.
        imageUri = Uri.fromFile(tempImage);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    private void choicePhoto(int requestCode) {
        // Resets imageUri to another fixed file, but the gallery branch of onActivityResult reads
        // the picked item from the returned intent's data instead of from this file.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        try {
            outputImage.createNewFile();
        } catch (IOException e) {

        }
        imageUri = Uri.fromFile(outputImage);

        Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
        intent1.setType("image/*");
        intent1.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        startActivityForResult(intent1, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // resultCode is not consulted; each branch relies instead on a null intent or a null
            // decoded bitmap to leave the slot unchanged, for example when an empty capture file
            // fails to decode.
            System.out.println(requestCode);

        if(requestCode == YYZZ_CHOICE){
            handleImageOnKitkat(data,YYZZ_CHOICE);
        }
        // Of the four camera branches, only this one also writes the bitmap to disk through
        // saveBitmap before storing it.
        if(requestCode == YYZZ_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    // Turns the file-scheme URI string into a File path so that compressBitmap can
                    // decode it with BitmapFactory.decodeFile.
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            saveBitmap(bitmap);
            mIvYyzz.setImageBitmap(bitmap);
            yyzz_bitmap = bitmap;
            yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if(requestCode == SYT_CHOICE){
            handleImageOnKitkat(data,SYT_CHOICE);
        }
        // Same sequence as the branch above for a different slot: decode the captured file, show
        // it, then store the bitmap and its Base64 form.
        if(requestCode == SYT_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mIvSyt.setImageBitmap(bitmap);
            syt_bitmap = bitmap;
            syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if(requestCode == DPZ_CHOICE){
            handleImageOnKitkat(data,DPZ_CHOICE);
        }
        if(requestCode == DPZ_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            dpz_bitmap = bitmap;
            mIvDpz.setImageBitmap(bitmap);
            dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
        if(requestCode == MTZ_CHOICE){
            handleImageOnKitkat(data,MTZ_CHOICE);
        }
        if(requestCode == MTZ_TAKE) {
            Bitmap bitmap = null;
            try {
                if (imageUri != null) {
                    File file = new File(new URI(imageUri.toString()));
                    bitmap = compressBitmap(file.getPath());
                }
                if (bitmap == null) {
                    return;
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mtz_bitmap = bitmap;
            mIvMtz.setImageBitmap(bitmap);
            mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
        }
    }

    /**
     * 保存位图到本地
     */
    public void saveBitmap(Bitmap bitmap) {
        // Writes JPEG at quality 90 to the fixed file photo.jpg in the external storage root,
        // replacing its previous content each time. A failure inside compress shows a toast, while
        // IO errors are only printed.
        String savePath = Environment.getExternalStorageDirectory().getPath();

        File f;
        try {
            f = new File(savePath, "photo" + ".jpg");

            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(f);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext,"照片错误，请重新");
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @TargetApi(19)
    private void handleImageOnKitkat(Intent data,int type) {
        String imagePath = null;
        // A null intent, for instance when the picker is left without choosing, returns before any
        // slot is touched.
        if(data == null){
            return;
        }
        Uri uri = data.getData();
        if(DocumentsContract.isDocumentUri(mContext, uri)) {
// 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id that is not numeric leaves the path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if("content".equalsIgnoreCase(uri.getScheme())) {
// 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }

        displayImage(imagePath,type);
    }

    /**
     * Returns the DATA column of the first row. Returns null when the query gives no cursor, no
     * rows or no DATA column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
// 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if(cursor != null) {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the column is absent, and moveToFirst is false for
                // an empty cursor; either way path stays null.
                if(index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(index);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 压缩Bitmap
     */
    private Bitmap compressBitmap(String pathName) {
        // Two passes: the first decodes bounds only, and the second decodes with a sample factor
        // of ceil(larger dimension / 480). For a 4000x3000 image, heightSample = ceil(8.33) = 9
        // and widthSample = ceil(6.25) = 7, so inSampleSize becomes 9. Images no larger than 480
        // on either side keep a factor of 1. An unreadable file reports non-positive bounds, so
        // the factor stays 1 and the second decode returns null, which callers treat as failure.
        int MaxSize = 480;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        float srcHeight = options.outHeight;
        float srcWidth = options.outWidth;
        int heightSample = (int) Math.ceil(srcHeight / MaxSize);
        int widthSample = (int) Math.ceil(srcWidth / MaxSize);
        options.inSampleSize = 1;

        if (heightSample > 1 || widthSample > 1) {
            if (heightSample > widthSample)
                options.inSampleSize = heightSample;
            else
                options.inSampleSize = widthSample;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Both codes of a pair select the same ImageView; a code outside the eight constants returns
     * null.
     */
    private ImageView getView(int type){
        ImageView imageView = null;
        switch (type){
            case YYZZ_CHOICE:
            case YYZZ_TAKE:
                imageView = mIvYyzz;
                break;
            case SYT_CHOICE:
            case SYT_TAKE:
                imageView = mIvSyt;
                break;
            case DPZ_CHOICE:
            case DPZ_TAKE:
                imageView = mIvDpz;
                break;
            case MTZ_CHOICE:
            case MTZ_TAKE:
                imageView = mIvMtz;
                break;
        }
        return imageView;
    }

    private void displayImage(String imagePath,int type) {
        System.out.println("zhixing");
        // A null path is ignored without a message. A file that will not decode shows a toast and
        // leaves the slot's earlier image and data in place.
        if(imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if(bitmap ==null){
                    ToastUtil.ToastShort(mContext,"照片格式错误，请重新选择！");
                    return;
            }
            ImageView view = getView(type);
            view.setImageBitmap(bitmap);
            // Stores the Base64 form and the bitmap for the slot of either code of the pair, which
            // lets submit and initView find them later.
            switch (type){
                case YYZZ_CHOICE:
                case YYZZ_TAKE:
                    yyzz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    yyzz_bitmap = bitmap;
                    break;
                case SYT_CHOICE:
                case SYT_TAKE:
                    syt_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    syt_bitmap = bitmap;
                    break;
                case DPZ_CHOICE:
                case DPZ_TAKE:
                    dpz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    dpz_bitmap = bitmap;
                    break;
                case MTZ_CHOICE:
                case MTZ_TAKE:
                    mtz_base64 = BitmapUtils.bitmapToBase64(bitmap);
                    mtz_bitmap = bitmap;
                    break;
            }
        }
    }

}
