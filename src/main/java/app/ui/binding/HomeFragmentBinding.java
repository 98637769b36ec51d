/*
 * Binds the views of the home_fragment layout, whose root is a CoordinatorLayout, to seven typed
 * public fields. inflate inflates the layout and hands the root to bind. bind looks up each child
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.XCollapsingToolbarLayout;
import com.raldenex.widget.layout.NestedViewPager;

public final class HomeFragmentBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final XCollapsingToolbarLayout ctlHomeBar;

    /**
     * Unlike the other fields, this name keeps the snake case of its id, iv_home_search; renaming
     * it changes every reference to it.
     */
    @NonNull
    public final AppCompatImageView iv_home_search;

    @NonNull
    public final Toolbar tbHomeTitle;

    @NonNull
    public final TabLayout tlHomeTab;

    @NonNull
    public final AppCompatTextView tvHomeAddress;

    @NonNull
    public final AppCompatTextView tvHomeHint;

    @NonNull
    public final NestedViewPager vpHomePager;

    /**
     * Arguments come from bind in field order; the two AppCompatTextView parameters could be
     * swapped without a compile error.
     */
    private HomeFragmentBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull XCollapsingToolbarLayout ctlHomeBar,
            @NonNull AppCompatImageView iv_home_search,
            @NonNull Toolbar tbHomeTitle,
            @NonNull TabLayout tlHomeTab,
            @NonNull AppCompatTextView tvHomeAddress,
            @NonNull AppCompatTextView tvHomeHint,
            @NonNull NestedViewPager vpHomePager) {
        this.rootView = rootView;
        this.ctlHomeBar = ctlHomeBar;
        this.iv_home_search = iv_home_search;
        this.tbHomeTitle = tbHomeTitle;
        this.tlHomeTab = tlHomeTab;
        this.tvHomeAddress = tvHomeAddress;
        this.tvHomeHint = tvHomeHint;
        this.vpHomePager = vpHomePager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so bind receives the inflated CoordinatorLayout and not the
        // parent; the cast in bind depends on this.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error path, skipping construction.
        missingId: {
            id = R.id.ctl_home_bar;
            XCollapsingToolbarLayout ctlHomeBar = rootView.findViewById(id);
            if (ctlHomeBar == null) {
                break missingId;
            }

            id = R.id.iv_home_search;
            AppCompatImageView iv_home_search = rootView.findViewById(id);
            if (iv_home_search == null) {
                break missingId;
            }

            id = R.id.tb_home_title;
            Toolbar tbHomeTitle = rootView.findViewById(id);
            if (tbHomeTitle == null) {
                break missingId;
            }

            id = R.id.tl_home_tab;
            TabLayout tlHomeTab = rootView.findViewById(id);
            if (tlHomeTab == null) {
                break missingId;
            }

            id = R.id.tv_home_address;
            AppCompatTextView tvHomeAddress = rootView.findViewById(id);
            if (tvHomeAddress == null) {
                break missingId;
            }

            id = R.id.tv_home_hint;
            AppCompatTextView tvHomeHint = rootView.findViewById(id);
            if (tvHomeHint == null) {
                break missingId;
            }

            id = R.id.vp_home_pager;
            NestedViewPager vpHomePager = rootView.findViewById(id);
            if (vpHomePager == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
            return new HomeFragmentBinding((CoordinatorLayout) rootView, ctlHomeBar,
                    iv_home_search, tbHomeTitle, tlHomeTab, tvHomeAddress, tvHomeHint, vpHomePager);
        }
        // Example: if ctl_home_bar, iv_home_search and tb_home_title are found but tl_home_tab is
        // not, id still holds the tl_home_tab id and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
