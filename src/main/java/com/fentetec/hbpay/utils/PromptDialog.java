/*
 * Narrows ColorDialog to a typed prompt: setters return PromptDialog for chaining, and onCreate
 * colours the title by type after the parent has built the views.
 */
package com.fentetec.hbpay.utils;

import android.content.Context;
import android.os.Bundle;

/**
 * A ColorDialog with one button whose title is coloured by its type: 0 information, 1 help,
 * 2 wrong, 3 success.
 */
public class PromptDialog extends ColorDialog {
    /**
     * Indexed by dialogType, so the type must be 0 to 3; the default 0 selects the first colour.
     */
    private static final int[] TYPE_COLORS = {0xFF2F7FE0, 0xFF8E5BD9, 0xFFE0453A, 0xFF3DAA5C};
    private int dialogType;

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because mTitleView is assigned there.
        mTitleView.setTextColor(TYPE_COLORS[dialogType]);
    }

    public PromptDialog setDialogType(int type) {
        this.dialogType = type;
        return this;
    }

    /**
     * A covariant override, so chains that call this keep the PromptDialog type.
     */
    @Override
    public PromptDialog setAnimationEnable(boolean enable) {
        super.setAnimationEnable(enable);
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        setTitle(title);
        return this;
    }

    /**
     * An overload, not an override, since the listener type differs. The wrapper calls the
     * listener without a null check, so it must not be null.
     */
    public PromptDialog setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        super.setPositiveListener(text, new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                listener.onClick(PromptDialog.this);
            }
        });
        return this;
    }

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }
}
