/*
 * Passes images chosen in the image-select screen to EmployeeServiceAddActivity.handlePlateImage,
 * and a cancel is ignored through ImageSelectCancelHelper. Sibling callbacks send images for the
 * same activity to different handlers.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.EmployeeServiceAddActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

import java.util.List;

public final class EmployeeServiceVideoCallback implements UnifiedImageSelectActivity.ImageSelectCallback {
    public final EmployeeServiceAddActivity activity;

    public EmployeeServiceVideoCallback(EmployeeServiceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(List list) {
        activity.handlePlateImage(list);
    }

    @Override
    public void onCancel() {
        ImageSelectCancelHelper.handleCancel(this);
    }
}
