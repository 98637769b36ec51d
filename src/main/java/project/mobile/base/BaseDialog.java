/*
 * Wraps AppCompatDialog with a fluent Builder that records the content view, gravity,
 * cancelability and dismiss listeners, then applies them when create() first builds the dialog.
 * The Builder keeps the one dialog it made, so create(), show() and dismiss() all act on it.
 * Settings changed after create() are never applied. Dismiss listeners are read from the Builder's
 * list at dismiss time, so listeners added after create() still run, in the order they were added.
 */
package project.mobile.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs. Dialogs are put together with a {@link Builder}; the listeners of the
 * dialogs receive the shown BaseDialog.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Told when the dialog has been dismissed, whatever closed it.
     */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * Collects the content view and window settings; create() builds the dialog once, show()
     * builds it if needed and shows it.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();
        private View contentView;
        /**
         * A value of 0 means unset: create() then leaves the window's own gravity in place.
         */
        private int gravity;
        private boolean cancelable = true;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(View view) {
            this.contentView = view;
            // The unchecked cast hands a subclass its own type back, so chained calls keep that
            // subclass's setters available; B must be the subclass itself.
            return (B) this;
        }

        /**
         * Gravity of the dialog window, e.g. Gravity.CENTER or Gravity.BOTTOM.
         */
        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        /**
         * false keeps the dialog open on back presses and touches outside it.
         */
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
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
         * The dialog built by create(), or null before that.
         */
        public BaseDialog getDialog() {
            return dialog;
        }

        public BaseDialog create() {
            if (dialog == null) {
                dialog = new BaseDialog(context);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(cancelable);
                if (gravity != 0) {
                    dialog.getWindow().setGravity(gravity);
                }
                // The lambda ignores the DialogInterface it receives and passes the built
                // BaseDialog instead, matching OnDismissListener's signature.
                dialog.setOnDismissListener(d -> {
                    for (OnDismissListener listener : dismissListeners) {
                        listener.onDismiss(dialog);
                    }
                });
            }
            return dialog;
        }

        public BaseDialog show() {
            create().show();
            return dialog;
        }

        /**
         * Before create() there is no dialog, and this call does nothing.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
