/*
 * Binding for the activity_login layout: a root LinearLayout holding a TitleBar and two
 * LinearLayout sections with the IDs employee_login and entertainment_login. The inflate overloads
 * inflate the layout and pass the root to bind, which finds all three children before building the
 * instance, so each field is non-null once it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.raldenex.ksfwdj.R;

public final class LoginBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Both sections share the LinearLayout type and are told apart only by their IDs.
   */
  @NonNull
  public final LinearLayout employeeLogin;

  @NonNull
  public final LinearLayout entertainmentLogin;

  @NonNull
  public final TitleBar title;

  /**
   * employeeLogin and entertainmentLogin have the same type, so swapping them in the call from
   * bind would compile yet bind each field to the wrong section.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout employeeLogin,
      @NonNull LinearLayout entertainmentLogin, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.employeeLogin = employeeLogin;
    this.entertainmentLogin = entertainmentLogin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Each lookup sets id before searching, so the first failure leaves id naming the absent view.
    missingId: {
      id = R.id.employee_login;
      LinearLayout employeeLogin = rootView.findViewById(id);
      if (employeeLogin == null) {
        break missingId;
      }

      id = R.id.entertainment_login;
      LinearLayout entertainmentLogin = rootView.findViewById(id);
      if (entertainmentLogin == null) {
        break missingId;
      }

      // R.id.title is also used in other layouts; findViewById only searches under this root, so
      // only this layout's title is found.
      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LoginBinding((LinearLayout) rootView, employeeLogin, entertainmentLogin, title);
    }
    // Reports the name of the first missing view, such as id/entertainment_login when only
    // employee_login was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
