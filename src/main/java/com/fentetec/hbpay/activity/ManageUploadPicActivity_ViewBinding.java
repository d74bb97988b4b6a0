// Generated code from Butter Knife. Do not modify!
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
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
 * Connects ManageUploadPicActivity to its layout by looking up twenty-three views by id and
 * storing each one in a field of the activity. Eleven of them get a click listener that forwards
 * the tapped view to the activity's onViewClicked. These are the confirm view, image and delete
 * views for four slots, and add views for the first two slots. The eleven are also kept in this
 * object's fields so unbind can detach them. Every lookup is required, so a missing id or an
 * incompatible view type throws during construction.
 */
public class ManageUploadPicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what makes a repeated unbind
   * throw.
   */
  private ManageUploadPicActivity target;

  /**
   * Each of these eleven fields holds one clickable view so unbind can remove its listener even
   * after the activity's fields are cleared.
   */
  private View view2131232555;

  private View view2131232548;

  private View view2131232549;

  private View view2131232553;

  private View view2131232554;

  private View view2131232547;

  private View view2131232552;

  private View view2131232560;

  private View view2131232561;

  private View view2131232564;

  private View view2131232565;

  /**
   * Uses the decor view as the search root, so setContentView must already have run or the first
   * required lookup throws.
   */
  @UiThread
  public ManageUploadPicActivity_ViewBinding(ManageUploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageUploadPicActivity_ViewBinding(final ManageUploadPicActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: fetched as a plain View, cast for the
    // activity field, stored here, then given a listener.
    View view;
    // The quoted description is used only in the exception text when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
    target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", TextView.class);
    view2131232555 = view;
    // The listener keeps a reference to target, which unbind has to break. The debouncing base
    // class suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this one method, so onViewClicked must branch on the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one set only a field, with no listener, so unbind merely nulls them.
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_one, "field 'mIvImageOne' and method 'onViewClicked'");
    target.mIvImageOne = Utils.castView(view, R.id.iv_image_one, "field 'mIvImageOne'", ImageView.class);
    view2131232548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_two, "field 'mIvImageTwo' and method 'onViewClicked'");
    target.mIvImageTwo = Utils.castView(view, R.id.iv_image_two, "field 'mIvImageTwo'", ImageView.class);
    view2131232553 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_add_one, "field 'mIvAddOne' and method 'onViewClicked'");
    target.mIvAddOne = Utils.castView(view, R.id.iv_add_one, "field 'mIvAddOne'", ImageView.class);
    view2131232547 = view;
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
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_three, "field 'mIvImageThree' and method 'onViewClicked'");
    target.mIvImageThree = Utils.castView(view, R.id.iv_image_three, "field 'mIvImageThree'", ImageView.class);
    view2131232560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_three, "field 'mIvDeleteThree' and method 'onViewClicked'");
    target.mIvDeleteThree = Utils.castView(view, R.id.iv_delete_three, "field 'mIvDeleteThree'", ImageView.class);
    view2131232561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvAdd and mGridView are bound without listeners, so no click handling for them is wired in
    // this class.
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_four, "field 'mIvImageFour' and method 'onViewClicked'");
    target.mIvImageFour = Utils.castView(view, R.id.iv_image_four, "field 'mIvImageFour'", ImageView.class);
    view2131232564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_four, "field 'mIvDeleteFour' and method 'onViewClicked'");
    target.mIvDeleteFour = Utils.castView(view, R.id.iv_delete_four, "field 'mIvDeleteFour'", ImageView.class);
    view2131232565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container lookups for the later slots and sections, bound as typed fields only.
    target.mInfoThree = Utils.findRequiredViewAsType(source, R.id.info_three, "field 'mInfoThree'", CardView.class);
    target.mInfoFour = Utils.findRequiredViewAsType(source, R.id.info_four, "field 'mInfoFour'", CardView.class);
    target.mLlSecondInfo = Utils.findRequiredViewAsType(source, R.id.ll_second_info, "field 'mLlSecondInfo'", LinearLayout.class);
    target.mCardTwo = Utils.findRequiredViewAsType(source, R.id.card_two, "field 'mCardTwo'", CardView.class);
    // Looks up top_title, which is a different id from the tv_top_title used by the agent upload
    // binding, so the two layouts are not interchangeable here.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageUploadPicActivity target = this.target;
    // Throws on a second call because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The clickable views stay reachable through this
    // object's own fields until their listeners are removed below.
    target.mIvConfirm = null;
    target.mTvOne = null;
    target.mIvImageOne = null;
    target.mIvDeleteOne = null;
    target.mTvTwo = null;
    target.mIvImageTwo = null;
    target.mIvDeleteTwo = null;
    target.mIvAddOne = null;
    target.mIvAddTwo = null;
    target.mTvThree = null;
    target.mIvImageThree = null;
    target.mIvDeleteThree = null;
    target.mIvAdd = null;
    target.mGridView = null;
    target.mTvFour = null;
    target.mIvImageFour = null;
    target.mIvDeleteFour = null;
    target.mInfoThree = null;
    target.mInfoFour = null;
    target.mLlSecondInfo = null;
    target.mCardTwo = null;
    target.mTopTitle = null;
    target.mLlContent = null;

    // Detaching each listener releases its captured reference to the activity, then the stored
    // view itself is dropped.
    view2131232555.setOnClickListener(null);
    view2131232555 = null;
    view2131232548.setOnClickListener(null);
    view2131232548 = null;
    view2131232549.setOnClickListener(null);
    view2131232549 = null;
    view2131232553.setOnClickListener(null);
    view2131232553 = null;
    view2131232554.setOnClickListener(null);
    view2131232554 = null;
    view2131232547.setOnClickListener(null);
    view2131232547 = null;
    view2131232552.setOnClickListener(null);
    view2131232552 = null;
    view2131232560.setOnClickListener(null);
    view2131232560 = null;
    view2131232561.setOnClickListener(null);
    view2131232561 = null;
    view2131232564.setOnClickListener(null);
    view2131232564 = null;
    view2131232565.setOnClickListener(null);
    view2131232565 = null;
  }
}
