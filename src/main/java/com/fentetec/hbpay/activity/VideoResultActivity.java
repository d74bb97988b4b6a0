/*
 * Shows the outcome of a silent liveness capture and uploads the captured face image for checking.
 * initView reads the resultCode extra and the image bytes from SilentLivenessImageHolder. When
 * both are present it decodes a Bitmap and calls uploadData; otherwise it shows the failure text
 * at once. uploadData sends the agent number, name, decrypted ID and Base64 image as encrypted
 * JSON, then decrypts the reply and records the outcome in the application's videoCheck value
 * before showing the server's message.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.SilentLivenessImageHolder;
import com.fentetec.hbpay.utils.StringTools;
import com.fentetec.hbpay.utils.ToastUtil;
import com.drabetec.view.WaitingBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoResultActivity extends BaseActivity {

    @BindView(R.id.result)
    TextView mResult;
    @BindView(R.id.result_des)
    TextView mResultDes;
    @BindView(R.id.waitingBars)
    WaitingBar mWaitingBars;
    @BindView(R.id.lin_show_result)
    LinearLayout mLinShowResult;
    @BindView(R.id.re_action)
    Button mReAction;
    @BindView(R.id.check_result)
    Button mCheckResult;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.result_bg)
    ImageView mResultBg;

    /**
     * This screen sends nothing through the BaseActivity request path: these four overrides are
     * empty, and filter always returns false.
     */
    @Override
    public void requestData(int type, String... strings) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject json, int type, String... strings) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_result);
        ButterKnife.bind(this);
        initView();
    }

    @Override

    public void initView() {

        mBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing extra yields 0. RESULT_OK is -1, so only an explicit OK result starts the
        // upload; RESULT_CANCELED (0) or no extra at all goes to the failure branch.
        int resultCode = getIntent().getIntExtra("resultCode", 0);
        if (resultCode == RESULT_OK) {
            byte[] data = SilentLivenessImageHolder.getImageData();
            // Null or zero-length image data counts as a failed capture, the same as a non-OK
            // result.
            if (data != null && data.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                uploadData(bitmap);
            } else {
                mBtBack.setVisibility(View.VISIBLE);
                mResultBg.setVisibility(View.VISIBLE);
                mResult.setText("活体检测失败");
            }
        } else {
            mBtBack.setVisibility(View.VISIBLE);
            mResultBg.setVisibility(View.VISIBLE);
            mResult.setText("活体检测失败");
        }

    }

    /**
     * Writes photo.jpg in the root of external storage at JPEG quality 90, replacing any existing
     * content. If compress throws, a toast is shown and the stream is still flushed and closed; IO
     * errors are only printed.
     */
    public static void saveBitmap(Context context, Bitmap bm) {
        String storageDir = Environment.getExternalStorageDirectory().getPath();

        try {
            //打开指定路径的文件,如果f不存在,就创建它。
            File f = new File(storageDir, "photo.jpg");
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }

            FileOutputStream outStream = new FileOutputStream(f);

            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, outStream);


            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(context, "照片错误，请重新");
            }

            outStream.flush();
            outStream.close();

        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    private void uploadData(Bitmap bitmap) {
        getTipDialog().show();
        HashMap<String, String> params = new HashMap<>();
        String imageBase64 = StringTools.bitmapToBase64(bitmap);
        // Stored values default to empty strings. The ID is stored encrypted and decoded here; if
        // decoding fails, the crpIdNo key is left out of the map.
        params.put("agentNum", BaseApplication.get("user", ""));
        try {
            params.put("corName", BaseApplication.get("corporatname", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("crpIdNo", Des3Util.decode(BaseApplication.get("id", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.lidroid.xutils.util.LogUtils.d(params.keySet().toString());
        params.put("imageStr", imageBase64);
        // The whole map, image included, is serialised to JSON and then Des3-encrypted into the
        // single requestData field.
        String toJson = new Gson().toJson(params);
        com.lidroid.xutils.util.LogUtils.d(imageBase64);
        try {
            OkGo.post(URLManager.BASE_URL + "pmsagentinfo/agentVedioCheck.action")
                    .params("requestData", Des3Util.encode(toJson))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The back button and background are shown before parsing, so they
                            // appear whatever the outcome.
                            getTipDialog().dismiss();
                            mBtBack.setVisibility(View.VISIBLE);
                            mResultBg.setVisibility(View.VISIBLE);
                            com.lidroid.xutils.util.LogUtils.d(s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // The reply carries its payload encrypted in responseData. Only a
                                // decrypted code of "0000" sets videoCheck to "1"; any other code,
                                // any parse or decrypt error, or a network error sets it to "0".
                                String responseData = jsonObject.getString("responseData");
                                String decode1 = Des3Util.decode(responseData);
                                com.lidroid.xutils.util.LogUtils.d(decode1);
                                JSONObject jsonObject1 = new JSONObject(decode1);
                                String code = jsonObject1.getString("code");
                                if (code.equals("0000")) {
                                    BaseApplication.set("videoCheck", "1");
                                } else {
                                    BaseApplication.set("videoCheck", "0");
                                }
                                mResult.setText(jsonObject1.getString("msg"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                BaseApplication.set("videoCheck", "0");
                                mResult.setText("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A network failure closes the tip dialog, shows the back controls and
                            // reports a server error both in the result text and as a toast.
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            mBtBack.setVisibility(View.VISIBLE);
                            mResultBg.setVisibility(View.VISIBLE);
                            mResult.setText("服务器异常");
                            BaseApplication.set("videoCheck", "0");
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
