// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the account exception (kept under its short name).
package c.g.c.k;

/**
 * The server reports an account error.
 */
public class k extends c_2 {

    public k(String message) {
        super(message, null);
    }
}
