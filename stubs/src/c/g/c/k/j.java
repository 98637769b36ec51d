// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the timeout exception (kept under its short name).
package c.g.c.k;

/**
 * The server did not answer in time.
 */
public class j extends c_2 {

    public j(String message, Throwable cause) {
        super(message, cause);
    }
}
