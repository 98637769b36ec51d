/*
 * Wraps WebView for the browser screens: setBrowserViewClient accepts only a BrowserViewClient,
 * and release ends the view's life.
 */
package com.raldenex.ksfwdj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebView of the browser screens.
 */
public class BrowserView extends WebView {

    /**
     * The page callbacks of a BrowserView.
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    public BrowserView(Context context) {
        super(context);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    /**
     * Stops loading and frees the WebView; call it when its screen goes away.
     */
    public void release() {
        // Loading stops before destroy; after this call the WebView must not be used.
        stopLoading();
        destroy();
    }
}
