package com.fentetec.hbpay.view;

import android.view.View;

public interface IDockingHeaderUpdateListener {

    /**
     * Receives the docking header view, the group it stands for and whether that group is
     * expanded.
     */
    void onUpdate(View dockingHeader, int groupPosition, boolean expanded);
}
