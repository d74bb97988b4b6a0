/*
 * Looks up the list view and the empty-state view by id in the inflated layout and assigns them to
 * the fragment's fields, then sets those fields back to null on unbind.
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

public class MinusFragmet_ViewBinding implements Unbinder {
  private MinusFragmet target;

  @UiThread
  public MinusFragmet_ViewBinding(MinusFragmet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is absent from the layout
    // or the view has a different type.
    target.mMinusList = Utils.findRequiredViewAsType(source, R.id.minus_list, "field 'mMinusList'", RecyclerView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinusFragmet target = this.target;
    // target is set to null after the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinusList = null;
    target.mLlNone = null;
  }
}
