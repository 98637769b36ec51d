/*
 * Static accessors for the package name and versionCode, both read on every call from the
 * Application that ActivityStackManager holds.
 */
package com.project.app.helper;

import app.manager.ActivityStackManager;
import app.net.tls.AppInfoUtils;

/**
 * Facts about this app, read from the Application registered with ActivityStackManager.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getPackageName() {
        return ActivityStackManager.getInstance().getApplication().getPackageName();
    }

    /**
     * The versionCode of the installed package, 0 if it cannot be read.
     */
    public static int getVersionCode() {
        // AppInfoUtils does the package lookup and supplies the 0 fallback.
        return AppInfoUtils.getVersionCode(ActivityStackManager.getInstance().getApplication());
    }
}
