/*
 * Adds setItems and setOnItemSelectedListener to ListDialog.Builder, each passing straight to
 * setList or setListener and returning this builder typed as PickerDialog.Builder.
 */
package com.project.app.ui.dialog;

import android.content.Context;

import java.util.List;

/**
 * A list dialog for picking one of a few texts.
 */
public final class PickerDialog {

    private PickerDialog() {
    }

    public static final class Builder extends ListDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setItems(List<String> items) {
            setList(items);
            return this;
        }

        public Builder setOnItemSelectedListener(ListDialog.ItemCallback<String> listener) {
            setListener(listener);
            return this;
        }
    }
}
