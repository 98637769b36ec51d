/*
 * Binds the share_dialog layout: a LinearLayout root holding a RecyclerView found by the
 * rv_share_list id. inflate builds the layout and hands its root to bind. bind returns the binding
 * when the list is present, and otherwise throws NullPointerException naming rv_share_list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shareList;

  /**
   * Private, so a binding exists only after bind has located the RecyclerView.
   */
  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView shareList) {
    this.rootView = rootView;
    this.shareList = shareList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params while returning the root, not the parent.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // With a single lookup, a break here always leaves id as R.id.rv_share_list.
    missingId: {
      id = R.id.rv_share_list;
      RecyclerView shareList = rootView.findViewById(id);
      if (shareList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ShareDialogBinding((LinearLayout) rootView, shareList);
    }
    // The resource name of the missing id is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
