/*
 * Runs the settings screen: initViews binds the rows and sends their taps to onClick, and initData
 * fills the version label and restores the stored switch state before it attaches the listener
 * that saves changes. The switch value lives in the private "setting" preferences under key
 * "switch". The auto row only flips the switch and leaves the saving to that listener. Logout
 * clears the user info and opens the login screen in a fresh task.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.ui.titlebar.BaseActivity;

import com.bumptech.glide.Glide;
import com.raldenex.ksfwdj.R;
import com.raldenex.ksfwdj.app.AppApplication;
import com.raldenex.widget.view.SwitchButton;

/**
 *    desc   : 设置界面
 */
public final class UnifiedSettingActivity extends BaseActivity {

    private static final String PREFERENCES_NAME = "setting";
    private static final String KEY_SWITCH = "switch";

    private View passwordBar;
    private View updateBar;
    private View cacheBar;
    private View aboutBar;
    private View autoBar;
    private View exitBar;
    private SwitchButton switchButton;
    private TextView versionView;

    private SharedPreferences preferences;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initViews() {
        passwordBar = findViewById(R.id.sb_setting_password);
        updateBar = findViewById(R.id.sb_setting_update);
        cacheBar = findViewById(R.id.sb_setting_cache);
        aboutBar = findViewById(R.id.sb_setting_about);
        autoBar = findViewById(R.id.sb_setting_auto);
        exitBar = findViewById(R.id.sb_setting_exit);
        switchButton = findViewById(R.id.sb_setting_switch);
        versionView = findViewById(R.id.version);
        setOnClickListener(passwordBar, updateBar, cacheBar, aboutBar, autoBar, exitBar);
    }

    @Override
    public void initData() {
        versionView.setText(UnifiedAboutActivity.getVersionName(this));
        preferences = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The value is read before the listener is attached, so restoring it does not write it
        // back; it is false when nothing has been stored yet.
        switchButton.setChecked(preferences.getBoolean(KEY_SWITCH, false));
        // Every change of the switch, by a tap on it or on its bar, is stored.
        switchButton.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean(KEY_SWITCH, checked).apply());
    }

    @Override
    public void onClick(View view) {
        if (view == passwordBar) {
            // This needs a signed-in user, since the phone number is read from the current user
            // info.
            UnifiedPasswordResetActivity.start(this, AppApplication.getUserInfo().getPhone(), "reset");
        } else if (view == updateBar) {
            UnifiedHomeActivity.checkVersionUpdate(this);
        } else if (view == cacheBar) {
            // The memory cache must be cleared on the main thread, the disk cache off it.
            Glide.get(this).clearMemory();
            // The background thread gets the application context, so it does not hold this
            // activity.
            Context context = getApplicationContext();
            new Thread(() -> Glide.get(context).clearDiskCache()).start();
        } else if (view == aboutBar) {
            startActivity(UnifiedAboutActivity.class);
        } else if (view == autoBar) {
            // Flipping the switch fires its change listener, which stores the new value.
            switchButton.setChecked(!switchButton.isChecked());
        } else if (view == exitBar) {
            AppApplication.setUserInfo(null);
            Intent intent = new Intent(this, UnifiedLoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back from the login
            // screen cannot return to the signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
