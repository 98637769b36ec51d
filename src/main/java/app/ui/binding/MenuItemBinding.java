/*
 * Inflates menu_item and binds its FrameLayout root to a text view and a second view with id
 * v_menu_line. bind throws on the first of the two ids it cannot find, so both fields are non-null
 * on a returned instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class MenuItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView menuText;

    /**
     * Typed as plain View, so bind accepts whatever widget class the layout declares for
     * v_menu_line.
     */
    @NonNull
    public final View menuLine;

    private MenuItemBinding(@NonNull FrameLayout rootView,
                                 @NonNull AppCompatTextView menuText,
                                 @NonNull View menuLine) {
        this.rootView = rootView;
        this.menuText = menuText;
        this.menuLine = menuLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root, not the parent, comes back. The parent still
        // contributes layout params built from the root's attributes.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        // A true attachToParent with a null parent fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // tv_menu_text is checked first. If it is missing, the exception names it even when
        // v_menu_line is also absent.
        missingId: {
            id = R.id.tv_menu_text;
            AppCompatTextView menuText = rootView.findViewById(id);
            if (menuText == null) {
                break missingId;
            }

            id = R.id.v_menu_line;
            View menuLine = rootView.findViewById(id);
            if (menuLine == null) {
                break missingId;
            }

            // The root must be a FrameLayout or a subclass of it for this cast to succeed.
            return new MenuItemBinding((FrameLayout) rootView, menuText, menuLine);
        }
        // Turns the failing id into its package:type/entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
