/*
 * Wraps the pay_password_empty_item layout and exposes nothing but its root, typed as plain View.
 * The layout has no child ids to look up, so bind only checks that the root is not null before
 * building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class PayPasswordEmptyItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Stores the root without any cast, so bind accepts a view of any type.
     */
    private PayPasswordEmptyItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the inflated view itself; the root is appended by
        // hand to a non-null parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.pay_password_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding bind(@NonNull View rootView) {
        // No lookup here could fail first, so a null root is rejected explicitly with the message
        // rootView instead of producing a binding with no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PayPasswordEmptyItemBinding(rootView);
    }
}
