/*
 * Connects the views of a BusinessManageActivity layout to the activity's fields, and sends clicks
 * on ten of them to the activity's single onViewClicked method. The constructor looks up each view
 * by id under a source view and casts it to the field's type. It then stores the view on the
 * target. Clickable views are also kept in a private field here so their listeners can be removed
 * later. unbind undoes exactly what the constructor set up and may be called only once after
 * construction.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.view.DockingExpandableListView;

public class BusinessManageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared, which is how
     * a repeated unbind call is detected.
     */
    private BusinessManageActivity target;

    /**
     * Each clickable view is kept in one of these fields so unbind can still reach it to detach
     * its listener after the matching target fields have already been set to null.
     */
    private View view2131231904;
    private View view2131231903;
    private View view2131231908;
    private View view2131231812;
    private View view2131231978;
    private View view2131230907;
    private View view2131231951;
    private View view2131231982;
    private View view2131231994;
    private View view2131232092;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise every required lookup fails and the constructor throws.
     */
    @UiThread
    public BusinessManageActivity_ViewBinding(BusinessManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id under source makes findRequiredView throw IllegalStateException quoting the
     * description string, and a view of the wrong class makes castView throw the same way. A
     * layout change that drops or retypes one of these views therefore fails at bind time, not at
     * first use.
     */
    @UiThread
    public BusinessManageActivity_ViewBinding(BusinessManageActivity target, View source) {
        this.target = target;

        // Reused for every clickable lookup, always in the same order: find the raw view, cast it
        // into the target field, save it in its private field, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231904 = view;
        // Every listener forwards to the same onViewClicked, so the activity must tell clicks
        // apart by the view it receives. DebouncingOnClickListener ignores a click that comes in
        // before its shared flag is reset on the next main-thread pass, so a rapid double tap is
        // dispatched only once. The anonymous class captures the constructor's target parameter,
        // which keeps the activity reachable from the view.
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
        // Views with no click handler are found and cast in one call and get no private field,
        // because there is no listener to detach later.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'onViewClicked'");
        target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
        view2131231908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mBusinessList = Utils.findRequiredViewAsType(source, R.id.business_list, "field 'mBusinessList'", DockingExpandableListView.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        // mViewMong, and mBottomMong below, are bound as plain View with no cast, so any view
        // class at that id is accepted.
        target.mViewMong = Utils.findRequiredView(source, R.id.view_mong, "field 'mViewMong'");
        view = Utils.findRequiredView(source, R.id.smart_select, "field 'mSmartSelect' and method 'onViewClicked'");
        target.mSmartSelect = Utils.castView(view, R.id.smart_select, "field 'mSmartSelect'", TextView.class);
        view2131231812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view2131231978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomMong = Utils.findRequiredView(source, R.id.bottom_mong, "field 'mBottomMong'");
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'mTvCommon'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        view = Utils.findRequiredView(source, R.id.busi_type, "field 'mBusiType' and method 'onViewClicked'");
        target.mBusiType = Utils.castView(view, R.id.busi_type, "field 'mBusiType'", TextView.class);
        view2131230907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTreeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'mTreeList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
        target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
        view2131231951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlFlDown = Utils.findRequiredViewAsType(source, R.id.ll_fl_down, "field 'mLlFlDown'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_data, "field 'mTvData' and method 'onViewClicked'");
        target.mTvData = Utils.castView(view, R.id.tv_data, "field 'mTvData'", TextView.class);
        view2131231982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onViewClicked'");
        target.mTvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndtime'", TextView.class);
        view2131231994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBusiNum = Utils.findRequiredViewAsType(source, R.id.busi_num, "field 'mBusiNum'", EditText.class);
        target.mBusiName = Utils.findRequiredViewAsType(source, R.id.busi_name, "field 'mBusiName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        view2131232092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is read and nulled before anything else, so a second call hits the null check and
     * throws instead of touching the views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusinessManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these activity fields sees null, so code that runs after unbind
        // must not rely on them.
        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.top_right_btn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mBusinessList = null;
        target.mLlSearch = null;
        target.mViewMong = null;
        target.mSmartSelect = null;
        target.mTvConfirm = null;
        target.mBottomMong = null;
        target.mTvTotal = null;
        target.mTvCollect = null;
        target.mTvCommon = null;
        target.mTvOther = null;
        target.mBusiType = null;
        target.mTreeList = null;
        target.mTvAgent = null;
        target.mLlFlDown = null;
        target.mTvData = null;
        target.mTvEndtime = null;
        target.mBusiNum = null;
        target.mBusiName = null;
        target.tvReset = null;

        // Clearing the listener removes the view's link to the captured activity; the private
        // field is then nulled too, so this binding no longer holds the view.
        view2131231904.setOnClickListener(null);
        view2131231904 = null;
        view2131231903.setOnClickListener(null);
        view2131231903 = null;
        view2131231908.setOnClickListener(null);
        view2131231908 = null;
        view2131231812.setOnClickListener(null);
        view2131231812 = null;
        view2131231978.setOnClickListener(null);
        view2131231978 = null;
        view2131230907.setOnClickListener(null);
        view2131230907 = null;
        view2131231951.setOnClickListener(null);
        view2131231951 = null;
        view2131231982.setOnClickListener(null);
        view2131231982 = null;
        view2131231994.setOnClickListener(null);
        view2131231994 = null;
        view2131232092.setOnClickListener(null);
        view2131232092 = null;
    }
}
