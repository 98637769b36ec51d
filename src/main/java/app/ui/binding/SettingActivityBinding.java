/*
 * Binds setting_activity, a LinearLayout of settings rows: six SettingBar views, one SwitchButton
 * and an AppCompatTextView. Both inflate overloads hand the inflated tree to bind. bind finds the
 * eight views in a fixed order and stops at the first absent one, throwing a NullPointerException
 * built from its resource name. When all are present, the root is cast and the views are passed to
 * the private constructor, which stores them in public final fields.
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
import com.raldenex.widget.layout.SettingBar;
import com.raldenex.widget.view.SwitchButton;

public final class SettingActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar sbSettingAbout;

  @NonNull
  public final SettingBar sbSettingAuto;

  @NonNull
  public final SettingBar sbSettingCache;

  @NonNull
  public final SettingBar sbSettingExit;

  @NonNull
  public final SettingBar sbSettingPassword;

  @NonNull
  public final SwitchButton sbSettingSwitch;

  @NonNull
  public final SettingBar sbSettingUpdate;

  @NonNull
  public final AppCompatTextView version;

  /**
   * Six parameters share the SettingBar type, so passing two of them in swapped positions still
   * compiles and silently binds a row to the wrong field. sbSettingSwitch sits between password
   * and update here, matching the lookup order in bind.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar sbSettingAbout, @NonNull SettingBar sbSettingAuto,
      @NonNull SettingBar sbSettingCache, @NonNull SettingBar sbSettingExit,
      @NonNull SettingBar sbSettingPassword, @NonNull SwitchButton sbSettingSwitch,
      @NonNull SettingBar sbSettingUpdate, @NonNull AppCompatTextView version) {
    this.rootView = rootView;
    this.sbSettingAbout = sbSettingAbout;
    this.sbSettingAuto = sbSettingAuto;
    this.sbSettingCache = sbSettingCache;
    this.sbSettingExit = sbSettingExit;
    this.sbSettingPassword = sbSettingPassword;
    this.sbSettingSwitch = sbSettingSwitch;
    this.sbSettingUpdate = sbSettingUpdate;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by the addView below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the first
    // missing view. Views after that one are not checked.
    missingId: {
      id = R.id.sb_setting_about;
      SettingBar sbSettingAbout = rootView.findViewById(id);
      if (sbSettingAbout == null) {
        break missingId;
      }

      id = R.id.sb_setting_auto;
      SettingBar sbSettingAuto = rootView.findViewById(id);
      if (sbSettingAuto == null) {
        break missingId;
      }

      id = R.id.sb_setting_cache;
      SettingBar sbSettingCache = rootView.findViewById(id);
      if (sbSettingCache == null) {
        break missingId;
      }

      id = R.id.sb_setting_exit;
      SettingBar sbSettingExit = rootView.findViewById(id);
      if (sbSettingExit == null) {
        break missingId;
      }

      id = R.id.sb_setting_password;
      SettingBar sbSettingPassword = rootView.findViewById(id);
      if (sbSettingPassword == null) {
        break missingId;
      }

      // sb_setting_switch must be a SwitchButton, not a SettingBar like its neighbours. A layout
      // change of type here fails at this assignment.
      id = R.id.sb_setting_switch;
      SwitchButton sbSettingSwitch = rootView.findViewById(id);
      if (sbSettingSwitch == null) {
        break missingId;
      }

      id = R.id.sb_setting_update;
      SettingBar sbSettingUpdate = rootView.findViewById(id);
      if (sbSettingUpdate == null) {
        break missingId;
      }

      // version is the last lookup. If it alone is absent, every other view was found, yet bind
      // still throws.
      id = R.id.version;
      AppCompatTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // eight lookups have passed.
      return new SettingActivityBinding((LinearLayout) rootView, sbSettingAbout, sbSettingAuto,
          sbSettingCache, sbSettingExit, sbSettingPassword, sbSettingSwitch, sbSettingUpdate,
          version);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
