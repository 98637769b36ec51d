// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the HTTP status exception (kept under its short name).
package c.g.c.k;

import okhttp3.Response;

/**
 * The server answered with a status other than 2xx.
 */
public class g_2 extends c_2 {

    public g_2(String message, Response response) {
        super(message, null);
    }
}
