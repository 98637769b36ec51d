/*
 * Holds typed references to the views of the copy_activity layout: a LinearLayout root, four
 * Buttons, a SettingBar and an AppCompatImageView. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and constructs the
 * binding only when all six are found; otherwise it throws NullPointerException naming the first
 * id that was missing. All fields are final and set once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;
import com.raldenex.widget.layout.SettingBar;

public final class CopyActivityBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final Button button1;

  @NonNull public final Button button2;

  @NonNull public final Button buttonDialog;

  @NonNull public final Button buttonStatus;

  @NonNull public final SettingBar avatarBar;

  @NonNull public final AppCompatImageView avatarImage;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private CopyActivityBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button buttonDialog, @NonNull Button buttonStatus,
      @NonNull SettingBar avatarBar, @NonNull AppCompatImageView avatarImage) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonDialog = buttonDialog;
    this.buttonStatus = buttonStatus;
    this.avatarBar = avatarBar;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the parent's layout
    // params for the root while still returning the root itself; inflating with attachToRoot true
    // would return the parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.copy_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that failed; e.g. with
    // button_dialog absent, button1 and button2 pass, id is R.id.button_dialog, and button_status
    // and the avatar views are never looked up.
    missingId: {
      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_dialog;
      Button buttonDialog = rootView.findViewById(id);
      if (buttonDialog == null) {
        break missingId;
      }

      id = R.id.button_status;
      Button buttonStatus = rootView.findViewById(id);
      if (buttonStatus == null) {
        break missingId;
      }

      id = R.id.fl_person_data_avatar;
      SettingBar avatarBar = rootView.findViewById(id);
      if (avatarBar == null) {
        break missingId;
      }

      id = R.id.iv_person_data_avatar;
      AppCompatImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CopyActivityBinding((LinearLayout) rootView, button1, button2, buttonDialog,
          buttonStatus, avatarBar, avatarImage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
