/*
 * Passes the text confirmed in the MD5 test input dialog to the host HomeMenuFragment's
 * showSslError, and leaves cancel handling to InputDialogListenerDefaults.
 */
package app.ui.personinfo;

import project.mobile.base.BaseDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.InputDialogListenerDefaults;

public final class SslErrorDialogListener implements InputDialog.OnListener {

    /**
     * Holds the fragment for as long as the dialog keeps this listener.
     */
    public final HomeMenuFragment hostFragment;

    public SslErrorDialogListener(HomeMenuFragment host) {
        this.hostFragment = host;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        InputDialogListenerDefaults.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String message) {
        hostFragment.showSslError(dialog, message);
    }
}
