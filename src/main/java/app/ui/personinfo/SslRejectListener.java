/*
 * Stateless listener shared through INSTANCE for the MD5 result dialog: confirm calls
 * HomeMenuFragment.onSslReject, and cancel goes to MessageDialogListenerDefaults.
 */
package app.ui.personinfo;

import project.mobile.base.BaseDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.MessageDialogListenerDefaults;

public final class SslRejectListener implements MessageDialog.OnListener {

    public static final SslRejectListener INSTANCE = new SslRejectListener();

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageDialogListenerDefaults.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        HomeMenuFragment.onSslReject(dialog);
    }
}
