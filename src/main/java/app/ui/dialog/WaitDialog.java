package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.StringRes;

import app.ui.binding.WaitDialogBinding;

import project.mobile.base.BaseDialog;

/**
 * The dialog shown while a request runs (wait_dialog). It cannot be cancelled by the user;
 * its owner dismisses it.
 */
public final class WaitDialog {

    private WaitDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final WaitDialogBinding binding;

        public Builder(Context context) {
            super(context);
            binding = WaitDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            setCancelable(false);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence message) {
            binding.messageText.setText(message);
            return this;
        }
    }
}
