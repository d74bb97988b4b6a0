// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fentetec.hbpay.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ManageAgentUploadPicActivity to its layout by looking up twelve views by id and storing
 * each one in a field of the activity. Seven of them also get a click listener that passes the
 * tapped view to the activity's onViewClicked. Those seven views are kept in this object's own
 * fields so that unbind can detach them later. Every lookup is required, so the layout must
 * already be set and must contain each id with a matching type, or construction throws. unbind may
 * run only once.
 */
public class ManageAgentUploadPicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ManageAgentUploadPicActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them after it has nulled those fields.
   */
  private View view2131232547;

  private View view2131232549;

  private View view2131232548;

  private View view2131232552;

  private View view2131232554;

  private View view2131232553;

  private View view2131232555;

  /**
   * Searches from the window's decor view, so ids are found anywhere in the activity's content.
   */
  @UiThread
  public ManageAgentUploadPicActivity_ViewBinding(ManageAgentUploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAgentUploadPicActivity_ViewBinding(final ManageAgentUploadPicActivity target,
      View source) {
    this.target = target;

    // Scratch variable that holds each clickable view long enough to cast it, store it and attach
    // its listener.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTopTitle'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    // The description string only shows up in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_add_one, "field 'mIvAddOne' and method 'onViewClicked'");
    target.mIvAddOne = Utils.castView(view, R.id.iv_add_one, "field 'mIvAddOne'", ImageView.class);
    view2131232547 = view;
    // Each listener captures target, which is why unbind must remove it. The debouncing base class
    // suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so onViewClicked has to tell the views apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_one, "field 'mIvDeleteOne' and method 'onViewClicked'");
    target.mIvDeleteOne = Utils.castView(view, R.id.iv_delete_one, "field 'mIvDeleteOne'", ImageView.class);
    view2131232549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_one, "field 'mIvImageOne' and method 'onViewClicked'");
    target.mIvImageOne = Utils.castView(view, R.id.iv_image_one, "field 'mIvImageOne'", ImageView.class);
    view2131232548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_two, "field 'mIvAddTwo' and method 'onViewClicked'");
    target.mIvAddTwo = Utils.castView(view, R.id.iv_add_two, "field 'mIvAddTwo'", ImageView.class);
    view2131232552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_two, "field 'mIvDeleteTwo' and method 'onViewClicked'");
    target.mIvDeleteTwo = Utils.castView(view, R.id.iv_delete_two, "field 'mIvDeleteTwo'", ImageView.class);
    view2131232554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_two, "field 'mIvImageTwo' and method 'onViewClicked'");
    target.mIvImageTwo = Utils.castView(view, R.id.iv_image_two, "field 'mIvImageTwo'", ImageView.class);
    view2131232553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
    // The cast is to TextView, so the layout's iv_confirm view must be a TextView or a subclass of
    // it.
    target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", TextView.class);
    view2131232555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mCardTwo = Utils.findRequiredViewAsType(source, R.id.card_two, "field 'mCardTwo'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAgentUploadPicActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mIvAddOne = null;
    target.mIvDeleteOne = null;
    target.mIvImageOne = null;
    target.mIvAddTwo = null;
    target.mIvDeleteTwo = null;
    target.mIvImageTwo = null;
    target.mIvConfirm = null;
    target.mLlContent = null;
    target.mCardTwo = null;

    // Removing the listeners drops their reference to the activity, so views that outlive it do
    // not keep it reachable.
    view2131232547.setOnClickListener(null);
    view2131232547 = null;
    view2131232549.setOnClickListener(null);
    view2131232549 = null;
    view2131232548.setOnClickListener(null);
    view2131232548 = null;
    view2131232552.setOnClickListener(null);
    view2131232552 = null;
    view2131232554.setOnClickListener(null);
    view2131232554 = null;
    view2131232553.setOnClickListener(null);
    view2131232553 = null;
    view2131232555.setOnClickListener(null);
    view2131232555 = null;
  }
}
