/*
 * Keeps one process-wide Application reference in an eagerly created singleton; init stores it and
 * getApplication reads it back.
 */
package app.manager;

import android.app.Application;

/**
 * Holds the running Application, registered by AppApplication at start.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private Application mApplication;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // No guard here, so a second call replaces the stored application.
        mApplication = application;
    }

    /**
     * Null until init has run.
     */
    public Application getApplication() {
        return mApplication;
    }
}
