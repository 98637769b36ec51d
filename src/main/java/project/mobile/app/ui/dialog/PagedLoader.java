/*
 * Gives PagedList.PageCallback's default onCancel an empty static target. The private constructor
 * leaves the class without instances.
 */
package project.mobile.app.ui.dialog;

import project.mobile.base.BaseDialog;

/**
 * Default body of {@link PagedList.PageCallback#onCancel}.
 */
public final class PagedLoader {

    private PagedLoader() {
    }

    /**
     * Cancelling the date picker needs nothing by default.
     */
    public static void onCancel(PagedList.PageCallback callback, BaseDialog dialog) {
    }
}
