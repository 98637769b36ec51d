/*
 * A BaseDialog.Builder whose content is the hint_dialog binding inflated in the constructor.
 * setIcon and setMessage write into that binding, and show() schedules dismiss after the set
 * duration.
 */
package com.app.main.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.ui.binding.HintDialogBinding;

import project.mobile.base.BaseDialog;

/**
 * Shows an icon and a message (hint_dialog) for a while, then dismisses itself.
 */
public final class ResultDialog {

    private ResultDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final HintDialogBinding binding;
        private int duration = 2000;

        public Builder(Context context) {
            super(context);
            binding = HintDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
        }

        public Builder setIcon(@DrawableRes int id) {
            binding.ivStatusIcon.setImageResource(id);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            binding.tvHintMessage.setText(id);
            return this;
        }

        /**
         * How long the dialog stays, in milliseconds.
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = super.show();
            // The delay is read only here, so setDuration after show() does not change this
            // showing; the post runs dismiss on the main thread.
            binding.getRoot().postDelayed(this::dismiss, duration);
            return dialog;
        }
    }
}
