// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the server configuration.
package com.network.http.config;

import com.network.http.model.BodyType;

/**
 * Where requests go: {@code getHost() + getPath() + request path}.
 */
public interface IRequestServer {

    /** Path prefix below the base address, e.g. "nc-xcxkf/". */
    String getPath();

    /** Base address, ending with "/". */
    String getHost();

    /** Body type of the requests. */
    BodyType getBodyType();
}
