package project.mobile.app.ui.dialog;

import project.mobile.base.BaseDialog;

/**
 * Default body of {@link PagedList.PageCallback#onLoadStarted}.
 */
public final class PagedLoader {

    private PagedLoader() {
    }

    /**
     * Cancelling the date picker needs nothing by default.
     */
    public static void onLoadStarted(PagedList.PageCallback callback, BaseDialog dialog) {
    }
}
