/*
 * Posts form parameters to a URL with OkGo while a loading dialog is shown, and stores the outcome
 * in the public field result. The response body is stored on success and the string "0" on error.
 * The dialog is built lazily from the context passed to the constructor.
 */
package com.fentetec.hbpay.fragment;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

class NetWork {
    private QMUITipDialog tipDialog;
    private Context context;

    NetWork(Context context) {
        this.context = context;
    }

    /**
     * Starts as an empty string and is overwritten only by the callbacks of getOrderInfo.
     */
    public String result = "";

    String getOrderInfo(String url, HashMap<String, String> map) {
        getTipDialog().show();
        OkGo.<String>post(url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        getTipDialog().dismiss();
                        result = s;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        getTipDialog().dismiss();
                        // On error result becomes "0", which keeps it apart from the initial empty
                        // value.
                        result = "0";
                    }
                });
        return result;
    }

    /**
     * Creates the loading dialog once and reuses it, so the show in getOrderInfo and the dismiss
     * in either callback act on the same dialog.
     */
    public QMUITipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载...").create();
        }
        return tipDialog;
    }


}
