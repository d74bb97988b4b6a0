/*
 * Connects CollectSDActivity's view fields to the views in its layout and sends clicks on ten of
 * those views to the activity's single onViewClicked method. The constructor looks up each view by
 * id, casts it to the field's type and stores it on the activity. For each clickable view it also
 * keeps a reference in one of its own view fields, so that unbind can detach the listener later.
 * unbind may run at most once; afterwards every bound activity field is null and no bound view
 * calls back into the activity.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CollectSDActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it, and unbind's null check on
   * this field is what detects a second call.
   */
  private CollectSDActivity target;

  /**
   * Each of these view fields holds a clickable view that received a listener. This includes
   * bt_submit, which has no activity field. unbind uses them to remove listeners without looking
   * the views up again.
   */
  private View view2131231904;

  private View view2131231903;

  private View view2131231732;

  private View view2131231685;

  private View view2131231681;

  private View view2131231989;

  private View view2131232022;

  private View view2131232021;

  private View view2131231070;

  private View view2131230885;

  /**
   * Uses the window's decor view as the search root, so the views can only be found once the
   * activity's content view has been set. Calling this earlier makes the first required lookup
   * fail.
   */
  @UiThread
  public CollectSDActivity_ViewBinding(CollectSDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectSDActivity_ViewBinding(final CollectSDActivity target, View source) {
    this.target = target;

    // The same local is reused for every clickable lookup. Its value is copied into the matching
    // view field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view2131231904 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display content: each gets an activity field but no listener, so none is
    // kept in a view field here.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mTvQianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'mTvQianyue'", TextView.class);
    target.mLiquidationType = Utils.findRequiredViewAsType(source, R.id.liquidation_type, "field 'mLiquidationType'", TextView.class);
    target.mTvLiquidationType = Utils.findRequiredViewAsType(source, R.id.tv_liquidation_type, "field 'mTvLiquidationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qingsuan, "field 'mRlQingsuan' and method 'onViewClicked'");
    target.mRlQingsuan = Utils.castView(view, R.id.rl_qingsuan, "field 'mRlQingsuan'", RelativeLayout.class);
    view2131231732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndustryNumber = Utils.findRequiredViewAsType(source, R.id.industry_number, "field 'mIndustryNumber'", TextView.class);
    // Bound as a TextView, so the activity can only treat et_industry_number through TextView
    // methods.
    target.mEtIndustryNumber = Utils.findRequiredViewAsType(source, R.id.et_industry_number, "field 'mEtIndustryNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_industry_number, "field 'mRelaIndustryNumber' and method 'onViewClicked'");
    target.mRelaIndustryNumber = Utils.castView(view, R.id.rela_industry_number, "field 'mRelaIndustryNumber'", RelativeLayout.class);
    view2131231685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlQianyueContent = Utils.findRequiredViewAsType(source, R.id.ll_qianyue_content, "field 'mLlQianyueContent'", LinearLayout.class);
    target.mCategoryType = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'mCategoryType'", TextView.class);
    target.mTvCategoryType = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'mTvCategoryType'", TextView.class);
    target.mRelaCategoryType = Utils.findRequiredViewAsType(source, R.id.rela_category_type, "field 'mRelaCategoryType'", RelativeLayout.class);
    // Bound as a TextView; the lookup fails at runtime if the layout's rela_huodong_type element
    // is of a different class.
    target.mRelaHuodongType = Utils.findRequiredViewAsType(source, R.id.rela_huodong_type, "field 'mRelaHuodongType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_b_type, "field 'mRelaBType' and method 'onViewClicked'");
    target.mRelaBType = Utils.castView(view, R.id.rela_b_type, "field 'mRelaBType'", RelativeLayout.class);
    view2131231681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDebitCardsFees = Utils.findRequiredViewAsType(source, R.id.debit_cards_fees, "field 'mDebitCardsFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_djk, "field 'tv_djk' and method 'onViewClicked'");
    target.tv_djk = Utils.castView(view, R.id.tv_djk, "field 'tv_djk'", TextView.class);
    view2131231989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jjk_top, "field 'tv_jjk_top' and method 'onViewClicked'");
    target.tv_jjk_top = Utils.castView(view, R.id.tv_jjk_top, "field 'tv_jjk_top'", TextView.class);
    view2131232022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDebitCardFees = Utils.findRequiredViewAsType(source, R.id.debit_card_fees, "field 'mDebitCardFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jjk, "field 'tv_jjk' and method 'onViewClicked'");
    target.tv_jjk = Utils.castView(view, R.id.tv_jjk, "field 'tv_jjk'", TextView.class);
    view2131232021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFujiafei = Utils.findRequiredViewAsType(source, R.id.fujiafei, "field 'mFujiafei'", TextView.class);
    // The only EditText binding in this class; castView fails if the layout element is not an
    // EditText.
    target.mEtFujiefei = Utils.findRequiredViewAsType(source, R.id.et_fujiefei, "field 'mEtFujiefei'", EditText.class);
    target.mRlFujiafei = Utils.findRequiredViewAsType(source, R.id.rl_fujiafei, "field 'mRlFujiafei'", RelativeLayout.class);
    // Stored as a plain View with no cast, so any view class under this id is accepted.
    target.mViewDaij = Utils.findRequiredView(source, R.id.view_daij, "field 'mViewDaij'");
    view = Utils.findRequiredView(source, R.id.et_double_daijika, "field 'mEtDoubleDaijika' and method 'onViewClicked'");
    target.mEtDoubleDaijika = Utils.castView(view, R.id.et_double_daijika, "field 'mEtDoubleDaijika'", TextView.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDoubleJiejikaTop = Utils.findRequiredViewAsType(source, R.id.et_double_jiejika_top, "field 'mEtDoubleJiejikaTop'", TextView.class);
    target.mDoubleJiejika = Utils.findRequiredViewAsType(source, R.id.double_jiejika, "field 'mDoubleJiejika'", TextView.class);
    target.mDoubleUseCost = Utils.findRequiredViewAsType(source, R.id.double_use_cost, "field 'mDoubleUseCost'", TextView.class);
    target.mDoubleRlT0 = Utils.findRequiredViewAsType(source, R.id.double_rl_t0, "field 'mDoubleRlT0'", RelativeLayout.class);
    target.mLlFeilv = Utils.findRequiredViewAsType(source, R.id.ll_feilv, "field 'mLlFeilv'", LinearLayout.class);
    // Bound only for its click. The activity has no field for bt_submit, so view2131230885 is the
    // only reference to it and exists so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view2131230885 = view;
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
    CollectSDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops its reference to the view, so the views are no longer
    // reachable through the activity after unbinding.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mTvQianyue = null;
    target.mLiquidationType = null;
    target.mTvLiquidationType = null;
    target.mRlQingsuan = null;
    target.mIndustryNumber = null;
    target.mEtIndustryNumber = null;
    target.mRelaIndustryNumber = null;
    target.mLlQianyueContent = null;
    target.mCategoryType = null;
    target.mTvCategoryType = null;
    target.mRelaCategoryType = null;
    target.mRelaHuodongType = null;
    target.mRelaBType = null;
    target.mDebitCardsFees = null;
    target.tv_djk = null;
    target.tv_jjk_top = null;
    target.mDebitCardFees = null;
    target.tv_jjk = null;
    target.mFujiafei = null;
    target.mEtFujiefei = null;
    target.mRlFujiafei = null;
    target.mViewDaij = null;
    target.mEtDoubleDaijika = null;
    target.mEtDoubleJiejikaTop = null;
    target.mDoubleJiejika = null;
    target.mDoubleUseCost = null;
    target.mDoubleRlT0 = null;
    target.mLlFeilv = null;

    // Removing each listener stops later clicks from calling onViewClicked on an unbound activity.
    // Each view field is then nulled so this object no longer holds the view.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231685.setOnClickListener(null);
    view2131231685 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232022.setOnClickListener(null);
    view2131232022 = null;
    view2131232021.setOnClickListener(null);
    view2131232021 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
  }
}
