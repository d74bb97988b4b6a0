/*
 * Binds ManageTerminalFragment's list and empty-state views by id, each cast to its field's type;
 * a missing or mistyped view throws IllegalStateException. unbind nulls both fields so the
 * destroyed view can be released.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class ManageTerminalFragment_ViewBinding implements Unbinder {
  private ManageTerminalFragment target;

  @UiThread
  public ManageTerminalFragment_ViewBinding(ManageTerminalFragment target, View source) {
    this.target = target;

    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", RecyclerView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageTerminalFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentList = null;
    target.mLlNone = null;
  }
}
