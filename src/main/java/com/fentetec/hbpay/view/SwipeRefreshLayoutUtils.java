package com.fentetec.hbpay.view;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Starts and stops the spinner of a refresh layout.
 */
public class SwipeRefreshLayoutUtils {

    public static void preAutoRefresh(AutoSwipeRefreshLayout layout) {
        layout.autoRefresh();
    }

    public static void setRefreshFalse(SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }
}
