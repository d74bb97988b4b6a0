/*
 * Lets a user view, add and delete merchant attachment photos in one of three modes chosen by the
 * "type" extra: "card" (fixed front and back slots for a settlement card), "sd" (a grid built from
 * a JSON image list with a leading "qt" slot) and "mobile" (fixed labelled slots). A camera
 * capture or gallery pick comes back through onActivityResult or handleImageOnKitkat, is
 * downsampled by compressBitmap, turned into Base64 and passed to addImg. addImg either fills a
 * card slot or calls setImg to fill the grid row remembered in addPosition and tempConvertView.
 * Picked pictures go into the static imgList and SdList of ManageDetailInfoFragment, and
 * isUploadChange is set there, so they outlive this screen and initView replays them on the next
 * visit. Edits are refused with a toast when the business type is "所属商户" or mState is "true", each
 * handler checking one or both, and for other merchants confirm finishes only once the required
 * slots are filled.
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
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.ManageDetailInfoBean;
import com.fentetec.hbpay.entity.ManageUploadInfoBean;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import static com.fentetec.hbpay.fragment.ManageDetailInfoFragment.SdList;
import static com.fentetec.hbpay.fragment.ManageDetailInfoFragment.imgList;
import static com.fentetec.hbpay.fragment.ManageDetailInfoFragment.isUploadChange;

public class ManageUploadPicActivity extends BaseActivity {


    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and is null before that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.iv_confirm)
    TextView mIvConfirm;
    //上传图片
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.iv_image_one)
    ImageView mIvImageOne;
    @BindView(R.id.iv_delete_one)
    ImageView mIvDeleteOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.iv_image_two)
    ImageView mIvImageTwo;
    @BindView(R.id.iv_delete_two)
    ImageView mIvDeleteTwo;
    @BindView(R.id.iv_add_one)
    ImageView mIvAddOne;
    @BindView(R.id.iv_add_two)
    ImageView mIvAddTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.iv_image_three)
    ImageView mIvImageThree;
    @BindView(R.id.iv_delete_three)
    ImageView mIvDeleteThree;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.tv_four)
    TextView mTvFour;
    @BindView(R.id.iv_image_four)
    ImageView mIvImageFour;
    @BindView(R.id.iv_delete_four)
    ImageView mIvDeleteFour;
    @BindView(R.id.info_three)
    CardView mInfoThree;
    @BindView(R.id.info_four)
    CardView mInfoFour;
    @BindView(R.id.ll_second_info)
    LinearLayout mLlSecondInfo;
    @BindView(R.id.card_two)
    CardView mCardTwo;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;


    /**
     * Created only in "sd" mode after SdList is filled; it stays null in the other modes and when
     * the JSON cannot be parsed.
     */
    private GridAdapter mAdapter;  // 图片填充适配器
    private Intent mIntent;        // 接收传递的Intent
    private String mType;          //根据不同的模块区分动状态
    private String mData;           //传递图片数据
    /**
     * Rows of the grid. Index 0 is the synthetic "qt" entry added in initView. A row's path is "1"
     * or empty for an empty slot, "2" when a locally picked Base64 picture sits in its base64
     * field, and otherwise a URL to load.
     */
    private List<ManageDetailInfoBean.ResponseBean.ImageListBean> mmImageList;
    private String mMercId;
    /**
     * Overwritten by every GridAdapter.getView call, so it holds the type of the row bound last;
     * addImg reads it only for type 0.
     */
    private String mMercImgType;  //图片类型
    private String mercImgType;
    /**
     * Set from the row when a grid photo is deleted and sent by addImg as the id for type 0.
     */
    private String mId;
    private String mBusinessType;

    /**
     * File URI that the camera writes to and that onActivityResult reads back; it is saved in
     * onSaveInstanceState so a recreated activity can still find the capture.
     */
    private Uri imageUri;
    private String currentPhotoName;
    /**
     * Server id and URL of the settlement card front and back photos, read from the parsed JSON in
     * "card" mode; the ids go into addImg's parameters and the URLs back the preview when no new
     * picture was picked.
     */
    private long mJsyhk_zPictureID;
    private String mJsyhk_zPicture;
    private long mJsyhk_fPictureID;
    private String mJsyhk_fPicture;
    private CollectBusinessDetailActivity onDeleteImgListener;


    /**
     * Request codes for startActivityForResult; each slot has a camera code and a gallery code,
     * and the KH_ pair belongs to the grid. onActivityResult dispatches on them with separate ifs,
     * so the ten values must stay distinct.
     */
    private final int KH_TAKE = 0;
    private final int KH_CHOICE = 9;
    private final int IMAGE_ONE_TAKE = 1;
    private final int IMAGE_ONE_CHOICE = 2;
    private final int IMAGE_TWO_TAKE = 3;
    private final int IMAGE_TWO_CHOICE = 4;
    private final int IMAGE_THREE_TAKE = 5;
    private final int IMAGE_THREE_CHOICE = 6;
    private final int IMAGE_FOUR_TAKE = 7;
    private final int IMAGE_FOUR_CHOICE = 8;
    /**
     * Defaults to "" so equals calls are safe when the field is never assigned; initView still
     * overwrites both with the Intent extras, which can be null.
     */
    private String mMercNum = "";
    /**
     * Compared with "true" before edits; when it equals "true" delete icons are hidden and add,
     * delete and confirm skip changes.
     */
    private String mState = "";// 状态
    /**
     * Item view of the grid row whose add icon led to a picker; setImg looks up its image, add and
     * delete icons, so it must be set before a KH_ result arrives.
     */
    private View tempConvertView = null;
    /**
     * Replaced on every GridAdapter.getView call, so it only ever refers to the row built last.
     */
    GridAdapter.ViewHolder holder = null;
    ColorDialog mDialog;

    /**
     * imageUri is restored before setContentView and initView so a camera result delivered to a
     * recreated activity can still locate its file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_manage_upload_pic);
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        Window window = this.getWindow();
        ViewGroup.LayoutParams windowLayoutParams = window.getAttributes();
        // Sets the width field of the window attributes to 95% of the display width, for example
        // 1080 px gives 1026 px.
        windowLayoutParams.width = (int) (display.getWidth() * 0.95);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target across recreation; see the restore in onCreate.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The size test guards get(0); when the first SdList entry (the "qt" row in "sd" mode)
        // holds a picked picture, isUploadChange is set so the fragment sees the change after this
        // screen closes.
        if (SdList.size() != 0) {
            if (SdList.get(0).getImgPath() != null) {
                isUploadChange = true;
            }
        }
    }

    @Override
    public void initView() {
        // 获取Intent
        mIntent = getIntent();
        // 获取Intent状态
        mType = mIntent.getStringExtra("type");
        // JSON text that "card" and "sd" modes parse into ManageDetailInfoBean; "mobile" mode does
        // not read it.
        mData = mIntent.getStringExtra("imageList");
        mMercNum = mIntent.getStringExtra("mercNum");
        mMercId = mIntent.getStringExtra("mercId");
        // String form of the review flag; see mState.
        mState = mIntent.getStringExtra("state");
        mBusinessType = mIntent.getStringExtra("businessType");
        //判断哪个模块跳过来的
        try {
            // A null type makes the String switch throw NullPointerException, which the outer
            // catch swallows, leaving the layout's defaults; an unknown value matches no case.
            switch (mType) {
                case "mobile":
                    // Only labels and visibility change in this mode; INVISIBLE keeps the third
                    // card's space in the layout, and no JSON is parsed or grid built.
                    mLlSecondInfo.setVisibility(View.VISIBLE);
                    mInfoThree.setVisibility(View.INVISIBLE);
                    mTopTitle.setText("移动支付设置附件");
                    mTvOne.setText("签约协议1");
                    mTvTwo.setText("签约协议2");
                    mTvThree.setText("签约协议3");

                    break;
                case "card":
                    // Hides the second info block and the grid and shows the fixed two-slot
                    // content.
                    mLlSecondInfo.setVisibility(View.GONE);
                    mTopTitle.setText("结算信息附件");
                    mTvOne.setText("结算卡正面照片");
                    mTvTwo.setText("结算卡反面照片");
                    mGridView.setVisibility(View.GONE);
                    mLlContent.setVisibility(View.VISIBLE);
                    //解析
                    ManageDetailInfoBean manageDetailInfoBean = new Gson().fromJson(mData, ManageDetailInfoBean.class);
                    ManageDetailInfoBean.ResponseBean bean = manageDetailInfoBean.getResponse();
                    // Front photo URL; an empty value means the server has none and the add icon
                    // is shown instead.
                    mJsyhk_zPicture = bean.getJsyhk_zPicture();
                    // imgOneBase is non-empty only when the server has a front photo, so confirm
                    // asks for the front photo when it is missing or deleted.
                    imgOneBase = TextUtils.isEmpty(mJsyhk_zPicture) ? "" : "1";
                    mJsyhk_zPictureID = bean.getJsyhk_zPictureID();
                    String jsyhk_fPicture = bean.getJsyhk_fPicture();
                    mJsyhk_fPicture = jsyhk_fPicture;
                    mJsyhk_fPictureID = bean.getJsyhk_fPictureID();
                    // A null back URL hides the whole back card; because confirm only demands the
                    // back photo while that card is VISIBLE, the front photo alone then satisfies
                    // it.
                    if (jsyhk_fPicture == null) {
                        imgTwoBase = "";
                        mCardTwo.setVisibility(View.INVISIBLE);
                    } else {
                        // "1" marks a server-held back photo, the same convention imgOneBase
                        // follows for the front.
                        imgTwoBase = "1";
                        mCardTwo.setVisibility(View.VISIBLE);
                        //反面
                        Glide.with(mContext).load(jsyhk_fPicture).placeholder(R.drawable.temp_img).into(mIvImageTwo);
                    }
                    if (TextUtils.isEmpty(mJsyhk_zPicture)) {//正面
                        mIvDeleteOne.setVisibility(View.INVISIBLE);
                        mIvImageOne.setVisibility(View.GONE);
                        mIvAddOne.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(mContext).load(mJsyhk_zPicture).placeholder(R.drawable.temp_img).into(mIvImageOne);
                    }
                    // Delete icons appear only for "直属商户" merchants not under review, and only for
                    // slots that hold a photo; INVISIBLE keeps layout space while GONE removes it.
                    if (mBusinessType.equals("直属商户")) {
                        if (mState.equals("true")) {
                            mIvDeleteOne.setVisibility(View.GONE);
                            mIvDeleteTwo.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(mJsyhk_zPicture)) {
                                mIvDeleteOne.setVisibility(View.INVISIBLE);
                            } else {
                                mIvDeleteOne.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(jsyhk_fPicture)) {
                                mIvDeleteTwo.setVisibility(View.INVISIBLE);
                            } else {
                                mIvDeleteTwo.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        mIvDeleteOne.setVisibility(View.GONE);
                        mIvDeleteTwo.setVisibility(View.GONE);
                    }
                    break;
                case "sd":
                    mTopTitle.setText("收单设置附件");
                    mTvOne.setText("变更申请表");
                    mTvTwo.setText("签约协议1");
                    mTvThree.setText("签约协议2");
                    mTvFour.setText("签约协议3");

                    // Shows the grid and hides the fixed two-slot content.
                    mGridView.setVisibility(View.VISIBLE);
                    mLlContent.setVisibility(View.GONE);
                    try {
                        //解析
                        ManageDetailInfoBean detailInfoBean = new Gson().fromJson(mData, ManageDetailInfoBean.class);
                        // Parse failures in this mode are caught just below and shown as a toast,
                        // leaving mAdapter null.
                        ManageDetailInfoBean.ResponseBean responseBean = detailInfoBean.getResponse();
                        //传递过来的集合数据
                        mmImageList = responseBean.getImageList();
                        // Builds an empty slot (path "1") of type "qt" that goes first in the
                        // grid, so the grid always begins with the change request form slot.
                        ManageDetailInfoBean.ResponseBean.ImageListBean bean1 = new ManageDetailInfoBean.ResponseBean.ImageListBean();
                        bean1.setPath("1");
                        bean1.setTypeName("变更申请表");
                        bean1.setMercImgType("qt");
                        // mercId is copied from the first server row only when the list is
                        // non-empty; an empty list gives a grid with just the "qt" slot and keeps
                        // mMercId from the extra.
                        if (mmImageList.size() != 0) {
                            bean1.setMercId(mmImageList.get(0).getMercId());
                            mMercId =  mmImageList.get(0).getMercId()+"";
                            mercImgType = "qt";
                        }
                        mmImageList.add(0, bean1);
                        // SdList is static and outlives this activity, so it is only appended when
                        // its size differs. Example: three server images make mmImageList four
                        // rows; on the first visit an empty SdList gets those four, and on a
                        // second visit both sizes are four, so SdList keeps the imgPath values
                        // picked earlier.
                        if (SdList.size() != mmImageList.size()) {
                            SdList.addAll(mmImageList);
                        }
                        // The adapter is created after SdList is filled because getView reads
                        // SdList.get(position) for every row.
                        mAdapter = new GridAdapter();
                        mGridView.setAdapter(mAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(mContext, "未查询到数据");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replays card pictures picked on an earlier visit from the shared imgList, where path
        // holds Base64; copying it into imgOneBase lets confirm accept the front without a new
        // pick.
        if (imgList.size() != 0) {
            for (int i = 0; i < imgList.size(); i++) {
                ManageUploadInfoBean.ImageListBean bean = imgList.get(i);
                if (bean.getMercImgType().equals("jsyhk_z")) {
                    imgOneBase = bean.getPath();
                    mIvImageOne.setVisibility(View.VISIBLE);
                    mIvDeleteOne.setVisibility(View.VISIBLE);
                    mIvImageOne.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getPath()));
                    // The decoded bitmap is shown at once, then PNG-encoded bytes of the same
                    // picture are handed to Glide, which loads them into the same view.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapUtils.base64ToBitmap(bean.getPath()).compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] src = baos.toByteArray();
                    Glide.with(this).load(src).into(mIvImageOne);
                } else if (bean.getMercImgType().equals("jsyhk_f")) {
                    mIvDeleteTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setVisibility(View.VISIBLE);
                    mIvImageTwo.setImageBitmap(BitmapUtils.base64ToBitmap(bean.getPath()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapUtils.base64ToBitmap(bean.getPath()).compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] src = baos.toByteArray();
                    Glide.with(this).load(src).into(mIvImageTwo);
                }
            }
        }
        //判断上传照片权限
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after initView through a Handler created on the main thread, so the
                // permission request starts once the screen is up.
                checkPermission();
            }
        }, 300);
    }

    /**
     * Asks the server for the merchant's update state: it posts agentNum (the stored "user") and
     * mercNum as Gson JSON, encoded with Des3Util under "requestData", and stores the decoded
     * "response" field in mState for the edit guards.
     */
    private void getState() {
        getTipDialog().show();
        Map<String, String> param = new HashMap<>();
        param.put("agentNum", BaseApplication.get("user", ""));
        param.put("mercNum", mMercNum);
        String jsonString = new Gson().toJson(param);
        try {
            PostRequest postRequest = OkGo.post(URLManager.BASE_URL + "pmsmerchantinfo/checkMercUpdateState.action");
            postRequest.params("requestData", Des3Util.encode(jsonString));
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(final String s, Call call, Response response) {
                    // The progress dialog shown at the start is dismissed in both callbacks; a
                    // reply that fails to parse or decode is only printed and leaves mState
                    // unchanged.
                    getTipDialog().dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String decode = Des3Util.decode(jsonObject.getString("responseData"));
                        JSONObject jsonObject1 = new JSONObject(decode);
                        mState = jsonObject1.getString("response");
                        LogUtils.d(decode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    getTipDialog().dismiss();
                    ToastUtil.ToastShort(OkGo.getContext(), "服务器异常");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void requestData(int action, String... objects) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int action, String... objects) throws IOException, JSONException {

    }


    /**
     * Index of the grid row that setImg writes to; GridAdapter.getView overwrites it on every
     * bind, and the picker handlers set it again just before launching, which is the value a KH_
     * result relies on.
     */
    public int addPosition = 0;
    //这个是点击添加按钮回调的图片凭证Base64
    public void setImg(String base64Pic, int type) {
        // Fills the row view saved in tempConvertView with the picked picture: the add icon is
        // hidden, the image and delete icon are shown, and the row in mmImageList is marked "2"
        // with the Base64 stored beside it.
        ImageView img = (ImageView) tempConvertView.findViewById(R.id.iv_img);
        ImageView iv_add = (ImageView) tempConvertView.findViewById(R.id.iv_add);
        ImageView iv_delete = (ImageView) tempConvertView.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        iv_add.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        mmImageList.get(addPosition).setPath("2");
        mmImageList.get(addPosition).setBase64(base64Pic);
        // Copies the Base64 into every SdList entry with the same image type as the row; for the
        // "qt" row that entry is what confirm and onDestroy check.
        for (int i = 0; i < SdList.size(); i++) {
            if (SdList.get(i).getMercImgType().equals(mmImageList.get(addPosition).getMercImgType())) {
                SdList.get(i).setImgPath(base64Pic);
                System.out.println(SdList.get(i).getMercImgType());
                System.out.println(mmImageList.get(addPosition).getMercImgType());
            }
        }
        img.setImageBitmap(BitmapUtils.base64ToBitmap(base64Pic));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BitmapUtils.base64ToBitmap(base64Pic).compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] src = baos.toByteArray();
        Glide.with(this).load(src).into(img);
    }

    /**
     * 添加商户照片
     */
    private void addImg(final String base64Pic, int type) {
        // Both guards run before any state changes, so a refused pick leaves imgList, SdList and
        // the views untouched.
        if (mBusinessType.equals("所属商户")) {
            ToastUtil.ToastShort(mContext, "非直属商户无法变更信息!");
            return;
        }
        if (mState.equals("true")) {
            ToastUtil.ToastShort(mContext, "信息正在审核，无法变更！");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("agentNum", BaseApplication.get("user", ""));
        param.put("mercNum", mMercNum);
        // Type 1 is the card front, type 2 the card back, and any other value (0 from the grid)
        // uses the id and type last taken from the grid.
        if (type == 1) {
            param.put("id", mJsyhk_zPictureID + "");
            param.put("mercId", mMercId);
            param.put("mercImgType", "jsyhk_z");

            ManageUploadInfoBean.ImageListBean imgBean = new ManageUploadInfoBean.ImageListBean();
            imgBean.setMercImgType("jsyhk_z");
            imgBean.setPath(base64Pic);
            // Each pick appends a new entry, so picking the front twice leaves two "jsyhk_z"
            // entries; the readers in initView and the preview walk the whole list so the later
            // one wins, and delete removes every entry of that type.
            imgList.add(imgBean);
        } else if (type == 2) {
            param.put("id", mJsyhk_fPictureID + "");
            param.put("mercId", mMercId);
            param.put("mercImgType", "jsyhk_f");

            ManageUploadInfoBean.ImageListBean imgBean = new ManageUploadInfoBean.ImageListBean();
            imgBean.setMercImgType("jsyhk_f");
            imgBean.setPath(base64Pic);
            imgList.add(imgBean);
        } else {
            param.put("id", mId + "");
            param.put("mercId", mMercId);
            param.put("mercImgType", mMercImgType);
        }
        // In "card" mode the chosen slot shows the bitmap directly; an addImg type other than 1
        // updates the back slot here. In the other modes the picture goes to the grid row through
        // setImg.
        if (mType.equals("card")) {
            ImageView imageView;
            if (type == 1) {
                mIvImageOne.setVisibility(View.VISIBLE);
                mIvAddOne.setVisibility(View.GONE);
                mIvDeleteOne.setVisibility(View.VISIBLE);
                imageView = mIvImageOne;
            } else {
                mIvDeleteTwo.setVisibility(View.VISIBLE);
                mIvImageTwo.setVisibility(View.VISIBLE);
                mIvAddTwo.setVisibility(View.GONE);
                imageView = mIvImageTwo;
            }
            imageView.setImageBitmap(BitmapUtils.base64ToBitmap(base64Pic));
        } else {
            setImg(base64Pic, type);
        }
    }

    /**
     * 权限检查
     */
    private void checkPermission() {
        // If either permission is missing only the camera is requested, with code 0; when the
        // camera is already granted the callback returns granted and then asks for storage with
        // code 1.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 0);

        }
    }

    /**
     * The two sequential switches handle the camera result (code 0), which may chain the storage
     * request, and the storage result (code 1); a denial of either shows a toast and closes the
     * screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored so grantResults[0]
        // below is never read out of range.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ToastUtil.ToastShort(mContext, "请先授予相机权限");
                    ManageUploadPicActivity.this.finish();
                } else {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mContext, new
                                String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
        }
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtil.ToastShort(mContext, "请先授予SD卡权限!");
                    ManageUploadPicActivity.this.finish();
                }
                break;
        }
    }

    /**
     * Single click handler for the fixed slots; each id selects confirm, a delete dialog, a photo
     * source sheet or a full-screen preview.
     */
    @OnClick({R.id.iv_confirm, R.id.iv_add_one, R.id.iv_add_two, R.id.iv_image_one, R.id.iv_image_two
            , R.id.iv_delete_one, R.id.iv_delete_two, R.id.iv_image_three, R.id.iv_image_four, R.id.iv_delete_three, R.id.iv_delete_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm:
                // Under review or for "所属商户" merchants confirm just closes, since no changes are
                // allowed.
                if (mState.equals("true")) {
                    ManageUploadPicActivity.this.finish();
                } else {
                    if (mBusinessType.equals("所属商户")) {
                        ManageUploadPicActivity.this.finish();
                    } else {
                        // Card example: front missing gives the front toast; front present and
                        // back card VISIBLE but imgTwoBase empty gives the back toast; otherwise
                        // the screen closes.
                        if (mType.equals("card")) {
                            if (imgOneBase.isEmpty()) {
                                ToastUtil.ToastShort(mContext, "请上传结算卡正面照片！");
                            } else if (mCardTwo.getVisibility() == View.VISIBLE) {
                                if (imgTwoBase.isEmpty()) {
                                    ToastUtil.ToastShort(mContext, "请上传结算卡反面照片！");
                                } else {
                                    ManageUploadPicActivity.this.finish();
                                }
                            } else {
                                ManageUploadPicActivity.this.finish();
                            }
                        } else {
                            // Only "qt" rows without a picked picture block confirm; the toast
                            // takes the name from mmImageList at the same index, so SdList and
                            // mmImageList must stay in the same order.
                            for (int i = 0; i < SdList.size(); i++) {
                                if (SdList.get(i).getImgPath() == null && SdList.get(i).getMercImgType().equals("qt")) {
                                    ToastUtil.ToastShort(mContext, "请上传" + mmImageList.get(i).getTypeName());
                                    return;
                                }
                            }
                            isUploadChange = true;
                            ManageUploadPicActivity.this.finish();
                        }
                    }
                }
                break;
            // Slots three and four only clear the image view; no list or flag is touched.
            case R.id.iv_delete_four:
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("删除附件");
                mDialog.setContentText("确定要删除" + getDeleteHint(4) + "吗？").setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white))
                        .setCancelable(true);
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        mIvImageFour.setImageResource(0);
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.iv_delete_three:
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("删除附件");
                mDialog.setContentText("确定要删除" + getDeleteHint(3) + "吗？").setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white))
                        .setCancelable(true);
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        mIvImageThree.setImageResource(0);
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.iv_delete_two:
                // Refused while under review, before any dialog opens.
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                    return;
                }
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("删除附件");
                mDialog.setContentText("确定要删除" + getDeleteHint(2) + "吗？").setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white))
                        .setCancelable(true);
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        // Clearing imgTwoBase makes confirm demand a new back photo while the back
                        // card is visible.
                        imgTwoBase = "";
                        // Walks backwards so removing an entry does not shift the next index to be
                        // checked.
                        for (int i = imgList.size() - 1; i >= 0; i--) {
                            if (imgList.get(i).getMercImgType().equals("jsyhk_f")) {
                                imgList.remove(i);
                            }
                        }
                        mIvImageTwo.setImageResource(0);
                        mIvDeleteTwo.setVisibility(View.GONE);
                        mIvImageTwo.setVisibility(View.GONE);
                        mIvAddTwo.setVisibility(View.VISIBLE);
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.iv_delete_one:
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                    return;
                }
                mDialog = new ColorDialog(ManageUploadPicActivity.this);
                mDialog.setTitle("删除附件");
                mDialog.setContentText("确定要删除" + getDeleteHint(1) + "吗？").setAnimationEnable(true)
                        .setColor(ContextCompat.getColor(ManageUploadPicActivity.this, R.color.white))
                        .setCancelable(true);
                mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        // Clearing imgOneBase makes confirm demand a new front photo.
                        imgOneBase = "";
                        for (int i = imgList.size() - 1; i >= 0; i--) {
                            if (imgList.get(i).getMercImgType().equals("jsyhk_z")) {
                                imgList.remove(i);
                            }
                        }
                        mIvDeleteOne.setVisibility(View.GONE);
                        mIvImageOne.setImageResource(0);
                        mIvImageOne.setVisibility(View.GONE);
                        mIvAddOne.setVisibility(View.VISIBLE);
                    }
                }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            // Sheet item 0 starts the camera and item 1 the gallery, each with the slot's own
            // request code.
            case R.id.iv_image_four:
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, final int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0:
                                        takePhoto(IMAGE_FOUR_TAKE);
                                        break;
                                    case 1:
                                        choicePhoto(IMAGE_FOUR_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build().show();

                break;
            case R.id.iv_image_three:
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, final int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0:
                                        takePhoto(IMAGE_THREE_TAKE);
                                        break;
                                    case 1:
                                        choicePhoto(IMAGE_THREE_CHOICE);
                                        break;
                                }
                            }
                        })
                        .build().show();
                break;
            // Same guards as addImg, checked before the sheet opens so a refused edit never
            // launches the camera.
            case R.id.iv_add_one:
                if (mBusinessType.equals("所属商户")) {
                    ToastUtil.ToastShort(mContext, "非直属商户无法变更信息!");
                    return;
                }
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "信息正在审核，无法变更信息！");
                    return;
                }
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")//图片
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, final int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0:
                                        takePhoto(IMAGE_ONE_TAKE);//结算卡正面拍照
                                        break;
                                    case 1:
                                        choicePhoto(IMAGE_ONE_CHOICE);//结算卡正面图库
                                        break;
                                }
                            }
                        })
                        .build().show();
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
                new QMUIBottomSheet.BottomListSheetBuilder(this)
                        .addItem("拍照")
                        .addItem("从图库选取")//图片
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, final int position, String tag) {
                                dialog.dismiss();
                                switch (position) {
                                    case 0:
                                        takePhoto(IMAGE_TWO_TAKE);//结算卡反面拍照
                                        break;
                                    case 1:
                                        choicePhoto(IMAGE_TWO_CHOICE);//结算卡反面图库
                                        break;
                                }
                            }
                        })
                        .build().show();
                break;
            // When imgList has entries, the last "jsyhk_z" path wins; when it has none, imgOneBase
            // is used if it holds Base64, else the server URL. Example: imgOneBase "1" sends
            // mJsyhk_zPicture, a picked picture sends its Base64.
            case R.id.iv_image_one:
                Intent intent = new Intent(mContext, PhotoActivity.class);
                if (imgList.size() != 0) {
                    for (int i = 0; i < imgList.size(); i++) {
                        if (imgList.get(i).getMercImgType().equals("jsyhk_z")) {
                            intent.putExtra("url", imgList.get(i).getPath());
                        }
                    }
                } else {
                    intent.putExtra("url", !imgOneBase.equals("1") && !imgOneBase.isEmpty() ? imgOneBase : mJsyhk_zPicture);
                }
                startActivity(intent);
                break;
            case R.id.iv_image_two:
                Intent intent1 = new Intent(mContext, PhotoActivity.class);
                // Same choice for the back: a Base64 imgTwoBase, else the server back URL.
                intent1.putExtra("url", !imgTwoBase.equals("1") && !imgTwoBase.isEmpty() ? imgTwoBase : mJsyhk_fPicture);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Maps a fixed slot number and the current mode to the label used in the delete dialog,
     * matching the titles set in initView for slots 1 and 2.
     */
    private String getDeleteHint(int position) {
        String hint = "";
        switch (position) {
            case 1:
                if ("card".equals(mType)) {
                    return "结算卡正面照片";
                } else if ("sd".equals(mType)) {
                    return "变更申请表";
                } else if ("mobile".equals(mType)) {
                    return "签约协议1";
                }
                break;
            case 2:
                if ("card".equals(mType)) {
                    return "结算卡反面照片";
                } else if ("sd".equals(mType)) {
                    return "签约协议1";
                } else {
                    return "签约协议2";
                }
            case 3:
                if ("card".equals(mType)) {
                    return "结算卡反面照片";
                } else if ("sd".equals(mType)) {
                    return "签约协议2";
                } else {
                    return "签约协议3";
                }
            case 4:
                if ("card".equals(mType)) {
                    return "结算卡反面照片";
                } else if ("sd".equals(mType)) {
                    return "签约协议3";
                } else {
                    return "签约协议2";
                }
        }
        // Reached only for slot 1 with an unrecognised mode or a slot number outside 1 to 4,
        // giving an empty label.
        return hint;
    }


    /**
     * 拍照片
     *
     * @param requestCode Activity中调用时的定义的int值，在做标识
     */
    private void takePhoto(int requestCode) {
        //创建file对象，用于存储拍照后的图片
        File outFile = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        // The capture file in the external storage root is deleted and recreated empty, so a
        // leftover picture from a previous capture cannot be read back after a cancelled one.
        try {
            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // imageUri is set even if file creation failed; onActivityResult decodes whatever is at
        // this path.
        imageUri = Uri.fromFile(outFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定照片保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The request code tells onActivityResult which slot the capture belongs to.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 选取本地照片
     *
     * @param requestCode Activity中调用时的定义的int值，在做标识
     */
    private void choicePhoto(int requestCode) {

        // Prepares a file and imageUri before the gallery opens, in the same way as takePhoto.
        File outFile = new File(Environment.getExternalStorageDirectory(), "outputImage.jpg");
        if (outFile.exists()) {
            outFile.delete();
        }
        try {
            outFile.createNewFile();
        } catch (IOException e) {
        }
        imageUri = Uri.fromFile(outFile);
        // Opens a content picker for any image type; the chosen item's URI comes back as the
        // result Intent's data and handleImageOnKitkat resolves it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Decodes a file scaled down so neither side much exceeds 480 px, keeping Base64 strings
     * small; returns null when the file cannot be decoded.
     */
    private Bitmap compressBitmap(String picturePath) {
        // 压缩照片
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixel memory is used for a large photo.
        opts.inJustDecodeBounds = true;//只是解析Bitmap的尺寸大小
        BitmapFactory.decodeFile(picturePath, opts);

        float srcWidth = opts.outWidth;//得到图片的宽
        float srcHeight = opts.outHeight;//图片的高
        //需要的宽与高
        float destWidth = 480f;
        float destHeight = 480f;

        //得到需要压缩的倍数
        int widthInsize = (int) Math.ceil(srcWidth / destWidth);
        // Example: 3000 x 4000 gives ceil(6.25) = 7 and ceil(8.33) = 9, so the larger factor 9 is
        // used and the decoder may round it down to a power of two, 8, giving 375 x 500.
        int heightInsize = (int) Math.ceil(srcHeight / destHeight);
        // Pictures already within 480 x 480 give factors of 1 and stay at full size; for example
        // 400 x 300 decodes unchanged.
        opts.inSampleSize = 1;
        if (widthInsize > 1 || heightInsize > 1) {
            if (widthInsize > heightInsize) {
                opts.inSampleSize = widthInsize;
            } else {
                opts.inSampleSize = heightInsize;
            }
        }
        //现在已经真的压缩好了
        opts.inJustDecodeBounds = false;
        // The second pass decodes pixels with the sample size chosen above.
        return BitmapFactory.decodeFile(picturePath, opts);
    }


    //重写onActivityResult返回处理拍照，图片显示在ImageView上
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a cancelled capture leaves the empty file created by
        // takePhoto, which decodes to null, so the branch returns without changing anything.
        super.onActivityResult(requestCode, resultCode, data);
        // 商户照片
        if (requestCode == KH_TAKE) {
            // Grid capture: the picture is stored as Base64 and routed to setImg through addImg
            // type 0.
            try {
                File file = new File(new URI(imageUri.toString()));
                Bitmap bitmap = compressBitmap(file.getPath());
                if (bitmap == null) {
                    return;
                }
                String base64bit = BitmapUtils.bitmapToBase64(bitmap);
                addImg(base64bit, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // Gallery picks for every slot go through handleImageOnKitkat, which passes the request
        // code on to displayImage.
        if (requestCode == KH_CHOICE) {
            handleImageOnKitkat(data, KH_CHOICE);
        }
        //结算卡正面照片
        if (requestCode == IMAGE_ONE_TAKE) {
            // Front capture: imgOneBase gets the Base64 before addImg so confirm and the preview
            // see the new picture.
            try {
                File file = new File(new URI(imageUri.toString()));
                Bitmap bitmap = compressBitmap(file.getPath());
                if (bitmap == null) {
                    return;
                }
                String base64bit = BitmapUtils.bitmapToBase64(bitmap);
                imgOneBase = base64bit;
                addImg(base64bit, 1);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_ONE_CHOICE) {
            handleImageOnKitkat(data, IMAGE_ONE_CHOICE);
        }
        //结算卡反面照片
        if (requestCode == IMAGE_TWO_TAKE) {
            // Back capture, mirroring the front branch with imgTwoBase and addImg type 2.
            try {
                File file = new File(new URI(imageUri.toString()));
                Bitmap bitmap = compressBitmap(file.getPath());
                if (bitmap == null) {
                    return;
                }
                String base64bit = BitmapUtils.bitmapToBase64(bitmap);
                imgTwoBase = base64bit;
                addImg(base64bit, 2);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_TWO_CHOICE) {
            handleImageOnKitkat(data, IMAGE_TWO_CHOICE);
        }
        // Slots three and four only show the bitmap; nothing is converted or recorded.
        if (requestCode == IMAGE_THREE_TAKE) {
            try {
                File file = new File(new URI(imageUri.toString()));
                Bitmap bitmap = compressBitmap(file.getPath());
                if (bitmap == null) {
                    return;
                }
                mIvImageThree.setImageBitmap(bitmap);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_THREE_CHOICE) {
            handleImageOnKitkat(data, IMAGE_THREE_CHOICE);
        }
        if (requestCode == IMAGE_FOUR_TAKE) {
            try {
                File file = new File(new URI(imageUri.toString()));
                Bitmap bitmap = compressBitmap(file.getPath());
                if (bitmap == null) {
                    return;
                }
                mIvImageFour.setImageBitmap(bitmap);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == IMAGE_FOUR_CHOICE) {
            handleImageOnKitkat(data, IMAGE_FOUR_CHOICE);
        }
    }


    /**
     * 进行照片处理
     *
     * @param data Intent数据传输
     */
    @TargetApi(19)

    private void handleImageOnKitkat(Intent data, int requestCode) {
        // Resolves a picked image URI to a file path and passes it, with the request code, to
        // displayImage; a missing result Intent or URI, as on a cancelled pick, ends here.
        String imagePath = null;
        if (data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document ids have a type prefix and an id after a colon; the number after the
            // colon selects the image row by _ID.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];//解析的出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Only numeric download document ids are resolved here; others leave the path
                // null.
                if (!docId.isEmpty() && TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if (uri.getScheme() != null) {
            // A plain content URI is queried directly; a file URI or an unknown document provider
            // leaves the path null.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                //如果是content类型的uri，则通过ContentResolver获取图片路径
                imagePath = getImagePath(uri, null);
            }
        }
        // A null path makes displayImage do nothing, so the slot stays as it was.
        displayImage(imagePath, requestCode);//根据图片路径显示图片

    }

    /**
     * 根据Uri和selection来获取真实的图片路径
     *
     * @param uri
     * @param selection
     * @return
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Returns the DATA column of the first row, or null when the query gives no cursor, no
        // rows or no DATA column.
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
     * 根据图片路径显示图片
     *
     * @param imagePath 根据路径获得图片
     */
    private void displayImage(String imagePath, int type) {
        // Turns a file path into a downsampled bitmap and Base64, then routes it by request code;
        // an undecodable file shows a toast.
        if (imagePath != null) {
            Bitmap bitmap = compressBitmap(imagePath);
            if (bitmap == null) {
                ToastUtil.ToastShort(mContext, "照片错误，请重新选择！");
                return;
            }
            String base64bit = BitmapUtils.bitmapToBase64(bitmap);
            // The card strings are updated before addImg so confirm sees the pick.
            if (type == IMAGE_ONE_CHOICE)
                imgOneBase = base64bit;
            else if (type == IMAGE_TWO_CHOICE)
                imgTwoBase = base64bit;
            // KH_CHOICE falls to the last branch and reaches the grid through addImg type 0; slots
            // three and four only show the bitmap.
            if (type == IMAGE_ONE_CHOICE)
                addImg(base64bit, 1);
            else if (type == IMAGE_TWO_CHOICE)
                addImg(base64bit, 2);
            else if (type == IMAGE_THREE_CHOICE || type == IMAGE_FOUR_CHOICE)
                getView(type).setImageBitmap(bitmap);
            else
                addImg(base64bit, 0);
        }
    }

    /**
     * Maps a request code to its slot's ImageView; any code outside the eight slot codes, such as
     * the KH_ pair, gives null, and displayImage only calls it with the slot three and four
     * gallery codes.
     */
    private ImageView getView(int type) {
        ImageView imageView = null;
        switch (type) {
            case IMAGE_ONE_TAKE:
            case IMAGE_ONE_CHOICE:
                imageView = mIvImageOne;
                break;
            case IMAGE_TWO_TAKE:
            case IMAGE_TWO_CHOICE:
                imageView = mIvImageTwo;
                break;
            case IMAGE_THREE_TAKE:
            case IMAGE_THREE_CHOICE:
                imageView = mIvImageThree;
                break;
            case IMAGE_FOUR_TAKE:
            case IMAGE_FOUR_CHOICE:
                imageView = mIvImageFour;
                break;
        }
        return imageView;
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
     * Grid of attachments in "sd" mode; each row shows its label and either an add icon or the
     * picture from SdList, the row's Base64, or its URL.
     */
    public class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mmImageList.size();
        }

        /**
         * getItem returns the position and getItemId always 0; the rows are read from mmImageList
         * by position, not through these.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is never reused, so each row's
            // listeners and the tempConvertView they set refer to that row's own view.
            final View notConvertView = View.inflate(mContext, R.layout.photo_grid_item, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) notConvertView.findViewById(R.id.iv_img);//动态加载的IV
            holder.iv_add = (ImageView) notConvertView.findViewById(R.id.iv_add);//添加图标
            holder.iv_delete = (ImageView) notConvertView.findViewById(R.id.iv_delete);//删除图标
            holder.name = (TextView) notConvertView.findViewById(R.id.name);//名称
            holder.root_view = notConvertView.findViewById(R.id.root_view);
            notConvertView.setTag(holder);
            // 设置GridView中图片宽高都为屏幕宽一半
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Images are square at half the screen width, for example 1080 px wide gives 540 x 540
            // for both the picture and the add icon.
            int width = dm.widthPixels / 2;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = width;
            lp.height = width;
            holder.iv_img.setLayoutParams(lp);
            holder.iv_add.setLayoutParams(lp);
            // root_view is shown only on the last row.
            if (position == mmImageList.size() - 1) {
                holder.root_view.setVisibility(View.VISIBLE);
            } else {
                holder.root_view.setVisibility(View.GONE);
            }
            // For the "qt" row this is "1", which selects the empty-slot display.
            final String imgPath = mmImageList.get(position).getPath();
            //隐藏删除图标
            if (TextUtils.isEmpty(imgPath) || imgPath.equals("1")) {//没有图片就隐藏删除图标并且加载默认图片
                holder.iv_add.setVisibility(View.VISIBLE);//添加图标显示
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_img.setVisibility(View.GONE);//动态加载的IV隐藏
            } else {

                holder.iv_add.setVisibility(View.GONE);//添加图标不显示
                holder.iv_img.setVisibility(View.VISIBLE);//动态加载的IV显示
                // A row holding a picture shows its delete icon only for a "直属商户" merchant not
                // under review.
                if (mBusinessType.equals("直属商户")) {
                    if (mState.equals("true")) {
                        holder.iv_delete.setVisibility(View.GONE);
                    } else {
                        holder.iv_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.iv_delete.setVisibility(View.GONE);
                }
            }

            // Overwritten on every bind; the picker handlers set it again before launching.
            addPosition = position;
            //进行加载图片
            //有新的bitmap传递过来就显示新的加载的bitmap
            if (SdList.get(position).getImgPath() != null) {
                // A picture picked into SdList takes precedence over the row's own data and always
                // shows the delete icon, whatever the business type or review state.
                System.out.println("显示照片");
                holder.iv_img.setVisibility(View.VISIBLE);
                holder.iv_add.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.iv_img.setImageBitmap(BitmapUtils.base64ToBitmap(SdList.get(position).getImgPath()));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                BitmapUtils.base64ToBitmap(SdList.get(position).getImgPath()).compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] src = baos.toByteArray();
                Glide.with(mContext).load(src).into(holder.iv_img);
            } else {
                //进行设置本地Bitmap
                if (imgPath.equals("2")) {
                    // Path "2" means the picture came from setImg and its Base64 is in the row.
                    holder.iv_img.setVisibility(View.VISIBLE);//动态加载的IV显示
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitmapUtils.base64ToBitmap(mmImageList.get(position).getBase64()).compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] src = baos.toByteArray();
                    Glide.with(mContext).load(src).into(holder.iv_img);
                    holder.iv_img.setImageBitmap(BitmapUtils.base64ToBitmap(mmImageList.get(position).getBase64()));
                } else if (!TextUtils.isEmpty(imgPath) && !imgPath.equals("1")) {
                    //进行设置网络图片
                    Glide.with(mContext).load(imgPath).placeholder(R.drawable.temp_img)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.iv_img);
                }
            }
            //设置添加图片文字
            holder.name.setText(mmImageList.get(position).getTypeName());
            // Leaves the type of the last bound row for addImg's type 0 branch.
            mMercImgType = mmImageList.get(position).getMercImgType();


            //ImageView控件是添加图标才能用
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the business type is checked here; the review state is checked by
                    // addImg after the picture returns.
                    if (mBusinessType.equals("所属商户")) {
                        ToastUtil.ToastShort(mContext, "非直属商户无法变更信息!");
                        return;
                    }
                    new QMUIBottomSheet.BottomListSheetBuilder(mContext)
                            .addItem("拍照")
                            .addItem("从图库选取")//图片
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, final int p, String tag) {
                                    dialog.dismiss();
                                    // Saved only when an option is chosen, so dismissing the sheet
                                    // leaves the previous target untouched.
                                    tempConvertView = notConvertView;// 获取了当前的图片的item布局
                                    switch (p) {//点击拍照
                                        case 0:
                                            // Set right before the picker opens so setImg writes
                                            // to this row whatever rows were bound in between.
                                            addPosition = position;
                                            takePhoto(KH_TAKE);
                                            //打开相机
                                            break;
                                        case 1:
                                            addPosition = position;
                                            choicePhoto(KH_CHOICE);
                                            break;

                                    }
                                }
                            })
                            .build().show();
                }
            });
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ColorDialog mDialog = new ColorDialog(mContext);
                    mDialog.setTitle("删除照片");
                    mDialog.setContentText("确定要删除" + mmImageList.get(position).getTypeName() + "吗？").setAnimationEnable(true)
                            .setColor(ContextCompat.getColor(mContext, R.color.white))
                            .setCancelable(true);
                    mDialog.setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();
                            // The review check runs after the user confirms, so under review the
                            // dialog closes with a toast and nothing changes.
                            if (mState.equals("true")) {
                                ToastUtil.ToastShort(mContext, "信息正在审核，无法变更！");
                                return;
                            }
                            // Id, merchant id and type of the deleted row are kept for a later
                            // addImg type 0 call.
                            mId = mmImageList.get(position).getId();
                            mMercId = mmImageList.get(position).getMercId() + "";
                            mercImgType = mmImageList.get(position).getMercImgType();
                            // Path "1" and a null imgPath make the row render as empty again, and
                            // confirm and onDestroy then treat it as not filled.
                            mmImageList.get(position).setPath("1");
                            SdList.get(position).setImgPath(null);
                            // Invalidating makes the grid rebuild every row through getView.
                            mAdapter.notifyDataSetInvalidated();
                            // Removing the row 0 picture clears isUploadChange, reversing what
                            // onDestroy or confirm would otherwise set.
                            if (position == 0) {
                                isUploadChange = false;
                            }
                        }
                    }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                        @Override
                        public void onClick(ColorDialog dialog) {
                            dialog.dismiss();

                        }
                    }).show();
                }
            });
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进行图片预览显示
                    Intent intent = new Intent(mContext, PhotoActivity.class);
                    // Preview source order: picked Base64 in SdList, then the row's Base64 when
                    // its path is "2", else the path itself.
                    intent.putExtra("url", SdList.get(position).getImgPath() != null ?
                            SdList.get(position).getImgPath() : mmImageList.get(position).getPath().equals("2") ?
                            mmImageList.get(position).getBase64() : mmImageList.get(position).getPath());
                    startActivity(intent);
                }
            });

            return notConvertView;
        }

        /**
         * Holds the row's views looked up in getView and is attached as the view's tag.
         */
        class ViewHolder {
            ImageView iv_img;
            ImageView iv_add;//添加图片
            ImageView iv_delete;//删除
            TextView name;
            View root_view;
            LinearLayout ll_confirm;

        }
    }

    /**
     * "" means no front or back photo, "1" means the server has one, and any other value is the
     * Base64 of a newly picked picture; confirm and the previews read these.
     */
    private String imgOneBase = "";
    private String imgTwoBase = "";

}
