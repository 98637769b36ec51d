/*
 * Groups the picker's listener interface in a class that the private constructor keeps from being
 * instantiated. The default onCancel forwards to FormLoader.onCancel, whose body is empty, so an
 * implementer needs to write only onResult.
 */
package project.mobile.app.ui.dialog;

import project.mobile.base.BaseDialog;

/**
 * Holds the listener of the address picker (com.project.app.ui.dialog.AddressPicker).
 */
public final class FormCallbacks {

    private FormCallbacks() {
    }

    public interface FormListener {

        /**
         * The province, city and district confirmed in the picker.
         */
        void onResult(BaseDialog dialog, String province, String city, String district);

        /**
         * The picker was closed with its cancel button.
         */
        default void onCancel(BaseDialog dialog) {
            FormLoader.onCancel(this, dialog);
        }
    }
}
