/*
 * Inflates menu_dialog and binds its LinearLayout root to a RecyclerView and a SmartTextView. bind
 * throws if either view is absent, so both fields are set on any instance it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.SmartTextView;

public final class MenuDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartTextView cancelText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters list the recycler view before the cancel text, the reverse of the field
     * declarations. The assignments go by name, so only the call in bind depends on this order.
     */
    private MenuDialogBinding(@NonNull LinearLayout rootView,
                              @NonNull RecyclerView recyclerView,
                              @NonNull SmartTextView cancelText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params; attachToRoot false makes the
        // inflater return the root itself for bind.
        View root = inflater.inflate(R.layout.menu_dialog, parent, false);
        // When attachToParent is true, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // rv_menu_list is searched before tv_menu_cancel, so if both are missing the exception
        // names rv_menu_list.
        missingId: {
            id = R.id.rv_menu_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_menu_cancel;
            SmartTextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other root class raises
            // ClassCastException here.
            return new MenuDialogBinding((LinearLayout) rootView, recyclerView, cancelText);
        }
        // Builds the message from the full resource name of the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
