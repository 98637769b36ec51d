// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the network exception (kept under its short name).
package c.g.c.k;

/**
 * The network is down.
 */
public class e_2 extends c_2 {

    public e_2(String message, Throwable cause) {
        super(message, cause);
    }
}
