/*
 * Connects a StockPutFragmet to its views and click handling. The constructor finds each view by
 * id and casts it into the fragment's fields. The select-all and confirm views get debouncing
 * listeners that forward to onViewClicked. unbind() nulls those fields and removes both listeners.
 */
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class StockPutFragmet_ViewBinding implements Unbinder {
  private StockPutFragmet target;

  /**
   * Kept so unbind can remove the click listeners; the fragment's own fields are cleared before
   * this happens.
   */
  private View selectAllView;
  private View confirmView;

  @UiThread
  public StockPutFragmet_ViewBinding(final StockPutFragmet target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mStockList = Utils.findRequiredViewAsType(source, R.id.stock_list, "field 'mStockList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    selectAllView = view;
    // DebouncingOnClickListener ignores fast repeat clicks, so a double tap on confirm cannot
    // start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'mRlConfirm' and method 'onViewClicked'");
    target.mRlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'mRlConfirm'", RelativeLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockPutFragmet target = this.target;
    // A second unbind() throws here, because the first cleared target; the listener views are
    // nulled as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mStockList = null;
    target.mTvSelectAll = null;
    target.mTvSelectNum = null;
    target.mRlConfirm = null;
    target.mLlNone = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer call
    // into it after unbinding.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
