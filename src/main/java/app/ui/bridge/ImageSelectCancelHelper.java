/*
 * Receives onCancel from every image-select callback in this package and ignores it.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedImageSelectActivity;

public final class ImageSelectCancelHelper {
    // Default cancel handling: nothing to do.
    public static void handleCancel(UnifiedImageSelectActivity.ImageSelectCallback callback) {
    }
}
