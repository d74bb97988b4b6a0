/*
 * Handles the result of a Tencent SDK UI request: on completion it shows the raw response in a
 * dialog and a toast, then reads access_token, openid and expires_in from it as a JSONObject and
 * stores them on a Tencent instance. Errors show their message as a toast, and cancel does
 * nothing.
 */
package com;

import android.app.Activity;

import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIUiListener implements IUiListener {
    private final Activity context;
    public MyIUiListener(Activity context) {
        this.context=context;
    }
    @Override
    public void onComplete(Object o) {
        ErrorDialogUtil.showAlertDialog(context, o.toString());
        ToastUtil.ToastShort(context,o.toString());
        Tencent tencent = null;
        try {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // All three fields are read before any is set, so a missing key throws JSONException
            // and none of them is stored.
            String accessToken = ((JSONObject) o).getString("access_token");
            String openId = ((JSONObject) o).getString("openid");
            String expires_in = ((JSONObject) o).getString("expires_in");

            tencent.setAccessToken(accessToken, expires_in);
            tencent.setOpenId(openId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(UiError uiError) {
        try{
            // Any exception from showing the toast is printed, so the callback does not throw.
            ToastUtil.ToastShort(context,uiError.errorMessage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onCancel() {
    }
}
