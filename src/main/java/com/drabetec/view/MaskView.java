/*
 * On each draw, places a frame in the middle of the view, covers the four bands around it with a
 * translucent dark fill, then strokes the frame's edge 4 px wide.
 */
package com.drabetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the preview around an ID-card-shaped frame (upright: 54 by 85.6) and outlines the frame in
 * green.
 */
public class MaskView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mFrame = new Rect();

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The frame is 4/5 of the width, and its height follows the 54:85.6 ratio up to 9/10 of
        // the view's height. For a 1080 by 1920 view, frameW is 864 and 864 * 85.6 / 54 gives
        // 1369, under 1728, so frameH is 1369. On a short view the cap wins and the frame is
        // flatter than the ratio.
        int frameW = w * 4 / 5;
        int frameH = Math.min(h * 9 / 10, (int) (frameW * 85.6f / 54));
        mFrame.set((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, w, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.bottom, w, h, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, w, mFrame.bottom, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.GREEN);
        canvas.drawRect(mFrame, mPaint);
    }
}
