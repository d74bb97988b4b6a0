/*
 * Fills the ten view fields of StockAdapter.MyHolder by finding each resource id in the row's item
 * view, and nulls every one of them in unbind. The fields are therefore usable only from the
 * construction of this binding until its single unbind call; a second unbind throws
 * IllegalStateException.
 */
package com.fentetec.hbpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class StockAdapter$MyHolder_ViewBinding implements Unbinder {
  private StockAdapter.MyHolder target;

  @UiThread
  public StockAdapter$MyHolder_ViewBinding(StockAdapter.MyHolder target, View source) {
    this.target = target;

    // Every lookup below throws if its id is missing from the inflated row, so the row layout must
    // contain all ten views.
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvFrim = Utils.findRequiredViewAsType(source, R.id.tv_frim, "field 'mTvFrim'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mStockCheck = Utils.findRequiredViewAsType(source, R.id.stock_check, "field 'mStockCheck'", CheckBox.class);
    // bottom_view is bound as a plain View, so unlike the other nine fields no type check or cast
    // is applied to it.
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.rl_huodong = Utils.findRequiredViewAsType(source, R.id.rl_huodong, "field 'rl_huodong'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target before clearing makes unbind one-shot.
    StockAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views, so code touching them
    // after unbind sees null.
    target.mTvInTime = null;
    target.mTvFrim = null;
    target.mTvModel = null;
    target.mTvSn = null;
    target.mTvType = null;
    target.mTvActive = null;
    target.mTvAgent = null;
    target.mStockCheck = null;
    target.mBottomView = null;
    target.rl_huodong = null;
  }
}
