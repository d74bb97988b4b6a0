/*
 * Connects a TransByDFragment to its layout by finding the required RecyclerView with id rl_list
 * and storing it in mRlList; the lookup throws if that view is missing or has another type.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class TransByDFragment_ViewBinding implements Unbinder {
  private TransByDFragment target;

  @UiThread
  public TransByDFragment_ViewBinding(TransByDFragment target, View source) {
    this.target = target;

    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransByDFragment target = this.target;
    // unbind works once; clearing target first makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlList = null;
  }
}
