// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the pager and its indicator into NewTransFragment. There are no click handlers.
 */
public class NewTransFragment_ViewBinding implements Unbinder {
  private NewTransFragment target;

  @UiThread
  public NewTransFragment_ViewBinding(NewTransFragment target, View source) {
    this.target = target;

    // Both lookups are required and typed. A missing detail_pager or indicator, or one of the
    // wrong class, throws here.
    target.mDetailPager = Utils.findRequiredViewAsType(source, R.id.detail_pager, "field 'mDetailPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTransFragment target = this.target;
    // Binding may be released only once. A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these keeps the fragment from holding the destroyed pager.
    target.mDetailPager = null;
    target.mIndicator = null;
  }
}
