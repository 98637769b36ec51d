// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// its log.
package com.network.http;

import android.util.Log;

/**
 * Request log.
 */
public final class HttpLog {

    private HttpLog() {}

    /** Logs a text, e.g. a response body. */
    public static void print(String text) {
        Log.d("HttpClient", String.valueOf(text));
    }
}
