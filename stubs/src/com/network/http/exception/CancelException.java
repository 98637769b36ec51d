// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the exception for other I/O failures.
package com.network.http.exception;

/**
 * Any other I/O failure.
 */
public class CancelException extends HttpException {

    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
