/*
 * Receives a date picked in a PagedList dialog and passes the dialog, year, month and day
 * unchanged to EmployeeServiceListActivity.setStartDate. The value ranges are whatever the dialog
 * supplies. A cancel goes to PagedLoader.onCancel.
 */
package app.ui.bridge;

import project.mobile.app.ui.dialog.PagedList;
import project.mobile.app.ui.dialog.PagedLoader;
import project.mobile.base.BaseDialog;

import com.raldenex.ksfwdj.ui.activity.EmployeeServiceListActivity;

public final class EmployeeServiceListCallback implements PagedList.PageCallback {
    public final EmployeeServiceListActivity activity;

    public EmployeeServiceListCallback(EmployeeServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        PagedLoader.onCancel(this, dialog);
    }

    @Override
    public final void onDateSelected(BaseDialog dialog, int year, int month, int day) {
        activity.setStartDate(dialog, year, month, day);
    }
}
