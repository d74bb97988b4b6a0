/*
 * Shows the outcome of the identity and liveness check and uploads the captured data. On a fresh
 * start it clears the shared CollectInfoInstance result. If body detection succeeded, it starts an
 * UploadPhotoThread and shows a waiting bar. Otherwise it stores -4 as the compare code. The
 * thread reports back through mHandler, which stops the thread, turns the ID-card, selfie and
 * liveness photos into Base64, and posts the ID photo and the liveness string through OkGo in
 * requestData. The compare code and text are saved in onSaveInstanceState, so a recreated activity
 * restores them instead of starting the thread again.
 */
package com.fentetec.hbpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.StringTools;
import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.UploadPhotoThread;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.NV21PhotoBufParam;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.Log;
import com.drabetec.view.WaitingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别结果
 */

public class ResultActivity extends BaseActivity {

    /**
     * Process-wide singleton shared with the capture screens and the upload thread; it carries
     * photo buffers and compare results.
     */
    private CollectInfoInstance mInfoInstance;
    /**
     * Bundle keys for the compare code and compare text that survive activity recreation.
     */
    public static final String KEY_RETURN = "iReturn";
    public static final String KEY_INFO = "strInfo";
    public String TAG = getClass().getSimpleName();

    private WaitingBar mWaitingBar;
    private TextView mShowResult;
    private Button mBtnReac;
    private Button mBtnCheckR;
    private LinearLayout mLinShowResult;
    private boolean mCanCheckBlackout;
    private UploadPhotoThread mUploadThread;
    /**
     * Filled only when the handler gets a message with what == 1; otherwise it stays null and is
     * still posted as bat_base.
     */
    private String strData;//活体验证结果
    private boolean mVideo_check;//视频认证

    private Dialog dialog;
    Button bt_back;
    ImageView btn_back;
    private Bitmap idCardBitmap;
    private String idCardImage;
    private Bitmap renlianBitmap;
    private String renlianImage;
    private String huotiImage;
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is sized without a status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_result);

        // Added to the application's activity list and removed in onDestroy.
        BaseApplication.activityList.add(this);

        // Views are bound before the singleton check, so the back buttons work even when the
        // method returns early.
        initView();
        mInfoInstance = CollectInfoInstance.getInstance();
        if (mInfoInstance == null) return;

        if (savedInstanceState != null) {
            // -123 marks "no saved result"; any other value means the activity is being recreated
            // and the check already ran.
            int iRet = savedInstanceState.getInt(KEY_RETURN, -123);
            Log.i("==savedInstanceState:" + iRet + ":" + savedInstanceState.getString(KEY_INFO));
            if (iRet != -123) {
                mInfoInstance.setiCompareSucess(iRet);
                mInfoInstance.setStrCompareResult(savedInstanceState.getString(KEY_INFO));
                mCanCheckBlackout = false;
                return;
            }
        }
        // The old compare result is cleared before the new flow starts, so restored values are not
        // mixed with a new run.
        mInfoInstance.clearResult();
        if (mInfoInstance.isBodySuccess()) {
            mShowResult.setTextColor(getResources().getColor(R.color.desc_right));
            mWaitingBar.setVisibility(View.VISIBLE);
            // The thread is started only on the body-success path; its result comes back through
            // mHandler.
            startThread();
            mCanCheckBlackout = true;
        } else {
            // 比对结果
            mInfoInstance.setiCompareSucess(-4);
            mCanCheckBlackout = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when the singleton was unavailable, so the next onCreate sees -123 and
        // runs a fresh flow.
        if (mInfoInstance != null) {
            outState.putInt(KEY_RETURN, mInfoInstance.getiCompareSucess());
            outState.putString(KEY_INFO, mInfoInstance.getStrCompareResult());
        }
    }

    private void initView() {

        // Defaults to false when the caller passes no video_check extra.
        mVideo_check = getIntent().getBooleanExtra("video_check", false);
        mWaitingBar = (WaitingBar) findViewById(R.id.waitingBars);
        // Hidden until onCreate starts the upload thread; mHandler hides it again when the result
        // arrives.
        mWaitingBar.setVisibility(View.GONE);

        mShowResult = (TextView) findViewById(R.id.result);

        mBtnReac = (Button) findViewById(R.id.re_action);
        mBtnCheckR = (Button) findViewById(R.id.check_result);

        mLinShowResult = (LinearLayout) findViewById(R.id.lin_show_result);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        bt_back = (Button) findViewById(R.id.bt_back);

        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 显示认证结果信息
     * @param iReturnCode
     * @param info
     */

    private void showAuthResult(int iReturnCode, String info) {
        // Maps a compare code to a label and colour: 0 is success and also extracts the photos, -1
        // is not sure, -2/-12/-13/-14/-26/-27 share the fail label, -4 is body-check failure, -120
        // uses the network-cancel label, and any other code gets the none label.
        mShowResult.setTextSize(22);
        if (iReturnCode == 0) {
            mShowResult.setText(R.string.label_result_success);
            mShowResult.setTextColor(getResources().getColor(R.color.alert_success));
            idCardBitmap = getPhoto(0);
            idCardImage = StringTools.bitmapToBase64(idCardBitmap);
            renlianBitmap = getPhoto(1);
            renlianImage = StringTools.bitmapToBase64(renlianBitmap);
            outImgParam = new NV21PhotoBufParam();
            if (InvokeSoLib.getInstance() != null)
                iTotalCount = InvokeSoLib.getInstance().getOFPhotoNum();
            // Each pass overwrites huotiBitmap, so only the last index's photo is kept; with a
            // count of 0 the previous bitmap, null at first, is encoded.
            for (int i = 0; i < iTotalCount; i++) {
                outImgParam = new NV21PhotoBufParam();
                huotiBitmap = getPhoto(outImgParam, i);
            }
            huotiImage = StringTools.bitmapToBase64(huotiBitmap);
        }else{
            if (iReturnCode == -1) {
                mShowResult.setText(R.string.label_result_notsure);
                mShowResult.setTextColor(getResources().getColor(R.color.alert_warn));
            } else {
                mShowResult.setTextColor(getResources().getColor(R.color.alert_danger));

                if (iReturnCode == -2
                        || iReturnCode == -12
                        || iReturnCode == -13
                        || iReturnCode == -14
                        || iReturnCode == -26
                        || iReturnCode == -27
                        ) {
                    mShowResult.setText(R.string.label_result_fail);
                } else if (iReturnCode == -4) {
                    mShowResult.setText(R.string.label_auth_body_fail);
                } else if (iReturnCode == -120){
                    mShowResult.setText(R.string.label_cancel_net);
                    // The -120 label uses smaller text and the neutral desc_right colour instead
                    // of the danger colour set just above.
                    mShowResult.setTextSize(15);
                    mShowResult.setTextColor(getResources().getColor(R.color.desc_right));
                } else {
                    mShowResult.setText(R.string.label_result_none);
                }
            }
        }

    }

    //照片计数
    private int iTotalCount = 0;
    private Bitmap huotiBitmap;

    /**
     * 0：身份证正面，1：现场自拍照
     *
     * @param iType
     * @return
     */
    private Bitmap getPhoto(int iType) {
        // Falls back to the warn drawable when the singleton is missing, the buffer is null or
        // iType is neither 0 nor 1; the result is scaled through BmpUtil.getScaleBitmap with 640.
        byte[] byteData = null;
        if (CollectInfoInstance.getInstance() != null) {
            if (iType == 0)
                byteData = CollectInfoInstance.getInstance().getFrontId();
            else if (iType == 1)
                byteData = CollectInfoInstance.getInstance().getSelBuffer();
        }
        Bitmap bmp = null;
        if (byteData == null) {
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.warn);
        } else {
            bmp = BitmapFactory.decodeByteArray(byteData, 0, byteData.length);
        }
        // 缩放图片
        return BmpUtil.getScaleBitmap(bmp, 640, false);
    }

    private YuvImage mYuvImg = null;
    private Bitmap mBMPTemp = null;
    private ByteArrayOutputStream mOutStream;

    /**
     * The native library fills outImgParam with an NV21 frame. It is compressed to JPEG at quality
     * 100, decoded, rotated by -90 degrees and shrunk so its pre-rotation height is at most 240.
     * For example, a height of 480 gives a scale of 0.5. When FeatureBuf is null, the bitmap from
     * the previous call, or null, is returned.
     */
    private Bitmap getPhoto(NV21PhotoBufParam outImgParam, int iIndex) {
        if (InvokeSoLib.getInstance() != null)
            InvokeSoLib.getInstance().getPhotoNV21Buffer(iIndex, outImgParam);

        if (outImgParam.FeatureBuf != null) {
            mOutStream = new ByteArrayOutputStream();
            mYuvImg = new YuvImage(outImgParam.FeatureBuf, ImageFormat.NV21, outImgParam.iWidth, outImgParam.iHeight,
                    null);
            mOutStream.reset();
            mYuvImg.compressToJpeg(new Rect(0, 0, outImgParam.iWidth, outImgParam.iHeight), 100, mOutStream);
            mBMPTemp = BitmapFactory.decodeByteArray(mOutStream.toByteArray(), 0, mOutStream.size());
            Matrix mtx = new Matrix();
            mtx.postRotate(-90.0F);

            if (mBMPTemp.getHeight() > 240.0F) {
                float scale = 240.0F / (float) mBMPTemp.getHeight();
                mtx.postScale(scale, scale);
            }
            mBMPTemp = Bitmap.createBitmap(mBMPTemp, 0, 0, mBMPTemp.getWidth(), mBMPTemp.getHeight(), mtx, true);
        }
        return mBMPTemp;
    }

    @Override
    protected void onDestroy() {
        // The upload thread is stopped before the superclass teardown, so it does not go on
        // posting to mHandler.
        ExitThread();
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }


    /**
     * 上传视频认证数据
     *
     * @param type
     */
    public void requestData(int type, String... strings) throws IOException {
        // The loading tip cannot be dismissed by the user; only onSuccess and onError close it.
        tipDialog = new QMUITipDialog.Builder(ResultActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍等...").create();
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
        String url = URLManager.BASE_URL + "pmsagentinfo/videoCheck.action";
        Map<String, String> params = new HashMap<>();
        // The agent number is read from BaseApplication storage under "username", with "" as the
        // default.
        params.put("agentNum", BaseApplication.get("username", ""));
        params.put("frsfz_base", idCardImage);
        params.put("bat_base", strData);

        ((PostRequest) OkGo.post(url)
                .params(params)
                .isMultipart(true))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {


                        android.util.Log.d(TAG, "onSuccess: " + s);
                        tipDialog.dismiss();
                        bt_back.setVisibility(View.VISIBLE);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only reply code "0000" shows the success text; any other code shows
                            // the server msg and sets the stored "videocheck" flag to "0".
                            if (jsonObject.getString("code").equals("0000")) {
                                mShowResult.setText("认证成功！");

                            } else {
                                mShowResult.setText(jsonObject.getString("msg"));
                                BaseApplication.set("videocheck", "0");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tipDialog.dismiss();
                            mShowResult.setText("服务器异常");
                            BaseApplication.set("videocheck", "0");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network error shows the back button and a generic message, but leaves
                        // the "videocheck" flag unchanged.
                        bt_back.setVisibility(View.VISIBLE);
                        tipDialog.dismiss();
                        mShowResult.setText("服务器异常");

                    }
                });
    }

    /**
     * @param activity 当前页面
     * @param json      java服务器请求数据的响应
     * @throws JSONException
     */
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {
        // Code "A0798" is passed to DialogUtils.sessionUnable; "A0000" and every other code put
        // the server's msg into the result view.
        String code = json.getString("code");
        if (code.equals("A0000")) {
            String strStatus = json.getString("msg");
            mShowResult.setText(strStatus);

        } else if (code.equals("A0798")) {
            DialogUtils.sessionUnable(activity);
        } else {
            String strStatus = json.getString("msg");
            mShowResult.setText(strStatus);
        }
    }

    /**
     * 获取提示框
     *
     * @return
     */
    public Dialog getDialog() {
        // Created once through DialogUtils.loading and reused on later calls.
        if (dialog == null) {
            dialog = DialogUtils.loading(this);
        }
        return dialog;
    }

    /**
     * 获取到活体检测数据
     */

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what==1){
                strData = (String)msg.obj;
                AppLog.e("aa","strDataHandler-------------------"+strData);
            }
            mWaitingBar.setVisibility(View.GONE);

            // The thread and the helper thread are ended before the isDestroyed check, so they are
            // stopped even when the screen is already gone.
            ExitThread();
            CollectInfoInstance infoInstance = CollectInfoInstance.getInstance();
            infoInstance.endHelperThread();
            // Once the activity is destroyed, no photos are decoded and no upload is sent.
            if (isDestroyed()) return;
            boolean isShowResult = mIsShowResult;
            mCanCheckBlackout = false;

            idCardBitmap = getPhoto(0);
            idCardImage = StringTools.bitmapToBase64(idCardBitmap);
            renlianBitmap = getPhoto(1);
            renlianImage = StringTools.bitmapToBase64(renlianBitmap);
            outImgParam = new NV21PhotoBufParam();
            if (InvokeSoLib.getInstance() != null)
                iTotalCount = InvokeSoLib.getInstance().getOFPhotoNum();
            for (int i = 0; i < iTotalCount; i++) {
                outImgParam = new NV21PhotoBufParam();
                huotiBitmap = getPhoto(outImgParam, i);
            }
            huotiImage = StringTools.bitmapToBase64(huotiBitmap);


            try {
                // Upload starts only after the photos are encoded, because requestData reads
                // idCardImage and strData.
                requestData(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 开启线程
     */
    private void startThread() {
        // The null guard keeps a second call from starting another thread while one is running.
        if (mUploadThread == null) {
            mUploadThread = new UploadPhotoThread(mInfoInstance, mHandler);
            mUploadThread.ThreadBegin();
        }
    }

    /**
     * 停止线程
     */
    private void ExitThread() {
        // Calling this more than once does nothing after the first call, because the reference is
        // cleared; onDestroy and mHandler both call it.
        if (mUploadThread != null) {
            mUploadThread.ThreadEnd();
            mUploadThread = null;
        }
    }

    private boolean mIsShowResult = true;
    /**
     * Replaced with a new instance before each native fill in the photo loops.
     */
    NV21PhotoBufParam outImgParam = null;

}
