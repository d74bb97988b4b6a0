// Stands in for the com.hss01248.lib dialog listener: told which item of a choice dialog was picked.
package com.hss01248.lib;

public abstract class MyItemDialogListener {

    public abstract void onItemClick(String text, int position);

    /** The bottom cancel button was pressed. */
    public void onBottomBtnClick() {
    }
}
