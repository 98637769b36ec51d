// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the account exception.
package com.network.http.exception;

/**
 * The server reports an account error.
 */
public class TokenException extends HttpException {

    public TokenException(String message) {
        super(message, null);
    }
}
