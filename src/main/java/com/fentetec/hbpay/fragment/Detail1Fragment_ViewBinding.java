/*
 * Binds Detail1Fragment's total text, expandable list and two panels from the layout, and nulls
 * them on unbind, which lets late network callbacks detect a destroyed view.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class Detail1Fragment_ViewBinding implements Unbinder {
  private Detail1Fragment target;

  @UiThread
  public Detail1Fragment_ViewBinding(Detail1Fragment target, View source) {
    this.target = target;

    // Required lookups throw at bind time if an id is missing or the view has another type.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mPriceList = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceList'", ExpandableListView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlempty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlempty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail1Fragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
    target.mPriceList = null;
    target.mLlContent = null;
    target.mLlempty = null;
  }
}
