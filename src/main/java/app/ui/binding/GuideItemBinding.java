/*
 * Binding for the guide_item layout, whose root is itself an AppCompatImageView with no child
 * views to look up, so bind only casts and wraps it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

/**
 * 引导页条目布局
 */
public final class GuideItemBinding implements ViewBinding {

    @NonNull
    private final AppCompatImageView rootView;

    private GuideItemBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the manual add below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideItemBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time, so this check turns a null
        // into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an AppCompatImageView.
        return new GuideItemBinding((AppCompatImageView) rootView);
    }
}
