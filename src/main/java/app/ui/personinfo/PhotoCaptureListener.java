/*
 * Stateless camera callback shared through INSTANCE: a captured file is passed to
 * HomeMenuFragment.collectFilePath, and a cancel is handed to CameraCancelHandler.
 */
package app.ui.personinfo;

import app.ui.bridge.CameraCancelHandler;

import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;

import java.io.File;

public final class PhotoCaptureListener implements UnifiedCameraActivity.CameraCallback {

    public static final PhotoCaptureListener INSTANCE = new PhotoCaptureListener();

    @Override
    public final void onFileCaptured(File file) {
        HomeMenuFragment.collectFilePath(file);
    }

    @Override
    public void onCancel() {
        CameraCancelHandler.handleCancel(this);
    }
}
