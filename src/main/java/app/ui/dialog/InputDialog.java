/*
 * Builds a one-field input dialog on CommonDialog.Builder and passes its button presses to an
 * optional OnListener. The constructor inflates the binding and sets its root as the custom view,
 * so the field exists before any setter runs. The confirm hook reads the field and hands its text
 * over with the dialog, and the cancel hook forwards only the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.InputDialogBinding;

import project.mobile.base.BaseDialog;

/**
 * A dialog with one input field (input_dialog) and a cancel/confirm row.
 */
public final class InputDialog {

    private InputDialog() {
    }

    public interface OnListener {

        /**
         * The confirm button was pressed; text is what was entered.
         */
        void onConfirm(BaseDialog dialog, String text);

        /**
         * The cancel button was pressed.
         */
        default void onCancel(BaseDialog dialog) {
            // Listeners need only implement onConfirm; this default calls a static body that does
            // nothing.
            InputDialogListenerDefaults.onCancel(this, dialog);
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final InputDialogBinding binding;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            binding = InputDialogBinding.inflate(LayoutInflater.from(context));
            setCustomView(binding.getRoot());
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (listener != null) {
                // The text is read at the moment of the press, so it holds the last edit.
                listener.onConfirm(getDialog(), String.valueOf(binding.editText.getText()));
            }
        }

        @Override
        protected void onCancel() {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }
}
