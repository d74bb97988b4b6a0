/*
 * Connects a SearchFragmet to the views it needs, then releases them. The constructor finds two
 * LinearLayouts and a ScrollView in the inflated layout and assigns them to the fragment's fields.
 * unbind() later sets those fields back to null.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class SearchFragmet_ViewBinding implements Unbinder {
  private SearchFragmet target;

  @UiThread
  public SearchFragmet_ViewBinding(SearchFragmet target, View source) {
    this.target = target;

    target.mLl_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLl_content'", LinearLayout.class);
    target.mLl_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLl_none'", LinearLayout.class);
    target.mScroll_content = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScroll_content'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragmet target = this.target;
    // The binding works only once: the first unbind() clears target, so a second call throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_content = null;
    target.mLl_none = null;
    target.mScroll_content = null;
  }
}
