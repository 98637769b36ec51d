/*
 * Accepts cancel notifications for UnifiedVideoSelectActivity.VideoSelectCallback and ignores
 * them.
 */
package app.ui.bridge;

import com.raldenex.ksfwdj.ui.activity.UnifiedVideoSelectActivity;

public final class VideoSelectCancelHelper {
    // Default cancel handling: nothing to do.
    public static void handleCancel(UnifiedVideoSelectActivity.VideoSelectCallback callback) {
    }
}
