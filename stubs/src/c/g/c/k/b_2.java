// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the data-parse exception (kept under its short name).
package c.g.c.k;

/**
 * The response could not be read or parsed.
 */
public class b_2 extends c_2 {

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
