/*
 * Connects a ManageAgentAdapter.MyHolder to the views of one inflated row: the constructor looks
 * up each view by resource id inside source and stores it in the matching holder field, and unbind
 * later releases all of them. The two methods share only the target reference, which the
 * constructor sets and unbind clears, so each binding can be unbound once.
 */
package com.fentetec.hbpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class ManageAgentAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, and that null is how a second unbind
   * call is detected.
   */
  private ManageAgentAdapter.MyHolder target;

  @UiThread
  public ManageAgentAdapter$MyHolder_ViewBinding(ManageAgentAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mTvFrim = Utils.findRequiredViewAsType(source, R.id.tv_frim, "field 'mTvFrim'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    target.mDeviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'mDeviceType'", TextView.class);
    target.mSportType = Utils.findRequiredViewAsType(source, R.id.sport_type, "field 'mSportType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mBtSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.rl_end = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rl_end'", RelativeLayout.class);
    target.rl_jihuo = Utils.findRequiredViewAsType(source, R.id.rl_jihuo, "field 'rl_jihuo'", RelativeLayout.class);
    target.rl_huodong = Utils.findRequiredViewAsType(source, R.id.rl_huodong, "field 'rl_huodong'", RelativeLayout.class);
    target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAgentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the null check above instead of
    // clearing the fields again.
    this.target = null;

    // Dropping each view reference stops the holder from keeping the row's views reachable after
    // unbinding.
    target.mTvFrim = null;
    target.mTvModel = null;
    target.mTvSn = null;
    target.mDeviceType = null;
    target.mSportType = null;
    target.mTvStatus = null;
    target.mTvEndTime = null;
    target.mBtSubmit = null;
    target.mLlContent = null;
    target.rl_end = null;
    target.rl_jihuo = null;
    target.rl_huodong = null;
    target.rl_money = null;
    target.tv_money = null;
  }
}
