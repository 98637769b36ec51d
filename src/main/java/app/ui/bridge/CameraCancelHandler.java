/*
 * Receives onCancel from the camera callbacks and ignores it, so a cancelled capture changes
 * nothing.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedCameraActivity;

public final class CameraCancelHandler {
    // Default cancel handling: nothing to do.
    public static void handleCancel(UnifiedCameraActivity.CameraCallback callback) {
    }
}
