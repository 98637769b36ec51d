/*
 * Builds a message dialog on CommonDialog.Builder and passes its confirm and cancel presses to an
 * optional OnListener. The binding is inflated in the constructor and set as the custom view, so
 * setMessage can write into its text view at once and may be called again to change the text. With
 * no listener set, both hooks do nothing.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.binding.MessageDialogBinding;

import project.mobile.base.BaseDialog;

/**
 * A dialog with a message (message_dialog) and a cancel/confirm row.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public interface OnListener {

        /**
         * The confirm button was pressed.
         */
        void onConfirm(BaseDialog dialog);

        /**
         * The cancel button was pressed.
         */
        default void onCancel(BaseDialog dialog) {
            // Default cancel handling is the empty static body in MessageDialogListenerDefaults,
            // so listeners need only implement onConfirm.
            MessageDialogListenerDefaults.onCancel(this, dialog);
        }
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final MessageDialogBinding binding;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            binding = MessageDialogBinding.inflate(LayoutInflater.from(context));
            setCustomView(binding.getRoot());
        }

        public Builder setMessage(CharSequence message) {
            binding.text.setText(message);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (listener != null) {
                listener.onConfirm(getDialog());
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
