/*
 * Creates a WebView in code, loads the url from the fragment arguments, and keeps the view in a
 * WebViewHelper so the host can route the back key to the page history. The chrome client passes
 * page titles to the host only when the host is WebViewActivity. onDestroyView clears the helper's
 * reference before destroying the WebView, so a later back press falls through to the activity.
 */
package com.nortalin.dqty.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortalin.dqty.ui.base.BaseFragment;
import com.nortalin.dqty.util.LogUtil;

/**
 * Shows the web page at the url it is created with. http(s) links open in place; other schemes
 * (weixin://, alipays://...) go to the app that handles them. In WebViewActivity the page title
 * becomes the screen title.
 */
public class WebViewFragment extends BaseFragment {

    private static final String KEY_URL = "KEY_URL";

    /**
     * Back key handling for the host: steps back through the page history.
     */
    public final WebViewHelper webViewHelper = new WebViewHelper();

    /**
     * The url is kept in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on; the wide viewport together with overview
        // mode first shows the page fitted to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    LogUtil.w("no app for " + url);
                }
                // Returns true even when no app handles the link, so the WebView never tries to
                // load that scheme itself; the failure is only logged.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getActivity() instanceof WebViewActivity) {
                    getActivity().setTitle(title);
                }
            }
        });
        // Set before loadUrl, so back handling works as soon as the page starts loading.
        webViewHelper.webView = webView;
        webView.loadUrl(getArguments().getString(KEY_URL));
        return webView;
    }

    @Override
    public void onDestroyView() {
        WebView webView = webViewHelper.webView;
        // The helper is cleared first, so onKeyDown sees null instead of a destroyed WebView and
        // returns false.
        webViewHelper.webView = null;
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    public static class WebViewHelper {
        private WebView webView;

        /**
         * True when the key was used: back with a page to go back to.
         */
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    }
}
