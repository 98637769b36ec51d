/*
 * Inflates fragment_home_release and binds its LinearLayout root to three LinearLayout containers
 * (admin, employee, employee_ts) and three ImageViews (img_admin, img_employee, img_ts). Both
 * inflate overloads end in bind. bind checks all six ids in turn and throws on the first absent
 * one, so every public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class HomeReleaseBinding implements ViewBinding {

    /**
     * Private and reachable through getRoot only, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adminLayout;

    @NonNull
    public final LinearLayout employeeLayout;

    @NonNull
    public final LinearLayout employeeTsLayout;

    @NonNull
    public final ImageView adminImage;

    @NonNull
    public final ImageView employeeImage;

    @NonNull
    public final ImageView tsImage;

    /**
     * Arguments come three layouts first and then three images, the same order in which bind looks
     * them up and passes them.
     */
    private HomeReleaseBinding(@NonNull LinearLayout rootView,
                              @NonNull LinearLayout adminLayout,
                              @NonNull LinearLayout employeeLayout,
                              @NonNull LinearLayout employeeTsLayout,
                              @NonNull ImageView adminImage,
                              @NonNull ImageView employeeImage,
                              @NonNull ImageView tsImage) {
        this.rootView = rootView;
        this.adminLayout = adminLayout;
        this.employeeLayout = employeeLayout;
        this.employeeTsLayout = employeeTsLayout;
        this.adminImage = adminImage;
        this.employeeImage = employeeImage;
        this.tsImage = tsImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeReleaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent, when given, still yields layout params for the
        // root, and the returned view is the root bind expects, not the parent.
        View root = inflater.inflate(R.layout.fragment_home_release, parent, false);
        // Attaching with a null parent is not supported; addView would be called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeReleaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each null breaks to the throw with id still naming the failed lookup. For example, if
        // admin and employee exist but employee_ts does not, the error names employee_ts and the
        // three image lookups are skipped.
        missingId: {
            id = R.id.admin;
            LinearLayout adminLayout = rootView.findViewById(id);
            if (adminLayout == null) {
                break missingId;
            }

            id = R.id.employee;
            LinearLayout employeeLayout = rootView.findViewById(id);
            if (employeeLayout == null) {
                break missingId;
            }

            id = R.id.employee_ts;
            LinearLayout employeeTsLayout = rootView.findViewById(id);
            if (employeeTsLayout == null) {
                break missingId;
            }

            id = R.id.img_admin;
            ImageView adminImage = rootView.findViewById(id);
            if (adminImage == null) {
                break missingId;
            }

            id = R.id.img_employee;
            ImageView employeeImage = rootView.findViewById(id);
            if (employeeImage == null) {
                break missingId;
            }

            id = R.id.img_ts;
            ImageView tsImage = rootView.findViewById(id);
            if (tsImage == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root must be a LinearLayout for this
            // cast to pass.
            return new HomeReleaseBinding((LinearLayout) rootView, adminLayout, employeeLayout, employeeTsLayout,
                    adminImage, employeeImage, tsImage);
        }
        // The numeric id is resolved to its package:type/entry name so the exception text
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
