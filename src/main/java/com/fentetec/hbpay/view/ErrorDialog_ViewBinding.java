// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills six view fields of an ErrorDialog and sends clicks on the confirm button and on the fee
 * title to the same onViewClicked, which receives the tapped view. The two clickable views are
 * kept so that unbind can take their listeners off.
 */
public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  /**
   * The bt_confirm view, kept only so that unbind can remove its click listener.
   */
  private View view2131232779;

  /**
   * The fee_title view, kept for the same reason.
   */
  private View view2131232776;

  @UiThread
  public ErrorDialog_ViewBinding(ErrorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorDialog_ViewBinding(final ErrorDialog target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so that one reference serves the typed field, the listener and
    // the field above; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
    target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
    view2131232779 = view;
    // The debouncing listener drops a tap that follows another too closely; the listener keeps a
    // reference to the dialog through the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_title, "field 'mFeeTitle' and method 'onViewClicked'");
    target.mFeeTitle = Utils.castView(view, R.id.fee_title, "field 'mFeeTitle'", TextView.class);
    view2131232776 = view;
    // Same handler as the button; onViewClicked must tell the two apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound with no handler.
    target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDialog target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtConfirm = null;
    target.mFeeTitle = null;
    target.mLlConfirm = null;
    target.mTvContent = null;
    target.mLlError = null;
    target.mRl = null;

    // Removing the listeners lets the views drop the anonymous listeners, and with them their
    // reference to the dialog.
    view2131232779.setOnClickListener(null);
    view2131232779 = null;
    view2131232776.setOnClickListener(null);
    view2131232776 = null;
  }
}
