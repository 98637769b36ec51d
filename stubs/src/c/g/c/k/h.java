// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the server business-error exception (kept under its short name).
package c.g.c.k;

import app.api.BaseResponse;

/**
 * The server answered with an error code.
 */
public class h extends c_2 {

    public h(String message, BaseResponse response) {
        super(message, null);
    }
}
