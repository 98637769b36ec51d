/*
 * Gives a screen title bar controls and click handling without code of its own. Every default
 * hands the screen to TitleBarHelper, which resolves the bar through getTitleBar on each call.
 * Because it extends OnTitleBarListener, an owner can be passed wherever such a listener is
 * expected, and clicks then reach the three click defaults, which do nothing until overridden.
 */
package app.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A screen that owns a TitleBar and listens to its clicks. The default bodies live in
 * TitleBarHelper, which takes the owner as its first argument.
 */
public interface TitleBarOwner extends OnTitleBarListener {

    /**
     * The title bar of this screen, or null when its layout has none.
     */
    @Nullable
    TitleBar getTitleBar();

    /**
     * A fresh search of the given tree, not a cached lookup. An implementation may call it from
     * getTitleBar and gets null when no bar is found.
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        return TitleBarHelper.obtainTitleBar(this, group);
    }

    default void setTitle(@StringRes int id) {
        TitleBarHelper.setTitle(this, id);
    }

    default void setTitle(CharSequence title) {
        TitleBarHelper.setTitle(this, title);
    }

    default void setLeftTitle(@StringRes int id) {
        TitleBarHelper.setLeftTitle(this, id);
    }

    default void setLeftTitle(CharSequence text) {
        TitleBarHelper.setLeftTitle(this, text);
    }

    /**
     * Null when getTitleBar gives null, as for the other getters.
     */
    default CharSequence getLeftTitle() {
        return TitleBarHelper.getLeftTitle(this);
    }

    default void setRightTitle(@StringRes int id) {
        TitleBarHelper.setRightTitle(this, id);
    }

    default void setRightTitle(CharSequence text) {
        TitleBarHelper.setRightTitle(this, text);
    }

    default CharSequence getRightTitle() {
        return TitleBarHelper.getRightTitle(this);
    }

    default void setLeftIcon(@DrawableRes int id) {
        TitleBarHelper.setLeftIcon(this, id);
    }

    default void setLeftIcon(Drawable drawable) {
        TitleBarHelper.setLeftIcon(this, drawable);
    }

    default Drawable getLeftIcon() {
        return TitleBarHelper.getLeftIcon(this);
    }

    default void setRightIcon(@DrawableRes int id) {
        TitleBarHelper.setRightIcon(this, id);
    }

    default void setRightIcon(Drawable drawable) {
        TitleBarHelper.setRightIcon(this, drawable);
    }

    default Drawable getRightIcon() {
        return TitleBarHelper.getRightIcon(this);
    }

    /**
     * Gives OnTitleBarListener's method a default, so an owner writes only the click handlers it
     * needs.
     */
    @Override
    default void onLeftClick(View view) {
        TitleBarHelper.onLeftClick(this, view);
    }

    @Override
    default void onTitleClick(View view) {
        TitleBarHelper.onTitleClick(this, view);
    }

    @Override
    default void onRightClick(View view) {
        TitleBarHelper.onRightClick(this, view);
    }
}
