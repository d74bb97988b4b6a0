// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.utils.MarqueTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainFragment's home-page widgets and hooks ten of them to its single onViewClicked
 * handler. unbind() reverses both.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind() clears it and refuses to run when it is already null.
   */
  private MainFragment target;

  /**
   * These View fields exist only so unbind() can detach the listeners. Those widgets have no field
   * in the fragment.
   */
  private View view2131231266;

  private View view2131231332;

  private View view2131232040;

  private View view2131231338;

  private View view2131231431;

  private View view2131231403;

  private View view2131231357;

  private View view2131231420;

  private View view2131231430;

  private View view2131231450;

  /**
   * Runs on the UI thread with the inflated root as source. All lookups are required, so the
   * layout must contain every id below with the stated widget type.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Fields are bound first, then the click targets. Each field lookup throws if its id is
    // missing.
    target.mIvDotNow = Utils.findRequiredViewAsType(source, R.id.iv_dot_now, "field 'mIvDotNow'", ImageView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // These three are bound as plain View with no cast, so any widget type in the layout fits.
    target.mViewOne = Utils.findRequiredView(source, R.id.view_one, "field 'mViewOne'");
    target.mViewThree = Utils.findRequiredView(source, R.id.view_three, "field 'mViewThree'");
    target.mViewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'mViewTwo'");
    // Two separate ViewPagers are bound, function_vp and main_vp. Code in the fragment must use
    // the right one.
    target.function_vp = Utils.findRequiredViewAsType(source, R.id.function_vp, "field 'function_vp'", ViewPager.class);
    target.mRlMainBusiness = Utils.findRequiredViewAsType(source, R.id.rl_main_business, "field 'mRlMainBusiness'", RecyclerView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.tv_trans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    target.tv2AgentCount = Utils.findRequiredViewAsType(source, R.id.tv2AgentCount, "field 'tv2AgentCount'", TextView.class);
    target.tv2MerchantCount = Utils.findRequiredViewAsType(source, R.id.tv2MerchantCount, "field 'tv2MerchantCount'", TextView.class);
    target.mMainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mMainVp'", ViewPager.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    // tv_top must be the app's own MarqueTextView. A plain TextView with this id would make the
    // cast fail.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", MarqueTextView.class);
    target.mGvMain = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'mGvMain'", GridView.class);
    // The message given names only the method: this widget gets a listener but no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view2131231266 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten targets go to the same onViewClicked. The fragment chooses the action from the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent, "method 'onViewClicked'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131232040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'onViewClicked'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjgl, "method 'onViewClicked'");
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profit, "method 'onViewClicked'");
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jygl, "method 'onViewClicked'");
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shgl, "method 'onViewClicked'");
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shrw, "method 'onViewClicked'");
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, when the view is destroyed. It releases both the fragment's fields and the
   * listeners set here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A repeated call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields become null, so any code that runs after this must not touch them.
    target.mIvDotNow = null;
    target.mLlContainer = null;
    target.mViewOne = null;
    target.mViewThree = null;
    target.mViewTwo = null;
    target.function_vp = null;
    target.mRlMainBusiness = null;
    target.tv_detail = null;
    target.tv_month = null;
    target.tv_profit = null;
    target.tv_trans = null;
    target.tv2AgentCount = null;
    target.tv2MerchantCount = null;
    target.mMainVp = null;
    target.llNone = null;
    target.tvTop = null;
    target.mGvMain = null;

    // Listeners come off before the references are dropped, because each one holds the fragment
    // through the captured target.
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131232040.setOnClickListener(null);
    view2131232040 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
  }
}
