/*
 * Binds AgentPriceActivity's view fields by looking each id up under a root view, and routes
 * clicks on the question and detail icons to onViewClicked. It keeps those two clicked views in
 * fields so unbind can later detach their listeners. unbind nulls every bound field and may run
 * only once per instance.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class AgentPriceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private AgentPriceActivity target;

    /**
     * Question icon view, kept so unbind can remove the click listener set on it.
     */
    private View view2131231669;
    /**
     * Detail icon view, kept for the same reason as the question icon.
     */
    private View view2131230998;

    @UiThread
    public AgentPriceActivity_ViewBinding(AgentPriceActivity target) {
        // Uses the window's decor view as the search root, so it only finds the views once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentPriceActivity_ViewBinding(final AgentPriceActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws when the id is missing or has the wrong type; the message
        // string names the field that failed.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'onViewClicked'");
        target.mQuestion = Utils.castView(view, R.id.question, "field 'mQuestion'", ImageView.class);
        view2131231669 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so repeated
        // taps do not open several sheets or activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail, "field 'mDetail' and method 'onViewClicked'");
        target.mDetail = Utils.castView(view, R.id.detail, "field 'mDetail'", ImageView.class);
        view2131230998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
        target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'mOrderPager'", ViewPager.class);
        target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentPriceActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackTv = null;
        target.mQuestion = null;
        target.mDetail = null;
        target.mToolbar = null;
        target.tabs = null;
        target.mOrderPager = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // click callbacks.
        view2131231669.setOnClickListener(null);
        view2131231669 = null;
        view2131230998.setOnClickListener(null);
        view2131230998 = null;
    }
}
