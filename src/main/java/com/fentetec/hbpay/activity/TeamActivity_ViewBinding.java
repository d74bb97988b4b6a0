/*
 * Links TeamActivity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under a root view and writes the result into the matching activity
 * field. unbind later sets the same fields to null and drops the activity reference.
 * ButterKnife.bind in TeamActivity creates an instance of this class, so the constructor must run
 * after setContentView has inflated the layout.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class TeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private TeamActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * content.
   */
  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. findRequiredViewAsType throws IllegalStateException when an id is
   * missing under source or the view is not of the given class, and the quoted field name appears
   * in that message.
   */
  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this.target = target;

    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1Mount = Utils.findRequiredViewAsType(source, R.id.tv1_mount, "field 'tv1Mount'", TextView.class);
    target.tv1Profit = Utils.findRequiredViewAsType(source, R.id.tv1_profit, "field 'tv1Profit'", TextView.class);
    target.tv1Active = Utils.findRequiredViewAsType(source, R.id.tv1_active, "field 'tv1Active'", TextView.class);
    target.tv1MerchantCount = Utils.findRequiredViewAsType(source, R.id.tv1_merchantCount, "field 'tv1MerchantCount'", TextView.class);
    target.tv1AgentCount = Utils.findRequiredViewAsType(source, R.id.tv1_agentCount, "field 'tv1AgentCount'", TextView.class);
    target.tv2Mount = Utils.findRequiredViewAsType(source, R.id.tv2_mount, "field 'tv2Mount'", TextView.class);
    target.tv2Profit = Utils.findRequiredViewAsType(source, R.id.tv2_profit, "field 'tv2Profit'", TextView.class);
    target.tv2Active = Utils.findRequiredViewAsType(source, R.id.tv2_active, "field 'tv2Active'", TextView.class);
    target.tv2MerchantCount = Utils.findRequiredViewAsType(source, R.id.tv2_merchantCount, "field 'tv2MerchantCount'", TextView.class);
    target.tv2AgentCount = Utils.findRequiredViewAsType(source, R.id.tv2_agentCount, "field 'tv2AgentCount'", TextView.class);
    target.tv3Mount = Utils.findRequiredViewAsType(source, R.id.tv3_mount, "field 'tv3Mount'", TextView.class);
    target.tv3Profit = Utils.findRequiredViewAsType(source, R.id.tv3_profit, "field 'tv3Profit'", TextView.class);
    target.tv3Active = Utils.findRequiredViewAsType(source, R.id.tv3_active, "field 'tv3Active'", TextView.class);
    target.tv3MerchantCount = Utils.findRequiredViewAsType(source, R.id.tv3_merchantCount, "field 'tv3MerchantCount'", TextView.class);
    target.tv3AgentCount = Utils.findRequiredViewAsType(source, R.id.tv3_agentCount, "field 'tv3AgentCount'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. It copies the target and clears this.target
   * before touching the fields, so a repeated call fails at the null check instead of reaching the
   * activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity no longer holds them after unbinding;
    // any use of a field after this point throws NullPointerException.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.toolbar = null;
    target.tv1Mount = null;
    target.tv1Profit = null;
    target.tv1Active = null;
    target.tv1MerchantCount = null;
    target.tv1AgentCount = null;
    target.tv2Mount = null;
    target.tv2Profit = null;
    target.tv2Active = null;
    target.tv2MerchantCount = null;
    target.tv2AgentCount = null;
    target.tv3Mount = null;
    target.tv3Profit = null;
    target.tv3Active = null;
    target.tv3MerchantCount = null;
    target.tv3AgentCount = null;
    target.tv_day = null;
    target.tv_month = null;
    target.tv_year = null;
  }
}
