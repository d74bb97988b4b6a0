/*
 * Connects the views of a BusinessPersonActivity layout to the activity's fields, and sends clicks
 * on thirteen of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id under a source view, casts it to the declared field type and stores it on the target.
 * Clickable views are also kept in private fields so their listeners can be detached later. unbind
 * reverses both steps and may run only once; after it, the activity's bound fields are null.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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

public class BusinessPersonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks and clears it first; a null value
     * means the bindings are already gone.
     */
    private BusinessPersonActivity target;

    /**
     * One field per clickable view, used only by unbind to remove listeners after the target's own
     * fields have been nulled.
     */
    private View view2131231904;
    private View view2131231903;
    private View view2131230965;
    private View view2131230844;
    private View view2131230869;
    private View view2131230885;
    private View view2131231731;
    private View view2131231126;
    private View view2131231754;
    private View view2131231131;
    private View view2131231130;
    private View view2131231132;
    private View view2131231128;

    /**
     * Searches the whole window from its decor view, so this constructor works only after the
     * activity's content view has been set; before that, the first required lookup throws
     * IllegalStateException.
     */
    @UiThread
    public BusinessPersonActivity_ViewBinding(BusinessPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding stops at the first id that is missing under source, or whose view is not of the
     * field's class; Utils throws IllegalStateException with the description text, and fields
     * bound before that point stay set on the target.
     */
    @UiThread
    public BusinessPersonActivity_ViewBinding(BusinessPersonActivity target, View source) {
        this.target = target;

        // Shared temporary for the clickable lookups: each is found, cast into the target field,
        // remembered in its private field, and only then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231904 = view;
        // All thirteen listeners call the same onViewClicked with the clicked view as p0, so the
        // activity must branch on that view's identity or id. DebouncingOnClickListener drops a
        // click that arrives before its shared flag is reset on the next main-thread pass. That
        // also suppresses a near-simultaneous tap on a different bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // top_right_btn is bound here with no click handler, so taps on it never reach
        // onViewClicked through this binding.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScanBankCard = Utils.findRequiredViewAsType(source, R.id.scan_bank_card, "field 'mScanBankCard'", ImageView.class);
        target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
        target.mBankNumberTag = Utils.findRequiredViewAsType(source, R.id.bank_number_tag, "field 'mBankNumberTag'", TextView.class);
        target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
        target.mPhoneTag = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'mPhoneTag'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        target.mCityTag = Utils.findRequiredViewAsType(source, R.id.city_tag, "field 'mCityTag'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        // Only the city container gets a listener; the mTvCity and mCityTag text views inside the
        // form get none, so onViewClicked sees the RelativeLayout as p0.
        view = Utils.findRequiredView(source, R.id.city, "field 'mCity' and method 'onViewClicked'");
        target.mCity = Utils.castView(view, R.id.city, "field 'mCity'", RelativeLayout.class);
        view2131230965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeadBankTag = Utils.findRequiredViewAsType(source, R.id.head_bank_tag, "field 'mHeadBankTag'", TextView.class);
        target.mTvHeadBank = Utils.findRequiredViewAsType(source, R.id.tv_head_bank, "field 'mTvHeadBank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bank_select, "field 'mBankSelect' and method 'onViewClicked'");
        target.mBankSelect = Utils.castView(view, R.id.bank_select, "field 'mBankSelect'", RelativeLayout.class);
        view2131230844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBranchBankTag = Utils.findRequiredViewAsType(source, R.id.branch_bank_tag, "field 'mBranchBankTag'", TextView.class);
        target.mTvBranchBank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
        view = Utils.findRequiredView(source, R.id.branch_select, "field 'mBranchSelect' and method 'onViewClicked'");
        target.mBranchSelect = Utils.castView(view, R.id.branch_select, "field 'mBranchSelect'", RelativeLayout.class);
        view2131230869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button goes through the same onViewClicked as every other clickable view
        // here; no separate handler is bound for it.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
        target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
        view2131230885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProvinceTag = Utils.findRequiredViewAsType(source, R.id.province_tag, "field 'mProvinceTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_province, "field 'mRlProvince' and method 'onViewClicked'");
        target.mRlProvince = Utils.castView(view, R.id.rl_province, "field 'mRlProvince'", RelativeLayout.class);
        view2131231731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ImageView gets no listener here; clicks are taken by fl_jsk, so onViewClicked
        // receives the FrameLayout rather than the image.
        target.mIvJsk = Utils.findRequiredViewAsType(source, R.id.iv_jsk, "field 'mIvJsk'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_jsk, "field 'mFlJsk' and method 'onViewClicked'");
        target.mFlJsk = Utils.castView(view, R.id.fl_jsk, "field 'mFlJsk'", FrameLayout.class);
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvWts = Utils.findRequiredViewAsType(source, R.id.iv_wts, "field 'mIvWts'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wts, "field 'mRlWts' and method 'onViewClicked'");
        // rl_wts is cast to FrameLayout, so the view at that id must be a FrameLayout or a
        // subclass, or castView throws.
        target.mRlWts = Utils.castView(view, R.id.rl_wts, "field 'mRlWts'", FrameLayout.class);
        view2131231754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the jsk pair: the image is only displayed, and the listener sits on
        // fl_wtr_front.
        target.mIvWtrFront = Utils.findRequiredViewAsType(source, R.id.iv_wtr_front, "field 'mIvWtrFront'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_wtr_front, "field 'mFlWtrFront' and method 'onViewClicked'");
        target.mFlWtrFront = Utils.castView(view, R.id.fl_wtr_front, "field 'mFlWtrFront'", FrameLayout.class);
        view2131231131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks for this pair are handled on fl_wtr_back; the ImageView itself gets no listener.
        target.mIvWtrBack = Utils.findRequiredViewAsType(source, R.id.iv_wtr_back, "field 'mIvWtrBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_wtr_back, "field 'mFlWtrBack' and method 'onViewClicked'");
        target.mFlWtrBack = Utils.castView(view, R.id.fl_wtr_back, "field 'mFlWtrBack'", FrameLayout.class);
        view2131231130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image gets no listener; fl_wtr_sc is the clickable view for this pair.
        target.mIvWtrSc = Utils.findRequiredViewAsType(source, R.id.iv_wtr_sc, "field 'mIvWtrSc'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_wtr_sc, "field 'mFlWtrSc' and method 'onViewClicked'");
        target.mFlWtrSc = Utils.castView(view, R.id.fl_wtr_sc, "field 'mFlWtrSc'", FrameLayout.class);
        view2131231132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last image and frame pair: clicks go to fl_sqs, not to the ImageView.
        target.mIvSqs = Utils.findRequiredViewAsType(source, R.id.iv_sqs, "field 'mIvSqs'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_sqs, "field 'mFlSqs' and method 'onViewClicked'");
        target.mFlSqs = Utils.castView(view, R.id.fl_sqs, "field 'mFlSqs'", FrameLayout.class);
        view2131231128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Typed as TextView, so an EditText at this id is accepted as well, being a TextView
        // subclass, but the field exposes only TextView methods.
        target.mEtSettlementname = Utils.findRequiredViewAsType(source, R.id.et_settlementname, "field 'mEtSettlementname'", TextView.class);
    }

    /**
     * target is captured and cleared first, so a second unbind throws IllegalStateException before
     * any field or listener is touched again.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusinessPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All bound fields are cleared, clickable and display-only alike, so the activity code
        // must not use them after unbind.
        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mScanBankCard = null;
        target.mBankBianji = null;
        target.mBankNumberTag = null;
        target.mEtBankCardNumber = null;
        target.mPhoneTag = null;
        target.mEtPhone = null;
        target.mTvProvince = null;
        target.mCityTag = null;
        target.mTvCity = null;
        target.mCity = null;
        target.mHeadBankTag = null;
        target.mTvHeadBank = null;
        target.mBankSelect = null;
        target.mBranchBankTag = null;
        target.mTvBranchBank = null;
        target.mBranchSelect = null;
        target.mBtSubmit = null;
        target.mProvinceTag = null;
        target.mRlProvince = null;
        target.mIvJsk = null;
        target.mFlJsk = null;
        target.mIvWts = null;
        target.mRlWts = null;
        target.mIvWtrFront = null;
        target.mFlWtrFront = null;
        target.mIvWtrBack = null;
        target.mFlWtrBack = null;
        target.mIvWtrSc = null;
        target.mFlWtrSc = null;
        target.mIvSqs = null;
        target.mFlSqs = null;
        target.mEtSettlementname = null;

        // Each listener's anonymous class holds the captured activity; clearing it detaches the
        // activity from that view. The private reference is then dropped, so this binding keeps
        // none of the views.
        view2131231904.setOnClickListener(null);
        view2131231904 = null;
        view2131231903.setOnClickListener(null);
        view2131231903 = null;
        view2131230965.setOnClickListener(null);
        view2131230965 = null;
        view2131230844.setOnClickListener(null);
        view2131230844 = null;
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
        view2131230885.setOnClickListener(null);
        view2131230885 = null;
        view2131231731.setOnClickListener(null);
        view2131231731 = null;
        view2131231126.setOnClickListener(null);
        view2131231126 = null;
        view2131231754.setOnClickListener(null);
        view2131231754 = null;
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
        view2131231130.setOnClickListener(null);
        view2131231130 = null;
        view2131231132.setOnClickListener(null);
        view2131231132 = null;
        view2131231128.setOnClickListener(null);
        view2131231128 = null;
    }
}
