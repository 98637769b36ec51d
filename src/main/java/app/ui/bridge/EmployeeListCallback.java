/*
 * Handles a choice from a ListDialog menu shown for one employee. The WorkerInfo captured at
 * construction is passed, together with the dialog, position and item, to
 * AdminEmployeeListActivity.onMenuItemChosen. A cancel goes to ListLoader.onCancel.
 */
package app.ui.bridge;

import app.model.bean.WorkerInfo;
import com.project.app.ui.dialog.ListDialog;
import project.mobile.app.ui.dialog.ListLoader;
import project.mobile.base.BaseDialog;

import com.raldenex.ksfwdj.ui.activity.AdminEmployeeListActivity;

public final class EmployeeListCallback implements ListDialog.ItemCallback {
    public final AdminEmployeeListActivity activity;
    public final WorkerInfo worker;

    public EmployeeListCallback(AdminEmployeeListActivity activity, WorkerInfo worker) {
        this.activity = activity;
        this.worker = worker;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ListLoader.onCancel(this, dialog);
    }

    @Override
    public final void onItemEvent(BaseDialog dialog, int position, Object item) {
        // The item must be a String, or this cast throws ClassCastException.
        activity.onMenuItemChosen(worker, dialog, position, (String) item);
    }
}
