package com.fentetec.hbpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView for paged lists, with a LoadingFooter under its rows.
 */
public class PageListView extends ListView {
    private final LoadingFooter mLoadingFooter;

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingFooter = new LoadingFooter(context);
        addFooterView(mLoadingFooter.getView());
    }

    public void setState(LoadingFooter.State state) {
        mLoadingFooter.setState(state);
    }
}
