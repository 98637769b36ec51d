/*
 * Wraps the activity_entertainment_employee_check_list layout so callers get its root LinearLayout
 * and three child views as typed fields instead of repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads, which all end in bind, or call bind on a view tree
 * they already hold. Bind resolves every child before the constructor runs, so a finished instance
 * never holds a null field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.layout.WrapRecyclerView;

public final class EmployeeCheckListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final TitleBar title;

  /**
   * Private, so instances come only from bind, after each required view has been found.
   */
  private EmployeeCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout rlStatusRefresh,
      @NonNull TitleBar title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlStatusRefresh = rlStatusRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; the add happens on the next line only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_entertainment_employee_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeCheckListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout rlStatusRefresh = rootView.findViewById(id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new EmployeeCheckListBinding((LinearLayout) rootView, recyclerView, rlStatusRefresh,
          title);
    }
    // If recyclerView is found but rl_status_refresh is not, id still holds R.id.rl_status_refresh
    // at the break, so the message names that view and not an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
