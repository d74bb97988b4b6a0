/*
 * Binds the nine views of VideoResultActivity's layout into the activity's fields, and clears them
 * again. The constructor looks up each id under the source view and checks its type. unbind nulls
 * the same fields, so the two lists must match for unbind to leave no view references behind.
 */
package com.fentetec.hbpay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentetec.hbpay.R;
import com.drabetec.view.WaitingBar;

public class VideoResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets it to null, which marks this binding as
     * cleared.
     */
    private VideoResultActivity target;

    @UiThread
    public VideoResultActivity_ViewBinding(VideoResultActivity target) {
        // Uses the window's decor view as the root of the search, so every id must exist in the
        // activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoResultActivity_ViewBinding(VideoResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the field in that error.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        target.mResultBg = Utils.findRequiredViewAsType(source, R.id.result_bg, "field 'mResultBg'", ImageView.class);
        target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
        target.mWaitingBars = Utils.findRequiredViewAsType(source, R.id.waitingBars, "field 'mWaitingBars'", WaitingBar.class);
        target.mLinShowResult = Utils.findRequiredViewAsType(source, R.id.lin_show_result, "field 'mLinShowResult'", LinearLayout.class);
        target.mReAction = Utils.findRequiredViewAsType(source, R.id.re_action, "field 'mReAction'", Button.class);
        target.mBtBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'mBtBack'", Button.class);
        target.mCheckResult = Utils.findRequiredViewAsType(source, R.id.check_result, "field 'mCheckResult'", Button.class);
        target.mResultDes = Utils.findRequiredViewAsType(source, R.id.result_des, "field 'mResultDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoResultActivity target = this.target;
        // A second unbind fails here instead of doing nothing, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mResultBg = null;
        target.mResult = null;
        target.mWaitingBars = null;
        target.mLinShowResult = null;
        target.mReAction = null;
        target.mBtBack = null;
        target.mCheckResult = null;
        target.mResultDes = null;
    }
}
