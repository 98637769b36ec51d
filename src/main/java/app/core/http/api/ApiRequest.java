/*
 * Implementers supply a single value, the path, through getPath.
 */
package app.core.http.api;

/** A request the HTTP client sends: its path below the server's address. */
public interface ApiRequest {
    String getPath();
}
