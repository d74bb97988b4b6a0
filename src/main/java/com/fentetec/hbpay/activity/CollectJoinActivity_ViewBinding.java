/*
 * Connects the views of one activity screen to that activity's fields, and sends clicks on eight
 * of those views to a single handler, using the ButterKnife library. Binding happens once, in a
 * constructor that looks up forty views by resource id under one root and assigns each to a field
 * on the activity. For eight of those views it also keeps its own reference so listeners can be
 * removed later. Calling unbind clears all forty fields, removes the eight listeners and marks the
 * binding as spent, so it can run only once.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.utils.ReboundScrollView;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when its
 * views should no longer be reachable.
 */
public class CollectJoinActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it back to null; unbind uses that null as
   * its marker for a binding that is already cleared.
   */
  private CollectJoinActivity target;

  /**
   * Only the eight views that get a click listener are kept here, because unbind must reach them
   * again to detach the listener; the other thirty-two views are stored only on the activity.
   */
  private View selectBusinessAreaView;
  private View ivSelectView;
  private View rlBusinessTypeView;
  private View rlSdView;
  private View rlYdView;
  private View submitView;
  private View topBackTvView;
  private View topBackBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups cannot find their ids and fail.
   */
  @UiThread
  public CollectJoinActivity_ViewBinding(CollectJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectJoinActivity_ViewBinding(final CollectJoinActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it holds the raw View just long enough to cast it,
    // store it and attach its listener.
    View view;
    // Finds the id under source and casts it to the given class in one step; the quoted string
    // names the field and only appears in the error raised when the view is missing or of another
    // type.
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mScanBusinessLicense = Utils.findRequiredViewAsType(source, R.id.scan_business_license, "field 'mScanBusinessLicense'", ImageView.class);
    target.mEtShortNameTag = Utils.findRequiredViewAsType(source, R.id.et_short_name_tag, "field 'mEtShortNameTag'", TextView.class);
    target.mEtShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'mEtShortName'", EditText.class);
    target.mBusinessAreaTag = Utils.findRequiredViewAsType(source, R.id.business_area_tag, "field 'mBusinessAreaTag'", TextView.class);
    // Clickable views are found and cast in two steps, so the uncast View can be kept in a field
    // of this class and given a listener.
    view = Utils.findRequiredView(source, R.id.select_business_area, "field 'mSelectBusinessArea' and method 'onViewClicked'");
    target.mSelectBusinessArea = Utils.castView(view, R.id.select_business_area, "field 'mSelectBusinessArea'", TextView.class);
    selectBusinessAreaView = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked, so the activity must tell the sources
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mEtAreaDetailTag = Utils.findRequiredViewAsType(source, R.id.et_area_detail_tag, "field 'mEtAreaDetailTag'", TextView.class);
    target.mEtAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_area_detail, "field 'mEtAreaDetail'", EditText.class);
    target.mScanId = Utils.findRequiredViewAsType(source, R.id.scan_id, "field 'mScanId'", ImageView.class);
    target.mCardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'mCardBianji'", TextView.class);
    target.mIdNumberTag = Utils.findRequiredViewAsType(source, R.id.id_number_tag, "field 'mIdNumberTag'", TextView.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mNameTag = Utils.findRequiredViewAsType(source, R.id.name_tag, "field 'mNameTag'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mValidTermTag = Utils.findRequiredViewAsType(source, R.id.valid_term_tag, "field 'mValidTermTag'", TextView.class);
    target.mValidKaishi = Utils.findRequiredViewAsType(source, R.id.valid_kaishi, "field 'mValidKaishi'", TextView.class);
    target.mValidJieshu = Utils.findRequiredViewAsType(source, R.id.valid_jieshu, "field 'mValidJieshu'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelaSfzFan = Utils.findRequiredViewAsType(source, R.id.rela_sfz_fan, "field 'mRelaSfzFan'", RelativeLayout.class);
    target.mIvIdFront = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'mIvIdFront'", ImageView.class);
    target.mFlIdFront = Utils.findRequiredViewAsType(source, R.id.fl_id_front, "field 'mFlIdFront'", FrameLayout.class);
    target.mIvIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'mIvIdBack'", ImageView.class);
    target.mFlIdBack = Utils.findRequiredViewAsType(source, R.id.fl_id_back, "field 'mFlIdBack'", FrameLayout.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'mTvBusinessType'", TextView.class);
    // Same pattern as the business area field: cast, keep for unbind, route the click to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole business type row is clickable, not only its text, so a tap anywhere on the layout
    // reaches the handler.
    view = Utils.findRequiredView(source, R.id.rl_business_type, "field 'mRlBusinessType' and method 'onViewClicked'");
    target.mRlBusinessType = Utils.castView(view, R.id.rl_business_type, "field 'mRlBusinessType'", RelativeLayout.class);
    rlBusinessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_sd and rl_yd rows below are both clickable layouts with a matching image each
    // (sd_light and yd_light, bound further down).
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'mRlSd' and method 'onViewClicked'");
    target.mRlSd = Utils.castView(view, R.id.rl_sd, "field 'mRlSd'", RelativeLayout.class);
    rlSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yd, "field 'mRlYd' and method 'onViewClicked'");
    target.mRlYd = Utils.castView(view, R.id.rl_yd, "field 'mRlYd'", RelativeLayout.class);
    rlYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button, so a layout that puts another view type under the submit id fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'mLlChecked'", LinearLayout.class);
    // The requested type is the app's own ReboundScrollView, so the layout must use that class
    // under this id, not a plain scroll view.
    target.mFastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'mFastScrllview'", ReboundScrollView.class);
    target.mActivityMerchantsJoin = Utils.findRequiredViewAsType(source, R.id.activity_merchants_join, "field 'mActivityMerchantsJoin'", LinearLayout.class);
    target.mEtLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'mEtLinkman'", EditText.class);
    target.mEtLinkphone = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'mEtLinkphone'", EditText.class);
    target.mSdLight = Utils.findRequiredViewAsType(source, R.id.sd_light, "field 'mSdLight'", ImageView.class);
    target.mYdLight = Utils.findRequiredViewAsType(source, R.id.yd_light, "field 'mYdLight'", ImageView.class);
    // The two back controls are separate views, an ImageView and a LinearLayout, and each gets its
    // own listener.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires,
   * or the activity's fields and the listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectJoinActivity target = this.target;
    // A second call finds target already null and throws, instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so even if a later step fails, a repeat call is
    // still rejected by the guard above.
    this.target = null;

    // Each of the forty fields set in the constructor is set to null, so the activity holds no
    // view references after unbind.
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mScanBusinessLicense = null;
    target.mEtShortNameTag = null;
    target.mEtShortName = null;
    target.mBusinessAreaTag = null;
    target.mSelectBusinessArea = null;
    target.mEtAreaDetailTag = null;
    target.mEtAreaDetail = null;
    target.mScanId = null;
    target.mCardBianji = null;
    target.mIdNumberTag = null;
    target.mEtIdNumber = null;
    target.mNameTag = null;
    target.mEtName = null;
    target.mValidTermTag = null;
    target.mValidKaishi = null;
    target.mValidJieshu = null;
    target.mLinearLayout = null;
    target.mRelaSfzFan = null;
    target.mIvIdFront = null;
    target.mFlIdFront = null;
    target.mIvIdBack = null;
    target.mFlIdBack = null;
    target.mTvBusinessType = null;
    target.mIvSelect = null;
    target.mRlBusinessType = null;
    target.mRlSd = null;
    target.mRlYd = null;
    target.mSubmit = null;
    target.mLlChecked = null;
    target.mFastScrllview = null;
    target.mActivityMerchantsJoin = null;
    target.mEtLinkman = null;
    target.mEtLinkphone = null;
    target.mSdLight = null;
    target.mYdLight = null;
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;

    // Each anonymous listener captures target, so it is detached from its view; a view that
    // outlives the binding then no longer keeps the activity reachable.
    selectBusinessAreaView.setOnClickListener(null);
    selectBusinessAreaView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    rlBusinessTypeView.setOnClickListener(null);
    rlBusinessTypeView = null;
    rlSdView.setOnClickListener(null);
    rlSdView = null;
    rlYdView.setOnClickListener(null);
    rlYdView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    // After this last pair all eight kept views are detached and released, leaving this object
    // with no references to views or to the activity.
    topBackBtnView = null;
  }
}
