/*
 * Shows a dialog that back presses and outside taps cannot close, with body text carrying two
 * tappable links; each link opens WebPageActivity with a title and a URL from URLManager. The two
 * buttons pass their taps to a MessageListener supplied through setMessageListener, so the caller
 * decides what happens next. onCreate inflates and binds the views, so setCancel and checkLines
 * only work once the dialog has been shown. The title and content fields are plain storage; of the
 * two, only content is read back, by checkLines.
 */
package com.fentetec.hbpay.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.WebPageActivity;
import com.fentetec.hbpay.config.URLManager;

public class ServiceDialog extends AlertDialog {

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
    /**
     * Stored by the setters only; onCreate puts neither title nor content into a view.
     */
    String title;
    String content;
    private final Context context;
    /**
     * Both button handlers call this with no null check, so it has to be set before either button
     * can be tapped.
     */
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

    public ServiceDialog(Context context) {
        // Uses the same fee_dialog theme as ErrorDialog and ExbandFeeDialog.
        super(context, R.style.fee_dialog);

        this.context = context;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_dialog_layout);
        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // With both flags false, the dialog stays open until the caller closes it from a listener
        // callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageListener.cancel();
            }
        });
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageListener.confirm();
            }
        });

        // 链接区间 74-82 与 82-88 对应文中的《隐私权规则》、《用户协议》
        SpannableString span = new SpannableString("    感谢您信任并使用云易达！请您务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用云易达相关产品或服务。点击同意即代表您已阅读并同意《隐私权规则》、《用户协议》。如果您不同意，将可能影响使用云易达的产品和服务。我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。");
        // The span offsets are character indices into the string above, end exclusive. Any edit to
        // the text before or inside a link shifts the range that has to be given here.
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.yellow2));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // WebPageActivity receives the page heading and address through the "title" and
                // "url" extras.
                Intent intent = new Intent(context, WebPageActivity.class);
                intent.putExtra("title", "隐私权规则");
                intent.putExtra("url", URLManager.PRIVATE_URL);
                context.startActivity(intent);
            }
        }, 74, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Styled like the first link; only the title and URL passed on differ.
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.yellow2));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(context, WebPageActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", URLManager.SERVICE_URL);
                context.startActivity(intent);
            }
        }, 82, 88, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) findViewById(R.id.tv_content)).setText(span);
        ((TextView) findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());


        TextView view = (TextView) findViewById(R.id.tv_content);


    }

    /**
     * Hides the confirm button; the view exists only after onCreate has inflated the layout, so
     * call this after show().
     */
    public void setCancel() {
        findViewById(R.id.bt_confirm).setVisibility(View.GONE);
    }


    /**
     * Registers a pre-draw listener that stays attached, so the check runs before every draw of
     * tv_content. Whenever the text wraps to exactly two lines, it replaces the text with the kong
     * string followed by content, which also drops the link span set in onCreate. mTvContent is
     * bound in onCreate, so call this after show().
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
                // Returning true lets the current frame draw as usual.
                return true;
            }
        });
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }


    /**
     * Implemented by the caller to receive the two button taps.
     */
    public interface MessageListener {
        void confirm();

        void cancel();
    }

}
