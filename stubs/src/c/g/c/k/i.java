// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the server exception (kept under its short name).
package c.g.c.k;

/**
 * The server cannot be reached although the network is up.
 */
public class i extends c_2 {

    public i(String message, Throwable cause) {
        super(message, cause);
    }
}
