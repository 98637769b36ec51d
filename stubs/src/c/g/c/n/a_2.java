// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the body type (kept under its short name).
package c.g.c.n;

/**
 * Body type of a request.
 */
public enum a_2 {
    JSON
}
