/*
 * Connects an activity's layout to its fields and click handling, and later undoes that link. The
 * constructor looks up each view by id under a root view, casts it to the field's declared type
 * and stores it on the activity. Five of those views also get click listeners that forward to the
 * activity's single onViewClicked method. unbind() reverses this: it clears every field and
 * listener and refuses to run a second time, so it must follow exactly one constructor call.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class NewBusinessShowActivity_ViewBinding implements Unbinder {
  private NewBusinessShowActivity target;

  /**
   * These five views are kept only so unbind can remove the click listeners attached to them.
   */
  private View mTopBackBtnView;
  private View mIvDeleteView;
  private View mTvSnView;
  private View mIvArrowView;
  private View mTvStandardView;

  @UiThread
  public NewBusinessShowActivity_ViewBinding(NewBusinessShowActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBusinessShowActivity_ViewBinding(final NewBusinessShowActivity target, View source) {
    // The target is stored so unbind can clear its fields later and detect a repeated call.
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent under source; the description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    mTopBackBtnView = view;
    // The debouncing listener drops further clicks until the current click has been handled, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler method serves all five clickable
        // views.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so the layout's view must be of the
    // given class or binding fails here.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    mIvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStandardList = Utils.findRequiredViewAsType(source, R.id.standard_list, "field 'mStandardList'", ListView.class);
    // mTopBackTv is cast to ImageView, so the view with this id in the layout must be an image
    // view even though the field name suggests text.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sn, "field 'mTvSn' and method 'onViewClicked'");
    target.mTvSn = Utils.castView(view, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    mTvSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onViewClicked'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    mIvArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'mTvRepay'", TextView.class);
    // mTvStandard is the last of the five views that get a listener, and it is stored for unbind
    // just like the others.
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'mTvStandard' and method 'onViewClicked'");
    target.mTvStandard = Utils.castView(view, R.id.tv_standard, "field 'mTvStandard'", TextView.class);
    mTvStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStandardArrow = Utils.findRequiredViewAsType(source, R.id.standard_arrow, "field 'mStandardArrow'", ImageView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'mTvTarget'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'mTvHuodong'", TextView.class);
    target.mTvDbzt = Utils.findRequiredViewAsType(source, R.id.tv_dbzt, "field 'mTvDbzt'", TextView.class);
    target.mSnList = Utils.findRequiredViewAsType(source, R.id.sn_list, "field 'mSnList'", ListView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    target.mRlStardend = Utils.findRequiredViewAsType(source, R.id.rl_stardend, "field 'mRlStardend'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBusinessShowActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later call fails at
    // the check above.
    this.target = null;

    // After this point every bound field on the activity is null, so activity code that runs after
    // unbind must not use these views.
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mStandardList = null;
    target.mTopBackTv = null;
    target.mToolbar = null;
    target.mTvSn = null;
    target.mIvArrow = null;
    target.mTvStatus = null;
    target.mTvRepay = null;
    target.mTvStandard = null;
    target.mStandardArrow = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvTarget = null;
    target.mTvMoney = null;
    target.mTvHuodong = null;
    target.mTvDbzt = null;
    target.mSnList = null;
    target.mLlItem = null;
    target.mRlStardend = null;

    // Each anonymous listener holds the final target parameter, so removing it stops the view from
    // keeping the activity reachable through that listener.
    mTopBackBtnView.setOnClickListener(null);
    mTopBackBtnView = null;
    mIvDeleteView.setOnClickListener(null);
    mIvDeleteView = null;
    mTvSnView.setOnClickListener(null);
    mTvSnView = null;
    mIvArrowView.setOnClickListener(null);
    mIvArrowView = null;
    mTvStandardView.setOnClickListener(null);
    mTvStandardView = null;
  }
}
