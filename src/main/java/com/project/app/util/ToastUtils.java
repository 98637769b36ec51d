/*
 * Shows a short toast whose gravity is applied with zero offsets, e.g. Gravity.CENTER puts it
 * exactly in the middle of the screen.
 */
package com.project.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts placed with a Gravity value.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text, int gravity) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
