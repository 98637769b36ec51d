// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the body type.
package com.network.http.model;

/**
 * Body type of a request.
 */
public enum BodyType {
    JSON
}
