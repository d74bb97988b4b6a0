// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires AgentManageActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields, and gives eight of them debounced listeners
 * that all call target.onViewClicked; unbind reverses this. A missing id or a wrong view type
 * makes Utils throw during construction, naming the field from the description string.
 */
public class AgentManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private AgentManageActivity target;

  /**
   * Each view field of this kind keeps one view that got a click listener, so unbind can detach it
   * without a second lookup.
   */
  private View view2131231904;

  private View view2131232221;

  private View view2131232222;

  private View view2131232120;

  private View view2131232119;

  private View view2131231903;

  private View view2131231908;

  private View view2131232220;

  @UiThread
  public AgentManageActivity_ViewBinding(AgentManageActivity target) {
    // Uses the window's decor view as the search root, so it has to run after setContentView;
    // called earlier, the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentManageActivity_ViewBinding(final AgentManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView locates the view and castView then checks that it is an ImageView, so one
    // lookup both fills topBackTv and provides the view for the listener.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    view2131231904 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding forwards to the same onViewClicked and passes
        // itself, so the activity has to tell the clicks apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_partner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tv_partner'", TextView.class);
    target.tv_zhitui = Utils.findRequiredViewAsType(source, R.id.tv_zhitui, "field 'tv_zhitui'", TextView.class);
    target.treeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'treeList'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under bottom_mong in the layout is
    // accepted.
    target.mBottomMong = Utils.findRequiredView(source, R.id.bottom_mong, "field 'mBottomMong'");
    target.busiType = Utils.findRequiredViewAsType(source, R.id.busi_type, "field 'busiType'", EditText.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    view2131232221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view2131232222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131232120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131232119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.llFlDown = Utils.findRequiredViewAsType(source, R.id.ll_fl_down, "field 'llFlDown'", LinearLayout.class);
    // findRequiredViewAsType finds and casts in one step; here the view must be a RecyclerView or
    // the constructor throws.
    target.agentManageList = Utils.findRequiredViewAsType(source, R.id.agent_manage_list, "field 'agentManageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'topRightBtn' and method 'onViewClicked'");
    target.topRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    // This is the last of the eight clickable views; all of them are stored in the view fields
    // above so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.agent_belong, "field 'mAgentBelong' and method 'onViewClicked'");
    target.mAgentBelong = Utils.castView(view, R.id.agent_belong, "field 'mAgentBelong'", TextView.class);
    view2131232220 = view;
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
    AgentManageActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder drops its reference to the activity; the local copy is used for
    // the field writes below.
    this.target = null;

    target.topBackTv = null;
    target.toolbar = null;
    target.tv_partner = null;
    target.tv_zhitui = null;
    target.treeList = null;
    target.llSearch = null;
    target.mBottomMong = null;
    target.busiType = null;
    target.tvAgent = null;
    target.tvData = null;
    target.tvEndtime = null;
    target.tvConfirm = null;
    target.tvReset = null;
    target.llNone = null;
    target.llFlDown = null;
    target.agentManageList = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topRightTv = null;
    target.mAgentBelong = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding the activity after unbind.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131232221.setOnClickListener(null);
    view2131232221 = null;
    view2131232222.setOnClickListener(null);
    view2131232222 = null;
    view2131232120.setOnClickListener(null);
    view2131232120 = null;
    view2131232119.setOnClickListener(null);
    view2131232119 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131232220.setOnClickListener(null);
    view2131232220 = null;
  }
}
