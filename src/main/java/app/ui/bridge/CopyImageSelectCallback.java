/*
 * Passes the image list chosen in the image-select screen to UnifiedCopyActivity.onImagesSelected.
 * A cancel goes to ImageSelectCancelHelper, which ignores it. The target activity is fixed at
 * construction.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedCopyActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

import java.util.List;

public final class CopyImageSelectCallback implements UnifiedImageSelectActivity.ImageSelectCallback {
    public final UnifiedCopyActivity activity;

    public CopyImageSelectCallback(UnifiedCopyActivity activity) {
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
