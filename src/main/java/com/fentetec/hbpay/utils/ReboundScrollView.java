/*
 * Lets a finger drag pull the content up to 80 dp past its top or bottom, moving at half the
 * finger's speed once past an end, and leaves the return to the ScrollView's own release handling.
 * The limit and the damping apply to touch drags only. smoothScrollBySlow moves the content with a
 * ValueAnimator over a duration the caller picks, instead of the platform's fixed smooth-scroll
 * timing.
 */
package com.fentetec.hbpay.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that can be pulled a little past its ends and springs back when let go.
 */
public class ReboundScrollView extends ScrollView {
    private final int maxRebound;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp in pixels; at density 2.0 this is 160 px.
        maxRebound = (int) (80 * context.getResources().getDisplayMetrics().density);
        // The default mode only over-scrolls content that can scroll, so without this a short page
        // could not be pulled at all.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only drags get the larger limit and the damping; flings keep the limits passed in.
        if (isTouchEvent) {
            maxOverScrollY = maxRebound;
            // Past an end already, so each step is halved to make the pull feel heavier: a 30 px
            // drag moves 15 px, and integer division gives -3 / 2 = -1.
            if (scrollY < 0 || scrollY > scrollRangeY) {
                deltaY /= 2;
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /** Scrolls by (dx, dy) over duration milliseconds. */
    public void smoothScrollBySlow(final int dx, final int dy, int duration) {
        // The start is captured once so that each frame is placed from it rather than from the
        // last frame, and per-frame rounding never adds up.
        final int startX = getScrollX();
        final int startY = getScrollY();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // At fraction f the offset is dx * f truncated; with dy = 200 and f = 0.5 the view
                // goes to startY + 100, and the last frame (f = 1) lands on startY + 200.
                scrollTo(startX + (int) (dx * f), startY + (int) (dy * f));
            }
        });
        animator.start();
    }
}
