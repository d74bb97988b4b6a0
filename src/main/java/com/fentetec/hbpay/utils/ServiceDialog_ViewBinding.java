// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills a ServiceDialog's six view fields when constructed and empties them on unbind; it holds
 * the dialog only until then.
 */
public class ServiceDialog_ViewBinding implements Unbinder {
  private ServiceDialog target;

  @UiThread
  public ServiceDialog_ViewBinding(ServiceDialog target) {
    // Views are looked up under the window's decor view, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDialog_ViewBinding(ServiceDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent from source or the view
    // is not of the given class, so a layout that drops or retypes one of these ids fails here at
    // bind time.
    target.mBtConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
    target.mFeeTitle = Utils.findRequiredViewAsType(source, R.id.fee_title, "field 'mFeeTitle'", TextView.class);
    target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDialog target = this.target;
    // A second unbind throws; target is cleared first, so this instance is used once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's hold on its views.
    target.mBtConfirm = null;
    target.mFeeTitle = null;
    target.mLlConfirm = null;
    target.mTvContent = null;
    target.mLlError = null;
    target.mRl = null;
  }
}
