/*
 * Detects a second call within DOUBLE_CLICK_TIME using one static timestamp shared by all callers.
 */
package com.project.app.helper;

import android.os.SystemClock;

/**
 * App-wide state of the back key.
 */
public final class AppState {

    /** 两次点击的最大间隔（毫秒） */
    private static final long DOUBLE_CLICK_TIME = 2000;

    /** Time of the previous call; 0 before the first */
    private static long sLastClickTime;

    private AppState() {
    }

    /**
     * True when the previous call was less than 2 s ago. Every call counts as the new previous one.
     */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. With calls at 10000 and 11500 ms, the second
        // returns true; a third at 14000, 2500 ms later, returns false.
        boolean doubleClick = sLastClickTime != 0 && now - sLastClickTime < DOUBLE_CLICK_TIME;
        sLastClickTime = now;
        return doubleClick;
    }
}
