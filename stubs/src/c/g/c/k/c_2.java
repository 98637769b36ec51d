// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// its base request exception (kept under its short name).
package c.g.c.k;

/**
 * Base of the request exceptions.
 */
public class c_2 extends Exception {

    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
