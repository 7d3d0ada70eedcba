/*
 * Loads the address from the launching intent's "url" extra into a WebView with JavaScript and DOM
 * storage enabled. The title bar starts empty and is rebuilt with each page title the
 * WebChromeClient reports. Back presses step through the page history before the activity closes.
 */
package com.quararia.fingertip.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import javax.inject.Inject;

/**
 * Shows the page at the extra "url", titled with the page's title.
 */
public class WebViewActivity extends BaseActivity {
    @Inject
    MainViewModel mainViewModel;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Injection runs after the layout is set and before the title bar and WebView are
        // configured.
        getDagger().inject(this);
        initTitleBar(true, true, "");
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes followed links load in this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                initTitleBar(true, true, title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Steps back one page while history remains; on the first page the normal back handling
        // closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
