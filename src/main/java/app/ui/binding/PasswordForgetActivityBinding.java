/*
 * Binds a LinearLayout root and four required children, a SubmitButton and three RegexEditText
 * inputs, to public typed fields. inflate creates the view tree without attaching it, optionally
 * adds it to a parent, and hands it to bind. bind resolves each child by ID and constructs the
 * object only when all four exist; otherwise it throws with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.RegexEditText;
import com.raldenex.widget.view.SubmitButton;

public final class PasswordForgetActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SubmitButton passwordForgetCommitButton;

    /**
     * Field names differ from the IDs they come from: this one is found under
     * R.id.et_identity_card, and the name and phone inputs under et_name and
     * et_password_forget_phone.
     */
    @NonNull
    public final RegexEditText passwordForgetIdentityCardInput;

    @NonNull
    public final RegexEditText passwordForgetNameInput;

    @NonNull
    public final RegexEditText passwordForgetPhoneInput;

    private PasswordForgetActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SubmitButton passwordForgetCommitButton,
            @NonNull RegexEditText passwordForgetIdentityCardInput,
            @NonNull RegexEditText passwordForgetNameInput,
            @NonNull RegexEditText passwordForgetPhoneInput) {
        this.rootView = rootView;
        this.passwordForgetCommitButton = passwordForgetCommitButton;
        this.passwordForgetIdentityCardInput = passwordForgetIdentityCardInput;
        this.passwordForgetNameInput = passwordForgetNameInput;
        this.passwordForgetPhoneInput = passwordForgetPhoneInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater returns the layout's own root, which is what bind
        // must receive; the parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.password_forget_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordForgetActivityBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so a null result at any level leaves it
        // pointing at that ID for the error message below.
        int id;
        id = R.id.btn_password_forget_commit;
        SubmitButton passwordForgetCommitButton = rootView.findViewById(R.id.btn_password_forget_commit);
        if (passwordForgetCommitButton != null) {
            id = R.id.et_identity_card;
            RegexEditText passwordForgetIdentityCardInput = rootView.findViewById(R.id.et_identity_card);
            if (passwordForgetIdentityCardInput != null) {
                id = R.id.et_name;
                RegexEditText passwordForgetNameInput = rootView.findViewById(R.id.et_name);
                if (passwordForgetNameInput != null) {
                    id = R.id.et_password_forget_phone;
                    RegexEditText passwordForgetPhoneInput = rootView.findViewById(R.id.et_password_forget_phone);
                    if (passwordForgetPhoneInput != null) {
                        // Requires a LinearLayout root; any other root type throws
                        // ClassCastException.
                        return new PasswordForgetActivityBinding((LinearLayout) rootView,
                                passwordForgetCommitButton, passwordForgetIdentityCardInput,
                                passwordForgetNameInput, passwordForgetPhoneInput);
                    }
                }
            }
        }
        // Converts the numeric ID to its package:type/entry name so the NullPointerException says
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
