/*
 * Connects an activity to the views of its layout: each view is looked up by resource id, cast to
 * its widget type and stored in a field of the activity. The back button and the delete icon also
 * get a click listener that forwards to the activity's onViewClicked. unbind undoes this by
 * clearing every field and removing both listeners, and it can succeed only once per binding.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class NewAgentShowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. unbind sets it to null, so a non-null value means unbind has
   * not run yet.
   */
  private NewAgentShowActivity target;

  /**
   * These two views are kept here because the activity's fields are cleared in unbind, yet their
   * click listeners still have to be removed afterwards.
   */
  private View mTopBackBtnView;
  private View mIvDeleteView;

  @UiThread
  public NewAgentShowActivity_ViewBinding(NewAgentShowActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAgentShowActivity_ViewBinding(final NewAgentShowActivity target, View source) {
    // If a required view is missing or has the wrong type, the library call throws, and its
    // message includes the quoted description string.
    this.target = target;

    View view;
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // This view serves as both a field and a click target, so it is found as a plain View first
    // and cast in a separate step.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    mTopBackBtnView = view;
    // The debouncing listener ignores further clicks that arrive before the current click is
    // handled, so a quick double tap runs onViewClicked only once.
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
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The delete icon and the back button share one handler, so onViewClicked must use the passed
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    mIvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned to fields and get no click handling here.
    target.mBtSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'mBtSearch'", Button.class);
    target.mTvRkslTai = Utils.findRequiredViewAsType(source, R.id.tv_rksl_tai, "field 'mTvRkslTai'", TextView.class);
    target.mTvJhslTai = Utils.findRequiredViewAsType(source, R.id.tv_jhsl_tai, "field 'mTvJhslTai'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTv3m = Utils.findRequiredViewAsType(source, R.id.tv_3m, "field 'mTv3m'", TextView.class);
    target.mTv12m = Utils.findRequiredViewAsType(source, R.id.tv_12m, "field 'mTv12m'", TextView.class);
    target.mTv16m = Utils.findRequiredViewAsType(source, R.id.tv_16m, "field 'mTv16m'", TextView.class);
    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", RecyclerView.class);
    target.mTvYzYuan = Utils.findRequiredViewAsType(source, R.id.tv_yz_yuan, "field 'mTvYzYuan'", TextView.class);
    target.mTvTjYuan = Utils.findRequiredViewAsType(source, R.id.tv_tj_yuan, "field 'mTvTjYuan'", TextView.class);
    target.mRlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'mRlThree'", RelativeLayout.class);
    target.mRlTwelve = Utils.findRequiredViewAsType(source, R.id.rl_twelve, "field 'mRlTwelve'", RelativeLayout.class);
    target.mRlSixteen = Utils.findRequiredViewAsType(source, R.id.rl_sixteen, "field 'mRlSixteen'", RelativeLayout.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAgentShowActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the binding no longer holds the activity.
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mImageView = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mBtSearch = null;
    target.mTvRkslTai = null;
    target.mTvJhslTai = null;
    target.mTvRate = null;
    target.mTv3m = null;
    target.mTv12m = null;
    target.mTv16m = null;
    target.mAgentList = null;
    target.mTvYzYuan = null;
    target.mTvTjYuan = null;
    target.mRlThree = null;
    target.mRlTwelve = null;
    target.mRlSixteen = null;
    target.mLlItem = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, since
    // those listeners still hold the activity.
    mTopBackBtnView.setOnClickListener(null);
    mTopBackBtnView = null;
    mIvDeleteView.setOnClickListener(null);
    mIvDeleteView = null;
  }
}
