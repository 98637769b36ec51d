/*
 * Takes an item chosen in a ListDialog and passes the dialog, the position and the item cast to
 * String to EmployeeServiceAddActivity.setPlateProvince. A non-String item makes the cast throw. A
 * cancel goes to ListLoader.onCancel.
 */
package app.ui.bridge;

import com.project.app.ui.dialog.ListDialog;
import project.mobile.app.ui.dialog.ListLoader;
import project.mobile.base.BaseDialog;

import com.raldenex.ksfwdj.ui.activity.EmployeeServiceAddActivity;

public final class EmployeeServiceItemCallback implements ListDialog.ItemCallback {
    public final EmployeeServiceAddActivity activity;

    public EmployeeServiceItemCallback(EmployeeServiceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ListLoader.onCancel(this, dialog);
    }

    @Override
    public final void onItemEvent(BaseDialog dialog, int position, Object item) {
        activity.setPlateProvince(dialog, position, (String) item);
    }
}
