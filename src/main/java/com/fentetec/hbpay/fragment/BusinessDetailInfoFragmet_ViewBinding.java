/*
 * Wires one fragment's layout to its fields and click handling. The constructor looks up each
 * required view by resource id inside `source`, checks its type and stores it in a field of the
 * target fragment. Ten of those views also get a listener that passes the click to the fragment's
 * single `onViewClicked` method. The binder keeps its own reference to each clickable view so that
 * `unbind` can later detach the listeners. `unbind` then clears every field it set, and it may run
 * only once, after the constructor.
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

/**
 * Holds the link between one fragment instance and its views. The `target` field doubles as the
 * bound/unbound state.
 */
public class BusinessDetailInfoFragmet_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by `unbind`, so a null value means the bindings have
     * already been cleared.
     */
    private BusinessDetailInfoFragmet target;

    /**
     * These ten view references exist only so `unbind` can remove the click listeners. None of
     * them is read anywhere else in this class.
     */
    private View uploadBusinessView;
    private View selectBusinessAreaView;
    private View personSaveView;
    private View validKaishiView;
    private View validJieshuView;
    private View tvProvinceView;
    private View tvCityView;
    private View tvHeadBankView;
    private View tvBranchBankView;
    private View cardSaveView;

    /**
     * Must run on the main thread, and `source` must already contain every id listed below. If any
     * id is missing, the lookup throws instead of leaving a field null. This stops the bind
     * partway, with earlier fields and listeners already set.
     */
    @UiThread
    public BusinessDetailInfoFragmet_ViewBinding(final BusinessDetailInfoFragmet target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message if the view is absent or
        // has the wrong type. It names both the field and the handler so a layout mismatch is easy
        // to trace.
        view = Utils.findRequiredView(source, R.id.iv_upload_business, "field 'iv_upload_business' and method 'onViewClicked'");
        target.iv_upload_business = Utils.castView(view, R.id.iv_upload_business, "field 'iv_upload_business'", ImageView.class);
        uploadBusinessView = view;
        // The anonymous listener captures the final `target` parameter, so the view holds a
        // reference to the fragment until the listener is removed. The debouncing base class
        // ignores a second click that arrives before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                // All ten clickable views funnel into the same method, so the fragment must tell
                // them apart by the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler use the combined find-and-cast call, and no binder-side
        // reference is kept for them.
        target.mEtShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'mEtShortName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_business_area, "field 'mSelectBusinessArea' and method 'onViewClicked'");
        target.mSelectBusinessArea = Utils.castView(view, R.id.select_business_area, "field 'mSelectBusinessArea'", TextView.class);
        selectBusinessAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_area_detail, "field 'mEtAreaDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_person_save, "field 'mIvPersonSave' and method 'onViewClicked'");
        target.mIvPersonSave = Utils.castView(view, R.id.iv_person_save, "field 'mIvPersonSave'", ImageView.class);
        personSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'mCardBianji'", TextView.class);
        target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        // The start and end views below follow the same clickable pattern as above. Each is stored
        // both on the fragment and in this binder.
        view = Utils.findRequiredView(source, R.id.valid_kaishi, "field 'mValidKaishi' and method 'onViewClicked'");
        target.mValidKaishi = Utils.castView(view, R.id.valid_kaishi, "field 'mValidKaishi'", TextView.class);
        validKaishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.valid_jieshu, "field 'mValidJieshu' and method 'onViewClicked'");
        target.mValidJieshu = Utils.castView(view, R.id.valid_jieshu, "field 'mValidJieshu'", TextView.class);
        validJieshuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mRelaSfzFan = Utils.findRequiredViewAsType(source, R.id.rela_sfz_fan, "field 'mRelaSfzFan'", RelativeLayout.class);
        target.mShipinText = Utils.findRequiredViewAsType(source, R.id.shipin_text, "field 'mShipinText'", TextView.class);
        target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
        target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
        target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
        tvProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each clickable text view in this block is paired with a separate layout container that
        // is bound but gets no listener. Clicks register only on the text view itself.
        target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'mTvHeadBank' and method 'onViewClicked'");
        target.mTvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'mTvHeadBank'", TextView.class);
        tvHeadBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mBankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'mBankSelect'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'mTvBranchBank' and method 'onViewClicked'");
        target.mTvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
        tvBranchBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mBranchSelect = Utils.findRequiredViewAsType(source, R.id.branch_select, "field 'mBranchSelect'", RelativeLayout.class);
        target.mLlChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'mLlChecked'", LinearLayout.class);
        // The cast target here is the app's own scroll view class. A plain ScrollView in the
        // layout under this id would make the cast fail at bind time.
        target.mFastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'mFastScrllview'", ReboundScrollView.class);
        target.mEtContectPeople = Utils.findRequiredViewAsType(source, R.id.et_contect_people, "field 'mEtContectPeople'", EditText.class);
        target.mEtContectPhone = Utils.findRequiredViewAsType(source, R.id.et_contect_phone, "field 'mEtContectPhone'", EditText.class);
        // The field name and the layout id differ here. The field `mEtSettlementname` is filled
        // from `bank_card_name`, so renaming either side must keep this pairing.
        target.mEtSettlementname = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'mEtSettlementname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_card_save, "field 'mIvCardSave' and method 'onViewClicked'");
        target.mIvCardSave = Utils.castView(view, R.id.iv_card_save, "field 'mIvCardSave'", ImageView.class);
        cardSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Subclasses that override this must call through, or the listeners and fields cleared here
     * stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusinessDetailInfoFragmet target = this.target;
        // A second call fails loudly rather than silently doing nothing. Callers must therefore
        // unbind exactly once per binding.
        if(target==null)
            throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference before clearing the fragment's fields. This leaves it
        // in the cleared state even if a later step throws.
        this.target = null;

        // All thirty view fields set by the constructor are nulled. Any fragment code that runs
        // after unbinding must expect null here.
        target.iv_upload_business = null;
        target.mEtShortName = null;
        target.mSelectBusinessArea = null;
        target.mEtAreaDetail = null;
        target.mIvPersonSave = null;
        target.mCardBianji = null;
        target.mEtIdNumber = null;
        target.mEtName = null;
        target.mValidKaishi = null;
        target.mValidJieshu = null;
        target.mLinearLayout = null;
        target.mRelaSfzFan = null;
        target.mShipinText = null;
        target.mBankBianji = null;
        target.mEtBankCardNumber = null;
        target.mEtPhone = null;
        target.mTvProvince = null;
        target.mProvince = null;
        target.mTvCity = null;
        target.mCity = null;
        target.mTvHeadBank = null;
        target.mBankSelect = null;
        target.mTvBranchBank = null;
        target.mBranchSelect = null;
        target.mLlChecked = null;
        target.mFastScrllview = null;
        target.mEtContectPeople = null;
        target.mEtContectPhone = null;
        target.mEtSettlementname = null;
        target.mIvCardSave = null;

        // Removing each listener breaks the path from the view back to the fragment that the
        // anonymous listener captured. Nulling the stored reference then releases the view from
        // this binder.
        uploadBusinessView.setOnClickListener(null);
        uploadBusinessView = null;
        selectBusinessAreaView.setOnClickListener(null);
        selectBusinessAreaView = null;
        personSaveView.setOnClickListener(null);
        personSaveView = null;
        validKaishiView.setOnClickListener(null);
        validKaishiView = null;
        validJieshuView.setOnClickListener(null);
        validJieshuView = null;
        tvProvinceView.setOnClickListener(null);
        tvProvinceView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvHeadBankView.setOnClickListener(null);
        tvHeadBankView = null;
        tvBranchBankView.setOnClickListener(null);
        tvBranchBankView = null;
        cardSaveView.setOnClickListener(null);
        cardSaveView = null;
    }
}
