// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds Detail2Fragment's four widgets as plain fields, with no click listeners.
 */
public class Detail2Fragment_ViewBinding implements Unbinder {
  private Detail2Fragment target;

  @UiThread
  public Detail2Fragment_ViewBinding(Detail2Fragment target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a widget of another type throws during binding.
    target.mPriceList = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceList'", ExpandableListView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlempty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlempty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail2Fragment target = this.target;
    // unbind() may run only once. The second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment does not keep the destroyed view.
    target.mPriceList = null;
    target.mTotal = null;
    target.mLlContent = null;
    target.mLlempty = null;
  }
}
