/*
 * Implements the StatusAction defaults. The variants funnel into the Drawable/CharSequence
 * showLayout, which writes icon, hint and retry listener to the StatusLayout and then shows it;
 * hiding goes straight to hide.
 */
package app.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.StatusLayout;

/**
 * Default bodies of StatusAction. Each does nothing while the owner has no StatusLayout.
 */
public final class StatusActionDefaults {

    private StatusActionDefaults() {
    }

    public static void hideStatusView(StatusAction owner) {
        StatusLayout layout = owner.getStatusLayout();
        if (layout != null) {
            layout.hide();
        }
    }

    /**
     * The content is whatever the status view covers, so showing it hides the status view.
     */
    public static void showContent(StatusAction owner) {
        hideStatusView(owner);
    }

    /**
     * Shows the status view with no icon, hint or retry action.
     */
    public static void showEmpty(StatusAction owner) {
        // No int can be null, so the three nulls pick the Drawable overload, which clears any
        // icon, hint or listener an earlier call left behind.
        showLayout(owner, null, null, null);
    }

    /**
     * Shows the network hint with a retry action.
     */
    public static void showRetryAction(StatusAction owner, View.OnClickListener listener) {
        // A drawable id of 0 means no icon, so the view shows only the hint text with the
        // listener.
        showLayout(owner, 0, R.string.common_network_hint, listener);
    }

    /**
     * Shows the status view with the given hint text and no icon.
     */
    public static void showStatusView(StatusAction owner, @StringRes int id) {
        showLayout(owner, 0, id, null);
    }

    /**
     * Ids of 0 leave out the icon or the hint.
     */
    public static void showLayout(StatusAction owner, @DrawableRes int drawableId, @StringRes int stringId,
                                  View.OnClickListener listener) {
        StatusLayout layout = owner.getStatusLayout();
        if (layout == null) {
            return;
        }
        // Resources resolve through the layout's own context, and only after the null check above
        // has passed.
        Context context = layout.getContext();
        // For example, showStatusView(owner, id) arrives here as (0, id), giving a null icon and
        // the resolved hint string.
        showLayout(owner, drawableId == 0 ? null : ContextCompat.getDrawable(context, drawableId),
                stringId == 0 ? null : context.getString(stringId), listener);
    }

    public static void showLayout(StatusAction owner, Drawable drawable, CharSequence hint,
                                  View.OnClickListener listener) {
        StatusLayout layout = owner.getStatusLayout();
        if (layout == null) {
            return;
        }
        // All three are written on every call, so a null here replaces a value set earlier rather
        // than keeping it. show comes last, so the view appears with its new contents.
        layout.setIcon(drawable);
        layout.setHint(hint);
        layout.setOnRetryListener(listener);
        layout.show();
    }
}
