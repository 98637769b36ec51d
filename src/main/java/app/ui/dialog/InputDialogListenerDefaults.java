/*
 * Holds the empty default body behind InputDialog.OnListener.onCancel, so cancelling does nothing
 * unless a listener overrides it.
 */
package app.ui.dialog;

import project.mobile.base.BaseDialog;

/**
 * Default body of {@link InputDialog.OnListener#onCancel}.
 */
public final class InputDialogListenerDefaults {

    private InputDialogListenerDefaults() {
    }

    /**
     * Cancelling the input dialog needs nothing by default.
     */
    public static void onCancel(InputDialog.OnListener listener, BaseDialog dialog) {
    }
}
