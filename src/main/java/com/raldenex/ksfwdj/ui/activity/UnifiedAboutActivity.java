/*
 * Shows the app name and its version name in two text views; the views are looked up in initViews
 * and filled in initData, which relies on that order.
 */
package com.raldenex.ksfwdj.ui.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import app.ui.titlebar.BaseActivity;

import com.raldenex.ksfwdj.R;

/**
 *    desc   : 关于界面
 */
public final class UnifiedAboutActivity extends BaseActivity {

    private TextView nameView;
    private TextView versionView;

    @Override
    public int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    public void initViews() {
        nameView = findViewById(R.id.tv_about_name);
        versionView = findViewById(R.id.tv_about_version);
    }

    @Override
    public void initData() {
        nameView.setText(R.string.app_name);
        versionView.setText(getVersionName(this));
    }

    /**
     * The versionName of this app, or an empty text when the package declares none.
     */
    static String getVersionName(BaseActivity activity) {
        try {
            // Flags 0 asks for the basic package info, which already carries versionName.
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package lookup fails; the screen then shows an empty version.
            return "";
        }
    }
}
