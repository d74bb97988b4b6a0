/*
 * Wraps one endless TranslateAnimation for a given view; startAnimation runs it on that view and
 * stopAnimation clears it.
 */
package com.drabetec.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Moves a scan line down and up across its parent, iDuration ms each way.
 */
public class ScanLineAnimation {
    private View mView;
    private TranslateAnimation mAnimation;

    public ScanLineAnimation(View view, int iDuration) {
        mView = view;
        // Y moves from 0 to 0.9 of the parent's height, so the line stops at 90 percent of the way
        // down; REVERSE mode brings it back up, with each leg lasting iDuration ms.
        mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(iDuration);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    public void startAnimation() {
        mView.startAnimation(mAnimation);
    }

    public void stopAnimation() {
        mView.clearAnimation();
    }
}
