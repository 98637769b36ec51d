/*
 * Inflates the activity_employee_ts layout and gathers its LinearLayout root and nine child views
 * into one immutable object: a submit button, an avatar image, a password row, a title bar and
 * five text inputs. Both inflate overloads end in bind, which is also the entry point when the
 * view tree already exists. bind either finds every required view or throws, so a returned
 * instance never holds a null field. Callers place getRoot in the window and read or wire up the
 * form through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.SubmitButton;

public final class EmployeeTsBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
     * contract to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SubmitButton submitButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatEditText companyNameEdit;

    @NonNull
    public final AppCompatEditText idNumberEdit;

    @NonNull
    public final AppCompatEditText nameEdit;

    @NonNull
    public final AppCompatEditText passwordEdit;

    @NonNull
    public final AppCompatEditText phoneEdit;

    /**
     * Private, so the only way to get an instance is bind, which has already checked that all nine
     * arguments are non-null.
     */
    private EmployeeTsBinding(@NonNull LinearLayout rootView,
                               @NonNull SubmitButton submitButton,
                               @NonNull ImageView avatarImage,
                               @NonNull LinearLayout passwordLayout,
                               @NonNull TitleBar titleBar,
                               @NonNull AppCompatEditText companyNameEdit,
                               @NonNull AppCompatEditText idNumberEdit,
                               @NonNull AppCompatEditText nameEdit,
                               @NonNull AppCompatEditText passwordEdit,
                               @NonNull AppCompatEditText phoneEdit) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.avatarImage = avatarImage;
        this.passwordLayout = passwordLayout;
        this.titleBar = titleBar;
        this.companyNameEdit = companyNameEdit;
        this.idNumberEdit = idNumberEdit;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployeeTsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated standalone, so its layout_* attributes get no
        // parent to turn them into layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeeTsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. The parent is still passed so the root's
        // layout attributes become layout params, and the inflater returns the root itself rather
        // than the parent, which is the view that bind needs.
        View root = inflater.inflate(R.layout.activity_employee_ts, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeeTsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every failed check breaks out of this labeled block to the throw below, with id still
        // holding the lookup that failed. Lookups run in the listed order and stop at the first
        // null, so if both title and tv_phone were absent the message would name title.
        missingId: {
            id = R.id.btn_submit;
            SubmitButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.iv_person_data_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ll_passwd;
            LinearLayout passwordLayout = rootView.findViewById(id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_componyName;
            AppCompatEditText companyNameEdit = rootView.findViewById(id);
            if (companyNameEdit == null) {
                break missingId;
            }

            id = R.id.tv_IDNumber;
            AppCompatEditText idNumberEdit = rootView.findViewById(id);
            if (idNumberEdit == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatEditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.tv_password;
            AppCompatEditText passwordEdit = rootView.findViewById(id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            AppCompatEditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires the bound tree's
            // root to be a LinearLayout; otherwise a ClassCastException is thrown instead of the
            // missing-view error.
            return new EmployeeTsBinding((LinearLayout) rootView, submitButton, avatarImage,
                    passwordLayout, titleBar, companyNameEdit, idNumberEdit, nameEdit, passwordEdit,
                    phoneEdit);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message identifies the layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
