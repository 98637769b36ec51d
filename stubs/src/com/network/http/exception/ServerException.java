// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the server exception.
package com.network.http.exception;

/**
 * The server cannot be reached although the network is up.
 */
public class ServerException extends HttpException {

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
