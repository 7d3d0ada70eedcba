/*
 * Shows a web page inside the navigation host, taking the address from the fragment argument
 * "url". The layout's own title text follows each page title the WebChromeClient reports. The back
 * arrow walks the page history before navigating up.
 */
package com.quararia.fingertip.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import javax.inject.Inject;

/**
 * Shows the page at the argument "url" inside MainActivity; its back arrow goes back in the page first.
 */
public class WebViewFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;

    private WebView webView;

    @Override
    public int layoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        TextView tvTitle = root.findViewById(R.id.tv_title);
        webView = root.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // tvTitle is captured from initView, so each page title lands in this fragment's
                // own header.
                tvTitle.setText(title);
            }
        });
        root.findViewById(R.id.iv_back).setOnClickListener(v -> back());
        webView.loadUrl(getArguments().getString("url"));
        return true;
    }

    /**
     * Goes back one page while the WebView has history; on its first page, pops this fragment off
     * the navigation stack.
     */
    private void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    /**
     * Nothing is loaded through the holder here, so retry has no work.
     */
    @Override
    public void onLoadRetry() {
    }
}
