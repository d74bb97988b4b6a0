/*
 * Binds the fragment's eleven views from the inflated layout and routes taps on tv_detail and
 * bt_out to onViewClicked. ButterKnife.bind in the fragment creates this binding, and the returned
 * Unbinder's unbind reverses every step.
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

public class Price2Fragment_ViewBinding implements Unbinder {
  private Price2Fragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvDetail;
  private View viewBtOut;

  @UiThread
  public Price2Fragment_ViewBinding(final Price2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    viewTvDetail = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread has
    // run, then forwards the tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up and cast in one step; a view of the wrong type also
    // throws.
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mMoneyed = Utils.findRequiredViewAsType(source, R.id.moneyed, "field 'mMoneyed'", TextView.class);
    target.mCounted = Utils.findRequiredViewAsType(source, R.id.counted, "field 'mCounted'", TextView.class);
    target.mMoneyti = Utils.findRequiredViewAsType(source, R.id.moneyti, "field 'mMoneyti'", TextView.class);
    target.tv_itle = Utils.findRequiredViewAsType(source, R.id.tv_itle, "field 'tv_itle'", TextView.class);
    target.mCountti = Utils.findRequiredViewAsType(source, R.id.countti, "field 'mCountti'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'mBtOut' and method 'onViewClicked'");
    target.mBtOut = Utils.castView(view, R.id.bt_out, "field 'mBtOut'", Button.class);
    viewBtOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a second call throw. Nulling the fields lets the fragment's
   * callbacks detect an unbound view, and removing the listeners stops the views from referencing
   * the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    Price2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetail = null;
    target.mCount = null;
    target.mMoney = null;
    target.mMoneyed = null;
    target.mCounted = null;
    target.mMoneyti = null;
    target.tv_itle = null;
    target.mCountti = null;
    target.tv_fee = null;
    target.mBtOut = null;
    target.mLlBg = null;

    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewBtOut.setOnClickListener(null);
    viewBtOut = null;
  }
}
