// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// its log (kept under its short name).
package c.g.c;

import android.util.Log;

/**
 * Request log.
 */
public final class d_2 {

    private d_2() {}

    /** Logs a text, e.g. a response body. */
    public static void a(String text) {
        Log.d("HttpClient", String.valueOf(text));
    }
}
