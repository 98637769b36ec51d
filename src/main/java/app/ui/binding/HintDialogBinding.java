/*
 * Binding for the hint_dialog layout: a CardView root holding a status icon and a message text.
 * The inflate overloads inflate the layout and pass its root to bind, which finds both children
 * before building the instance, so both fields are non-null once it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

/**
 * 提示对话框视图
 */
public final class HintDialogBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivStatusIcon;

    @NonNull
    public final AppCompatTextView tvHintMessage;

    /**
     * Private, so an instance only comes from bind after both child views were found.
     */
    private HintDialogBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView ivStatusIcon,
            @NonNull AppCompatTextView tvHintMessage) {
        this.rootView = rootView;
        this.ivStatusIcon = ivStatusIcon;
        this.tvHintMessage = tvHintMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the card detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is added on the next line only when
        // attachToParent is true, and then must not be null.
        View root = inflater.inflate(R.layout.hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintDialogBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its ID.
        int id;
        // A null from either lookup breaks out of this block with id still set to the view being
        // sought.
        missingId: {
            id = R.id.iv_status_icon;
            AppCompatImageView ivStatusIcon = rootView.findViewById(id);
            if (ivStatusIcon == null) {
                break missingId;
            }

            id = R.id.tv_hint_message;
            AppCompatTextView tvHintMessage = rootView.findViewById(id);
            if (tvHintMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView.
            return new HintDialogBinding((CardView) rootView, ivStatusIcon, tvHintMessage);
        }
        // With iv_status_icon present and tv_hint_message absent, the message names
        // tv_hint_message, since id was set just before that failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
