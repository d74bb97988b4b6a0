/*
 * Binds YDActivity's toolbar, fee fields and buttons, and routes clicks on the two back views and
 * the submit button to its onViewClicked. The constructor keeps each clickable view in its own
 * field so that unbind can remove the listener it set. unbind then nulls both the activity's
 * fields and those views.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;

public class YDActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind call is detected.
     */
    private YDActivity target;

    /**
     * Clickable views kept only so that unbind can detach their listeners.
     */
    private View view2131231904;
    private View view2131231903;
    private View view2131230885;

    @UiThread
    public YDActivity_ViewBinding(YDActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YDActivity_ViewBinding(final YDActivity target, View source) {
        this.target = target;

        View view;
        // For views that also get a click handler, the view is found first and cast separately, so
        // the error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231904 = view;
        // The debouncing listener filters out rapid repeat clicks before passing the view to
        // onViewClicked, which tells the buttons apart by id.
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
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
        target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
        view2131230885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups throw if the id is missing or the view is not an EditText.
        target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", EditText.class);
        target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", EditText.class);
        target.mThunderpay = Utils.findRequiredViewAsType(source, R.id.thunderpay, "field 'mThunderpay'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDActivity target = this.target;
        // Throws on a second call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mBtSubmit = null;
        target.mAlipay = null;
        target.mWechat = null;
        target.mThunderpay = null;

        // Listeners are removed so the views no longer hold a reference back to the activity
        // through the captured target.
        view2131231904.setOnClickListener(null);
        view2131231904 = null;
        view2131231903.setOnClickListener(null);
        view2131231903 = null;
        view2131230885.setOnClickListener(null);
        view2131230885 = null;
    }
}
