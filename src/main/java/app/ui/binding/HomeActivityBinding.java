/*
 * Binding for the home_activity layout: a root LinearLayout holding a bottom navigation bar and a
 * view pager. The inflate overloads inflate the layout and pass the root to bind, which finds both
 * children before construction, so a built instance always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raldenex.ksfwdj.R;
import com.raldenex.widget.layout.NoScrollViewPager;

public final class HomeActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bvHomeNavigation;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  /**
   * Private, so instances come only from bind once both children exist.
   */
  private HomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bvHomeNavigation, @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.bvHomeNavigation = bvHomeNavigation;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails on the
    // next line.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its ID.
    int id;
    // Looks up the navigation bar first and then the pager; the first one missing ends the block
    // and is named in the exception.
    missingId: {
      id = R.id.bv_home_navigation;
      BottomNavigationView bvHomeNavigation = rootView.findViewById(id);
      if (bvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = rootView.findViewById(id);
      if (vpHomePager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HomeActivityBinding((LinearLayout) rootView, bvHomeNavigation, vpHomePager);
    }
    // getResourceName yields the full package:id/entry name, so a missing pager reports
    // id/vp_home_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
