/*
 * Provides a FrameLayout for the player screen and a static helper that turns a millisecond count
 * into a clock string.
 */
package com.raldenex.ksfwdj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Locale;

/**
 * The frame of the video player screen.
 */
public class PlayerView extends FrameLayout {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Formats a duration in milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String formatTime(int time) {
        // Integer division drops the milliseconds: 3725500 ms gives 3725 s, shown as 1:02:05, and
        // 125000 ms gives 02:05.
        int seconds = time / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Below an hour the minutes are at most 59, so two digits suffice.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
