// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the HTTP status exception.
package com.network.http.exception;

import okhttp3.Response;

/**
 * The server answered with a status other than 2xx.
 */
public class ResponseException extends HttpException {

    public ResponseException(String message, Response response) {
        super(message, null);
    }
}
