/*
 * Binds the ll_item view of a terminal-manage child row holder: the constructor looks it up in the
 * source view and stores it on the holder, and unbind releases it again.
 */
package com.fentetec.hbpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class TerminalManageAdapter$ChildAdapter$MyHolder_ViewBinding implements Unbinder {
  private TerminalManageAdapter.ChildAdapter.MyHolder target;

  @UiThread
  public TerminalManageAdapter$ChildAdapter$MyHolder_ViewBinding(
      TerminalManageAdapter.ChildAdapter.MyHolder target, View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalManageAdapter.ChildAdapter.MyHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
  }
}
