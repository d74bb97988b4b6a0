// Stands in for the com.hss01248.lib StytledDialog: a single-choice list with a cancel button at the bottom.
package com.hss01248.lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public class StytledDialog {

    public static Dialog showIosSingleChoose(Context context, final List<String> words, boolean outsideTouchable,
                                             boolean cancelable, final MyItemDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(words.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onItemClick(words.get(which), which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onBottomBtnClick();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
