/*
 * Binds the splash_activity layout: a FrameLayout root holding an AppCompatTextView and a
 * LottieAnimationView, found by id. inflate builds the layout and forwards its root to bind. bind
 * checks iv_splash_name and then lav_splash_lottie, and constructs the binding only when both are
 * found. Otherwise it throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raldenex.ksfwdj.R;

public final class SplashActivityBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final AppCompatTextView splashName;

  @NonNull public final LottieAnimationView splashAnimation;

  /**
   * Private, so a binding exists only once both views have been found non-null.
   */
  private SplashActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView splashName, @NonNull LottieAnimationView splashAnimation) {
    this.rootView = rootView;
    this.splashName = splashName;
    this.splashAnimation = splashAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false provides layout params from it while returning
    // the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // iv_splash_name is checked first; if it is absent, id stays R.id.iv_splash_name and the
    // Lottie view is never looked up.
    missingId: {
      id = R.id.iv_splash_name;
      AppCompatTextView splashName = rootView.findViewById(id);
      if (splashName == null) {
        break missingId;
      }

      id = R.id.lav_splash_lottie;
      LottieAnimationView splashAnimation = rootView.findViewById(id);
      if (splashAnimation == null) {
        break missingId;
      }

      // Unlike a LinearLayout root, this layout's root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new SplashActivityBinding((FrameLayout) rootView, splashName, splashAnimation);
    }
    // The failing id is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
