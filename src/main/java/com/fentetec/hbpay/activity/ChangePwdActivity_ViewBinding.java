// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ChangePwdActivity's title bar and its three password EditTexts, and attaches debounced
 * listeners to bt_submit and top_back_btn that both call target.onViewClicked. unbind nulls every
 * field and detaches those two listeners.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ChangePwdActivity target;

  private View view2131232137;

  private View view2131231903;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The decor view is the search root, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    // Old, new and confirm fields are all cast to EditText; a different widget under these ids
    // makes the constructor throw.
    target.mOldPwb = Utils.findRequiredViewAsType(source, R.id.old_pwb, "field 'mOldPwb'", EditText.class);
    target.mNewPwb = Utils.findRequiredViewAsType(source, R.id.new_pwb, "field 'mNewPwb'", EditText.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", EditText.class);
    // Found once and cast to Button, so mBtSubmit and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view2131232137 = view;
    // The debounced listener drops a repeat tap still pending on the main thread, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after the listeners are set; the order of these lookups does not matter as long
    // as all ids exist.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mOldPwb = null;
    target.mNewPwb = null;
    target.mConfirm = null;
    target.mBtSubmit = null;
    target.mTopBackBtn = null;
    target.mToolbar = null;

    // Removing both listeners stops the views from holding the activity through the captured
    // target.
    view2131232137.setOnClickListener(null);
    view2131232137 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
  }
}
