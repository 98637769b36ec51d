/*
 * A PopupWindow subclass and a fluent Builder whose self-typed B lets subclass builders chain
 * their own setters. The builder keeps the content view, animation style and gravity. create()
 * turns them into one BasePopup on its first call and returns that instance afterwards, so setters
 * called later no longer reach it. showAsDropDown goes through create(), and dismiss acts only
 * once a popup exists.
 */
package base;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Base of the app's popups: a PopupWindow put together with a {@link Builder}.
 */
public class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
    }

    /**
     * Collects the content view, animation and gravity; showAsDropDown builds the popup once and
     * shows it at its anchor.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private View contentView;
        /**
         * -1 means no style was chosen; create() then leaves PopupWindow's own animation.
         */
        private int animStyle = -1;
        private int gravity = Gravity.TOP | Gravity.START;
        private BasePopup popup;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // The throwaway FrameLayout gives the inflated root its layout params without
            // attaching it anywhere.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            this.contentView = view;
            // The unchecked cast holds as long as each subclass names itself as B.
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        /**
         * Gravity of the popup against its anchor, e.g. Gravity.CENTER.
         */
        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        /**
         * The popup built by create(), or null before that; it stays the same after dismiss.
         */
        public BasePopup getPopup() {
            return popup;
        }

        public BasePopup create() {
            if (popup == null) {
                popup = new BasePopup(context);
                popup.setContentView(contentView);
                // Wrap content on both axes, so the popup takes the content view's size.
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable so the popup receives key input such as back; outside touches are
                // delivered to it as well.
                popup.setFocusable(true);
                popup.setOutsideTouchable(true);
                if (animStyle != -1) {
                    popup.setAnimationStyle(animStyle);
                }
            }
            return popup;
        }

        public BasePopup showAsDropDown(View anchor) {
            // No offset; gravity chooses how the popup lines up with the anchor.
            create().showAsDropDown(anchor, 0, 0, gravity);
            return popup;
        }

        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    }
}
