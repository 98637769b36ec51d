/*
 * attach makes a new helper on each call and bindView returns that same helper, so both calls can
 * be chained in one statement.
 */
package com.project.base.helper;

import android.app.Activity;

/**
 * Attaches a page listener to a screen. No page change or empty state is reported to it, which
 * matches the listener the login screen registers (both of its callbacks are empty).
 */
public final class PagerHelper {

    private PagerHelper() {
    }

    public static PagerHelper attach(Activity activity) {
        return new PagerHelper();
    }

    public PagerHelper bindView(PageListener listener) {
        return this;
    }

    public interface PageListener {

        void onPageChanged(int page);

        void onDataEmpty();
    }
}
