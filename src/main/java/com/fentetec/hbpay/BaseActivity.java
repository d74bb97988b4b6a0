/*
 * Base class for the app's activities. On creation it makes the status bar translucent, creates
 * three shared singletons if they are absent and keeps itself in mContext; on resume it forces
 * portrait and initialises the shared config. Subclasses supply processBusinessWork, which
 * handleResponse and handleResponseForOther call after parsing a JSON reply whose code is "0000".
 * Code "A0798" goes to the session dialog, and any other code shows the reply's msg.
 */
package com.fentetec.hbpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.fentetec.hbpay.utils.DialogUtils;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.SaveTestPhotoInstance;
import com.drabetec.instance.SharedPrefCfgInstance;
import com.lidroid.xutils.http.ResponseInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {
    public Dialog dialog;
    public String TAG = getClass().getSimpleName();
    public Activity mContext;
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        // Each singleton is built with this activity only when its no-argument getInstance returns
        // null, so a construction call happens only while none exists yet.
        if(SharedPrefCfgInstance.getInstance()==null){
            SharedPrefCfgInstance.getInstance(this);
        }
        if(CollectInfoInstance.getInstance()==null){
            CollectInfoInstance.getInstance(this);
        }
        if(SaveTestPhotoInstance.getInstance()==null){
            SaveTestPhotoInstance.getInstance(this);
        }
        mContext = this;
    }

    public void requestData() {

    }

    /**
     * The type value is handed on to processBusinessWork so one subclass can route several
     * requests; params are accepted but not forwarded.
     */
    public void handleResponse(final Activity activity, ResponseInfo<String> result, int type, String... params) {

        // Null or empty bodies are ignored without any message, and parse failures or exceptions
        // from processBusinessWork are only printed.
        if (result.result != null && !result.result.equals("")) {
            try {
                JSONObject jb = new JSONObject(result.result);
                // getString throws JSONException when code is missing, so such replies reach the
                // catch below; for example {"code":"0000"} goes to processBusinessWork, while
                // {"code":"E1","msg":"x"} shows x in a dialog.
                String code = jb.getString("code");
                if (code.equals("0000")) {//请求成功
                    processBusinessWork(activity, jb, type);
                } else if (code.equals("A0798")) { //session过期重新登录
                    DialogUtils.sessionUnable(activity);
                } else {
                    String msg = jb.getString("msg");
                    // The dialog uses mContext, set in onCreate, rather than the activity
                    // argument.
                    ErrorDialogUtil.showDialog(mContext, msg);//请求失败
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //与handleResponse相同,但失败信息以Toast提示
    public void handleResponseForOther(final Activity activity, ResponseInfo<String> result, int type, String... params) {
        if (result.result != null && !result.result.equals("")) {
            try {
                JSONObject jb = new JSONObject(result.result);
                String code = jb.getString("code");
                if (code.equals("0000")) {//请求成功
                    processBusinessWork(activity, jb, type);
                } else if (code.equals("A0798")) { //session过期重新登录
                    DialogUtils.sessionUnable(activity);
                } else {
                    String msg = jb.getString("msg");
                    // Unlike handleResponse, the message is shown on the passed activity, not
                    // mContext.
                    ToastUtil.ToastShort(activity, msg);//请求失败
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public abstract void processBusinessWork(final Activity activity, JSONObject jb, int type, String... otherData) throws IOException, JSONException;

    public abstract void requestData(int type, String... otherData) throws Exception;

    public abstract void initView();

    public abstract Dialog getDialog();

    public abstract boolean filter();

    /**
     * Dismisses only when showing; the dialog must not be null.
     */
    public void dismissDialog(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The orientation is set only when it differs, so a portrait activity makes no new request
        // on each resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (SharedPrefCfgInstance.getInstance() != null) {
            SharedPrefCfgInstance config = SharedPrefCfgInstance.getInstance();
            // Init is called only while the config reports itself uninitialised, and is skipped
            // entirely if the singleton was never created.
            if (!config.IsInit()) {
                config.Init();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);//系统处理
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);    //系统处理
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Built lazily once per activity and cached in tipDialog; since it cannot be cancelled by
     * touch or back, callers must dismiss it themselves, for example through showErr.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在加载...").create();
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }
        return tipDialog;
    }
    /**
     * Dismisses the dialog passed in, which need not be the cached one, then toasts a generic
     * server-error message.
     */
    public void showErr(QMUITipDialog tipdialog){
        tipdialog.dismiss();
        ToastUtil.ToastShort(this,"服务器异常");
    }
}
