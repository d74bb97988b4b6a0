// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a StockConfirmActivity to its layout. Eleven views go into activity fields. Three of them,
 * top_back_btn, tv_agent and bt_submit, also send clicks to onViewClicked(View), which must tell
 * them apart by the view passed in. Those three are kept in private fields so unbind can remove
 * their listeners after nulling the activity's fields. A missing or mistyped view stops the
 * constructor with IllegalStateException, and every field after it stays unset.
 */
public class StockConfirmActivity_ViewBinding implements Unbinder {
  private StockConfirmActivity target;

  /**
   * Kept only so unbind can clear the listener on top_back_btn. The two fields below do the same
   * for tv_agent and bt_submit.
   */
  private View view2131231903;

  private View view2131232219;

  private View view2131232137;

  @UiThread
  public StockConfirmActivity_ViewBinding(StockConfirmActivity target) {
    // Delegates with the decor view as the search root, so the layout must already be attached to
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockConfirmActivity_ViewBinding(final StockConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Here top_back_btn must be a LinearLayout. top_back_tv, bound next, is an ImageView with no
    // listener. The layout has to match these types or castView throws.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_back_tv, top_title and iv_arrow are stored for the activity to use and receive no clicks
    // from this class.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    view2131232219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agent_list must be a ListView. No item or click listener is attached to it here.
    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", ListView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // bt_submit must be a Button. It is the last of the three views that forward clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view2131232137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Toolbar is bound last, with a type check like the other lookups.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if unbind already ran, because the first call nulls target.
    StockConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mTopBackTv = null;
    target.mTopTitle = null;
    target.mIvArrow = null;
    target.mTvAgent = null;
    target.mAgentList = null;
    target.mTopRightTv = null;
    target.mTopRightBtn = null;
    target.mTvNum = null;
    target.mBtSubmit = null;
    target.mToolbar = null;

    // Each kept click view has its listener set to null and is then dropped. This does not depend
    // on the activity fields just cleared.
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131232219.setOnClickListener(null);
    view2131232219 = null;
    view2131232137.setOnClickListener(null);
    view2131232137 = null;
  }
}
