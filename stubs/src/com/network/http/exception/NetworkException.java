// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the network exception.
package com.network.http.exception;

/**
 * The network is down.
 */
public class NetworkException extends HttpException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
