/*
 * Binds nine views of DataBusinessDetailActivity's layout into its fields, from the decor view or
 * a given root, and nulls them again in unbind. A lookup fails at bind time if a required view is
 * missing or has another type, and unbind may run only once per binding.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class DataBusinessDetailActivity_ViewBinding implements Unbinder {
  private DataBusinessDetailActivity target;

  @UiThread
  public DataBusinessDetailActivity_ViewBinding(DataBusinessDetailActivity target) {
    // Delegates with the window's decor view so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBusinessDetailActivity_ViewBinding(DataBusinessDetailActivity target, View source) {
    this.target = target;

    // Each field is filled by a required lookup that throws, quoting the field name, when the id
    // is absent or the view has another type.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBusinessDetailActivity target = this.target;
    // A null target means unbind already ran; the field is cleared before the views so any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no view references from this binding.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mTvName = null;
    target.mTvMoney = null;
    target.mRlList = null;
  }
}
