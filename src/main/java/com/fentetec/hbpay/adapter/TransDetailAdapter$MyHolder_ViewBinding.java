/*
 * Binds the five text views of a transaction-detail row holder by id, failing with an exception
 * that names the field if a view is missing or of another type; unbind clears all five fields and
 * the stored target.
 */
package com.fentetec.hbpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class TransDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private TransDetailAdapter.MyHolder target;

  @UiThread
  public TransDetailAdapter$MyHolder_ViewBinding(TransDetailAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mTransCount = Utils.findRequiredViewAsType(source, R.id.trans_count, "field 'mTransCount'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'mProfit'", TextView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.join, "field 'mJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransDetailAdapter.MyHolder target = this.target;
    // The target is nulled before its fields, so a repeated unbind throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNum = null;
    target.mTransCount = null;
    target.mProfit = null;
    target.mJoin = null;
  }
}
