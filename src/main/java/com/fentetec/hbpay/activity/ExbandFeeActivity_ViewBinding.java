/*
 * Binds ExbandFeeActivity's title bar, fee list and container views, and routes clicks on the back
 * icon and the back button to the activity's onViewClicked. The constructor looks up each required
 * view and keeps the two clickable ones so unbind can detach their listeners. unbind then nulls
 * all fields, and it may run only once.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class ExbandFeeActivity_ViewBinding implements Unbinder {
  private ExbandFeeActivity target;

  /**
   * Kept so unbind can remove the click listeners; the activity's fields are only nulled, not
   * detached.
   */
  private View topBackTvView;
  private View topBackBtnView;

  @UiThread
  public ExbandFeeActivity_ViewBinding(ExbandFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExbandFeeActivity_ViewBinding(final ExbandFeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // the message names both for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, so a double tap calls onViewClicked once. Both views share that handler,
    // which can tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFeeList = Utils.findRequiredViewAsType(source, R.id.fee_list, "field 'mFeeList'", ExpandableListView.class);
    target.mLlExband = Utils.findRequiredViewAsType(source, R.id.ll_exband, "field 'mLlExband'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExbandFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mFeeList = null;
    target.mLlExband = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // unbound activity.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
