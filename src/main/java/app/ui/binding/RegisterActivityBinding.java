/*
 * Binds register_activity, a LinearLayout registration form with a SubmitButton, four plain
 * AppCompatEditText fields, two PasswordEditText fields, a RegexEditText and two AppCompatTextView
 * labels. Both inflate overloads end in bind, which checks the ten views one at a time in a fixed
 * order and stops at the first absent one. Only after all ten are found does it cast the root and
 * call the private constructor, so every public field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.PasswordEditText;
import com.raldenex.widget.view.RegexEditText;
import com.raldenex.widget.view.SubmitButton;

public final class RegisterActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitButton btnRegisterCommit;

  @NonNull
  public final AppCompatEditText companyName;

  @NonNull
  public final AppCompatTextView employeeEntertainment;

  @NonNull
  public final AppCompatEditText etRegisterCode;

  @NonNull
  public final AppCompatEditText etRegisterId;

  @NonNull
  public final AppCompatEditText etRegisterName;

  @NonNull
  public final PasswordEditText etRegisterPassword1;

  @NonNull
  public final PasswordEditText etRegisterPassword2;

  @NonNull
  public final RegexEditText etRegisterPhone;

  @NonNull
  public final AppCompatTextView tvRegisterTitle;

  /**
   * Takes the ten children in the same order bind finds them. Several parameters share a type,
   * such as the four AppCompatEditText fields, so a reordering that mixes them up still compiles
   * and stores views in the wrong fields. A new view means changing this parameter list, the
   * lookup sequence and the final call together.
   */
  private RegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton btnRegisterCommit, @NonNull AppCompatEditText companyName,
      @NonNull AppCompatTextView employeeEntertainment, @NonNull AppCompatEditText etRegisterCode,
      @NonNull AppCompatEditText etRegisterId, @NonNull AppCompatEditText etRegisterName,
      @NonNull PasswordEditText etRegisterPassword1,
      @NonNull PasswordEditText etRegisterPassword2, @NonNull RegexEditText etRegisterPhone,
      @NonNull AppCompatTextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btnRegisterCommit = btnRegisterCommit;
    this.companyName = companyName;
    this.employeeEntertainment = employeeEntertainment;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterId = etRegisterId;
    this.etRegisterName = etRegisterName;
    this.etRegisterPassword1 = etRegisterPassword1;
    this.etRegisterPassword2 = etRegisterPassword2;
    this.etRegisterPhone = etRegisterPhone;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToParent true with a null parent fails at
    // the addView below.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by ID name, from btn_register_commit to tv_register_title. When
    // several views are absent, only the earliest in this order appears in the exception message,
    // so restoring it may expose the next missing one on the following run.
    missingId: {
      id = R.id.btn_register_commit;
      SubmitButton btnRegisterCommit = rootView.findViewById(id);
      if (btnRegisterCommit == null) {
        break missingId;
      }

      id = R.id.company_name;
      AppCompatEditText companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.employee_entertainment;
      AppCompatTextView employeeEntertainment = rootView.findViewById(id);
      if (employeeEntertainment == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      AppCompatEditText etRegisterCode = rootView.findViewById(id);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_id;
      AppCompatEditText etRegisterId = rootView.findViewById(id);
      if (etRegisterId == null) {
        break missingId;
      }

      id = R.id.et_register_name;
      AppCompatEditText etRegisterName = rootView.findViewById(id);
      if (etRegisterName == null) {
        break missingId;
      }

      // The two password fields share the PasswordEditText type and differ only by ID. Swapping
      // the two IDs in the layout still binds without error, but with the fields exchanged.
      id = R.id.et_register_password1;
      PasswordEditText etRegisterPassword1 = rootView.findViewById(id);
      if (etRegisterPassword1 == null) {
        break missingId;
      }

      id = R.id.et_register_password2;
      PasswordEditText etRegisterPassword2 = rootView.findViewById(id);
      if (etRegisterPassword2 == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText etRegisterPhone = rootView.findViewById(id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      AppCompatTextView tvRegisterTitle = rootView.findViewById(id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // ten lookups have passed.
      return new RegisterActivityBinding((LinearLayout) rootView, btnRegisterCommit,
          companyName, employeeEntertainment, etRegisterCode, etRegisterId, etRegisterName,
          etRegisterPassword1, etRegisterPassword2, etRegisterPhone, tvRegisterTitle);
    }
    // getResourceName turns the stored integer ID into its full package:type/entry name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
