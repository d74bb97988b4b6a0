/*
 * Wires PayFailedActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each id in the given root view and stores it in the matching field of the
 * target. For the date field, search button, clear icon and back button it also attaches a
 * debouncing click listener that forwards to onViewClicked. These four clicked views are kept here
 * so unbind can later detach their listeners and drop every reference; unbind works once per
 * binding.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class PayFailedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private PayFailedActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners; the numbered
   * names are used as they stand.
   */
  private View view2131231982;
  private View view2131230884;
  private View view2131231244;
  private View view2131231903;

  @UiThread
  public PayFailedActivity_ViewBinding(PayFailedActivity target) {
    // Uses the activity's decor view as the search root, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailedActivity_ViewBinding(final PayFailedActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the id is missing from the layout or the view has a
    // different type, rather than leaving a field null.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mTvData' and method 'onViewClicked'");
    target.mTvData = Utils.castView(view, R.id.tv_data, "field 'mTvData'", TextView.class);
    view2131231982 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched and
    // the main thread re-enables it, which filters out a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWav = Utils.findRequiredViewAsType(source, R.id.tv_wav, "field 'mTvWav'", EditText.class);
    target.mLl_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLl_list'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopAccount = Utils.findRequiredViewAsType(source, R.id.top_account, "field 'mTopAccount'", TextView.class);
    target.mTopNum = Utils.findRequiredViewAsType(source, R.id.top_num, "field 'mTopNum'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mSearchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'mSearchTop'", LinearLayout.class);
    target.mTransList = Utils.findRequiredViewAsType(source, R.id.trans_list, "field 'mTransList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; it is looked up only to attach the click listener.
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
    PayFailedActivity target = this.target;
    // A second call fails instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released even while this binding object is
    // still referenced.
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mTvData = null;
    target.mTvWav = null;
    target.mLl_list = null;
    target.mTvType = null;
    target.mBtSearch = null;
    target.mTopAccount = null;
    target.mTopNum = null;
    target.mEmpty = null;
    target.mSearchTop = null;
    target.mTransList = null;
    target.mIvDelete = null;

    // Detaching the listeners removes their references back to the target.
    view2131231982.setOnClickListener(null);
    view2131231982 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
  }
}
