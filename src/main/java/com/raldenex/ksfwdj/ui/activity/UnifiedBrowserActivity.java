/*
 * Shows one URL, passed in the intent under "url", in a BrowserView inside a pull-to-refresh
 * layout with a progress bar. The chrome client drives the bar while loading, and the view client
 * hides it and ends any refresh once a page finishes. Back steps through the page history before
 * leaving the screen, and the view is released when the screen is destroyed.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.ui.titlebar.BaseActivity;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.aspectj.lang.JoinPoint;

/**
 *    desc   : 浏览器界面
 */
public final class UnifiedBrowserActivity extends BaseActivity implements OnRefreshListener {

    private static final String INTENT_KEY_IN_URL = "url";

    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;

    public static void start(Context context, String url) {
        openBrowser(context, url, null);
    }

    /**
     * Opens the URL in a new browser screen; an empty URL is ignored.
     */
    public static void openBrowser(Context context, String url, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, UnifiedBrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        // Starting from a non-Activity context, such as the application, requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initViews() {
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        browserView.setBrowserViewClient(new BrowserView.BrowserViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Also ends a pull-to-refresh started by onRefresh, since the reload finishes here
                // too.
                refreshLayout.finishRefresh();
            }
        });
        browserView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar hides; e.g. 40 shows it at 40 percent, so a reload makes it
                // reappear.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Loads the URL given to openBrowser under the "url" key.
        browserView.loadUrl(getString(INTENT_KEY_IN_URL));
    }

    /**
     * Pull to refresh reloads the page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        browserView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the screen closes only when there is none left.
        if (browserView.canGoBack()) {
            browserView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The browser is released before the base class tears the screen down.
        browserView.release();
        super.onDestroy();
    }
}
