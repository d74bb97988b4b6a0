/*
 * Binds the AddFanActivity layout's header views and list into the activity's fields. Both the
 * back icon and the back-button container forward clicks to the activity's onViewClicked. The
 * constructor resolves each id under the source view, and unbind clears the fields and both
 * listeners exactly once.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class AddFanActivity_ViewBinding implements Unbinder {
  private AddFanActivity target;

  /**
   * Both back controls are clickable here, so each keeps a reference for listener removal in
   * unbind.
   */
  private View topBackTvView;
  private View topBackBtnView;

  @UiThread
  public AddFanActivity_ViewBinding(AddFanActivity target) {
    // Uses the window decor view as the lookup root, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFanActivity_ViewBinding(final AddFanActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the other header views, top_back_tv is clickable here, so it is fetched untyped,
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    // Tapping either the icon or its container calls the same handler; the debouncing listener
    // drops a repeat tap that arrives during dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    // rl_list must be a RecyclerView in the layout, or the typed lookup fails.
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFanActivity target = this.target;
    // The null target doubles as the "already unbound" flag; a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.rl_list = null;

    // Listeners are detached last, through the stored views, since the activity fields were nulled
    // above.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
