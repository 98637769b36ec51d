/*
 * Inflates activity_employee_select_service_type and binds its LinearLayout root to three Buttons,
 * a title bar and a TextView. Both inflate overloads reach bind. bind looks up all five ids in a
 * fixed order and throws on the first one missing, so callers can use every field without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.raldenex.ksfwdj.R;

public final class SelectServiceTypeBinding implements ViewBinding {

    /**
     * Private and returned only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button chesuoButton;

    @NonNull
    public final Button mensuoButton;

    @NonNull
    public final Button qtsuoButton;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView warningText;

    /**
     * Only bind constructs instances, and only after every lookup has returned a view.
     */
    private SelectServiceTypeBinding(@NonNull LinearLayout rootView,
                               @NonNull Button chesuoButton,
                               @NonNull Button mensuoButton,
                               @NonNull Button qtsuoButton,
                               @NonNull TitleBar titleBar,
                               @NonNull TextView warningText) {
        this.rootView = rootView;
        this.chesuoButton = chesuoButton;
        this.mensuoButton = mensuoButton;
        this.qtsuoButton = qtsuoButton;
        this.titleBar = titleBar;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, shapes the root's layout params, while attachToRoot false keeps
        // the returned view equal to the inflated root.
        View root = inflater.inflate(R.layout.activity_employee_select_service_type, parent, false);
        // attachToParent true presumes a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectServiceTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run bt_chesuo, bt_mensuo, bt_qtsuo, title, tv_jinggao. For example, a layout
        // lacking bt_qtsuo yields a message naming bt_qtsuo, and title and tv_jinggao are never
        // searched.
        missingId: {
            id = R.id.bt_chesuo;
            Button chesuoButton = rootView.findViewById(id);
            if (chesuoButton == null) {
                break missingId;
            }

            id = R.id.bt_mensuo;
            Button mensuoButton = rootView.findViewById(id);
            if (mensuoButton == null) {
                break missingId;
            }

            id = R.id.bt_qtsuo;
            Button qtsuoButton = rootView.findViewById(id);
            if (qtsuoButton == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_jinggao;
            TextView warningText = rootView.findViewById(id);
            if (warningText == null) {
                break missingId;
            }

            // Reached only when all five views exist; the root must be a LinearLayout for the cast
            // to pass.
            return new SelectServiceTypeBinding((LinearLayout) rootView, chesuoButton, mensuoButton,
                    qtsuoButton, titleBar, warningText);
        }
        // The id still set from the failed step is resolved to its full resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
