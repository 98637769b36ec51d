/*
 * Wraps the activity_entertainment_employee_list layout, whose root LinearLayout holds a
 * collapsing toolbar, a search icon, a refresh layout with a list, two title views and three text
 * views. Callers create it through an inflate overload or by passing an existing tree to bind, and
 * bind is the only way to reach the private constructor. Bind finds all nine children in a fixed
 * order and refuses to build the object when any of them is absent, so each public field is
 * non-null once the instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.widget.XCollapsingToolbarLayout;
import com.raldenex.widget.layout.WrapRecyclerView;

public final class EmployeeListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own collapsing toolbar class, so bind needs the view with ctl_home_bar to
   * be that class or a subclass.
   */
  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  /**
   * This layout holds both an androidx Toolbar, tb_home_title, and a TitleBar, title; they are
   * separate views with separate IDs.
   */
  @NonNull
  public final Toolbar tbHomeTitle;

  @NonNull
  public final TitleBar title;

  /**
   * The three text fields use AppCompatTextView, so the layout views with these IDs must be of
   * that type or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvHomeAddress;

  @NonNull
  public final AppCompatTextView tvTimeEnd;

  @NonNull
  public final AppCompatTextView tvTimeStart;

  /**
   * Parameters follow the lookup order in bind; three share AppCompatTextView, so their positions
   * alone decide which field gets which view.
   */
  private EmployeeListBinding(@NonNull LinearLayout rootView,
      @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull AppCompatImageView ivSearch,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout rlStatusRefresh,
      @NonNull Toolbar tbHomeTitle, @NonNull TitleBar title, @NonNull AppCompatTextView tvHomeAddress,
      @NonNull AppCompatTextView tvTimeEnd, @NonNull AppCompatTextView tvTimeStart) {
    this.rootView = rootView;
    this.ctlHomeBar = ctlHomeBar;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.rlStatusRefresh = rlStatusRefresh;
    this.tbHomeTitle = tbHomeTitle;
    this.title = title;
    this.tvHomeAddress = tvHomeAddress;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static EmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; adding it happens on the
    // next line, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_entertainment_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    // A failed lookup breaks to the code after the block; the return inside is reached only when
    // all nine views exist.
    missingId: {
      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = rootView.findViewById(id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // The same recyclerView and rl_status_refresh IDs appear in the check-list layout;
      // findViewById only searches under this root, so the matching views in other layouts are not
      // found here.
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

      id = R.id.tb_home_title;
      Toolbar tbHomeTitle = rootView.findViewById(id);
      if (tbHomeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      AppCompatTextView tvHomeAddress = rootView.findViewById(id);
      if (tvHomeAddress == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      AppCompatTextView tvTimeEnd = rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      AppCompatTextView tvTimeStart = rootView.findViewById(id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new EmployeeListBinding((LinearLayout) rootView, ctlHomeBar, ivSearch, recyclerView,
          rlStatusRefresh, tbHomeTitle, title, tvHomeAddress, tvTimeEnd, tvTimeStart);
    }
    // Turns the numeric ID of the first missing view into its resource name, so with tv_time_end
    // absent the message ends in id/tv_time_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
