/*
 * Shows a tip dialog with a title, a message and a single button, sized to 70% of the screen width
 * and height. Taps on the button go to a ClickListenerInterface set through setClicklistener; the
 * dialog does not close itself. setTipInfo writes into views found in onCreate, so it must be
 * called after show().
 */
package com.fentetec.hbpay.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentetec.hbpay.R;

/**
 * @description: 提示框
 */
public class CommentTipDialog extends Dialog {
    private Context context;
    TextView mnegative;
    TextView mtv_title;
    TextView mtv_content;
    private ClickListenerInterface listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tip_dialog_layout);
        mnegative = (TextView) findViewById(R.id.negative);
        mtv_title = (TextView) findViewById(R.id.tv_title);
        mtv_content = (TextView) findViewById(R.id.tv_content);
        //根据屏幕大小设置dialog大小
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Measured from the constructor's context. For example, a 1080×1920 screen gives a
        // 756×1344 window; the int cast drops any fraction.
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.7);
        lp.height = (int) (d.heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
        mnegative.setOnClickListener(new ClickListener());
    }

    public CommentTipDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    /**
     * 设置提示弹框内容和按钮显示
     *
     * @param title
     * @param content
     * @param btnText
     */
    public void setTipInfo(String title, String content, String btnText) {
        mtv_title.setText(title);
        mtv_content.setText(content);
        mnegative.setText(btnText);
    }

    /**
     * Closing is left to the caller, for example from inside doClickListener.
     */
    public void setDismiss() {
        dismiss();
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.listener = clickListener;
    }

    /**
     * Attached only to the negative view, so just that id is matched. The listener is called
     * without a check and must be set before the button is tapped.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.negative:
                    listener.doClickListener();
                default:
                    break;
            }
        }

    }

    public interface ClickListenerInterface {
        void doClickListener();
    }
}
