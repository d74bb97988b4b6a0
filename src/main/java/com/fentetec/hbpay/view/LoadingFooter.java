/*
 * Builds a list footer from the ahedy_loading_footer layout and switches its text and progress bar
 * according to State. getView hands the view to the owning list. setState changes what the footer
 * shows, either at once or after a delay posted on the footer view. A call with the state already
 * held is ignored.
 */
package com.fentetec.hbpay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentetec.hbpay.R;

public class LoadingFooter {
    protected View mLoadingFooter;

    protected State mState = State.Idle;
    private long mAnimationDuration;
    TextView mLoadingText;
    ProgressBar mProgress;

    public LoadingFooter(Context context) {
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.ahedy_loading_footer, null);

        // Setting a listener marks the footer clickable, so it takes taps itself; the handler does
        // nothing.
        mLoadingFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mLoadingText = (TextView) mLoadingFooter.findViewById(R.id.ahedy_loading_footer_tv);
        mProgress = (ProgressBar) mLoadingFooter.findViewById(R.id.ahedy_loading_footer_pgb);

        // Get the shortAnimTime from system resources.
        mAnimationDuration = context.getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        // mState already starts as Idle, so this call returns at the equality check and the views
        // keep their layout defaults.
        setState(State.Idle);
    }

    public View getView() {
        return mLoadingFooter;
    }

    public State getState() {
        return mState;
    }

    public void setState(final State state, long delay) {
        // Posts to the footer's message queue, so the change runs on the UI thread after delay ms.
        // A direct setState made in the meantime does not cancel it.
        mLoadingFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        }, delay);
    }

    public void setState(final State status) {
        // Equal states return early, so the views are touched only on a real change.
        if (mState == status)
            return;
        mState = status;
        // Shown first so that any later state undoes a NoFooter hide.
        mLoadingFooter.setVisibility(View.VISIBLE);
        switch (status) {
            case Loading:
                mLoadingText.setText(R.string.aheady_view_loading);
                mLoadingText.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                break;
            case TheEnd:
                mLoadingText.setText(R.string.aheady_view_end);
                mLoadingText.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                break;
            case Idle:
                mLoadingText.setText(R.string.aheady_view_loading);
                mLoadingText.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                break;
            case NoFooter:
                mLoadingFooter.setVisibility(View.GONE);
                break;
            default:
                mLoadingFooter.setVisibility(View.GONE);
                break;
        }
    }
    public enum State {
        Idle, TheEnd, Loading, NoFooter
    }
}
