// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a NewOrderActivity to its layout. The constructor stores top_title and rl_list in the
 * activity's fields and sends clicks on top_back_tv and top_back_btn to onViewClicked(View). It
 * keeps those two clickable views in its own fields so that unbind can detach their listeners.
 * unbind nulls every reference and works only once.
 */
public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  private View view2131231904;

  private View view2131231903;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
    // findRequiredView throws IllegalStateException naming the quoted description if the id is
    // missing. The view is kept here only for unbind and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onViewClicked'");
    view2131231904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    NewOrderActivity target = this.target;
    // A second unbind fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRlList = null;

    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
  }
}
