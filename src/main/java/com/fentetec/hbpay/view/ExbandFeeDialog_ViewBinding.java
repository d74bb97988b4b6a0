// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the title, the expandable fee list and the root layout of an ExbandFeeDialog; since no
 * handlers are attached, unbind only clears fields.
 */
public class ExbandFeeDialog_ViewBinding implements Unbinder {
  private ExbandFeeDialog target;

  @UiThread
  public ExbandFeeDialog_ViewBinding(ExbandFeeDialog target) {
    // Lookups run under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExbandFeeDialog_ViewBinding(ExbandFeeDialog target, View source) {
    this.target = target;

    target.mFeeTitle = Utils.findRequiredViewAsType(source, R.id.fee_title, "field 'mFeeTitle'", TextView.class);
    // The view with id fee_list must be an ExpandableListView; a plain ListView there fails the
    // type check and throws.
    target.mFeeList = Utils.findRequiredViewAsType(source, R.id.fee_list, "field 'mFeeList'", ExpandableListView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExbandFeeDialog target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeeTitle = null;
    target.mFeeList = null;
    target.mRl = null;
  }
}
