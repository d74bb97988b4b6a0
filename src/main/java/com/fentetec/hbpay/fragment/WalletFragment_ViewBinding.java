/*
 * Binds fourteen views of the wallet layout into WalletFragment's fields and nulls them again on
 * unbind, which WalletFragment calls from onDestroyView. No click handlers are set here; the
 * fragment attaches its own after loading data.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.view.AutoSwipeRefreshLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Every id is required: if the layout lacks one, or the view is not the requested class, the
   * lookup throws IllegalStateException naming the field, and fields set before it stay assigned.
   */
  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTiMoney = Utils.findRequiredViewAsType(source, R.id.tv_ti_money, "field 'mTvTiMoney'", TextView.class);
    target.mTvTiDate = Utils.findRequiredViewAsType(source, R.id.tv_ti_date, "field 'mTvTiDate'", TextView.class);
    target.mTvTiFee = Utils.findRequiredViewAsType(source, R.id.tv_ti_fee, "field 'mTvTiFee'", TextView.class);
    target.mTvLimitMoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_money, "field 'mTvLimitMoney'", TextView.class);
    target.mTiLimitDate = Utils.findRequiredViewAsType(source, R.id.ti_limit_date, "field 'mTiLimitDate'", TextView.class);
    target.mTvLimitFee = Utils.findRequiredViewAsType(source, R.id.tv_limit_fee, "field 'mTvLimitFee'", TextView.class);
    target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
    target.tv_liu = Utils.findRequiredViewAsType(source, R.id.tv_liu, "field 'tv_liu'", TextView.class);
    // al_fresh is looked up as AutoSwipeRefreshLayout, so the layout must use that class, not a
    // plain SwipeRefreshLayout.
    target.al_fresh = Utils.findRequiredViewAsType(source, R.id.al_fresh, "field 'al_fresh'", AutoSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Rejects a second unbind; because target is cleared first, unbind works exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets WalletFragment's network callbacks see null views, which onError checks
    // for and onSuccess gets past through its catch blocks.
    target.mTopTitle = null;
    target.mTvPay = null;
    target.mTvAccount = null;
    target.mTvDate = null;
    target.mTvMoney = null;
    target.mTvTiMoney = null;
    target.mTvTiDate = null;
    target.mTvTiFee = null;
    target.mTvLimitMoney = null;
    target.mTiLimitDate = null;
    target.mTvLimitFee = null;
    target.tv_fan = null;
    target.tv_liu = null;
    target.al_fresh = null;
  }
}
