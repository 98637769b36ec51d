/*
 * Gives typed access to the eighteen AppCompatButton children of the me_fragment layout, all held
 * under a LinearLayout root. Instances come from the inflate overloads, which inflate that layout
 * and pass it on, or from calling bind directly on an existing tree. bind checks each button ID in
 * declaration order and constructs the holder only if all are present. The first missing ID ends
 * the process with a NullPointerException whose message carries that resource's name. The holder
 * keeps the references and does nothing else with the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttons are read from IDs of the form btn_me_ plus the field name; for example, about
   * comes from btn_me_about.
   */
  @NonNull
  public final AppCompatButton about;

  @NonNull
  public final AppCompatButton browser;

  @NonNull
  public final AppCompatButton change;

  @NonNull
  public final AppCompatButton crash;

  @NonNull
  public final AppCompatButton dialog;

  @NonNull
  public final AppCompatButton forget;

  @NonNull
  public final AppCompatButton guide;

  @NonNull
  public final AppCompatButton hint;

  @NonNull
  public final AppCompatButton imagePreview;

  @NonNull
  public final AppCompatButton imageSelect;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatButton pay;

  @NonNull
  public final AppCompatButton personal;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final AppCompatButton reset;

  @NonNull
  public final AppCompatButton videoPlay;

  @NonNull
  public final AppCompatButton videoSelect;

  /**
   * The only button whose ID does not follow the btn_me_ pattern: it comes from
   * R.id.btn_message_setting and is looked up last.
   */
  @NonNull
  public final AppCompatButton messageSetting;

  /**
   * Private: only bind builds an instance, and only once all eighteen buttons are found.
   */
  private MeFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton about,
      @NonNull AppCompatButton browser, @NonNull AppCompatButton change,
      @NonNull AppCompatButton crash, @NonNull AppCompatButton dialog,
      @NonNull AppCompatButton forget, @NonNull AppCompatButton guide,
      @NonNull AppCompatButton hint, @NonNull AppCompatButton imagePreview,
      @NonNull AppCompatButton imageSelect, @NonNull AppCompatButton login,
      @NonNull AppCompatButton pay, @NonNull AppCompatButton personal,
      @NonNull AppCompatButton register, @NonNull AppCompatButton reset,
      @NonNull AppCompatButton videoPlay, @NonNull AppCompatButton videoSelect,
      @NonNull AppCompatButton messageSetting) {
    this.rootView = rootView;
    this.about = about;
    this.browser = browser;
    this.change = change;
    this.crash = crash;
    this.dialog = dialog;
    this.forget = forget;
    this.guide = guide;
    this.hint = hint;
    this.imagePreview = imagePreview;
    this.imageSelect = imageSelect;
    this.login = login;
    this.pay = pay;
    this.personal = personal;
    this.register = register;
    this.reset = reset;
    this.videoPlay = videoPlay;
    this.videoSelect = videoSelect;
    this.messageSetting = messageSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with a container and attachToParent false gives the root layout params from that
   * container and leaves adding it to the caller.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is always false; attaching is
    // handled by the branch below.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end throws ClassCastException unless rootView is a LinearLayout; findViewById
   * searches rootView together with all its descendants.
   */
  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it; for example, if
    // btn_me_crash is missing, about, browser and change are found and id ends as
    // R.id.btn_me_crash.
    missingId: {
      id = R.id.btn_me_about;
      AppCompatButton about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.btn_me_browser;
      AppCompatButton browser = rootView.findViewById(id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.btn_me_change;
      AppCompatButton change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.btn_me_crash;
      AppCompatButton crash = rootView.findViewById(id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.btn_me_dialog;
      AppCompatButton dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.btn_me_forget;
      AppCompatButton forget = rootView.findViewById(id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.btn_me_guide;
      AppCompatButton guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.btn_me_hint;
      AppCompatButton hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.btn_me_image_preview;
      AppCompatButton imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.btn_me_image_select;
      AppCompatButton imageSelect = rootView.findViewById(id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.btn_me_login;
      AppCompatButton login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.btn_me_pay;
      AppCompatButton pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.btn_me_personal;
      AppCompatButton personal = rootView.findViewById(id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.btn_me_register;
      AppCompatButton register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.btn_me_reset;
      AppCompatButton reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.btn_me_video_play;
      AppCompatButton videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.btn_me_video_select;
      AppCompatButton videoSelect = rootView.findViewById(id);
      if (videoSelect == null) {
        break missingId;
      }

      id = R.id.btn_message_setting;
      AppCompatButton messageSetting = rootView.findViewById(id);
      if (messageSetting == null) {
        break missingId;
      }

      // Reached only when every one of the eighteen lookups returned a button.
      return new MeFragmentBinding((LinearLayout) rootView, about, browser, change, crash, dialog,
          forget, guide, hint, imagePreview, imageSelect, login, pay, personal, register, reset,
          videoPlay, videoSelect, messageSetting);
    }
    // getResourceName returns the package:id/entry form, so the example above reports a name
    // ending in id/btn_me_crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
