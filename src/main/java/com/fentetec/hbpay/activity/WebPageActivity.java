/*
 * Shows a web page in a WebView, taking the URL, the title and whether to show the title bar from
 * the launching Intent. onCreate reads those extras first and then calls initView, which applies
 * them and starts the load, so the fields must be set before initView runs. The top-left button
 * walks back through the WebView's history and leaves the screen only when there is no history.
 * The close icon leaves at once.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.view.ProgressWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();
    private String url;
    private String titleStr;
    /**
     * Overwritten in onCreate from the "head" extra, which defaults to true when the extra is
     * absent.
     */
    private boolean hasNavigationHead = false;


    @ViewInject(R.id.webView)
    ProgressWebView webView;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.title_layout)
    RelativeLayout title_layout;
    @ViewInject(R.id.iv_close)
    ImageView iv_close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Fills the @ViewInject fields and attaches the @OnClick handler. It must run after
        // setContentView so that the ids exist.
        ViewUtils.inject(this);

        url = getIntent().getStringExtra("url");
        titleStr = getIntent().getStringExtra("title");
        hasNavigationHead = getIntent().getBooleanExtra("head", true);
        initView();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.topbar_leftbtn)
    private void toBack(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void initView() {

        // Hides the whole title bar, not just the text, when the head extra is false.
        title_layout.setVisibility(hasNavigationHead ? View.VISIBLE : View.GONE);
        title.setText(titleStr);
        // JavaScript and DOM storage are turned on and caching is off, so every visit fetches the
        // page fresh.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        AppLog.i(TAG, url);

    }

    @Override
    public void requestData(int type, String... p) throws Exception {

    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject object, int type, String... p) throws IOException, JSONException {

    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCookies(WebPageActivity.this);
    }

    public static void clearCookies(Context context) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * Shows a toast with the error description when a load fails, and cancels any load that hits
     * an SSL error, so such pages are not displayed.
     */
    public class BasicWebViewClientEx extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(WebPageActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }
}
