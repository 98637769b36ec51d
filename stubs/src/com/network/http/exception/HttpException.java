// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// its base request exception.
package com.network.http.exception;

/**
 * Base of the request exceptions.
 */
public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
