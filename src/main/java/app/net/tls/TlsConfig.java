/*
 * Returns the platform-wide default TLS socket factory.
 */
package app.net.tls;

import javax.net.ssl.SSLSocketFactory;

/**
 * TLS settings of the app's own HTTP clients
 */
public final class TlsConfig {

    private TlsConfig() {
    }

    /**
     * The platform's default TLS socket factory
     */
    public static SSLSocketFactory sslSocketFactory() {
        // The cast is needed because getDefault is declared to return a SocketFactory.
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
