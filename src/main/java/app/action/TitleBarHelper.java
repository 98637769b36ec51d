/*
 * Implements the TitleBarOwner defaults. Each setter and getter asks the owner for its title bar
 * on every call and forwards to it, so a screen whose getTitleBar returns null gets no-ops and
 * null results. obtainTitleBar is the separate search an owner can use to find that bar in a view
 * tree.
 */
package app.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.hjq.bar.TitleBar;

/**
 * Default bodies of TitleBarOwner. Setters and getters act on the owner's title bar and do
 * nothing (or return null) while it has none.
 */
public final class TitleBarHelper {

    private TitleBarHelper() {
    }

    /**
     * Searches the view tree depth first for the first TitleBar; a null group gives null.
     */
    public static TitleBar obtainTitleBar(TitleBarOwner owner, ViewGroup group) {
        // Only the outermost call can hit this, since the recursion passes on only non-null
        // ViewGroup children.
        if (group == null) {
            return null;
        }
        // Children are visited in index order, and each ViewGroup child is searched fully before
        // its next sibling. With children [a FrameLayout holding TitleBar A, TitleBar B], A is
        // returned even though B sits higher in the tree.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // A match is returned before its own children would be searched, so a TitleBar nested
            // inside another TitleBar is never reached.
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar(owner, (ViewGroup) view);
                // A null from a subtree means keep scanning the siblings; only a found bar stops
                // the loop.
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        // Also the result for a group with no children.
        return null;
    }

    public static void setTitle(TitleBarOwner owner, @StringRes int id) {
        // Looked up per call, so a bar that appears or goes away later is honoured by the next
        // call.
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(id);
        }
    }

    public static void setTitle(TitleBarOwner owner, CharSequence title) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public static void setLeftTitle(TitleBarOwner owner, @StringRes int id) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftTitle(id);
        }
    }

    public static void setLeftTitle(TitleBarOwner owner, CharSequence text) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftTitle(text);
        }
    }

    public static CharSequence getLeftTitle(TitleBarOwner owner) {
        TitleBar titleBar = owner.getTitleBar();
        // Null both when there is no bar and when the bar itself returns null; callers cannot tell
        // these apart.
        return titleBar == null ? null : titleBar.getLeftTitle();
    }

    public static void setRightTitle(TitleBarOwner owner, @StringRes int id) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setRightTitle(id);
        }
    }

    public static void setRightTitle(TitleBarOwner owner, CharSequence text) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setRightTitle(text);
        }
    }

    public static CharSequence getRightTitle(TitleBarOwner owner) {
        TitleBar titleBar = owner.getTitleBar();
        return titleBar == null ? null : titleBar.getRightTitle();
    }

    public static void setLeftIcon(TitleBarOwner owner, @DrawableRes int id) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftIcon(id);
        }
    }

    public static void setLeftIcon(TitleBarOwner owner, Drawable drawable) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftIcon(drawable);
        }
    }

    public static Drawable getLeftIcon(TitleBarOwner owner) {
        TitleBar titleBar = owner.getTitleBar();
        return titleBar == null ? null : titleBar.getLeftIcon();
    }

    public static void setRightIcon(TitleBarOwner owner, @DrawableRes int id) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setRightIcon(id);
        }
    }

    public static void setRightIcon(TitleBarOwner owner, Drawable drawable) {
        TitleBar titleBar = owner.getTitleBar();
        if (titleBar != null) {
            titleBar.setRightIcon(drawable);
        }
    }

    public static Drawable getRightIcon(TitleBarOwner owner) {
        TitleBar titleBar = owner.getTitleBar();
        return titleBar == null ? null : titleBar.getRightIcon();
    }

    /**
     * Clicks do nothing by default; BaseActivity goes back on a left click.
     */
    public static void onLeftClick(TitleBarOwner owner, View view) {
    }

    /**
     * Does nothing, like the left and right handlers here; a title click has an effect only for an
     * owner that overrides onTitleClick.
     */
    public static void onTitleClick(TitleBarOwner owner, View view) {
    }

    public static void onRightClick(TitleBarOwner owner, View view) {
    }
}
