/*
 * Shows an error dialog whose title and text come from setTitle and setContent. Those must be
 * called before show(), because onCreate copies them into the views once. Tapping bt_confirm calls
 * the listener's Yes with an empty string, if a listener is set, and then dismisses; taps on the
 * title are bound but do nothing. checkLines can prefix the kong string when the message wraps to
 * two lines.
 */
package com.fentetec.hbpay.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.R;

public class ErrorDialog extends AlertDialog {

    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R.id.fee_title)
    TextView mFeeTitle;
    @BindView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    String title;
    String content;
    private final Context context;
    private MessageListener messageListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ErrorDialog(Context context) {
        super(context, R.style.fee_dialog);

        this.context = context;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_dialog_layout);
        ButterKnife.bind(this);
        // Read once here; later setTitle or setContent calls do not update the views.
        mFeeTitle.setText(title);
        mTvContent.setText(content);


    }


    /**
     * Call after show() so mTvContent is bound. The pre-draw listener stays registered; whenever
     * the text lays out in exactly two lines, it sets kong plus content and requests a layout
     * pass, and returning true lets the frame draw.
     */
    public void checkLines() {
        ViewTreeObserver vto = mTvContent.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = mTvContent.getLineCount();
                if (lineCount == 2) {
                    mTvContent.setText(context.getApplicationContext().getResources().getString(R.string.kong) + content);
                    mTvContent.requestLayout();
                }
                return true;
            }
        });
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * ButterKnife routes clicks on both ids to this method; the listener is optional here.
     */
    @OnClick({R.id.bt_confirm, R.id.fee_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                if (messageListener != null) {
                    messageListener.Yes("");
                }
                dismiss();
                break;
            case R.id.fee_title:
                break;
        }
    }

    public interface MessageListener {
        void Yes(String uri);

        void No();
    }

}
