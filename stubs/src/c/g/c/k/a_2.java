// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the exception for other I/O failures (kept under its short name).
package c.g.c.k;

/**
 * Any other I/O failure.
 */
public class a_2 extends c_2 {

    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
