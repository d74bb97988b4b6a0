// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fee tab's widgets into a BusinessDetailFeeFragmet and hooks most of them to its one
 * click handler. unbind() undoes both steps. Butter Knife's generated binding calls the
 * constructor with the inflated root as source.
 */
public class BusinessDetailFeeFragmet_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(). A null here means the bindings are
   * already gone.
   */
  private BusinessDetailFeeFragmet target;

  /**
   * This and the other View fields below keep each clickable widget only so that unbind() can take
   * its listener off again. Nothing else reads them.
   */
  private View view2131232804;

  private View view2131232381;

  private View view2131232805;

  private View view2131232345;

  private View view2131232341;

  private View view2131232342;

  private View view2131232807;

  private View view2131232810;

  private View view2131232812;

  private View view2131232814;

  private View view2131232811;

  private View view2131232813;

  private View view2131232815;

  private View view2131232802;

  private View view2131232326;

  private View view2131232328;

  /**
   * Must run on the UI thread. Every lookup is a required one, so if the layout lacks any of these
   * ids, or holds one as a different widget type, binding fails with an exception instead of
   * leaving a null field.
   */
  @UiThread
  public BusinessDetailFeeFragmet_ViewBinding(final BusinessDetailFeeFragmet target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and method in the exception message thrown when the id
    // is not found.
    view = Utils.findRequiredView(source, R.id.tv_qxlx, "field 'mTvQxlx' and method 'onViewClicked'");
    target.mTvQxlx = Utils.castView(view, R.id.tv_qxlx, "field 'mTvQxlx'", TextView.class);
    view2131232804 = view;
    // The anonymous listener captures the final target. A later unbind() must remove it, or the
    // widget would keep the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget here calls the same onViewClicked. The fragment tells them apart
        // by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdlx, "field 'mTvHdlx' and method 'onViewClicked'");
    target.mTvHdlx = Utils.castView(view, R.id.tv_hdlx, "field 'mTvHdlx'", TextView.class);
    view2131232381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hybm, "field 'mTvHybm' and method 'onViewClicked'");
    target.mTvHybm = Utils.castView(view, R.id.tv_hybm, "field 'mTvHybm'", TextView.class);
    view2131232805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djk, "field 'mTvDjk' and method 'onViewClicked'");
    target.mTvDjk = Utils.castView(view, R.id.tv_djk, "field 'mTvDjk'", TextView.class);
    view2131232345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jjk, "field 'mTvJjk' and method 'onViewClicked'");
    target.mTvJjk = Utils.castView(view, R.id.tv_jjk, "field 'mTvJjk'", TextView.class);
    view2131232341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jjk_top, "field 'mTvJjkTop' and method 'onViewClicked'");
    target.mTvJjkTop = Utils.castView(view, R.id.tv_jjk_top, "field 'mTvJjkTop'", TextView.class);
    view2131232342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The T0 text is bound as a field only, with no click listener.
    target.mTvT0 = Utils.findRequiredViewAsType(source, R.id.tv_t0, "field 'mTvT0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_double, "field 'mTvDouble' and method 'onViewClicked'");
    target.mTvDouble = Utils.castView(view, R.id.tv_double, "field 'mTvDouble'", TextView.class);
    view2131232807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onViewClicked'");
    target.mTvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    view2131232810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thunder, "field 'mTvThunder' and method 'onViewClicked'");
    target.mTvThunder = Utils.castView(view, R.id.tv_thunder, "field 'mTvThunder'", TextView.class);
    view2131232812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view2131232814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_t0 is bound as a RelativeLayout. castView and findRequiredViewAsType throw if the widget
    // with that id has another type.
    target.ll_t0 = Utils.findRequiredViewAsType(source, R.id.ll_t0, "field 'll_t0'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'mIvAlipay' and method 'onViewClicked'");
    target.mIvAlipay = Utils.castView(view, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    view2131232811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thunder, "field 'mIvThunder' and method 'onViewClicked'");
    target.mIvThunder = Utils.castView(view, R.id.iv_thunder, "field 'mIvThunder'", ImageView.class);
    view2131232813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    view2131232815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sd, "field 'mIvSd' and method 'onViewClicked'");
    target.mIvSd = Utils.castView(view, R.id.iv_sd, "field 'mIvSd'", ImageView.class);
    view2131232802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two row containers, rl_sd and rl_yd, are clickable. Their arrow and card fields are
    // bound as plain fields right after each one.
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'mRlSd' and method 'onViewClicked'");
    target.mRlSd = Utils.castView(view, R.id.rl_sd, "field 'mRlSd'", RelativeLayout.class);
    view2131232326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listeners here: the arrow and the card are only reached through the fields.
    target.mSdArrow = Utils.findRequiredViewAsType(source, R.id.sd_arrow, "field 'mSdArrow'", ImageView.class);
    target.mSdItem = Utils.findRequiredViewAsType(source, R.id.sd_item, "field 'mSdItem'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rl_yd, "field 'mRlYd' and method 'onViewClicked'");
    target.mRlYd = Utils.castView(view, R.id.rl_yd, "field 'mRlYd'", RelativeLayout.class);
    view2131232328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYdArrow = Utils.findRequiredViewAsType(source, R.id.yd_arrow, "field 'mYdArrow'", ImageView.class);
    target.mYdItem = Utils.findRequiredViewAsType(source, R.id.yd_item, "field 'mYdItem'", CardView.class);
  }

  /**
   * Meant to be called once, when the fragment's view goes away. It drops the widget references
   * from both the fragment and this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailFeeFragmet target = this.target;
    // A second unbind() throws instead of failing quietly, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields keeps it from holding the old view tree after that view is
    // gone. Code that reads these fields after unbind() sees null.
    target.mTvQxlx = null;
    target.mTvHdlx = null;
    target.mTvHybm = null;
    target.mTvDjk = null;
    target.mTvJjk = null;
    target.mTvJjkTop = null;
    target.mTvT0 = null;
    target.mTvDouble = null;
    target.mTvAlipay = null;
    target.mTvThunder = null;
    target.mTvWechat = null;
    target.ll_t0 = null;
    target.mIvAlipay = null;
    target.mIvThunder = null;
    target.mIvWechat = null;
    target.mIvSd = null;
    target.mRlSd = null;
    target.mSdArrow = null;
    target.mSdItem = null;
    target.mRlYd = null;
    target.mYdArrow = null;
    target.mYdItem = null;

    // Each listener is removed before its reference is dropped, since the listener holds the
    // fragment through the captured target.
    view2131232804.setOnClickListener(null);
    view2131232804 = null;
    view2131232381.setOnClickListener(null);
    view2131232381 = null;
    view2131232805.setOnClickListener(null);
    view2131232805 = null;
    view2131232345.setOnClickListener(null);
    view2131232345 = null;
    view2131232341.setOnClickListener(null);
    view2131232341 = null;
    view2131232342.setOnClickListener(null);
    view2131232342 = null;
    view2131232807.setOnClickListener(null);
    view2131232807 = null;
    view2131232810.setOnClickListener(null);
    view2131232810 = null;
    view2131232812.setOnClickListener(null);
    view2131232812 = null;
    view2131232814.setOnClickListener(null);
    view2131232814 = null;
    view2131232811.setOnClickListener(null);
    view2131232811 = null;
    view2131232813.setOnClickListener(null);
    view2131232813 = null;
    view2131232815.setOnClickListener(null);
    view2131232815 = null;
    view2131232802.setOnClickListener(null);
    view2131232802 = null;
    view2131232326.setOnClickListener(null);
    view2131232326 = null;
    view2131232328.setOnClickListener(null);
    view2131232328 = null;
  }
}
