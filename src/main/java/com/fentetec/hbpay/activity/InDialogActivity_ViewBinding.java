/*
 * Connects an InDialogActivity's layout views to its fields and sends clicks on seven of them to
 * the activity's single onViewClicked handler. The constructor looks up each view by id in the
 * source view, checks its widget type and stores it in the target. It also keeps its own reference
 * to each clickable view so the listener can be removed later. A matching unbind call clears the
 * target's fields and detaches those listeners, and calling it a second time throws.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class InDialogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where setting it to null marks the bindings as cleared and
   * guards against a second unbind.
   */
  private InDialogActivity target;

  /**
   * Only views that receive a click listener are kept here, so unbind can detach their listeners.
   * Views bound without a listener are not stored.
   */
  private View topBackTvView;
  private View topBackBtnView;
  private View agentChangView;
  private View agentTypeView;
  private View tvZdssView;
  private View rlHdlxView;
  private View btYesView;

  @UiThread
  public InDialogActivity_ViewBinding(InDialogActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window. The
    // activity's content must already be set when this runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InDialogActivity_ViewBinding(final InDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message. castView then fails if the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, so onViewClicked must tell them apart by
        // p0's id.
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
    // findRequiredViewAsType does the lookup and the type check in one step. These views get no
    // listener, so no reference to them is kept.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.agent_chang, "field 'mAgentChang' and method 'onViewClicked'");
    target.mAgentChang = Utils.castView(view, R.id.agent_chang, "field 'mAgentChang'", TextView.class);
    agentChangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_type, "field 'mAgentType' and method 'onViewClicked'");
    target.mAgentType = Utils.castView(view, R.id.agent_type, "field 'mAgentType'", TextView.class);
    agentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdss, "field 'mTvZdss' and method 'onViewClicked'");
    target.mTvZdss = Utils.castView(view, R.id.tv_zdss, "field 'mTvZdss'", TextView.class);
    tvZdssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvHdlx is bound for display only. The click listener for this pair is set on rl_hdlx below.
    target.mTvHdlx = Utils.findRequiredViewAsType(source, R.id.tv_hdlx, "field 'mTvHdlx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hdlx, "field 'mRlHdlx' and method 'onViewClicked'");
    target.mRlHdlx = Utils.castView(view, R.id.rl_hdlx, "field 'mRlHdlx'", RelativeLayout.class);
    rlHdlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBusinessRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.business_registration_number, "field 'mBusinessRegistrationNumber'", TextView.class);
    target.mAgentBelong = Utils.findRequiredViewAsType(source, R.id.agent_belong, "field 'mAgentBelong'", TextView.class);
    // The two EditText fields are bound without listeners, so the activity reads their contents
    // directly.
    target.mAgentSn = Utils.findRequiredViewAsType(source, R.id.agent_sn, "field 'mAgentSn'", EditText.class);
    target.mAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mAgentNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_yes, "field 'mBtYes' and method 'onViewClicked'");
    target.mBtYes = Utils.castView(view, R.id.bt_yes, "field 'mBtYes'", Button.class);
    btYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field before any other work means a repeated
    // call hits the guard instead of running again.
    InDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, and any later use of these fields gives a
    // NullPointerException.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mAgentChang = null;
    target.mAgentType = null;
    target.mTvZdss = null;
    target.mTvHdlx = null;
    target.mRlHdlx = null;
    target.mBusinessRegistrationNumber = null;
    target.mAgentBelong = null;
    target.mAgentSn = null;
    target.mAgentNum = null;
    target.mBtYes = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    agentChangView.setOnClickListener(null);
    agentChangView = null;
    agentTypeView.setOnClickListener(null);
    agentTypeView = null;
    tvZdssView.setOnClickListener(null);
    tvZdssView = null;
    rlHdlxView.setOnClickListener(null);
    rlHdlxView = null;
    btYesView.setOnClickListener(null);
    btYesView = null;
  }
}
