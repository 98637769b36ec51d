/*
 * Passes the image list chosen in the image-select screen to
 * AdminEmployeeAddEditActivity.onImagesSelected. A cancel goes to ImageSelectCancelHelper, which
 * ignores it. The target activity is fixed at construction.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.AdminEmployeeAddEditActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

import java.util.List;

public final class AdminEmployeeAddCallback implements UnifiedImageSelectActivity.ImageSelectCallback {
    public final AdminEmployeeAddEditActivity activity;

    public AdminEmployeeAddCallback(AdminEmployeeAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(List list) {
        activity.onImagesSelected(list);
    }

    @Override
    public void onCancel() {
        ImageSelectCancelHelper.handleCancel(this);
    }
}
