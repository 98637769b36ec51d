/*
 * Binds the item_entertainment_employee layout: a LinearLayout root with four AppCompatTextViews
 * and an ImageView, all located by id. inflate builds the layout and forwards its root to bind.
 * bind checks the five ids in the order companyName, employeeName, employeePersonId,
 * employeePhone, employee_picture, and builds the binding only when every lookup succeeds.
 * Otherwise it throws NullPointerException with the name of the first missing id. Every field is
 * final and assigned once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class ItemEntertainmentEmployeeBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatTextView companyName;

  @NonNull public final AppCompatTextView employeeName;

  @NonNull public final AppCompatTextView employeePersonId;

  @NonNull public final AppCompatTextView employeePhone;

  @NonNull public final ImageView employeePicture;

  /**
   * Private, so a binding exists only after bind has found all five views non-null.
   */
  private ItemEntertainmentEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView companyName, @NonNull AppCompatTextView employeeName,
      @NonNull AppCompatTextView employeePersonId, @NonNull AppCompatTextView employeePhone,
      @NonNull ImageView employeePicture) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.employeeName = employeeName;
    this.employeePersonId = employeePersonId;
    this.employeePhone = employeePhone;
    this.employeePicture = employeePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntertainmentEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntertainmentEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false supplies layout params from the parent while
    // returning the root, which bind needs to cast.
    View root = inflater.inflate(R.layout.item_entertainment_employee, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntertainmentEmployeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id always holds the id of the current lookup; e.g. if employeePhone is missing, the first
    // three lookups succeed, id is R.id.employeePhone at the break, and employee_picture is never
    // searched for.
    missingId: {
      id = R.id.companyName;
      AppCompatTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.employeeName;
      AppCompatTextView employeeName = rootView.findViewById(id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employeePersonId;
      AppCompatTextView employeePersonId = rootView.findViewById(id);
      if (employeePersonId == null) {
        break missingId;
      }

      id = R.id.employeePhone;
      AppCompatTextView employeePhone = rootView.findViewById(id);
      if (employeePhone == null) {
        break missingId;
      }

      id = R.id.employee_picture;
      ImageView employeePicture = rootView.findViewById(id);
      if (employeePicture == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout itself; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemEntertainmentEmployeeBinding((LinearLayout) rootView, companyName,
          employeeName, employeePersonId, employeePhone, employeePicture);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
