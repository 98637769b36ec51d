/*
 * Binds a LinearLayout root and its two required children, a LottieAnimationView and a
 * SmartTextView, to typed fields. inflate builds the tree from R.layout.widget_status_layout and
 * passes it to bind. bind finds both children by ID and throws with the first missing ID if either
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.SmartTextView;

public final class StatusLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView ivStatusIcon;

    @NonNull
    public final SmartTextView ivStatusText;

    private StatusLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView ivStatusIcon,
            @NonNull SmartTextView ivStatusText) {
        this.rootView = rootView;
        this.ivStatusIcon = ivStatusIcon;
        this.ivStatusText = ivStatusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params, so the caller must
        // attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so if the icon is found but the text is not, the message names
        // R.id.iv_status_text.
        int id;
        id = R.id.iv_status_icon;
        LottieAnimationView ivStatusIcon = rootView.findViewById(R.id.iv_status_icon);
        if (ivStatusIcon != null) {
            id = R.id.iv_status_text;
            SmartTextView ivStatusText = rootView.findViewById(R.id.iv_status_text);
            if (ivStatusText != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new StatusLayoutBinding((LinearLayout) rootView, ivStatusIcon, ivStatusText);
            }
        }
        // The resource name is resolved through the root's own Resources, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
