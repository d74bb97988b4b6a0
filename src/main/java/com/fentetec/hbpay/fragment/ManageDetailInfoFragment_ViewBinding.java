/*
 * Wires a ManageDetailInfoFragment to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the declared type of the fragment field and stores it on the fragment.
 * Fourteen of those views also get a click listener that forwards to the fragment's onViewClicked,
 * and they are kept in this object's own fields so unbind can detach the listeners later. unbind
 * may be called at most once: it nulls every fragment field assigned here, then removes and drops
 * the fourteen listeners.
 */
package com.fentetec.hbpay.fragment;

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
import com.fentetec.hbpay.utils.ReboundScrollView;

public class ManageDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind treats
   * null here as a sign it was already called.
   */
  private ManageDetailInfoFragment target;

  /**
   * Holds the clickable card_set view only so unbind can remove its listener. The other View
   * fields below play the same role for their own ids.
   */
  private View cardSetView;

  private View tvProvinceView;

  private View tvCityView;

  private View tvHeadBankView;

  private View tvBranchBankView;

  private View sdSetView;

  private View tvJjkView;

  private View tvJjkTopView;

  private View tvDjkView;

  private View erweimaView;

  private View doubleCardsFeesView;

  private View mobileSetView;

  private View alipayView;

  private View thunderpayView;

  /**
   * Every lookup is required. A missing id, or a view that is not of the field's type, throws
   * IllegalStateException whose message includes the quoted field description. Any fields assigned
   * before the failure stay set on the fragment.
   */
  @UiThread
  public ManageDetailInfoFragment_ViewBinding(final ManageDetailInfoFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. It holds the untyped View just long
    // enough to cast it for the fragment field, store it for unbind and attach the listener.
    View view;
    target.mIvUploadBusiness = Utils.findRequiredViewAsType(source, R.id.iv_upload_business, "field 'mIvUploadBusiness'", ImageView.class);
    // Views that need no click handling are looked up and cast in one call and are kept only on
    // the fragment, so unbind just nulls them.
    target.mBusinessNumber = Utils.findRequiredViewAsType(source, R.id.business_number, "field 'mBusinessNumber'", TextView.class);
    target.mBusinessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mBusinessName'", EditText.class);
    target.mBusinessPhone = Utils.findRequiredViewAsType(source, R.id.business_phone, "field 'mBusinessPhone'", EditText.class);
    target.mBusinessPersonName = Utils.findRequiredViewAsType(source, R.id.business_person_name, "field 'mBusinessPersonName'", TextView.class);
    target.mBusinessIdCard = Utils.findRequiredViewAsType(source, R.id.business_id_card, "field 'mBusinessIdCard'", TextView.class);
    // For clickable ids the lookup and the cast are split, and the description names both the
    // field and onViewClicked. A missing view therefore reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.card_set, "field 'mCardSet' and method 'onViewClicked'");
    target.mCardSet = Utils.castView(view, R.id.card_set, "field 'mCardSet'", ImageView.class);
    cardSetView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment captured at construction, not this.target. Clearing this.target alone
        // would therefore not stop clicks, which is why unbind removes each listener itself.
        target.onViewClicked(p0);
      }
    });
    target.mCardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'mCardBianji'", TextView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    tvProvinceView = view;
    // All fourteen clickable views forward to the same onViewClicked. The passed view is the only
    // thing that tells the handler which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'mTvHeadBank' and method 'onViewClicked'");
    target.mTvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'mTvHeadBank'", TextView.class);
    tvHeadBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'mBankSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'mTvBranchBank' and method 'onViewClicked'");
    target.mTvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
    tvBranchBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBranchSelect = Utils.findRequiredViewAsType(source, R.id.branch_select, "field 'mBranchSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sd_set, "field 'mSdSet' and method 'onViewClicked'");
    target.mSdSet = Utils.castView(view, R.id.sd_set, "field 'mSdSet'", ImageView.class);
    sdSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
    target.mLiquidationType = Utils.findRequiredViewAsType(source, R.id.liquidation_type, "field 'mLiquidationType'", TextView.class);
    target.mTvLiquidationType = Utils.findRequiredViewAsType(source, R.id.tv_liquidation_type, "field 'mTvLiquidationType'", TextView.class);
    target.mRelaLiquidationType = Utils.findRequiredViewAsType(source, R.id.rela_liquidation_type, "field 'mRelaLiquidationType'", RelativeLayout.class);
    target.mIndustryNumber = Utils.findRequiredViewAsType(source, R.id.industry_number, "field 'mIndustryNumber'", TextView.class);
    target.mEtIndustryNumber = Utils.findRequiredViewAsType(source, R.id.et_industry_number, "field 'mEtIndustryNumber'", TextView.class);
    target.mRelaIndustryNumber = Utils.findRequiredViewAsType(source, R.id.rela_industry_number, "field 'mRelaIndustryNumber'", RelativeLayout.class);
    target.mCategoryType = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'mCategoryType'", TextView.class);
    target.mTvCategoryType = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'mTvCategoryType'", TextView.class);
    target.mRelaCategoryType = Utils.findRequiredViewAsType(source, R.id.rela_category_type, "field 'mRelaCategoryType'", RelativeLayout.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
    // mRelaHuodongType is cast to TextView, while the neighbouring rela_ views are RelativeLayout.
    // The cast follows the field's declared type, so changing only the layout or only the field
    // makes binding throw.
    target.mRelaHuodongType = Utils.findRequiredViewAsType(source, R.id.rela_huodong_type, "field 'mRelaHuodongType'", TextView.class);
    target.mRelaBType = Utils.findRequiredViewAsType(source, R.id.rela_b_type, "field 'mRelaBType'", RelativeLayout.class);
    target.mDebitCardFees = Utils.findRequiredViewAsType(source, R.id.debit_card_fees, "field 'mDebitCardFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jjk, "field 'mTvJjk' and method 'onViewClicked'");
    target.mTvJjk = Utils.castView(view, R.id.tv_jjk, "field 'mTvJjk'", TextView.class);
    tvJjkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jjk_top, "field 'mTvJjkTop' and method 'onViewClicked'");
    target.mTvJjkTop = Utils.castView(view, R.id.tv_jjk_top, "field 'mTvJjkTop'", TextView.class);
    tvJjkTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDebitCardsFees = Utils.findRequiredViewAsType(source, R.id.debit_cards_fees, "field 'mDebitCardsFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_djk, "field 'mTvDjk' and method 'onViewClicked'");
    target.mTvDjk = Utils.castView(view, R.id.tv_djk, "field 'mTvDjk'", TextView.class);
    tvDjkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUseCost = Utils.findRequiredViewAsType(source, R.id.use_cost, "field 'mUseCost'", TextView.class);
    target.mEtUseCost = Utils.findRequiredViewAsType(source, R.id.et_use_cost, "field 'mEtUseCost'", EditText.class);
    target.jjk_fee = Utils.findRequiredViewAsType(source, R.id.jjk_fee, "field 'jjk_fee'", EditText.class);
    target.mRelaTO = Utils.findRequiredViewAsType(source, R.id.rela_TO, "field 'mRelaTO'", RelativeLayout.class);
    target.mDCardsFees = Utils.findRequiredViewAsType(source, R.id.d_cards_fees, "field 'mDCardsFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erweima, "field 'erweima' and method 'onViewClicked'");
    target.erweima = Utils.castView(view, R.id.erweima, "field 'erweima'", TextView.class);
    erweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_cards_fees, "field 'mDoubleCardsFees' and method 'onViewClicked'");
    target.mDoubleCardsFees = Utils.castView(view, R.id.double_cards_fees, "field 'mDoubleCardsFees'", TextView.class);
    doubleCardsFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlQianyueContent = Utils.findRequiredViewAsType(source, R.id.ll_qianyue_content, "field 'mLlQianyueContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mobile_set, "field 'mMobileSet' and method 'onViewClicked'");
    target.mMobileSet = Utils.castView(view, R.id.mobile_set, "field 'mMobileSet'", ImageView.class);
    mobileSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'mLlChecked'", LinearLayout.class);
    // The layout must declare the app's ReboundScrollView, or a subclass of it, at this id for the
    // cast to succeed.
    target.mFastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'mFastScrllview'", ReboundScrollView.class);
    view = Utils.findRequiredView(source, R.id.alipay, "field 'mAlipay' and method 'onViewClicked'");
    target.mAlipay = Utils.castView(view, R.id.alipay, "field 'mAlipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thunderpay, "field 'mThunderpay' and method 'onViewClicked'");
    target.mThunderpay = Utils.castView(view, R.id.thunderpay, "field 'mThunderpay'", TextView.class);
    thunderpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
  }

  /**
   * Call once, when the fragment's view is being torn down. It clears state in three groups: this
   * binding's target, the fragment's view fields, then the stored listener views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field. The fragment stays reachable for the
    // nulling below while the binding is already marked as spent.
    ManageDetailInfoFragment target = this.target;
    // A second call finds null and throws, so double unbinding is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment instance lives on. Any code that reads these fields after unbind sees null.
    target.mIvUploadBusiness = null;
    target.mBusinessNumber = null;
    target.mBusinessName = null;
    target.mBusinessPhone = null;
    target.mBusinessPersonName = null;
    target.mBusinessIdCard = null;
    target.mCardSet = null;
    target.mCardBianji = null;
    target.mCardName = null;
    target.mCardNumber = null;
    target.mTvProvince = null;
    target.mProvince = null;
    target.mTvCity = null;
    target.mCity = null;
    target.mTvHeadBank = null;
    target.mBankSelect = null;
    target.mTvBranchBank = null;
    target.mBranchSelect = null;
    target.mSdSet = null;
    target.mBankBianji = null;
    target.mLiquidationType = null;
    target.mTvLiquidationType = null;
    target.mRelaLiquidationType = null;
    target.mIndustryNumber = null;
    target.mEtIndustryNumber = null;
    target.mRelaIndustryNumber = null;
    target.mCategoryType = null;
    target.mTvCategoryType = null;
    target.mRelaCategoryType = null;
    target.mTag = null;
    target.mRelaHuodongType = null;
    target.mRelaBType = null;
    target.mDebitCardFees = null;
    target.mTvJjk = null;
    target.mTvJjkTop = null;
    target.mDebitCardsFees = null;
    target.mTvDjk = null;
    target.mUseCost = null;
    target.mEtUseCost = null;
    target.jjk_fee = null;
    target.mRelaTO = null;
    target.mDCardsFees = null;
    target.erweima = null;
    target.mDoubleCardsFees = null;
    target.mLlQianyueContent = null;
    target.mMobileSet = null;
    target.mLlChecked = null;
    target.mFastScrllview = null;
    target.mAlipay = null;
    target.mWechat = null;
    target.mThunderpay = null;
    target.mLlMobile = null;

    // Removing each listener breaks the chain from view to listener to fragment and stops late
    // clicks from reaching onViewClicked; the stored view is then dropped. These fields are
    // non-null here because the constructor assigns all fourteen before it returns.
    cardSetView.setOnClickListener(null);
    cardSetView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvHeadBankView.setOnClickListener(null);
    tvHeadBankView = null;
    tvBranchBankView.setOnClickListener(null);
    tvBranchBankView = null;
    sdSetView.setOnClickListener(null);
    sdSetView = null;
    tvJjkView.setOnClickListener(null);
    tvJjkView = null;
    tvJjkTopView.setOnClickListener(null);
    tvJjkTopView = null;
    tvDjkView.setOnClickListener(null);
    tvDjkView = null;
    erweimaView.setOnClickListener(null);
    erweimaView = null;
    doubleCardsFeesView.setOnClickListener(null);
    doubleCardsFeesView = null;
    mobileSetView.setOnClickListener(null);
    mobileSetView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    thunderpayView.setOnClickListener(null);
    thunderpayView = null;
  }
}
