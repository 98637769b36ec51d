/*
 * A title bar and an optional immersive status bar are added to BaseMvpFragment. getTitleBar finds
 * the bar in the fragment's root view through TitleBarHelper. onViewCreated then registers the
 * fragment as the bar's listener and, when immersion is enabled, pads the bar and applies
 * ImmersionBar. onResume reapplies it. Every TitleBarOwner method passes this to TitleBarHelper,
 * and subclasses turn on immersion by overriding isImmersionEnabled.
 */
package app.ui.titlebar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.TitleBarHelper;
import app.action.TitleBarOwner;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

public abstract class TitleBarFragment<A extends BaseActivity> extends BaseMvpFragment<A>
        implements TitleBarOwner {

    /** 标题栏对象 */
    private TitleBar mTitleBar;
    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;

    @Override
    @Nullable
    public TitleBar getTitleBar() {
        // The bar is looked up again whenever none is cached or isLoading() is false, so the
        // cached one is reused only while isLoading() is true. Before the view exists, getView()
        // is null and that null is passed on.
        if (mTitleBar == null || !isLoading()) {
            mTitleBar = obtainTitleBar((ViewGroup) getView());
        }
        return mTitleBar;
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isImmersionEnabled() {
        // Off by default, so onViewCreated and onResume skip ImmersionBar unless a subclass
        // overrides this.
        return false;
    }

    /**
     * 创建状态栏沉浸
     */
    @NonNull
    public ImmersionBar createImmersionBar() {
        // Builds a new configuration on each call, with dark font taken from the host activity and
        // a white navigation bar.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(android.R.color.white) // 默认白色
                .autoDarkModeEnable(true, 0.2f);
    }


    /**
     * 获取状态栏沉浸
     */
    @NonNull
    public ImmersionBar getImmersionBar() {
        // Built once per fragment and then reused, so createImmersionBar only matters on the first
        // call.
        if (mImmersionBar == null) {
            mImmersionBar = createImmersionBar();
        }
        return mImmersionBar;
    }

    /**
     * 状态栏字体深色模式
     */
    public boolean isStatusBarDarkFont() {
        // Defers to the attached activity so the fragment's status bar font matches its host.
        return getAttachActivity().isStatusBarDarkFont();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so this fragment's bar settings take effect again when it
        // returns to the foreground.
        if (isImmersionEnabled()) {
            // 重新初始化状态栏
            getImmersionBar().init();
        }
    }

    /**
     * 初始化沉浸式
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化沉浸式状态栏
        if (isImmersionEnabled() && getTitleBar() != null) {
            // ImmersionBar adjusts the title bar for the status bar. It runs before init below so
            // that layout is set when the bar is applied.
            ImmersionBar.setTitleBar(this, getTitleBar());
        }
        if (getTitleBar() != null) {
            // Registering this fragment routes title, left and right taps into onTitleClick,
            // onLeftClick and onRightClick.
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isImmersionEnabled()) {
            getImmersionBar().init();
        }
    }

    @Override
    public void setLeftTitle(CharSequence sequence) {
        // This and every other TitleBarOwner override pass this to TitleBarHelper, which does the
        // actual work on the bar.
        TitleBarHelper.setLeftTitle(this, sequence);
    }

    @Override
    public Drawable getLeftIcon() {
        return TitleBarHelper.getLeftIcon(this);
    }

    @Override
    public CharSequence getLeftTitle() {
        return TitleBarHelper.getLeftTitle(this);
    }

    @Override
    public Drawable getRightIcon() {
        return TitleBarHelper.getRightIcon(this);
    }

    @Override
    public void setLeftTitle(int id) {
        TitleBarHelper.setLeftTitle(this, id);
    }

    @Override
    public TitleBar obtainTitleBar(ViewGroup group) {
        // getTitleBar uses this when no bar is cached, passing the fragment's root view.
        return TitleBarHelper.obtainTitleBar(this, group);
    }

    @Override
    public void setLeftIcon(int id) {
        TitleBarHelper.setLeftIcon(this, id);
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarHelper.onTitleClick(this, view);
    }

    @Override
    public void setRightIcon(int id) {
        TitleBarHelper.setRightIcon(this, id);
    }

    @Override
    public void setRightTitle(int id) {
        TitleBarHelper.setRightTitle(this, id);
    }

    @Override
    public void setLeftIcon(Drawable drawable) {
        TitleBarHelper.setLeftIcon(this, drawable);
    }

    @Override
    public void setRightTitle(CharSequence sequence) {
        TitleBarHelper.setRightTitle(this, sequence);
    }

    @Override
    public void onLeftClick(View view) {
        // Left taps go to TitleBarHelper, which decides what the tap does.
        TitleBarHelper.onLeftClick(this, view);
    }

    @Override
    public void onRightClick(View view) {
        TitleBarHelper.onRightClick(this, view);
    }

    @Override
    public void setRightIcon(Drawable drawable) {
        TitleBarHelper.setRightIcon(this, drawable);
    }

    @Override
    public void setTitle(int id) {
        TitleBarHelper.setTitle(this, id);
    }

    @Override
    public void setTitle(CharSequence sequence) {
        TitleBarHelper.setTitle(this, sequence);
    }

    @Override
    public CharSequence getRightTitle() {
        return TitleBarHelper.getRightTitle(this);
    }
}
