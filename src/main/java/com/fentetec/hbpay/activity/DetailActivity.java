/*
 * Shows the outcome of a verification run: a swipeable pager of captured images, plus either a
 * single result message or three per-level comparison lines. onCreate wires the views and builds
 * the bitmap list from the shared CollectInfoInstance and the InvokeSoLib frames. It then hands
 * that list to the pager and fills in the result text, so the views must exist before the result
 * is shown. The bitmaps are owned here and recycled in onDestroy, which also removes the activity
 * from BaseApplication.activityList, where onCreate registered it; a button returns to
 * VideoAuthenticationActivity for another attempt.
 */
package com.fentetec.hbpay.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.NV21PhotoBufParam;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.Check;
import com.drabetec.view.CustomViewPager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {
    private CustomViewPager mViewPager;
    private Button mBtnReac;
    private TextView mDetailResul;
    private TextView mDescPoVSId;
    private TextView mDescSelVSBody;
    private TextView mDescSelVSId;
    private List<Bitmap> mBitmaps;

    /**
     * Captions for pager pages by position: the first two match the ID photo and on-site photo
     * added first in initBmps, and the rest label the live-capture frames.
     */
    private String[] pageNames = { "证件照", "现场照", "活体检测1", "活体检测2",
            "活体检测3"};

    /**
     * Scratch objects reused by the frame decoder; mBMPTemp holds the last converted frame and is
     * what that decoder returns.
     */
    private ByteArrayOutputStream mOutStream;
    private Bitmap mBMPTemp = null;
    private YuvImage mYuvImg = null;

    /**
     * Number of live frames reported by InvokeSoLib; it stays 0 when the library instance is
     * unavailable, so only the two photos are shown.
     */
    private int iTotalCount = 0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        BaseApplication.activityList.add(this);

        // Order matters: the pager needs the bitmap list before showImgs, and showResult writes
        // into views that initView looks up.
        initView();
        initBmps();
        showImgs();
        showResult();
    }

    private void initView(){
        mViewPager = (CustomViewPager)findViewById(R.id.viewpager);
        mBtnReac=(Button)findViewById(R.id.re_action);
        mDetailResul =(TextView)findViewById(R.id.detail_result);
        mDetailResul.setVisibility(View.GONE);

        mDescPoVSId = (TextView)findViewById(R.id.DescPoVSId);
        mDescSelVSBody = (TextView)findViewById(R.id.DescSelVSBody);
        mDescSelVSId = (TextView)findViewById(R.id.DescSelVSId);

        mDescPoVSId.setVisibility(View.GONE);
        mDescSelVSBody.setVisibility(View.GONE);
        mDescSelVSId.setVisibility(View.GONE);

        mBtnReac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(CollectInfoInstance.getInstance()!=null){
                    CollectInfoInstance.getInstance().Init();
                }
                Intent intent=new Intent(getApplicationContext(), VideoAuthenticationActivity.class);
                // If a VideoAuthenticationActivity is already in the task, CLEAR_TOP closes the
                // activities above it, this one included, rather than stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void showResult(){
        if(CollectInfoInstance.getInstance()!=null){
            // When none of the three level responses carries text, the single summary message is
            // shown instead of the L1 to L3 lines.
            if(Check.IsStringNULL(CollectInfoInstance.getInstance().getResponse_l1_info())
                    && Check.IsStringNULL(CollectInfoInstance.getInstance().getResponse_l2_info())
                    && Check.IsStringNULL(CollectInfoInstance.getInstance().getResponse_l3_info())){
                mDetailResul.setVisibility(View.VISIBLE);
                showDetailResult();
            }else{
                showCompareInfo();
            }
        }

    }

    private void showDetailResult(){
        if(CollectInfoInstance.getInstance()!=null){
            String info = CollectInfoInstance.getInstance().getStrCompareResult();
            int code = CollectInfoInstance.getInstance().getiCompareSucess();

            // With no usable message text (null, empty or the literal "null"), the failure code
            // picks a stock message. For example, code -5 shows the timeout label, and codes other
            // than -4, -5, -6 and -15 leave the text unchanged.
            if(info == null || "".equals(info) || "null".equals(info)){
                if(code == -4){
                    mDetailResul.setText(R.string.label_auth_body_fail);
                }else if(code == -5){
                    mDetailResul.setText(R.string.label_auth_timeout);
                }else if(code == -6){
                    mDetailResul.setText(R.string.label_auth_compare_error);
                }else if(code == -15){
                    mDetailResul.setText(R.string.label_auth_nobestphoto);
                }
            }else{
                mDetailResul.setText(info);
            }

        }
    }

    private void showCompareInfo(){
        if(CollectInfoInstance.getInstance()!=null){
            mDescPoVSId.setVisibility(View.VISIBLE);
            mDescSelVSBody.setVisibility(View.VISIBLE);
            mDescSelVSId.setVisibility(View.VISIBLE);

            // A response code of 0 styles the line as passed. Any other code styles it as failed,
            // but only when there is info text to show; otherwise the now-visible line keeps its
            // previous text and style.
            if(CollectInfoInstance.getInstance().getResponse_l1_code() == 0){
                setTxtStyle(mDescPoVSId, true);
                mDescPoVSId.setText("L1：" + CollectInfoInstance.getInstance().getResponse_l1_info());
            }else{
                if(!Check.IsStringNULL(CollectInfoInstance.getInstance().getResponse_l1_info())){
                    setTxtStyle(mDescPoVSId, false);
                    mDescPoVSId.setText("L1：" + CollectInfoInstance.getInstance().getResponse_l1_info());
                }
            }
            if(CollectInfoInstance.getInstance().getResponse_l2_code() == 0){
                setTxtStyle(mDescSelVSBody, true);
                mDescSelVSBody.setText("L2：" + CollectInfoInstance.getInstance().getResponse_l2_info());
            }else{
                if(!Check.IsStringNULL(CollectInfoInstance.getInstance().getResponse_l2_info())){
                    setTxtStyle(mDescSelVSBody, false);
                    mDescSelVSBody.setText("L2：" + CollectInfoInstance.getInstance().getResponse_l2_info());
                }
            }
            if(CollectInfoInstance.getInstance().getResponse_l3_code() == 0){
                setTxtStyle(mDescSelVSId, true);
                mDescSelVSId.setText("L3: " + CollectInfoInstance.getInstance().getResponse_l3_info());
            }else{
                if(!Check.IsStringNULL(CollectInfoInstance.getInstance().getResponse_l3_info())){
                    setTxtStyle(mDescSelVSId, false);
                    mDescSelVSId.setText("L3: " + CollectInfoInstance.getInstance().getResponse_l3_info());
                }
            }
        }
    }




    //根据id获取文件并转化成Drawable
    private Drawable getdrawable(int id){
        Resources res = getApplication().getResources();
        return res.getDrawable(id);
    }

    /**
     * 根据id将图片设置到文本左侧
     * @param desc_txt  文本控件
     * @param img_id    图片ID
     */
    private void setTxtLeftDrawable(TextView desc_txt, int img_id){

        // setCompoundDrawables uses the drawable's existing bounds rather than measuring it, which
        // is why the bounds are set before that call.
        Drawable drawable_img = getdrawable(img_id);

        //按图片的最小宽高设置绘制范围
        drawable_img.setBounds(0, 0, drawable_img.getMinimumWidth(), drawable_img.getMinimumHeight());
        //只在文本左侧显示图片
        desc_txt.setCompoundDrawables(drawable_img,null,null,null);
    }

    /**
     * 根据比对结果，将信息展示框设置成相应色系的背景色
     * @param desc_txt  文本控件
     * @param is_right  比对是否通过
     */
    private void setTxtStyle(TextView desc_txt, boolean is_right){

        if(is_right){
            setTxtLeftDrawable(desc_txt, R.drawable.right_bg);

            desc_txt.setBackgroundDrawable(getdrawable(R.drawable.compare_right_bg));

            desc_txt.setTextColor(getResources().getColor(R.color.desc_right));
        }else{
            setTxtLeftDrawable(desc_txt, R.drawable.erro_bg);

            desc_txt.setBackgroundDrawable(getdrawable(R.drawable.compare_erro_bg));

            desc_txt.setTextColor(getResources().getColor(R.color.desc_erro));
        }

        // Padding is set after the background because assigning a background drawable can replace
        // the view's padding with the drawable's own.
        desc_txt.setPadding(10, 10, 10, 10);
    }


    /**
     * 获取证件照、现场照和活体照片
     */
    private void initBmps() {
        // List order is the pager order: index 0 is the ID photo, 1 is the on-site photo, then
        // come frames 0 to iTotalCount-1.
        mBitmaps = new ArrayList<Bitmap>();

        mBitmaps.add(getPhoto(0));              //获取证件照
        mBitmaps.add(getPhoto(1));              //获取现场照
        if(InvokeSoLib.getInstance() != null){
            iTotalCount = InvokeSoLib.getInstance().getOFPhotoNum();
        }

        for(int i=0; i<iTotalCount; i++)
        {
            // A fresh parameter object per frame, so each getPhotoNV21Buffer call fills its own
            // buffer and size fields.
            NV21PhotoBufParam outImgParam = new NV21PhotoBufParam();
            mBitmaps.add(getPhoto(outImgParam, i));
        }

    }

    /**
     * 将Bitmap进行组包，显示到ViewPager上，并且设置ViewPager相应参数
     */
    private void showImgs() {
        // Sets manual paging with dot indicators and per-page captions from pageNames; startPlay
        // is called last, after the images and names are set.
        mViewPager
                .setIndicatorDrawableChecked(
                        R.drawable.dot_now)
                .setIndicatorDrawableUnchecked(
                        R.drawable.dot_def)
                .setAutoPlay(false)
                .setDisplayIndicator(true).setIndicatorGravity(Gravity.CENTER)
                .setImages(mBitmaps).setDisplayPageName(true)
                .setPageNames(pageNames).startPlay();
    }


    /**
     * 通过CollectInfoInstance中的数据获取证件照和现场照
     * @param type  0代表证件照，1代表现场照
     */
    private Bitmap getPhoto(int type) {
        // byteBmp stays null when the shared instance is missing or type is neither 0 nor 1, which
        // yields the warn image.
        byte[] byteBmp = null;
        if(CollectInfoInstance.getInstance()!=null){
            if (0 == type) {
                byteBmp = CollectInfoInstance.getInstance().getFrontId();
            } else if (1 == type) {
                byteBmp = CollectInfoInstance.getInstance().getSelBuffer();
            }
        }

        Bitmap bitmap = null;
        if(null == byteBmp)		//读取数据失败时，填充错误图片
        {
            bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.warn);
        }
        else
        {
            bitmap = BitmapFactory.decodeByteArray(byteBmp, 0, byteBmp.length);
        }

        // Both the decoded photo and the fallback go through BmpUtil.getScaleBitmap with 640
        // before display.
        return BmpUtil.getScaleBitmap(bitmap,640, false);
    }

    /**
     * 获取第iIndex张活体照片
     */
    private Bitmap getPhoto(NV21PhotoBufParam outParam, int iIndex)
    {
        // getPhotoNV21Buffer writes the frame into outParam, whose FeatureBuf, iWidth and iHeight
        // drive the conversion below.
        if(InvokeSoLib.getInstance()!=null){
            InvokeSoLib.getInstance().getPhotoNV21Buffer(iIndex, outParam);
        }
        // When no buffer is filled, the warn drawable is returned, as for the two photos.
        if(null==outParam.FeatureBuf)
        {
            return BitmapFactory.decodeResource(getResources(),R.drawable.warn);
        }
        if(null!=outParam.FeatureBuf)
        {
            mOutStream = new ByteArrayOutputStream();
            mYuvImg = new YuvImage(outParam.FeatureBuf, ImageFormat.NV21, outParam.iWidth, outParam.iHeight, null);
            mOutStream.reset();
            // BitmapFactory cannot decode NV21 directly, so the full frame is compressed to JPEG
            // at quality 100 and decoded back.
            mYuvImg.compressToJpeg(new Rect(0, 0, outParam.iWidth, outParam.iHeight), 100, mOutStream);
            mBMPTemp = BitmapFactory.decodeByteArray(mOutStream.toByteArray(), 0, mOutStream.size());
            Matrix matrix = new Matrix();
            // Rotation and scale are applied in one createBitmap pass, and scaling uses the height
            // before rotation. For example, a 640x480 frame gets 240/480 = 0.5, turns to 480x640
            // and ends at 240x320.
            matrix.postRotate(-90);
            if(mBMPTemp.getHeight() > 240)
            {
                float fScale = 240/(float)mBMPTemp.getHeight();
                matrix.postScale(fScale, fScale);
            }
            mBMPTemp = Bitmap.createBitmap(mBMPTemp, 0, 0, mBMPTemp.getWidth(), mBMPTemp.getHeight(), matrix, true);
        }
        return mBMPTemp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each non-null bitmap in the list, warn fallbacks included; none may be drawn
        // afterwards.
        for (int i = 0; i < mBitmaps.size(); i++) {
            if(mBitmaps.get(i)!=null){
                mBitmaps.get(i).recycle();
            }
        }
        BaseApplication.activityList.remove(this);
    }


}
