/*
 * Builds a dialog from the menu_dialog binding whose recycler view lists strings; the builder's
 * items list is shared with the adapter, so setList refills it in place. A tap or the cancel text
 * dismisses the dialog first and then reports to the listener, if any.
 */
package com.project.app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui.adapter.MenuAdapter;
import app.ui.binding.MenuDialogBinding;

import project.mobile.app.ui.dialog.ListLoader;
import project.mobile.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that lists texts (menu_dialog) and reports the tapped one.
 */
public final class ListDialog {

    private ListDialog() {
    }

    public interface ItemCallback<T> {

        /**
         * An item was tapped; the dialog is already dismissed.
         */
        void onItemEvent(BaseDialog dialog, int position, T item);

        /**
         * The dialog was closed with its cancel button.
         */
        default void onCancel(BaseDialog dialog) {
            ListLoader.onCancel(this, dialog);
        }
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * The same list object the adapter shows; it is never replaced, only cleared and refilled.
         */
        private final List<String> items = new ArrayList<>();
        private final MenuAdapter adapter;
        private ItemCallback<String> listener;

        public Builder(Context context) {
            super(context);
            MenuDialogBinding binding = MenuDialogBinding.inflate(LayoutInflater.from(context));
            adapter = new MenuAdapter(context, items);
            adapter.setData(items);
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                dismiss();
                if (listener != null) {
                    // The tapped string is taken from items by adapter position, so positions
                    // follow the list given to setList.
                    listener.onItemEvent(getDialog(), position, items.get(position));
                }
            });
            binding.recyclerView.setAdapter(adapter);
            binding.cancelText.setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            });
            setContentView(binding.getRoot());
        }

        public Builder setList(List<String> list) {
            items.clear();
            items.addAll(list);
            // A full refresh, since every row may have changed; it works before or after the
            // dialog shows.
            adapter.notifyDataSetChanged();
            return this;
        }

        public Builder setListener(ItemCallback<String> listener) {
            this.listener = listener;
            return this;
        }
    }
}
