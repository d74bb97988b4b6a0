/*
 * Connects a TransDetailFragment to its layout by finding the required RecyclerView with id
 * rl_list and storing it in the rl_list field; the lookup throws if that view is missing or has
 * another type.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class TransDetailFragment_ViewBinding implements Unbinder {
  private TransDetailFragment target;

  @UiThread
  public TransDetailFragment_ViewBinding(TransDetailFragment target, View source) {
    this.target = target;

    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransDetailFragment target = this.target;
    // unbind works once; clearing target first makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_list = null;
  }
}
