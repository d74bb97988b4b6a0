/*
 * Links Price1Fragment's fields to views in its inflated layout and routes taps on tv_detail and
 * bt_out to onViewClicked. The constructor runs when the fragment calls ButterKnife.bind in
 * onCreateView. unbind, called from onDestroyView, nulls every field and removes both listeners. A
 * second unbind throws IllegalStateException, because the first one clears target.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class Price1Fragment_ViewBinding implements Unbinder {
  private Price1Fragment target;

  /**
   * Holds the tv_detail view so unbind can detach its listener.
   */
  private View view2131231987;

  /**
   * Holds the bt_out view for the same reason.
   */
  private View view2131230881;

  @UiThread
  public Price1Fragment_ViewBinding(final Price1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    view2131231987 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap opens one detail screen or one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is absent or the view has the wrong class, so a layout change
    // breaks binding at inflate time rather than later.
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_itle = Utils.findRequiredViewAsType(source, R.id.tv_itle, "field 'tv_itle'", TextView.class);
    target.mMoneyed = Utils.findRequiredViewAsType(source, R.id.moneyed, "field 'mMoneyed'", TextView.class);
    target.mCounted = Utils.findRequiredViewAsType(source, R.id.counted, "field 'mCounted'", TextView.class);
    target.mMoneyti = Utils.findRequiredViewAsType(source, R.id.moneyti, "field 'mMoneyti'", TextView.class);
    target.mCountti = Utils.findRequiredViewAsType(source, R.id.countti, "field 'mCountti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'mBtOut' and method 'onViewClicked'");
    target.mBtOut = Utils.castView(view, R.id.bt_out, "field 'mBtOut'", Button.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Price1Fragment target = this.target;
    // The target is cleared first, so calling unbind again hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetail = null;
    target.mCount = null;
    target.mMoney = null;
    target.tv_fee = null;
    target.tv_itle = null;
    target.mMoneyed = null;
    target.mCounted = null;
    target.mMoneyti = null;
    target.mCountti = null;
    target.mBtOut = null;
    target.mLlBg = null;

    // Removing the listeners drops their reference to the fragment, which the anonymous listeners
    // capture.
    view2131231987.setOnClickListener(null);
    view2131231987 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
  }
}
