/*
 * Wraps one inflated form layout in an object that exposes each of its required child views as a
 * typed, non-null public field. Callers either inflate the layout through one of the inflate
 * overloads or pass an already-inflated root to bind. Every path ends in bind, which looks up each
 * child by ID in a fixed order and calls the private constructor only once all nine children are
 * found. A missing child stops binding with an exception naming that ID, so no partly filled
 * instance can exist.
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

public final class EntertainmentEmployeeAddBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout; it is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SubmitButton btnSubmit;

    @NonNull
    public final ImageView ivPersonDataAvatar;

    @NonNull
    public final LinearLayout llPasswd;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final AppCompatEditText tvComponyName;

    @NonNull
    public final AppCompatEditText tvIDNumber;

    @NonNull
    public final AppCompatEditText tvName;

    @NonNull
    public final AppCompatEditText tvPassword;

    @NonNull
    public final AppCompatEditText tvPhone;

    /**
     * Private so that bind is the only way to create an instance, which means every field was
     * checked non-null before assignment.
     */
    private EntertainmentEmployeeAddBinding(@NonNull LinearLayout rootView,
            @NonNull SubmitButton btnSubmit, @NonNull ImageView ivPersonDataAvatar,
            @NonNull LinearLayout llPasswd, @NonNull TitleBar title,
            @NonNull AppCompatEditText tvComponyName,
            @NonNull AppCompatEditText tvIDNumber, @NonNull AppCompatEditText tvName,
            @NonNull AppCompatEditText tvPassword, @NonNull AppCompatEditText tvPhone) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivPersonDataAvatar = ivPersonDataAvatar;
        this.llPasswd = llPasswd;
        this.title = title;
        this.tvComponyName = tvComponyName;
        this.tvIDNumber = tvIDNumber;
        this.tvName = tvName;
        this.tvPassword = tvPassword;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntertainmentEmployeeAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and stays detached
        // until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntertainmentEmployeeAddBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, because with true the inflater would return the parent
        // rather than the layout root, and bind would then search and cast the wrong view. The
        // parent is still passed so it can supply layout params.
        View root = inflater.inflate(R.layout.activity_entertainment_employee_add, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntertainmentEmployeeAddBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step overwrites it before searching, so on
        // failure it names the first missing view: if btn_submit is found but
        // iv_person_data_avatar is not, id ends as R.id.iv_person_data_avatar.
        int id;
        id = R.id.btn_submit;
        SubmitButton btnSubmit = rootView.findViewById(R.id.btn_submit);
        if (btnSubmit != null) {
            id = R.id.iv_person_data_avatar;
            ImageView ivPersonDataAvatar = rootView.findViewById(R.id.iv_person_data_avatar);
            if (ivPersonDataAvatar != null) {
                id = R.id.ll_passwd;
                LinearLayout llPasswd = rootView.findViewById(R.id.ll_passwd);
                if (llPasswd != null) {
                    id = R.id.title;
                    TitleBar title = rootView.findViewById(R.id.title);
                    if (title != null) {
                        id = R.id.tv_componyName;
                        AppCompatEditText tvComponyName = rootView.findViewById(R.id.tv_componyName);
                        if (tvComponyName != null) {
                            id = R.id.tv_IDNumber;
                            AppCompatEditText tvIDNumber = rootView.findViewById(R.id.tv_IDNumber);
                            if (tvIDNumber != null) {
                                id = R.id.tv_name;
                                AppCompatEditText tvName = rootView.findViewById(R.id.tv_name);
                                if (tvName != null) {
                                    id = R.id.tv_password;
                                    AppCompatEditText tvPassword = rootView.findViewById(R.id.tv_password);
                                    if (tvPassword != null) {
                                        id = R.id.tv_phone;
                                        AppCompatEditText tvPhone = rootView.findViewById(R.id.tv_phone);
                                        if (tvPhone != null) {
                                            // The cast requires the layout's root element to be a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException here.
                                            return new EntertainmentEmployeeAddBinding((LinearLayout) rootView,
                                                    btnSubmit, ivPersonDataAvatar, llPasswd, title, tvComponyName,
                                                    tvIDNumber, tvName, tvPassword, tvPhone);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name in package:type/entry form, so the message shows a
        // readable name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
