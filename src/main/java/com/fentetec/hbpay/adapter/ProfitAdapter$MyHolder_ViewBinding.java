/*
 * Looks up the five views of a ProfitAdapter.MyHolder in a row view by id and assigns them to the
 * holder's fields; unbind clears them again. Each lookup fails with an exception naming the field
 * when the id is missing or the view has the wrong type.
 */
package com.fentetec.hbpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class ProfitAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProfitAdapter.MyHolder target;

  @UiThread
  public ProfitAdapter$MyHolder_ViewBinding(ProfitAdapter.MyHolder target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mMoneyCount'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'mProfit'", TextView.class);
    target.mNo_more = Utils.findRequiredViewAsType(source, R.id.no_more, "field 'mNo_more'", TextView.class);
    target.mFooter = Utils.findRequiredView(source, R.id.footer, "field 'mFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitAdapter.MyHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mMoneyCount = null;
    target.mProfit = null;
    target.mNo_more = null;
    target.mFooter = null;
  }
}
