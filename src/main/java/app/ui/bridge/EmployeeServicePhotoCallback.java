/*
 * Passes images chosen in the image-select screen to EmployeeServiceAddActivity.handleLockImage,
 * and a cancel is ignored through ImageSelectCancelHelper. Sibling callbacks send images for the
 * same activity to different handlers.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.EmployeeServiceAddActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

import java.util.List;

public final class EmployeeServicePhotoCallback implements UnifiedImageSelectActivity.ImageSelectCallback {
    public final EmployeeServiceAddActivity activity;

    public EmployeeServicePhotoCallback(EmployeeServiceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(List list) {
        activity.handleLockImage(list);
    }

    @Override
    public void onCancel() {
        ImageSelectCancelHelper.handleCancel(this);
    }
}
