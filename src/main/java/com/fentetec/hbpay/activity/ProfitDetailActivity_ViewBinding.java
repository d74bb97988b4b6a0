/*
 * Connects a ProfitDetailActivity's fields to views in its layout using Butter Knife, and sends
 * taps on the back button, start time and end time views to the activity's onViewClicked. The
 * constructor must run after the activity's layout is set, because every lookup is required.
 * unbind reverses the work once: it clears the activity's fields and detaches the three listeners.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value afterwards marks the bindings as cleared, so a second
     * unbind throws instead of clearing twice.
     */
    private ProfitDetailActivity target;

    /**
     * Kept apart from the activity's field so that unbind can still detach the listener after that
     * field has been nulled.
     */
    private View topBackBtnView;

    private View startTimeView;

    private View endTimeView;

    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, using the quoted field description, if the id is missing or
        // the view has another type, so a field is never left null or mistyped.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
        target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
        topBackBtnView = view;
        // A debouncing listener ignores repeat taps that arrive before the next frame, so one tap
        // gives one onViewClicked call. The three listeners pass the clicked view, which lets the
        // activity tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
        target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
        target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mProfitAll = Utils.findRequiredViewAsType(source, R.id.profit_all, "field 'mProfitAll'", TextView.class);
        target.mProfitDetailList = Utils.findRequiredViewAsType(source, R.id.profit_detail_list, "field 'mProfitDetailList'", RecyclerView.class);
        target.mLvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'mLvEmpty'", LinearLayout.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.tvRightHint = Utils.findRequiredViewAsType(source, R.id.tv_right_hint, "field 'tvRightHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched so the guard above catches any later call.
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mProfitAll = null;
        target.mProfitDetailList = null;
        target.mLvEmpty = null;
        target.mTvEmpty = null;
        target.mIvEmpty = null;
        target.tvRightHint = null;

        // Detaching the listeners removes the views' references to the anonymous listeners, and
        // those listeners hold the activity.
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
    }
}
