/*
 * Holds the empty default body behind MessageDialog.OnListener.onCancel, so cancelling does
 * nothing unless a listener overrides it.
 */
package app.ui.dialog;

import project.mobile.base.BaseDialog;

/**
 * Default body of {@link MessageDialog.OnListener#onCancel}.
 */
public final class MessageDialogListenerDefaults {

    private MessageDialogListenerDefaults() {
    }

    /**
     * Cancelling the message dialog needs nothing by default.
     */
    public static void onCancel(MessageDialog.OnListener listener, BaseDialog dialog) {
    }
}
