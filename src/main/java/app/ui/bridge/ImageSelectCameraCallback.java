/*
 * Passes the File captured by the camera screen to UnifiedImageSelectActivity.handleCapturedFile.
 * A cancel goes to CameraCancelHandler, which ignores it. The target activity is fixed at
 * construction.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;
import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

import java.io.File;

public final class ImageSelectCameraCallback implements UnifiedCameraActivity.CameraCallback {
    public final UnifiedImageSelectActivity activity;

    public ImageSelectCameraCallback(UnifiedImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFileCaptured(File file) {
        activity.handleCapturedFile(file);
    }

    @Override
    public void onCancel() {
        CameraCancelHandler.handleCancel(this);
    }
}
