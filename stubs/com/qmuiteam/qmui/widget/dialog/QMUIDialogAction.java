// Stands in for QMUI 1's QMUIDialogAction: one button of a QMUIDialog and its click listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    /** A warning action, drawn in red. */
    public static final int ACTION_PROP_NEGATIVE = 2;

    final int mIconRes;
    final CharSequence mText;
    final int mProp;
    final ActionListener mListener;

    QMUIDialogAction(int iconRes, CharSequence text, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
