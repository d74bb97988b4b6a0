/*
 * Watches every layout pass of an activity's decor view and compares the window's visible height
 * with a recorded baseline. A drop of more than a fifth of the root view's height is reported as
 * the keyboard showing, a rise as large as it hiding, each with the size of the change, and the
 * baseline then moves to the new height. The first pass only records the height. setListener
 * creates the watcher and then sets its callback; the watcher stays registered with the view tree.
 */
package com.fentetec.hbpay.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the screen's visible height.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // With a 2000 px root the threshold is 400: a visible height going from 1900 to
                // 1100 reports show(800), and back to 1900 reports hide(800).
                int threshold = rootView.getHeight() / 5;
                // A zero height means nothing has been recorded yet.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                } else if (visibleHeight - height > threshold) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > threshold) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The callback is set right after the constructor registers for layouts; layout callbacks
        // come on later passes, so it is in place when the first one runs.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
