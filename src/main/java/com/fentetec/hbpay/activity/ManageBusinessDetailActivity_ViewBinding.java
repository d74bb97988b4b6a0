/*
 * Attaches ManageBusinessDetailActivity's annotated fields to views in its layout and routes
 * clicks on the right toolbar button and the back button to onViewClicked. The constructor finds
 * and casts each required view by resource ID, and unbind nulls the fields and removes both
 * listeners.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;

public class ManageBusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private ManageBusinessDetailActivity target;

  /**
   * Both View fields exist only so unbind can remove the click listeners.
   */
  private View view2131231908;

  private View view2131231903;

  @UiThread
  public ManageBusinessDetailActivity_ViewBinding(ManageBusinessDetailActivity target) {
    // The decor view as root means binding must follow setContentView, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageBusinessDetailActivity_ViewBinding(final ManageBusinessDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'mTopRightBtn' and method 'onViewClicked'");
    target.mTopRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
    target.mDetailPager = Utils.findRequiredViewAsType(source, R.id.detail_pager, "field 'mDetailPager'", ViewPager.class);
    // The back button has no field in the activity, so it is looked up only to attach its
    // listener, yet it must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    view2131231903 = view;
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
    ManageBusinessDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mIndicator = null;
    target.mDetailPager = null;

    // The listeners are removed after the fields are nulled, releasing the listener objects that
    // capture target.
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
  }
}
