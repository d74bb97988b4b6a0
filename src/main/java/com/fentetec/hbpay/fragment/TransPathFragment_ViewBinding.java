/*
 * Binds the single RecyclerView with id rl_list into a TransPathFragment and clears it again on
 * unbind. The lookup throws if the layout lacks that id, and a second unbind throws because the
 * target was already cleared.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class TransPathFragment_ViewBinding implements Unbinder {
  private TransPathFragment target;

  @UiThread
  public TransPathFragment_ViewBinding(TransPathFragment target, View source) {
    this.target = target;

    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_list = null;
  }
}
