/*
 * Holds an empty static onCancel that accepts a ListDialog.ItemCallback of any element type
 * together with the dialog. The private constructor means the class is never instantiated.
 */
package project.mobile.app.ui.dialog;

import com.project.app.ui.dialog.ListDialog;

import project.mobile.base.BaseDialog;

/**
 * Default body of {@link ListDialog.ItemCallback#onCancel}.
 */
public final class ListLoader {

    private ListLoader() {
    }

    /**
     * Closing the list without a choice needs nothing by default.
     */
    public static void onCancel(ListDialog.ItemCallback<?> callback, BaseDialog dialog) {
    }
}
