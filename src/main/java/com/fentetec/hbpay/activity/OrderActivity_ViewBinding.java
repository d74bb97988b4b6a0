// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an OrderActivity to its layout. The three tab labels order_tv_1 to order_tv_3 are stored
 * on the activity and also made clickable. order_pager and top_title are stored only, and
 * top_back_btn is only clickable. All four clickable views call the single onViewClicked(View),
 * which must tell them apart by the view it receives. Those four views are kept here so unbind can
 * remove their listeners after nulling the activity fields.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view2131232599;

  private View view2131232600;

  private View view2131232601;

  private View view2131231903;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // The view is fetched once, and castView checks that it is a TextView, throwing
    // IllegalStateException with the quoted description on a mismatch. The same object then serves
    // as both the activity field and the click source.
    view = Utils.findRequiredView(source, R.id.order_tv_1, "field 'mOrderTv1' and method 'onViewClicked'");
    target.mOrderTv1 = Utils.castView(view, R.id.order_tv_1, "field 'mOrderTv1'", TextView.class);
    view2131232599 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv_2, "field 'mOrderTv2' and method 'onViewClicked'");
    target.mOrderTv2 = Utils.castView(view, R.id.order_tv_2, "field 'mOrderTv2'", TextView.class);
    view2131232600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv_3, "field 'mOrderTv3' and method 'onViewClicked'");
    target.mOrderTv3 = Utils.castView(view, R.id.order_tv_3, "field 'mOrderTv3'", TextView.class);
    view2131232601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // order_pager is stored without a listener. Each lookup only reads source, so its place in the
    // sequence does not matter.
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'mOrderPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    view2131231903 = view;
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
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call stops at the check above
    // instead of clearing twice.
    this.target = null;

    target.mTopTitle = null;
    target.mOrderTv1 = null;
    target.mOrderTv2 = null;
    target.mOrderTv3 = null;
    target.mOrderPager = null;

    // Listeners are removed through the kept views rather than the activity fields. top_back_btn
    // has no activity field, and those fields have just been nulled.
    view2131232599.setOnClickListener(null);
    view2131232599 = null;
    view2131232600.setOnClickListener(null);
    view2131232600 = null;
    view2131232601.setOnClickListener(null);
    view2131232601 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
  }
}
