// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the timeout exception.
package com.network.http.exception;

/**
 * The server did not answer in time.
 */
public class TimeoutException extends HttpException {

    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
