/*
 * Binding for the pay_password_delete_item layout, whose root is a FrameLayout with no child views
 * bound here, so bind only checks, casts and wraps the given view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

/**
 * 支付密码删除条目布局
 */
public final class PayPasswordDeleteItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private PayPasswordDeleteItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching on the next
        // line requires a non-null parent.
        View root = inflater.inflate(R.layout.pay_password_delete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so this test turns a null into a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a FrameLayout.
        return new PayPasswordDeleteItemBinding((FrameLayout) rootView);
    }
}
