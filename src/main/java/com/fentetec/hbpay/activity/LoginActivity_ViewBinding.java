// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills LoginActivity's cbService and tvService from cb_service and tv_service, and clears them on
 * unbind; no listeners are set.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Needs an AppCompatCheckBox or a subclass at cb_service. A missing or wrong-typed view throws
    // IllegalStateException naming the field.
    target.cbService = Utils.findRequiredViewAsType(source, R.id.cb_service, "field 'cbService'", AppCompatCheckBox.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbService = null;
    target.tvService = null;
  }
}
