/*
 * Runs the agent login screen and a QR-code entry point for new agents. A login tap validates the
 * fields and the agreement checkbox, saves the inputs through BaseApplication's key/value store,
 * and posts a JSON request with OkGo; handleLoginResponse stores the returned token and opens
 * MainActivity. The scan entry offers either the camera scanner (request 1000) or a gallery image
 * (request 3). Both paths take the text after "=" as an agent number, store it and open
 * NewAgentJoinActivity. parseJson and showDownDialog compare a server version code with the
 * installed one and offer an update link.
 */
package com.fentetec.hbpay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.MainActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.LoginRequestPwdDTO;
import com.fentetec.hbpay.entity.UpdateBean;
import com.fentetec.hbpay.entity.UpdateVersion;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.MyMd5;
import com.fentetec.hbpay.utils.QRCodeDecoder;
import com.fentetec.hbpay.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zxing.activity.CaptureActivity;
import com.zxing.decoding.Utils;

import java.io.IOException;
import java.util.Hashtable;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    //打开相册（读取本地图片扫码）
    private static final int IMAGE_REQUEST_CODE = 3;
    private String TAG = getClass().getSimpleName();
    @ViewInject(R.id.agent_num)
    EditText mAgent_num;
    @ViewInject(R.id.password)
    EditText mPassword;
    @ViewInject(R.id.login)
    Button mLogin;
    @ViewInject(R.id.forget_pwd)
    TextView forget_pwd;

    /**
     * initView fills these from the "username" and "password" preferences to prefill the fields;
     * onClick later replaces mPasswordStr with the MD5 digest of the password field.
     */
    private String mUserNameStr, mPasswordStr;
    private Dialog mDialog;
    @ViewInject(R.id.iv_delete)
    ImageView mIv_delete;
    private String deviceID;
    private String versionName;
    private ProgressDialog pdialog;

    private String fileName;
    private TelephonyManager tm;

    /**
     * Clearing the agent field also fires its text watcher, which hides this delete icon again.
     */
    @OnClick(R.id.iv_delete)
    public void delete(View view) {
        mAgent_num.setText("");
        mPassword.setText("");
    }

    /**
     * The checks run in order: empty agent number, empty password, then an unchecked agreement
     * box. Each shows a toast and returns before anything is stored or sent.
     */
    @OnClick(R.id.login)
    public void onClick(View view) throws Exception {
        if (mAgent_num.getText().toString().equals("")) {
            ToastUtil.ToastShort(LoginActivity.this, "请输入代理号");
            return;
        } else if (mPassword.getText().toString().equals("")) {
            ToastUtil.ToastShort(LoginActivity.this, "请输入密码");
            return;
        }

        if (!cbService.isChecked()) {
            ToastUtil.ToastShort(this,"请先勾选用户协议！");
            return;
        }

        // Remembers that the agreement was accepted, so initView pre-checks the box on the next
        // launch.
        BaseApplication.set("service", "true");

        mPasswordStr = mPassword.getText().toString();

        mPasswordStr = MyMd5.getMD5Code(mPasswordStr);

        // Saved before the request is sent, so the fields are remembered even when the login
        // fails.
        saveLoginPreference();
        // These keys are overwritten only when "user" already holds a value; on a first run they
        // are skipped, though doLogin still sets "user".
        if (!BaseApplication.get("user", "").isEmpty()) { //判断SP 有无数据
            BaseApplication.set("user", mAgent_num.getText().toString().trim()); //设置当前登录代理号
            BaseApplication.set("username", mAgent_num.getText().toString().trim()); //设置当前登录代理号
            BaseApplication.set("num", mAgent_num.getText().toString().trim()); //设置当前登录代理号

        }
        doLogin();
    }

    /**
     * Set to true when the update button is tapped and to false when the optional cancel button is
     * tapped.
     */
    public boolean isShowing = true;

    private AlertDialog mAlertDialog;
    private AlertDialog.Builder mBuilder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_login);
        // ButterKnife fills the @BindView fields (cbService, tvService), and ViewUtils fills the
        // @ViewInject fields and wires the @OnClick methods. Both must run after setContentView
        // and before initView, which dereferences these fields.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);

        ViewUtils.inject(this);
        initView();


        // Reset to "0" every time the login screen is created.
        BaseApplication.set("videoCheck", "0");
    }


    private void checkPermission() {
        // Request code 0 is the one onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 适配android M，检查权限
        if (requestCode == 0) {
            // A single denied permission shows the toast and breaks, so the warning appears at
            // most once per request.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.ToastShort(mContext, "拒绝SD卡权限可能会导致更新异常，可到设置中重新授权!");
                    break;
                }
            }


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
        // Sets the initial icon state; after this, the text watcher below keeps it in step with
        // the agent field.
        mIv_delete.setVisibility(TextUtils.isEmpty(mAgent_num.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        //添加代理入网按钮
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final String[] items = new String[]{
                        "扫描", "从图库选取"
                };
                new QMUIBottomSheet.BottomListSheetBuilder(LoginActivity.this)
                        .addItem(items[0])
                        .addItem(items[1])
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {

                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();

                                // Camera and storage permission are both required; if either is
                                // missing, the consent dialog is shown instead of the chosen
                                // option.
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                        && (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {


                                    switch (position) {
                                        case 0:
                                            // Starts the scanner 300 ms after the sheet is
                                            // dismissed; its text comes back in onActivityResult
                                            // under request code 1000.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    startActivityForResult(new Intent(LoginActivity.this.mContext, CaptureActivity.class), 1000);
                                                }
                                            }, 300);

                                            break;
                                        case 1:
                                            selectPicFromLocal();
                                            break;

                                    }
                                } else {
                                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
                                    builder.setTitle("授权提醒");
                                    builder.setMessage("使用扫码入网功能需要您同意相机、读取储存卡的权限，是否同意？");
                                    builder.addAction("不同意", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();


                                        }
                                    });
                                    // Agreeing only asks for the permissions. Nothing resumes the
                                    // scan afterwards, so the user must pick the option again.
                                    builder.addAction(0, "同意", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        checkPermission();
                                                    }
                                                }, 300);
                                            }
                                        });
                                   
                                    builder.show();




                                }


                            }
                        })
                        .build()
                        .show();
            }

        });

        forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password reset screen needs the agent number and receives it as the
                // "agentnum" extra.
                if (TextUtils.isEmpty(mAgent_num.getText().toString().trim())) {
                    ToastUtil.ToastShort(mContext, "请先输入代理号");
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, ChangePwdCodeActivity.class);
                intent.putExtra("agentnum", mAgent_num.getText().toString().trim());
                startActivity(intent);

            }
        });

        mAgent_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the agent number also clears the password, so a saved password never
                // stays next to a blank account.
                if (TextUtils.isEmpty(s.toString())) {
                    mPassword.setText("");
                    mIv_delete.setVisibility(View.GONE);
                } else {
                    mIv_delete.setVisibility(View.VISIBLE);


                }
            }
        });


        // These values come from saveLoginPreference. The setText call below triggers the text
        // watcher, which overrides the visibility chosen at the top of initView.
        mUserNameStr = BaseApplication.get("username", "");
        mPasswordStr = BaseApplication.get("password", "");
        if (BaseApplication.get("service", "false").equals("true")) {
            cbService.setChecked(true);
        }
        mAgent_num.setText(mUserNameStr);
        mPassword.setText(mPasswordStr);
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard "go" action on the password field runs the same path as the login
                // button; returning false lets default handling continue.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    mLogin.callOnClick();
                }
                return false;
            }
        });
        TextView user = (TextView) findViewById(R.id.tv_user);
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebPageActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", URLManager.SERVICE_URL);
                startActivity(intent);
            }
        });
        TextView service = (TextView) findViewById(R.id.tv_service);
        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebPageActivity.class);
                intent.putExtra("title", "隐私权规则");
                intent.putExtra("url", URLManager.PRIVATE_URL);
                startActivity(intent);
            }
        });
    }

    @BindView(R.id.cb_service)
    AppCompatCheckBox cbService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @ViewInject(R.id.tv_scan)
    TextView tv_scan;


    /**
     * The picked image returns in onActivityResult under IMAGE_REQUEST_CODE.
     */
    public void selectPicFromLocal() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_PICK这个Action */
        intent.setAction(Intent.ACTION_PICK);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, IMAGE_REQUEST_CODE);

    }

    //扫码相册二维码
    @SuppressLint("StaticFieldLeak")
    protected Result scanningImage(final String path) {
        // An empty path, for example when the URI could not be resolved, returns before any
        // decoding.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();

        // 获得待解析的图片
        final Bitmap bitmap = BitmapFactory.decodeFile(path);

        // Decoding runs in doInBackground, and onPostExecute handles the text. The method itself
        // always returns null, so callers get the result only through these side effects.
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                return QRCodeDecoder.syncDecodeQRCode(path);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The content must contain "="; the agent number is the piece between the first
                // and second "=". For example "id=123" gives "123", "id=123=x" gives "123", and
                // "id=" gives "", which the check below ignores.
                if (s == null || !s.contains("=")) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.ToastShort(LoginActivity.this, "识别失败");

                        }
                    });
                    return;
                }


                final String agentNum = s.split("=", -1)[1];

                if (!agentNum.isEmpty()) {
                    System.out.println(agentNum);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.ToastShort(LoginActivity.this, "识别成功，代理号：" + agentNum);

                        }
                    });
                    // Same bookkeeping as the camera path: the number goes to "num" and "user",
                    // and "loginIn" is set to "true" before the join screen opens.
                    BaseApplication.set("num", agentNum); // 扫二维码结果存入SP；
                    BaseApplication.set("user", agentNum); // 扫二维码结果存入SP；
                    BaseApplication.set("loginIn", "true"); // 扫二维码结果存入SP；

                    startActivity(new Intent(mContext, NewAgentJoinActivity.class).putExtra("agentNum", agentNum));
                }


            }
        }.execute(path);

        return null;
    }

    /**
     * Returns a buffer of width*height*3/2 bytes in which only the first width*height entries are
     * filled. For a 4x2 bitmap the buffer is 12 bytes, the first 8 hold luminance and the rest
     * stay zero.
     */
    public byte[] rgb2YUV(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bufferLength = width * height * 3 / 2;
        int[] rgb = new int[width * height];
        byte[] yuv = new byte[bufferLength];

        int R, G, B, Y, U, V;
        int index;

        bitmap.getPixels(rgb, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                index = i * width + j;
                // The mask drops the alpha byte, so transparency has no effect on the result.
                int pixel = rgb[index] & 0xffffff;
                R = (pixel >> 16) & 0xff;
                G = (pixel >> 8) & 0xff;
                B = pixel & 0xff;
                //转换为YUV格式
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                Y = Y < 16 ? 16 : (Y > 255 ? 255 : Y);
                // only the Y (luminance) plane is written
                yuv[index] = (byte) Y;
            }
        }
        return yuv;
    }

    /**
     * BaseActivity hooks left empty: login sends its request through doLogin, filter reports
     * false, and getDialog supplies no dialog.
     */
    @Override
    public void requestData(int type, String... strings) throws IOException {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject resExtra, int type, String... strings) throws IOException, JSONException {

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
    protected void onRestart() {
        super.onRestart();
    }

    private UpdateVersion updateVersion;

    private void updateApp() {


    }

    /**
     * An update dialog appears only when the server's code is strictly greater; server 12 against
     * installed 11 shows it, 11 against 11 does not. Any exception is caught and printed without a
     * dialog. That covers malformed JSON, a missing response or app object, or an empty installed
     * version that makes parseInt throw.
     */
    private void parseJson(String json) {
        try {

            Gson gson = new Gson();
            UpdateBean updateBean = gson.fromJson(json, UpdateBean.class);
            LogUtils.d(json);
            final UpdateBean.ResponseBean.AppBean app = updateBean.getResponse().getApp();
            int sercerCode = app.getVersionCode();
            String versionCode = getVersionCode(LoginActivity.this);
            int version = Integer.parseInt(versionCode);
            LogUtils.d("versionCode" + versionCode);
            LogUtils.d("sercerCode" + sercerCode);
            if (sercerCode > version) {

                showDownDialog(app);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog cannot be cancelled by back or outside taps. A cancel button is added only when
     * the flag parses to 0, so any other flag leaves the update button as the only choice. A
     * non-numeric flag throws, and parseJson's catch absorbs it.
     */
    private void showDownDialog(final UpdateBean.ResponseBean.AppBean app) {
        mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("更新");
        mBuilder.setCancelable(false);
        mBuilder.setMessage("发现新版本 v" + app.getVersionName() + "\n" + "\n" + "*" + app.getContent());
        mBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowing = true;
                String downUrl = app.getUrl();
                LogUtils.d(downUrl);
                Intent intent = new Intent();
                // The download URL is opened with a generic VIEW intent, so whatever app handles
                // that URI performs the download.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(downUrl);
                intent.setData(content_url);
                startActivity(intent);


            }
        });
        if (Integer.parseInt(app.getFlag()) == 0) {
            mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    isShowing = false;
                }
            });
        }
        mAlertDialog = mBuilder.create();
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();

        }
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    private String getVersionCode(LoginActivity context) {
        PackageManager packageManager;
        String versionCode = "";
        packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = "" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The registration screen sends back its credentials as the "name" and "pwd" extras, which
        // prefill the form.
        if (resultCode == RESULT_OK && requestCode == URLManager.REQUEST_FORM_REGISTER) {
            if (data != null) {
                mAgent_num.setText(data.getStringExtra("name"));
                mPassword.setText(data.getStringExtra("pwd"));
            }
        }
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                // The scanner returns its decoded text as the "result" extra. It is handled with
                // the same "=" rule as gallery images, and the toast is shown after the join
                // screen starts.
                String s = data.getStringExtra("result");

                if (s.contains("=")) {
                    System.out.println(s);
                    String agentNum = s.split("=", -1)[1];

                    if (!agentNum.isEmpty()) {
                        System.out.println(agentNum);
                        BaseApplication.set("num", agentNum); // 扫二维码结果存入SP；
                        BaseApplication.set("user", agentNum); // 扫二维码结果存入SP；
                        BaseApplication.set("loginIn", "true"); // 扫二维码结果存入SP；
                        startActivity(new Intent(mContext, NewAgentJoinActivity.class).putExtra("agentNum", agentNum));
                        ToastUtil.ToastShort(this, "识别成功，代理号：" + agentNum);
                    }
                }

            }
        }

        if (resultCode == RESULT_OK && requestCode == IMAGE_REQUEST_CODE) {
            // The gallery URI is turned into a file path, and decoding starts on a new thread.
            String photo_path = Utils.getPath(this.getApplicationContext(), data.getData());
            //获取图片路径
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanningImage(photo_path);
                }
            }).start();
        }
    }

    /**
     * Shows the tip dialog until a response arrives. The request carries the trimmed agent number
     * and the trimmed password field text encoded with Des3Util, not the MD5 digest made in
     * onClick. It is wrapped in BaseRequestBean with a null first argument, serialized with
     * FastJson, and posted as the multipart field "requestData".
     */
    private void doLogin() throws Exception {
        getTipDialog().show();
        String url = URLManager.BASE_URL + "sysuser/loginSysUser.action";
        LoginRequestPwdDTO userinfo = new LoginRequestPwdDTO();
        userinfo.setUsername(mAgent_num.getText().toString().trim());
        userinfo.setPassword(Des3Util.encode(mPassword.getText().toString().trim()));
        // "user" is updated before the server answers, whatever the outcome.
        BaseApplication.set("user", mAgent_num.getText().toString().trim());
        BaseRequestBean requestBean = new BaseRequestBean<LoginRequestPwdDTO>(null, userinfo);
        String jsondata = FastJsonUtils.toJson(requestBean);
        RequestParams params = new RequestParams();
        params.addBodyParameter("requestData", jsondata);


        OkGo.<String>post(url)
                .params("requestData", jsondata)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String json, Call call, Response response) {
                        getTipDialog().dismiss();
                        LogUtils.d(json);

                        // An empty body only closes the dialog, with no toast.
                        if (json != null && !json.equals("")) {
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(json);
                                handleLoginResponse(jsonObj);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Reached for a body that is not JSON, and also when
                                // handleLoginResponse finds no "code" or "msg" key.
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            }


                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtil.ToastShort(mContext, "服务器异常");
                        getTipDialog().dismiss();
                    }
                });
    }


    /**
     * The code "0000" means success. The agent number and token from "response" are stored, and
     * the token is installed into OkGo before MainActivity starts, so its requests carry it. If
     * "response" or its keys are missing, the error is printed and MainActivity still opens. Any
     * other code shows the server's "msg" text.
     */
    public void handleLoginResponse(JSONObject jsonObj) throws JSONException {
        if (jsonObj.getString("code").equals("0000")) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);

            JSONObject jsonObject = null;
            try {
                jsonObject = jsonObj.getJSONObject("response");

                BaseApplication.set("sysnumber", jsonObject.getString("sysAgentNum"));
                LogUtils.d(jsonObject.getString("sysAgentNum"));
                BaseApplication.setToken("userToken", jsonObject.getString("userToken"));
                BaseApplication.initOkgoToken(jsonObject.getString("userToken"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            startActivity(intent);

            // Marks the session as logged in and clears the "loginIn" flag that the scan paths set
            // to "true".
            BaseApplication.set("isLogin", true);
            BaseApplication.set("loginIn", "false");
            finish();
        } else {
            String msg = jsonObj.getString("msg");
            ToastUtil.ToastShort(this, msg);
        }
    }


    /**
     * Stores the raw field text, not the digest, so initView can put it back into the fields on
     * the next launch.
     */
    private void saveLoginPreference() {
        BaseApplication.set("username", mAgent_num.getText().toString());
        BaseApplication.set("password", mPassword.getText().toString());

    }
}
