/*
 * Binds input_dialog, a layout made of a single AppCompatEditText with no children to look up.
 * bind just casts the root and stores it twice, as the root and as editText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.raldenex.ksfwdj.R;

public final class InputDialogBinding implements ViewBinding {

  @NonNull
  private final AppCompatEditText rootView;

  @NonNull
  public final AppCompatEditText editText;

  private InputDialogBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // Here the only NullPointerException comes from this null check. A root that is not an
    // AppCompatEditText fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatEditText editText = (AppCompatEditText) rootView;

    return new InputDialogBinding(editText, editText);
  }
}
