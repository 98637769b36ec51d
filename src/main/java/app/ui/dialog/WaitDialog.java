package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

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

        public Builder(Context context) {
            super(context);
            setContentView(WaitDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
            setCancelable(false);
        }
    }
}
