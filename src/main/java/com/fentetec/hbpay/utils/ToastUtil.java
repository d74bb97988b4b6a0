/*
 * Shows a short message in a centered toast built from the custom_toast layout, then hides it 2000
 * ms later with a one-shot Timer. The two overloads take an Activity or any Context and run the
 * same steps. A message containing "重新登" also sets the application's "isLogin" value to false. If
 * building or showing the custom toast throws, a plain system toast with the same text is shown
 * instead.
 */
package com.fentetec.hbpay.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    public static Toast toast;

    /***
     * 短Toast提示用法 <br>
     *
     * @param context            <br>
     * @param tip
     */
    @SuppressLint("ShowToast")
    public static void ToastShort(final Activity context, String tip) {
        try {
            // Inflated without a parent, so the toast view carries no container layout params.
            View mLayout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            TextView mTextView = (TextView) mLayout.findViewById(R.id.tvTextToast);
            mTextView.setText(tip);
            // makeText supplies the duration; the text the user sees comes from the custom view
            // set just below.
            Toast toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(mLayout);
            toast.show();

            //单点登录，重复登录清空登录session值
           if(tip.contains("重新登")){
                // Reached only after show() returned; if building the toast threw, control jumps
                // to the outer catch and the flag is left unchanged.
                BaseApplication.set("isLogin",false);
            }

            try {
                // 触发定时短提示框，隐藏
                final Timer tTimer = new Timer();
                // Captures the local toast, not the static field, and cancels it 2000 ms after
                // scheduling. The task then cancels its timer.
                TimerTask mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            toast.cancel();
                            tTimer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // One-shot delay of 2000 ms. Each call creates its own Timer thread, which ends
                // once the task cancels the timer.
                tTimer.schedule(mTimerTask, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Fallback to a standard toast, with its own guard so a second failure is only logged.
            e.printStackTrace();
            try {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /***
     * 短toast提示 <br>
     *
     * @param context <br>
     * @param tip
     */
    @SuppressLint("ShowToast")
    public static void ToastShort(final Context context, String tip) {
        // Same steps as the Activity overload, for callers that hold only a Context.
        try {
            View mLayout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            TextView mTextView = (TextView) mLayout.findViewById(R.id.tvTextToast);
            mTextView.setText(tip);
            Toast toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(mLayout);
            toast.show();

            //单点登录，重复登录清空登录session值
            if(tip.contains("重新登")){
                BaseApplication.set("isLogin",false);
            }
            try {
                // 触发定时短提示框，隐藏
                final Timer tTimer = new Timer();
                TimerTask mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the timer's thread after 2000 ms, cancelling this call's
                            // toast before stopping its own timer.
                            toast.cancel();
                            tTimer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                tTimer.schedule(mTimerTask, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
