// Stands in for Android-PickerView 3's TimePickerView: a dialog of year, month and day wheels
// (NumberPickers) that hands the picked day to the caller's listener as a Date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder mBuilder;
    private final Calendar mDate = Calendar.getInstance();
    private OnDismissListener mOnDismissListener;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    /** The app only asks for day pickers, which is what this picker shows. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** The day the wheels open on. */
    public void setDate(Calendar date) {
        mDate.setTimeInMillis(date.getTimeInMillis());
    }

    public TimePickerView setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public void show() {
        Context context = mBuilder.mContext;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(row, 1900, 2100, mDate.get(Calendar.YEAR), mBuilder.mLabels[0]);
        final NumberPicker month = wheel(row, 1, 12, mDate.get(Calendar.MONTH) + 1, mBuilder.mLabels[1]);
        final NumberPicker day = wheel(row, 1, mDate.getActualMaximum(Calendar.DAY_OF_MONTH),
                mDate.get(Calendar.DAY_OF_MONTH), mBuilder.mLabels[2]);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar first = Calendar.getInstance();
                first.clear();
                first.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(mBuilder.mCancelText, null)
                .setPositiveButton(mBuilder.mSubmitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = (Calendar) mDate.clone();
                        picked.set(year.getValue(), month.getValue() - 1, day.getValue());
                        mBuilder.mListener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(TimePickerView.this);
                }
            }
        });
        dialog.show();
    }

    private static NumberPicker wheel(LinearLayout row, int min, int max, int value, String label) {
        NumberPicker picker = new NumberPicker(row.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker);
        if (!TextUtils.isEmpty(label)) {
            TextView text = new TextView(row.getContext());
            text.setText(label);
            text.setPadding(8, 0, 16, 0);
            row.addView(text);
        }
        return picker;
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private String mCancelText = "取消";
        private String mSubmitText = "确定";
        private String[] mLabels = {"", "", ""};

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /**
         * The type is ignored: this stub always shows year, month and day wheels, whereas the
         * library's setType chooses which wheels appear.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            mCancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            mSubmitText = submitText;
            return this;
        }

        /** Year, month and day labels sit beside their wheels; the time labels have no wheel here. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day};
            return this;
        }

        /** Labels always sit beside their wheel, so this changes nothing. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
