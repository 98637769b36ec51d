/*
 * Passes the dialog, the position and the uncast item from a ListDialog choice to
 * UnifiedStatusActivity.handleItemEvent, so that method decides how to read the item. A cancel
 * goes to ListLoader.onCancel.
 */
package app.ui.bridge;

import com.project.app.ui.dialog.ListDialog;
import project.mobile.app.ui.dialog.ListLoader;
import project.mobile.base.BaseDialog;

import com.raldenex.ksfwdj.ui.activity.UnifiedStatusActivity;

public final class UnifiedStatusCallback implements ListDialog.ItemCallback {
    public final UnifiedStatusActivity activity;

    public UnifiedStatusCallback(UnifiedStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ListLoader.onCancel(this, dialog);
    }

    @Override
    public final void onItemEvent(BaseDialog dialog, int position, Object item) {
        activity.handleItemEvent(dialog, position, item);
    }
}
