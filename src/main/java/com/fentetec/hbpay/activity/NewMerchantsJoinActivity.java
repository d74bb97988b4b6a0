/*
 * Shows the logged-in agent's merchant-registration QR code and lets the user save it as an image.
 * onCreate sizes the white panel, then posts the agent number and token to the agent lookup
 * endpoint. On code "0000" the QR text from the response is stored in regMercQRCode, and setCode
 * renders it and reveals rl_view. Tapping the save image captures rl_view into the gallery if
 * write-storage permission is held. Without that permission, a confirmation dialog leads to
 * checkPermission, whose request code 0 is what onRequestPermissionsResult checks.
 */
package com.fentetec.hbpay.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.PersonalInfoEntity;
import com.fentetec.hbpay.entity.SearchMercFeeResponseDTO;
import com.fentetec.hbpay.utils.BitmapUtils;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.ViewSaveImageUtils;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/*新商户入网*/
public class NewMerchantsJoinActivity extends BaseActivity {
    /**
     * Text encoded into the QR image; it stays empty until the lookup succeeds, and only onSuccess
     * assigns it.
     */
    private String regMercQRCode = "";
    private String banknum;
    @ViewInject(R.id.iv_code)
    ImageView iv_code;
    @ViewInject(R.id.ll_white)
    RelativeLayout ll_white;
    @ViewInject(R.id.top_back_btn)
    LinearLayout top_back_btn;
    @ViewInject(R.id.top_title)
    TextView top_title;
    @ViewInject(R.id.iv_click)
    ImageView iv_click;
    /**
     * Hidden until setCode makes it visible; it is also the view captured as the saved image, so
     * everything inside it ends up in the picture.
     */
    @ViewInject(R.id.rl_view)
    RelativeLayout rl_view;
    SearchMercFeeResponseDTO.ResponseBean mSearchMercFeeResponseDTO;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_merchants_join);
        ViewUtils.inject(this);
        // Adds the screen to the shared activity list; onDestroy removes it, so the two calls must
        // stay paired.
        BaseApplication.activityList.add(this);
        initView();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        int h = d.getHeight();
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ll_white.getLayoutParams(); //取控件当前的布局参数
        // Integer arithmetic: for a 1920 px screen the panel gets 1920 - 640 = 1280 px, two thirds
        // of the height.
        linearParams.height = h - h / 3;// 控件的高设为屏幕高的三分之二
        ll_white.setLayoutParams(linearParams);
        // The progress dialog is dismissed in both onSuccess and onFailure, so every path out of
        // the request closes it.
        getTipDialog().show();
        final String url = URLManager.BASE_URL + "pmsagentinfo/findByOne.action";
        RequestParams params = new RequestParams();
        // The agent number comes from the "user" key and falls back to an empty string if it is
        // absent.
        params.addBodyParameter("agentNum", BaseApplication.get("user", ""));
        params.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getTipDialog().dismiss();
                LogUtils.d(responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only "0000" counts as success; any other code shows the server's msg text
                    // instead of a QR code.
                    if (jsonObject.getString("code").equals("0000")) {
                        JSONObject response = jsonObject.getJSONObject("response");
                        PersonalInfoEntity personalInfoEntity = FastJsonUtils.getBean(response.toString(), PersonalInfoEntity.class);
                        regMercQRCode = personalInfoEntity.getRegMercQRCode();
                        setCode();
                    } else {

                        ToastUtil.ToastShort(NewMerchantsJoinActivity.this, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.ToastShort(NewMerchantsJoinActivity.this, "账户已在别处登录，请重新登录");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(NewMerchantsJoinActivity.this, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Encodes the current regMercQRCode as a 600 px QR bitmap and makes the container visible; it
     * is called after a successful lookup and again after each save attempt.
     */
    private void setCode() {
        /*加载二维码*/
        Bitmap qrImage = BitmapUtils.createQRImage(regMercQRCode, 600, null);
        iv_code.setImageBitmap(qrImage);
        rl_view.setVisibility(View.VISIBLE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.ToastShort(mContext, "拒绝权限可能会导致相关功能无法使用！");
            finish();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

    }

    @Override
    public void initView() {
        top_title.setText("商户入网");
        top_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //加载显示Bitmap
                    Bitmap bitmap = ViewSaveImageUtils.loadBitmapFromView(rl_view);
                    try {
                        // A failed save only shows a toast; setCode below still runs in either
                        // case.
                        BitmapUtils.saveImageToGallery(NewMerchantsJoinActivity.this, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.ToastShort(NewMerchantsJoinActivity.this, "保存失败");
                    }
                    //重新刷新二维码
                    setCode();
                } else {
                    QMUIDialog.MessageDialogBuilder build = new QMUIDialog.MessageDialogBuilder(mContext);
                    build.setTitle("授权提醒");
                    build.setMessage("保存图片功能需要您同意读取储存卡的权限，是否同意？");
                    build.addAction("不同意", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction(0, "同意", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            //可以授权，进行权限申请
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkPermission();
                                }
                            }, 300);

                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Request code 0 is the value onRequestPermissionsResult tests; changing one requires changing
     * the other.
     */
    private void checkPermission() {
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    /**
     * These base-class hooks are left empty. This screen makes its request directly in onCreate
     * rather than through requestData.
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
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.activityList.remove(this);
    }
}
