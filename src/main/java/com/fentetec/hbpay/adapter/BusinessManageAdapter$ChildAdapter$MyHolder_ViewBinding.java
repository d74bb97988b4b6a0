/*
 * Looks up the required RelativeLayout rl_item in a ChildAdapter holder's item view and stores it
 * on that holder, then nulls it again in unbind. MyHolder's constructor creates this binding
 * through ButterKnife.bind.
 */
package com.fentetec.hbpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class BusinessManageAdapter$ChildAdapter$MyHolder_ViewBinding implements Unbinder {
  private BusinessManageAdapter.ChildAdapter.MyHolder target;

  @UiThread
  public BusinessManageAdapter$ChildAdapter$MyHolder_ViewBinding(BusinessManageAdapter.ChildAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists in source or if it is not a
    // RelativeLayout, so a holder never gets a null rl_item here.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessManageAdapter.ChildAdapter.MyHolder target = this.target;
    // Unbinding works once. The target is nulled just below, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
  }
}
