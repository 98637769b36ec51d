/*
 * Accepts cancel notifications for EmployeeServiceAddActivity.ResultCallback and ignores them.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.EmployeeServiceAddActivity;

public final class EmployeeServiceCancelHelper {
    // Default cancel handling: nothing to do.
    public static void handleCancel(EmployeeServiceAddActivity.ResultCallback callback) {
    }
}
