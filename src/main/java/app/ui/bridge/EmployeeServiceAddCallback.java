/*
 * Receives the province, city and district chosen in a form dialog and passes them, with the
 * dialog, to EmployeeServiceAddActivity.updateDefaultAddress. A cancel is handed to
 * FormLoader.onCancel with this listener and the dialog.
 */
package app.ui.bridge;

import project.mobile.base.BaseDialog;

import com.raldenex.ksfwdj.ui.activity.EmployeeServiceAddActivity;

import project.mobile.app.ui.dialog.FormCallbacks;
import project.mobile.app.ui.dialog.FormLoader;

public final class EmployeeServiceAddCallback implements FormCallbacks.FormListener {
    public final EmployeeServiceAddActivity activity;

    public EmployeeServiceAddCallback(EmployeeServiceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        FormLoader.onCancel(this, dialog);
    }

    @Override
    public final void onResult(BaseDialog dialog, String province, String city, String district) {
        activity.updateDefaultAddress(dialog, province, city, district);
    }
}
