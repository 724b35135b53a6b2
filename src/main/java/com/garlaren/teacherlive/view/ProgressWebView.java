/*
 * Wraps a WebView and a progress bar taken from one layout so that page loads show their progress.
 * The WebViewClient shows the bar when a page starts and hides it when the page finishes. The
 * WebChromeClient feeds the load percentage into the bar and forwards page titles to an optional
 * WebViewCallBack. A key listener turns the Back key into WebView history navigation.
 */
package com.garlaren.teacherlive.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.garlaren.teacherlive.R;

//自定义URL加载提示
public class ProgressWebView extends LinearLayoutCompat {
    ProgressBar mProgressBar;
    WebView mWebView;

    private Context mContext;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.webview_loading, this);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mWebView = view.findViewById(R.id.web_view);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and file access are enabled for every page this view loads. Zoom is
        // supported, but the built-in zoom controls are off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultFontSize(16);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown on each page start and hidden on finish, whatever progress
                // value it last held.
                mProgressBar.setVisibility(VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // The resource, error and JavaScript dialog overrides only call through to the
                // default behaviour.
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as 0 to 100, which matches ProgressBar's default maximum of
                // 100.
                mProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The callback is read each time a title arrives, so a listener set after
                // construction still receives later titles.
                if (webViewCallBack != null)
                    webViewCallBack.onReceivedTitle(view, title);

            }
        });
        mWebView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on key-down and only while history exists; otherwise false
                // lets the host handle Back.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)
                        && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Null until setWebViewCallBack is called; titles that arrive before then are not forwarded.
     */
    private WebViewCallBack webViewCallBack;

    /**
     * Exposes the inner WebView so that callers can load URLs into it and configure it further.
     */
    public WebView getmWebView() {
        return mWebView;
    }

    public void setWebViewCallBack(WebViewCallBack webViewCallBack) {
        this.webViewCallBack = webViewCallBack;
    }

    public interface WebViewCallBack {
        void onReceivedTitle(WebView view, String title);
    }

}
