/*
 * Shows a FeeDialog with its own row layout, a list only as tall as its rows and single-choice
 * mode, and marks as checked the row set through setItemChecked when the dialog is created.
 */
package com.fentetec.hbpay.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.fentetec.hbpay.R;

/**
 * A FeeDialog for a few choices, marking the one chosen before.
 */
public class MinDialog extends FeeDialog {
    private int checkedPosition = -1;

    public MinDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which reads this flag when it builds the list.
        setHeight();
        super.onCreate(savedInstanceState);
        // mFeeList is only assigned inside super.onCreate, so this must come after it.
        mFeeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (checkedPosition >= 0) {
            // Read only here, so setItemChecked must be called before the dialog is first shown.
            mFeeList.setItemChecked(checkedPosition, true);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.min_dialog_item;
    }

    /** The row shown as chosen; -1 for none. */
    public void setItemChecked(int position) {
        checkedPosition = position;
    }

    public interface MessageListener extends FeeDialog.MessageListener {
    }
}
