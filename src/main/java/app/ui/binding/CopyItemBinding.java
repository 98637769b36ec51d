/*
 * Binds the copy_item layout, exposing only its LinearLayout root; inflate builds the layout and
 * bind checks and casts the view passed in.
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

public final class CopyItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  private CopyItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the item root itself, already given layout params
    // generated by the parent when one is supplied.
    View root = inflater.inflate(R.layout.copy_item, parent, false);
    // Attaching manually requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyItemBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since casting null succeeds and would build a binding with
    // no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must be a LinearLayout, or the cast throws ClassCastException.
    return new CopyItemBinding((LinearLayout) rootView);
  }
}
