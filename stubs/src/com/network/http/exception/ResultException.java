// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the server business-error exception.
package com.network.http.exception;

import app.api.BaseResponse;

/**
 * The server answered with an error code.
 */
public class ResultException extends HttpException {

    public ResultException(String message, BaseResponse response) {
        super(message, null);
    }
}
