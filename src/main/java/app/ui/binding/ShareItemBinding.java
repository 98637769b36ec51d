/*
 * Binds the share_item layout: a LinearLayout root with a ScaleImageView and an AppCompatTextView,
 * found by the iv_share_image and tv_share_text ids. inflate builds the layout and passes its root
 * to bind, which checks the two ids in that order. If either view is absent, bind throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.view.ScaleImageView;

public final class ShareItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ScaleImageView shareImage;

  @NonNull public final AppCompatTextView shareText;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView shareImage,
      @NonNull AppCompatTextView shareText) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root, sized with the parent's layout
    // params, rather than the parent.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // iv_share_image is looked up first, so if both views are missing the message names only that
    // id.
    missingId: {
      id = R.id.iv_share_image;
      ScaleImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      AppCompatTextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ShareItemBinding((LinearLayout) rootView, shareImage, shareText);
    }
    // Turns the id held at the break into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
