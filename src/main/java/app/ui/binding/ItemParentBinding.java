/*
 * Binds the item_parent layout: a LinearLayout root with one TextView found by the text_header id.
 * inflate builds the layout and passes its root to bind, which throws NullPointerException naming
 * text_header when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class ItemParentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView textHeader;

  private ItemParentBinding(@NonNull LinearLayout rootView, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself, with layout params generated from the parent if
    // one is given.
    View root = inflater.inflate(R.layout.item_parent, parent, false);
    // Manual attachment needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup and its error are written inline rather than in a
    // labeled block.
    TextView textHeader = rootView.findViewById(R.id.text_header);
    if (textHeader == null) {
      // getResourceName turns the id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.text_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
    return new ItemParentBinding((LinearLayout) rootView, textHeader);
  }
}
