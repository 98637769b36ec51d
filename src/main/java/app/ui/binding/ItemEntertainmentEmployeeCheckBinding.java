/*
 * Binds the item_entertainment_employee_check layout: a LinearLayout root with three
 * AppCompatTextViews and one ImageView, all found by id. inflate builds the layout and passes its
 * root to bind. bind looks the four ids up in the order employeeName, employeePersonId,
 * employeePhone, employee_picture. It returns the binding when all are present, and otherwise
 * throws NullPointerException naming the first one that was not found.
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

public final class ItemEntertainmentEmployeeCheckBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatTextView employeeName;

  @NonNull public final AppCompatTextView employeePersonId;

  @NonNull public final AppCompatTextView employeePhone;

  @NonNull public final ImageView employeePicture;

  /**
   * Private, so instances come only from bind once all four views are confirmed non-null.
   */
  private ItemEntertainmentEmployeeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView employeeName, @NonNull AppCompatTextView employeePersonId,
      @NonNull AppCompatTextView employeePhone, @NonNull ImageView employeePicture) {
    this.rootView = rootView;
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
  public static ItemEntertainmentEmployeeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntertainmentEmployeeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself, given the parent's layout
    // params when a parent is supplied.
    View root = inflater.inflate(R.layout.item_entertainment_employee_check, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntertainmentEmployeeCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Because id is set before each lookup, a break leaves it naming the failing view; e.g. with
    // employeePersonId absent, employeeName succeeds and the error names employeePersonId, leaving
    // the last two views unsearched.
    missingId: {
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

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEntertainmentEmployeeCheckBinding((LinearLayout) rootView, employeeName,
          employeePersonId, employeePhone, employeePicture);
    }
    // The id held at the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
