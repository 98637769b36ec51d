/*
 * Supplies the empty cancel body that FormCallbacks.FormListener's default onCancel forwards to.
 * The private constructor leaves only the static method usable.
 */
package project.mobile.app.ui.dialog;

import project.mobile.base.BaseDialog;

/**
 * Default body of {@link FormCallbacks.FormListener#onCancel}.
 */
public final class FormLoader {

    private FormLoader() {
    }

    /**
     * Cancelling the address picker needs nothing by default.
     */
    public static void onCancel(FormCallbacks.FormListener listener, BaseDialog dialog) {
    }
}
