/*
 * Builds a confirm dialog from values stored by chained setters. Those values are put on the views
 * in onCreate, which runs when the dialog is first shown. Later setter calls change only the
 * stored fields. PromptDialog extends it and recolours the title through mTitleView.
 */
package com.fentetec.hbpay.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.fentetec.hbpay.R;

/**
 * Confirm dialog with a title, a text and two buttons, each reporting to its own listener.
 * Everything is set before show(); onCreate puts it on the views.
 */
public class ColorDialog extends Dialog {
    private CharSequence title;
    private CharSequence contentText;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;
    /**
     * Boxed so that null means the layout's own background is kept.
     */
    private Integer color;
    private boolean animationEnable;
    /**
     * Protected so subclasses can style the title once onCreate has assigned it.
     */
    protected TextView mTitleView;

    public ColorDialog(Context context) {
        super(context, R.style.fee_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_dialog_layout);
        View panel = findViewById(R.id.color_dialog_panel);
        if (color != null) {
            panel.setBackgroundColor(color);
        }
        mTitleView = (TextView) findViewById(R.id.color_dialog_title);
        mTitleView.setText(title);
        ((TextView) findViewById(R.id.color_dialog_content)).setText(contentText);
        Button positive = (Button) findViewById(R.id.color_dialog_positive);
        Button negative = (Button) findViewById(R.id.color_dialog_negative);
        positive.setText(positiveText);
        negative.setText(negativeText);
        // The negative button is hidden when it has no listener, so its click handler, which does
        // not check for null, never runs without one.
        negative.setVisibility(negativeListener == null ? View.GONE : View.VISIBLE);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking does not dismiss the dialog; listeners must call dismiss themselves.
                if (positiveListener != null) {
                    positiveListener.onClick(ColorDialog.this);
                }
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                negativeListener.onClick(ColorDialog.this);
            }
        });
        if (animationEnable) {
            // Scales from 80% to full size about the panel's centre over 200 ms.
            ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            panel.startAnimation(animation);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public ColorDialog setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    /** Background colour of the dialog. */
    public ColorDialog setColor(int color) {
        // The int is boxed here, which turns on the colour branch in onCreate.
        this.color = color;
        return this;
    }

    /** Lets the dialog grow into place when it opens. */
    public ColorDialog setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
