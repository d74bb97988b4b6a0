/*
 * Connects CollectSearchActivity's five annotated view fields to views in its layout and sends
 * clicks on the two back controls to onViewClicked. The constructor looks up each id under the
 * source view, stores the cast view on the activity and keeps the two clickable views in its own
 * fields. unbind may be called once; it clears the activity fields and removes both listeners.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;

public class CollectSearchActivity_ViewBinding implements Unbinder {
  private CollectSearchActivity target;

  private View view2131231904;

  private View view2131231903;

  @UiThread
  public CollectSearchActivity_ViewBinding(CollectSearchActivity target) {
    // Uses the window's decor view as the search root, which only works after setContentView, as
    // the activity's onCreate arranges.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectSearchActivity_ViewBinding(final CollectSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view2131231904 = view;
    // Both back views share onViewClicked, which closes the activity for either id. The debouncing
    // listener keeps a quick double tap from calling it again while the first click is pending.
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
    // These views get no listener. The pager and the indicator must be instances of the classes
    // given, or the cast fails and binding stops here.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mStockPager = Utils.findRequiredViewAsType(source, R.id.stock_pager, "field 'mStockPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSearchActivity target = this.target;
    // target doubles as the unbound flag: nulling it before clearing fields makes a repeated
    // unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mStockPager = null;
    target.mIndicator = null;

    // Listeners are removed so a click after unbinding cannot reach the activity.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
  }
}
