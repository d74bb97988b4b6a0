/*
 * Binds CollectBusinessDetailActivity's fields to views found under a root view, which defaults to
 * the window's decor view. Each required id is looked up and cast into the matching target field.
 * The three clickable views get debouncing listeners that forward to target.onViewClicked, and
 * those views are kept so unbind can detach the listeners. unbind clears every field and listener;
 * a second call throws.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.view.SimpleViewpagerIndicator;

public class CollectBusinessDetailActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the cleared marker: unbind sets it to null, and a later unbind sees that and
     * throws.
     */
    private CollectBusinessDetailActivity target;

    /**
     * Held only so that unbind can remove their click listeners.
     */
    private View topBackTvView;
    private View topBackBtnView;
    private View llSubmitView;

    @UiThread
    public CollectBusinessDetailActivity_ViewBinding(CollectBusinessDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectBusinessDetailActivity_ViewBinding(final CollectBusinessDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        topBackTvView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to the
        // activity's handler.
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
        // These views have no listener, so they are bound by type in a single call.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mStockPager = Utils.findRequiredViewAsType(source, R.id.stock_pager, "field 'mStockPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
        view = Utils.findRequiredView(source, R.id.ll_submit, "field 'mLlSubmit' and method 'onViewClicked'");
        target.mLlSubmit = Utils.castView(view, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
        llSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectBusinessDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mStockPager = null;
        target.mIndicator = null;
        target.mLlSubmit = null;
        target.mTopRightBtn = null;

        // Listeners are detached here so the views no longer call into the activity after
        // unbinding.
        topBackTvView.setOnClickListener(null);
        topBackTvView = null;
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
        llSubmitView.setOnClickListener(null);
        llSubmitView = null;
    }
}
