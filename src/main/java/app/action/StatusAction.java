/*
 * Lets a screen swap between its own content and a status view showing an optional icon, hint and
 * retry action. Every default forwards to StatusActionDefaults with the screen itself as owner, so
 * an implementer supplies only getStatusLayout. All the rest works through that one method and
 * does nothing when it gives null.
 */
package app.action;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.raldenex.ksfwdj.widget.StatusLayout;

/**
 * A screen that shows its state (empty, error with retry, ...) in a StatusLayout. The default
 * bodies live in StatusActionDefaults, which takes the owner as its first argument.
 */
public interface StatusAction {

    /**
     * Called again by every default, so a layout swapped in later is used by the next call.
     */
    StatusLayout getStatusLayout();

    default void hideStatusView() {
        StatusActionDefaults.hideStatusView(this);
    }

    default void showContent() {
        StatusActionDefaults.showContent(this);
    }

    default void showEmpty() {
        StatusActionDefaults.showEmpty(this);
    }

    default void showRetryAction(View.OnClickListener listener) {
        StatusActionDefaults.showRetryAction(this, listener);
    }

    default void showStatusView(@StringRes int id) {
        StatusActionDefaults.showStatusView(this, id);
    }

    default void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, drawableId, stringId, listener);
    }

    default void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, drawable, hint, listener);
    }
}
