/*
 * Binds the views of DataBusinessActivity's layout into its fields and clears them again. The
 * constructor resolves each field from a root view and fails fast if any required view is missing
 * or has the wrong type. unbind later nulls every field the constructor set. The two calls are
 * meant to run once each, in that order, because unbind refuses a second call.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class DataBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private DataBusinessActivity target;

  @UiThread
  public DataBusinessActivity_ViewBinding(DataBusinessActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBusinessActivity_ViewBinding(DataBusinessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view cannot be cast to the
    // stated class; the quoted text names the field in that error.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
    target.mCbToday = Utils.findRequiredViewAsType(source, R.id.cb_today, "field 'mCbToday'", CheckBox.class);
    target.mCbWeek = Utils.findRequiredViewAsType(source, R.id.cb_week, "field 'mCbWeek'", CheckBox.class);
    target.mCbMonth = Utils.findRequiredViewAsType(source, R.id.cb_month, "field 'mCbMonth'", CheckBox.class);
    target.mCbYear = Utils.findRequiredViewAsType(source, R.id.cb_year, "field 'mCbYear'", CheckBox.class);
    target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLlCheck'", LinearLayout.class);
    target.mCbZhishu = Utils.findRequiredViewAsType(source, R.id.cb_zhishu, "field 'mCbZhishu'", CheckBox.class);
    target.mCbSuoshu = Utils.findRequiredViewAsType(source, R.id.cb_suoshu, "field 'mCbSuoshu'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before nulling the views, so a second
    // unbind throws here rather than touching the activity again.
    DataBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so they are not used after unbinding.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mLlSearch = null;
    target.mRlList = null;
    target.mCbToday = null;
    target.mCbWeek = null;
    target.mCbMonth = null;
    target.mCbYear = null;
    target.mLlCheck = null;
    target.mCbZhishu = null;
    target.mCbSuoshu = null;
  }
}
