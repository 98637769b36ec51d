/*
 * Wraps the PageCallback interface in a class that cannot be instantiated. The default onCancel
 * forwards to PagedLoader.onCancel, which does nothing, so an implementer needs to write only
 * onDateSelected.
 */
package project.mobile.app.ui.dialog;

import project.mobile.base.BaseDialog;

/**
 * Holds the listener of the date picker (com.app.main.ui.dialog.date.DatePickerDialog).
 */
public final class PagedList {

    private PagedList() {
    }

    public interface PageCallback {

        /**
         * The date confirmed in the picker; month counts from 1.
         */
        void onDateSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * The picker was closed with its cancel button.
         */
        default void onCancel(BaseDialog dialog) {
            PagedLoader.onCancel(this, dialog);
        }
    }
}
