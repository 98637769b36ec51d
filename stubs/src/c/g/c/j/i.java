// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the server configuration (kept under its short name).
package c.g.c.j;

/**
 * Where requests go: {@code b() + a() + request path}.
 */
public interface i {

    /** Path prefix below the base address, e.g. "nc-xcxkf/". */
    String a();

    /** Base address, ending with "/". */
    String b();

    /** Body type of the requests. */
    c.g.c.n.a_2 d();
}
