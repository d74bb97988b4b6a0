/*
 * Looks up the two footer views of StockAdapter.FooterHolder by resource id in the holder's item
 * view and stores them in its fields, then nulls those fields again in unbind, which may run only
 * once.
 */
package com.fentetec.hbpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class StockAdapter$FooterHolder_ViewBinding implements Unbinder {
  private StockAdapter.FooterHolder target;

  @UiThread
  public StockAdapter$FooterHolder_ViewBinding(StockAdapter.FooterHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the footer
    // layout must hold both views.
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockAdapter.FooterHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNoData = null;
    target.mRlLoading = null;
  }
}
