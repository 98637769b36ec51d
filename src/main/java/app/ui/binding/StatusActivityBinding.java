/*
 * Binds the status_activity layout: a LinearLayout root holding a StatusLayout found by the
 * hl_status_hint id. inflate builds the layout and hands its root to bind. bind returns the
 * binding when that view exists, and otherwise throws NullPointerException naming hl_status_hint.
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
import com.raldenex.ksfwdj.widget.StatusLayout;

public final class StatusActivityBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final StatusLayout statusHint;

  /**
   * Private, so instances come only from bind after the StatusLayout is found.
   */
  private StatusActivityBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout statusHint) {
    this.rootView = rootView;
    this.statusHint = statusHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself, given layout params from the parent when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.status_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // With one lookup, any break leaves id as R.id.hl_status_hint.
    missingId: {
      id = R.id.hl_status_hint;
      StatusLayout statusHint = rootView.findViewById(id);
      if (statusHint == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new StatusActivityBinding((LinearLayout) rootView, statusHint);
    }
    // getResourceName turns the id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
