/*
 * Connects a ChangePwdCodeActivity to its inflated layout. The constructor looks up each required
 * view, checks its type and stores it in the activity's fields. Clicks on four views all go to the
 * activity's one onViewClicked(View) method, which has to tell them apart by id. Those four views
 * are also kept in this object's own fields so that unbind() can detach their listeners. Call
 * unbind() once, when the views are no longer needed; a second call throws IllegalStateException.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ChangePwdCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind() sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ChangePwdCodeActivity target;

  /**
   * Kept only so unbind() can remove its listener; this one holds the bt_submit view.
   */
  private View view2131230885;

  private View view2131231903;

  private View view2131232225;

  private View view2131231969;

  @UiThread
  public ChangePwdCodeActivity_ViewBinding(ChangePwdCodeActivity target) {
    // The window's decor view is the search root, so this constructor only works after
    // setContentView has inflated a layout holding every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdCodeActivity_ViewBinding(final ChangePwdCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // text only names the field in that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mNewPwb = Utils.findRequiredViewAsType(source, R.id.new_pwb, "field 'mNewPwb'", EditText.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", EditText.class);
    // Looked up without a type first because the same view fills a field and also gets a click
    // listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view2131230885 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yanzhengma, "field 'mYanzhengma' and method 'onViewClicked'");
    target.mYanzhengma = Utils.castView(view, R.id.yanzhengma, "field 'mYanzhengma'", TextView.class);
    view2131232225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCaptcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mCaptcha'", EditText.class);
    // tv_change has a click handler but no field, so nothing is cast and nothing on the activity
    // is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view2131231969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdCodeActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNewPwb = null;
    target.mConfirm = null;
    target.mBtSubmit = null;
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mPhoneText = null;
    target.mYanzhengma = null;
    target.mCaptcha = null;

    // Removes the anonymous listeners, which capture target, so the views no longer reach the
    // activity through them.
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131232225.setOnClickListener(null);
    view2131232225 = null;
    view2131231969.setOnClickListener(null);
    view2131231969 = null;
  }
}
