/*
 * Shows a web page in a fragment with pull-to-refresh and a status layout, and opens each http or
 * https link in a new browser activity. newInstance sends creation through a debug-log around
 * advice that proceeds into createWithUrl, which stores the url in the arguments that initData
 * later loads. initView must run before initData and any refresh, because both use the views it
 * looks up. A pull to refresh or a retry click calls k4, which builds a join point and passes it
 * to checkNetAndReload. That method skips the reload when no connected network is found and
 * otherwise reloads the view.
 */
package app.ui.personinfo;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import app.action.StatusAction;
import app.action.StatusActionDefaults;
import app.aop.CheckNet;
import app.manager.ActivityStackManager;
import app.ui.titlebar.BaseActivity;
import app.ui.titlebar.BaseMvpFragment;

import androidx.annotation.NonNull;

import com.app.main.annotation.DebugLog;
import com.project.app.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.aop.CheckNetAspect;
import com.raldenex.ksfwdj.aop.DebugLogAspect;
import com.raldenex.ksfwdj.ui.activity.UnifiedBrowserActivity;
import com.raldenex.ksfwdj.widget.BrowserView;
import com.raldenex.ksfwdj.widget.StatusLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public final class BrowserFragment extends BaseMvpFragment<BaseActivity>
        implements StatusAction, OnRefreshListener {

    /**
     * Receives page events from the BrowserView and works on the outer fragment's views, so it is
     * only created in initData, after initView has set them.
     */
    public class BrowserClient extends BrowserView.BrowserViewClient {

        private BrowserClient() {
        }

        /**
         * The view argument is ignored; the retry goes through the same network check as a pull to
         * refresh.
         */
        private void retryLoad(View view) {
            BrowserFragment.retryLoad(BrowserFragment.this);
        }

        private void showRetryHint() {
            BrowserFragment.this.showRetryAction(view -> retryLoad(view));
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Ends the pull-to-refresh indicator once the page is done, whether the load came from
            // initData or from a reload.
            getRefreshLayout(BrowserFragment.this).finishRefresh();
            BrowserFragment.this.hideStatusView();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // The retry hint is handed to the fragment's post instead of being shown inside this
            // WebView callback.
            BrowserFragment.this.post(() -> showRetryHint());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every branch returns true, so the WebView never loads a clicked link itself; a url
            // that parses with no scheme, such as a bare relative path, is dropped.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme == null) {
                return true;
            }
            String lowerCase = scheme.toLowerCase();
            // 仅 http/https 链接在新页面中打开
            switch (lowerCase) {
                case "http":
                case "https":
                    // The scheme is lowercased first, so HTTPS and https both open a new
                    // UnifiedBrowserActivity, while a tel or mailto scheme reaches default and
                    // nothing happens.
                    UnifiedBrowserActivity.start(BrowserFragment.this.getAttachActivity(), url);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * The three view fields are set in initView; the client callbacks, checkNetAndReload and
     * onDestroyView all read them and would hit a null pointer if run earlier.
     */
    private StatusLayout statusLayout;

    private SmartRefreshLayout refreshLayout;

    private BrowserView browserView;

    /**
     * Filled once by initJoinPoints from the static initializer; k4 and newInstance read these
     * descriptions on each call.
     */
    private static JoinPoint.StaticPart newInstanceStaticPart = null;

    /**
     * Caches the DebugLog annotation of newInstance after the first reflective lookup.
     */
    private static Annotation newInstanceAnnotation;

    private static JoinPoint.StaticPart reloadStaticPart = null;

    /**
     * Caches the CheckNet annotation of k4 after the first reflective lookup.
     */
    private static Annotation reloadAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * Static accessor that lets the inner client reach the private refresh layout of a given
     * fragment.
     */
    public static SmartRefreshLayout getRefreshLayout(BrowserFragment browserFragment) {
        return browserFragment.refreshLayout;
    }

    /**
     * Used by the retry action; going through k4 means a retry also gets the network check.
     */
    public static void retryLoad(BrowserFragment browserFragment) {
        browserFragment.k4();
    }

    private static void initJoinPoints() {
        // The strings here describe the join points handed to the aspects; the annotations are
        // found separately, by method name, in k4 and newInstance.
        Factory factory = new Factory("UnifiedBrowserFragment.java", BrowserFragment.class);
        newInstanceStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "c.j.b.l.d.m", "java.lang.String", "url", "", "c.j.b.l.d.m"), 32);
        reloadStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "reload", "c.j.b.l.d.m", "", "", "", "void"), 74);
    }

    /**
     * Puts url under the key url, the same key initData reads back with getString.
     */
    public static final  BrowserFragment createWithUrl(String url,  JoinPoint joinPoint) {
        BrowserFragment browserFragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        browserFragment.setArguments(bundle);
        return browserFragment;
    }

    // 方法名通过反射查找注解，不可改名
    @CheckNet
    private void k4() {
        try {
            JoinPoint joinPoint = Factory.makeJP(reloadStaticPart, this, this);
            CheckNetAspect aspect = CheckNetAspect.aspectOf();
            // The cast relies on Factory.makeJP returning an object that also implements
            // ProceedingJoinPoint.
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = reloadAnnotation;
            // The first call reads the annotation by reflection and later calls reuse the cached
            // value; two threads racing here only repeat the same lookup.
            if (annotation == null) {
                annotation = BrowserFragment.class.getDeclaredMethod("k4").getAnnotation(CheckNet.class);
                reloadAnnotation = annotation;
            }
            // The reload itself only happens inside this call, after the network check.
            checkNetAndReload(this, joinPoint, aspect, proceedingJoinPoint, (CheckNet) annotation);
        } catch (Throwable throwable) {
            // Rethrows any checked exception, such as NoSuchMethodException from the lookup,
            // without wrapping it; the throw statement only ends the method.
            throw sneakyThrow(throwable);
        }
    }

    private static final void reloadBody(BrowserFragment browserFragment, JoinPoint joinPoint) {
        // Reloads the page that the browser view is currently showing.
        browserFragment.browserView.reload();
    }

    // 无网络时提示并中止刷新
    private static final void checkNetAndReload(BrowserFragment browserFragment, JoinPoint joinPoint, CheckNetAspect aspect,
                                                ProceedingJoinPoint proceedingJoinPoint, CheckNet checkNet) {
        // If the application or the connectivity service can't be obtained, the check is skipped
        // and the reload still runs.
        Application application = ActivityStackManager.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                // With no active or connected network the hint is shown, the reload is skipped and
                // the refresh indicator is finished.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    ToastUtils.show(application, application.getText(R.string.common_network_hint), Gravity.CENTER);
                    browserFragment.refreshLayout.finishRefresh();
                    return;
                }
            }
        }
        // Reached when a connected network was found or when no check could be made.
        reloadBody(browserFragment, proceedingJoinPoint);
    }

    @DebugLog
    public static BrowserFragment newInstance(String url) {
        try {
            // url is recorded as the join point's argument so the logging advice can see it.
            JoinPoint joinPoint = Factory.makeJP(newInstanceStaticPart, null, null, url);
            DebugLogAspect aspect = DebugLogAspect.aspectOf();
            // The order must match BrowserCreateJoinPoint.run, which reads url from index 0 and
            // the join point from index 1.
            Object[] args = {url, joinPoint};
            ProceedingJoinPoint linkClosureAndJoinPoint = new BrowserCreateJoinPoint(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = newInstanceAnnotation;
            if (annotation == null) {
                annotation = BrowserFragment.class.getDeclaredMethod("newInstance", String.class).getAnnotation(DebugLog.class);
                newInstanceAnnotation = annotation;
            }
            // Returns what the around advice yields; the cast expects it to proceed and pass back
            // the fragment built by createWithUrl.
            return (BrowserFragment) aspect.aroundJoinPoint(linkClosureAndJoinPoint, (DebugLog) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every pull to refresh goes through the network check before reloading.
        k4();
    }

    @Override
    public void hideStatusView() {
        // Every StatusAction method here except getStatusLayout forwards to StatusActionDefaults
        // with this fragment.
        StatusActionDefaults.hideStatusView(this);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener onClickListener) {
        StatusActionDefaults.showLayout(this, drawable, hint, onClickListener);
    }

    @Override
    public void showEmpty() {
        StatusActionDefaults.showEmpty(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Null until initView runs.
        return this.statusLayout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.browser_fragment;
    }

    @Override
    public void initData() {
        // The client is set before loadUrl so the first page's events reach it.
        this.browserView.setBrowserViewClient(new BrowserClient());
        // Reads the url stored by createWithUrl; showContent is called right after the load
        // starts, not when the page finishes.
        this.browserView.loadUrl(getString("url"));
        showContent();
    }

    @Override
    public void initView() {
        this.statusLayout = findViewById(R.id.hl_browser_hint);
        this.refreshLayout = findViewById(R.id.sl_browser_refresh);
        this.browserView = findViewById(R.id.wv_browser_view);
        // The fragment itself is the listener, so a pull calls onRefresh.
        this.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the browser view after the base class has torn down the view.
        this.browserView.release();
    }

    @Override
    public void showLayout(int drawableId, int stringId, View.OnClickListener onClickListener) {
        StatusActionDefaults.showLayout(this, drawableId, stringId, onClickListener);
    }

    @Override
    public void showContent() {
        StatusActionDefaults.showContent(this);
    }

    @Override
    public void showRetryAction(View.OnClickListener onClickListener) {
        StatusActionDefaults.showRetryAction(this, onClickListener);
    }

    @Override
    public void showStatusView(int id) {
        StatusActionDefaults.showStatusView(this, id);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets a checked Throwable leave without being
        // declared; the method never returns normally.
        throw (T) thrown;
    }
}
