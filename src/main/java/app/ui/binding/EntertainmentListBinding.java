/*
 * Inflates the activity_employee_entertainment_list layout and binds its LinearLayout root to five
 * children: a WrapRecyclerView, a text input, a SmartRefreshLayout, an image view used as a search
 * control and a title bar. Both inflate overloads funnel into bind. bind fails fast with a
 * NullPointerException naming the first absent id, so every public field of a returned instance is
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.layout.WrapRecyclerView;

public final class EntertainmentListBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot, typed as LinearLayout to match the cast made in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WrapRecyclerView entertainmentList;

    @NonNull
    public final AppCompatEditText entertainmentName;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatImageView searchButton;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Only bind calls this, after all five lookups have passed.
     */
    private EntertainmentListBinding(@NonNull LinearLayout rootView,
                               @NonNull WrapRecyclerView entertainmentList,
                               @NonNull AppCompatEditText entertainmentName,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull AppCompatImageView searchButton,
                               @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.entertainmentList = entertainmentList;
        this.entertainmentName = entertainmentName;
        this.refreshLayout = refreshLayout;
        this.searchButton = searchButton;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntertainmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are derived from the root's XML attributes; the
        // caller's container supplies them when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntertainmentListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false builds layout params from the root's
        // attributes and returns the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.activity_employee_entertainment_list, parent, false);
        // A null parent together with a true attachToParent fails here on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntertainmentListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. For example, if entertainment_list is found but
        // rl_status_refresh is missing, the message names rl_status_refresh and search_button and
        // title are never searched.
        missingId: {
            id = R.id.entertainment_list;
            WrapRecyclerView entertainmentList = rootView.findViewById(id);
            if (entertainmentList == null) {
                break missingId;
            }

            id = R.id.entertainment_name;
            AppCompatEditText entertainmentName = rootView.findViewById(id);
            if (entertainmentName == null) {
                break missingId;
            }

            id = R.id.rl_status_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_button;
            AppCompatImageView searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the bound root is a LinearLayout; any other root type ends in a
            // ClassCastException.
            return new EntertainmentListBinding((LinearLayout) rootView, entertainmentList,
                    entertainmentName, refreshLayout, searchButton, titleBar);
        }
        // Converts the failing id to its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
