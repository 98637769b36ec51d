/*
 * Binds the item_assort_parent layout: a LinearLayout root holding an ImageView and a TextView,
 * both found by id. inflate creates the view tree and hands the root to bind, which requires both
 * children. If either is absent, bind throws NullPointerException naming the first missing id,
 * with item_icon checked before text_header.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class ItemAssortParentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView itemIcon;

  @NonNull public final TextView textHeader;

  private ItemAssortParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssortParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssortParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, sized with the parent's layout
    // params, and not the parent.
    View root = inflater.inflate(R.layout.item_assort_parent, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssortParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run item_icon then text_header; if both are absent, the break happens at item_icon,
    // so only that name reaches the message.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAssortParentBinding((LinearLayout) rootView, itemIcon, textHeader);
    }
    // The numeric id left in id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
