/*
 * Ties the views of a CollectPersonActivity's layout to that activity's fields and sets up its
 * click handling, then undoes both on unbind. The two-argument constructor looks up each required
 * view under a root view, checks it against the widget class of the matching field and stores it
 * on the target. Seventeen of those views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and this binding keeps each of them in a private field. unbind may run
 * once: it nulls every target field, then detaches and drops the kept clickable views.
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

/**
 * Implements butterknife's Unbinder, so the owner keeps this object after binding and calls unbind
 * when the views should be released. The binding holds only the target and the seventeen clickable
 * views; every other view lives solely in the target's fields.
 */
public class CollectPersonActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor before any lookup and cleared by unbind. A null value marks the
     * bindings as already cleared, and unbind checks that.
     */
    private CollectPersonActivity target;

    /**
     * Each of these fields keeps one view that received a click listener, so unbind can detach it
     * without looking it up again. Each is assigned exactly once in the constructor, in the same
     * order that unbind later releases them.
     */
    private View view2131231904;
    private View view2131231903;
    private View view2131231133;
    private View view2131231129;
    private View view2131231122;
    private View view2131231724;
    private View view2131231731;
    private View view2131230965;
    private View view2131230844;
    private View view2131230869;
    private View view2131231126;
    private View view2131231754;
    private View view2131231131;
    private View view2131231130;
    private View view2131231132;
    private View view2131231128;
    private View view2131231836;

    /**
     * Uses the activity window's decor view as the lookup root, so the activity's content view
     * must already be set. Otherwise the first required lookup finds nothing and fails.
     */
    @UiThread
    public CollectPersonActivity_ViewBinding(CollectPersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectPersonActivity_ViewBinding(final CollectPersonActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, because the same view
        // object must go to the field, the kept reference and setOnClickListener.
        View view;
        // findRequiredView followed by castView is the pattern for views that also get a listener.
        // The description string names both the field and the method, so an error message for a
        // missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231904 = view;
        // DebouncingOnClickListener drops a click that comes in before the previous one has been
        // re-enabled, so a fast double tap reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. All seventeen listeners call the same onViewClicked, so
                // the activity has to tell them apart by the view it receives.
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
        // findRequiredViewAsType does the lookup and the class check in one call. It serves the
        // views that only need a field and get no listener.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Only assigned here, with no listener attached. Any click handling for this image has to
        // be set up by the activity itself.
        target.mScanBusinessLicense = Utils.findRequiredViewAsType(source, R.id.scan_business_license, "field 'mScanBusinessLicense'", ImageView.class);
        target.mEtBusinessRegName = Utils.findRequiredViewAsType(source, R.id.et_business_reg_name, "field 'mEtBusinessRegName'", EditText.class);
        target.mEtBusinessRegNumber = Utils.findRequiredViewAsType(source, R.id.et_business_reg_number, "field 'mEtBusinessRegNumber'", EditText.class);
        // The image and its surrounding container are bound separately. The container at fl_yyzz
        // takes the click, and the image is stored only as a field.
        target.mIvYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'mIvYyzz'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_yyzz, "field 'mFlYyzz' and method 'onViewClicked'");
        target.mFlYyzz = Utils.castView(view, R.id.fl_yyzz, "field 'mFlYyzz'", FrameLayout.class);
        view2131231133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvSyt = Utils.findRequiredViewAsType(source, R.id.iv_syt, "field 'mIvSyt'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_syt, "field 'mFlSyt' and method 'onViewClicked'");
        target.mFlSyt = Utils.castView(view, R.id.fl_syt, "field 'mFlSyt'", FrameLayout.class);
        view2131231129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvDpz = Utils.findRequiredViewAsType(source, R.id.iv_dpz, "field 'mIvDpz'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_dpz, "field 'mFlDpz' and method 'onViewClicked'");
        target.mFlDpz = Utils.castView(view, R.id.fl_dpz, "field 'mFlDpz'", FrameLayout.class);
        view2131231122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvMtz = Utils.findRequiredViewAsType(source, R.id.iv_mtz, "field 'mIvMtz'", ImageView.class);
        // The class check here is FrameLayout, so whatever the layout declares under rl_mtz must
        // be a FrameLayout or a subclass of it, or binding fails.
        view = Utils.findRequiredView(source, R.id.rl_mtz, "field 'mRlMtz' and method 'onViewClicked'");
        target.mRlMtz = Utils.castView(view, R.id.rl_mtz, "field 'mRlMtz'", FrameLayout.class);
        view2131231724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mScanBankCard = Utils.findRequiredViewAsType(source, R.id.scan_bank_card, "field 'mScanBankCard'", ImageView.class);
        target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
        target.mBankNumberTag = Utils.findRequiredViewAsType(source, R.id.bank_number_tag, "field 'mBankNumberTag'", TextView.class);
        target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
        target.mPhoneTag = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'mPhoneTag'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mProvinceTag = Utils.findRequiredViewAsType(source, R.id.province_tag, "field 'mProvinceTag'", TextView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        // The row that holds tv_province takes the click. The TextView itself has only a field.
        view = Utils.findRequiredView(source, R.id.rl_province, "field 'mRlProvince' and method 'onViewClicked'");
        target.mRlProvince = Utils.castView(view, R.id.rl_province, "field 'mRlProvince'", RelativeLayout.class);
        view2131231731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCityTag = Utils.findRequiredViewAsType(source, R.id.city_tag, "field 'mCityTag'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        // The id city is checked as a RelativeLayout and stored in mCity. The text it shows lives
        // in the separate mTvCity.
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
        // bank_select and branch_select follow the same pattern as the province and city rows: a
        // tag TextView, a value TextView, and a clickable RelativeLayout.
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
        // As with rl_mtz, the class check for rl_wts is FrameLayout.
        target.mRlWts = Utils.castView(view, R.id.rl_wts, "field 'mRlWts'", FrameLayout.class);
        view2131231754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // The submit Button goes through the same shared onViewClicked as the back controls and
        // image containers, not through a handler of its own.
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
        view2131231836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last. The order of lookups changes only which missing view is reported first; it
        // does not change what ends up in the fields.
        target.mEtSettlementname = Utils.findRequiredViewAsType(source, R.id.et_settlementname, "field 'mEtSettlementname'", EditText.class);
    }

    /**
     * Releases everything the constructor set. It has to be called on the UI thread like the
     * constructor, because it changes view listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        CollectPersonActivity target = this.target;
        // A second call throws instead of doing nothing, because the target reference has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other work, so even a call that fails partway still
        // leaves the binding marked as cleared.
        this.target = null;

        // After this point, activity code that reads any of these fields gets null. Handlers and
        // callbacks that run after unbind must not assume the views are still there.
        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mScanBusinessLicense = null;
        target.mEtBusinessRegName = null;
        target.mEtBusinessRegNumber = null;
        target.mIvYyzz = null;
        target.mFlYyzz = null;
        target.mIvSyt = null;
        target.mFlSyt = null;
        target.mIvDpz = null;
        target.mFlDpz = null;
        target.mIvMtz = null;
        target.mRlMtz = null;
        target.mScanBankCard = null;
        target.mBankBianji = null;
        target.mBankNumberTag = null;
        target.mEtBankCardNumber = null;
        target.mPhoneTag = null;
        target.mEtPhone = null;
        target.mProvinceTag = null;
        target.mTvProvince = null;
        target.mRlProvince = null;
        target.mCityTag = null;
        target.mTvCity = null;
        target.mCity = null;
        target.mHeadBankTag = null;
        target.mTvHeadBank = null;
        target.mBankSelect = null;
        target.mBranchBankTag = null;
        target.mTvBranchBank = null;
        target.mBranchSelect = null;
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
        target.mSubmit = null;
        target.mEtSettlementname = null;

        // The anonymous listeners capture the final target, so a view kept alive elsewhere would
        // keep the activity reachable through them. Detaching each listener and then nulling the
        // kept reference cuts that link.
        view2131231904.setOnClickListener(null);
        view2131231904 = null;
        view2131231903.setOnClickListener(null);
        view2131231903 = null;
        view2131231133.setOnClickListener(null);
        view2131231133 = null;
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131231122.setOnClickListener(null);
        view2131231122 = null;
        view2131231724.setOnClickListener(null);
        view2131231724 = null;
        view2131231731.setOnClickListener(null);
        view2131231731 = null;
        view2131230965.setOnClickListener(null);
        view2131230965 = null;
        view2131230844.setOnClickListener(null);
        view2131230844 = null;
        view2131230869.setOnClickListener(null);
        view2131230869 = null;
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
        // This is the last of the seventeen kept views. After it is released, the binding holds no
        // references at all and cannot be reused.
        view2131231836.setOnClickListener(null);
        view2131231836 = null;
    }
}
