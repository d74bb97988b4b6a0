/*
 * A ProgressBar made indeterminate when it is built, so it animates without a progress value.
 */
package com.drabetec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Shown while the result is awaited.
 */
public class WaitingBar extends ProgressBar {

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
