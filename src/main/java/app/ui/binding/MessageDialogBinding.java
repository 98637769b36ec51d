/*
 * Wraps a layout whose root is itself a single AppCompatTextView, so no child lookup is needed and
 * the root and the text field refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class MessageDialogBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView text;

    private MessageDialogBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        // An explicit null check takes the place of the per-ID lookups the other bindings use;
        // passing null fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The whole root is the text view, so a root of any other type throws ClassCastException,
        // and both constructor arguments receive this one object.
        AppCompatTextView text = (AppCompatTextView) rootView;
        return new MessageDialogBinding(text, text);
    }
}
