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
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's views by id and sends clicks from three of them (the back button, the
 * submit button and the agent text) to the activity's single onViewClicked method. The binding
 * holds these views until unbind runs, and unbind may run only once.
 */
public class TerminalStockConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It is set to null during unbind, which is
   * how a second unbind call is detected.
   */
  private TerminalStockConfirmActivity target;

  /**
   * The back-button view, kept only so that unbind can remove the click listener set on it.
   */
  private View view2131231903;

  private View view2131232137;

  private View view2131232219;

  @UiThread
  public TerminalStockConfirmActivity_ViewBinding(TerminalStockConfirmActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalStockConfirmActivity_ViewBinding(final TerminalStockConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    // The same view object is both cast into the field and stored here, so that unbind detaches
    // the listener from exactly the view it was set on.
    view2131231903 = view;
    // DebouncingOnClickListener drops a click that arrives right after another bound click. A
    // double tap therefore reaches onViewClicked once, and the activity tells the three sources
    // apart by the View it receives.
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
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    // Kept for unbind, following the same pattern as the back button.
    view2131232137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTerminalChang = Utils.findRequiredViewAsType(source, R.id.tv_terminal_chang, "field 'tvTerminalChang'", TextView.class);
    target.tvTerminalType = Utils.findRequiredViewAsType(source, R.id.tv_terminal_type, "field 'tvTerminalType'", TextView.class);
    target.tvTerminalSn = Utils.findRequiredViewAsType(source, R.id.tv_terminal_sn, "field 'tvTerminalSn'", TextView.class);
    target.tvActiveType = Utils.findRequiredViewAsType(source, R.id.tv_active_type, "field 'tvActiveType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    // Makes the agent TextView clickable, with the same routing to onViewClicked as the two
    // buttons.
    view2131232219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.rlActive = Utils.findRequiredViewAsType(source, R.id.rl_active, "field 'rlActive'", RelativeLayout.class);
    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalStockConfirmActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mBtSubmit = null;
    target.tvTime = null;
    target.tvTerminalChang = null;
    target.tvTerminalType = null;
    target.tvTerminalSn = null;
    target.tvActiveType = null;
    target.mTvAgent = null;
    target.mIvArrow = null;
    target.rlActive = null;
    target.mAgentList = null;

    // The anonymous listeners capture target, so they are removed to stop each view from keeping
    // the activity reachable.
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131232137.setOnClickListener(null);
    view2131232137 = null;
    view2131232219.setOnClickListener(null);
    view2131232219 = null;
  }
}
