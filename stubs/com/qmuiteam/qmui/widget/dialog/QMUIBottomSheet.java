// Stands in for QMUI 1's QMUIBottomSheet: a sheet at the bottom of the screen holding a list or a grid of items.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The body is shown as a plain bottom-aligned window with no animation of its own, while
     * QMUI's sheet slides up from the bottom when shown.
     */
    private void setBody(View body) {
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(body);
        setContentView(scroll);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout column(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFE5E5E5);
        line.setSize(1, 1);
        box.setDividerDrawable(line);
        box.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        return box;
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public static class BottomListSheetBuilder {
        private final Context mContext;
        private final List<View> mHeaders = new ArrayList<>();
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String text) {
            mItems.add(text);
            return this;
        }

        public BottomListSheetBuilder addHeaderView(View view) {
            mHeaders.add(view);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            LinearLayout box = column(mContext);
            for (View header : mHeaders) {
                box.addView(header);
            }
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String tag = mItems.get(i);
                TextView item = new TextView(mContext);
                item.setText(tag);
                item.setTag(tag);
                item.setTextSize(16);
                item.setTextColor(0xFF333333);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, dp(mContext, 16), 0, dp(mContext, 16));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClick(sheet, v, position, tag);
                        }
                    }
                });
                box.addView(item);
            }
            sheet.setBody(box);
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }

    public static class BottomGridSheetBuilder {
        private final Context mContext;
        private final LinearLayout[] mLines = new LinearLayout[2];
        private OnSheetItemClickListener mListener;
        private QMUIBottomSheet mSheet;

        public BottomGridSheetBuilder(Context context) {
            mContext = context;
            mSheet = new QMUIBottomSheet(context);
        }

        /** style 0 puts the item on the first line, 1 on the second. */
        public BottomGridSheetBuilder addItem(int imageRes, CharSequence text, Object tag, int style) {
            int line = style == 1 ? 1 : 0;
            if (mLines[line] == null) {
                mLines[line] = new LinearLayout(mContext);
            }
            TextView item = new TextView(mContext);
            item.setText(text);
            item.setTag(tag);
            item.setTextSize(13);
            item.setTextColor(0xFF333333);
            item.setGravity(Gravity.CENTER);
            item.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
            item.setCompoundDrawablePadding(dp(mContext, 8));
            item.setPadding(0, dp(mContext, 16), 0, dp(mContext, 16));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(mSheet, v);
                    }
                }
            });
            mLines[line].addView(item, new LinearLayout.LayoutParams(
                    mContext.getResources().getDisplayMetrics().widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }

        public BottomGridSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            LinearLayout box = column(mContext);
            for (LinearLayout line : mLines) {
                if (line != null) {
                    box.addView(line);
                }
            }
            mSheet.setBody(box);
            return mSheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView);
        }
    }
}
