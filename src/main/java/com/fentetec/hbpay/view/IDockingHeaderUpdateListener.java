package com.fentetec.hbpay.view;

import android.view.View;

public interface IDockingHeaderUpdateListener {

    /**
     * Receives the docking header view, a docking state and a force flag.
     */
    void onUpdate(View dockingHeader, int dockingState, boolean force);
}
