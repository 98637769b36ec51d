// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// its shared Gson (kept under its short name).
package c.g.b.a;

import com.google.gson.Gson;

/**
 * Holder of the shared Gson.
 */
public final class b_2 {

    private static final Gson GSON = new Gson();

    private b_2() {}

    /** The shared Gson instance. */
    public static Gson b() {
        return GSON;
    }
}
