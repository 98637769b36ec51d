// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the data-parse exception.
package com.network.http.exception;

/**
 * The response could not be read or parsed.
 */
public class DataException extends HttpException {

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
