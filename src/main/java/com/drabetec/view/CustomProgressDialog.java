/*
 * An indeterminate ProgressDialog whose cancelable flag covers both the back key and touches
 * outside it. Its show and dismiss wrappers do nothing when the dialog is already in that state.
 */
package com.drabetec.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setIndeterminate(true);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
