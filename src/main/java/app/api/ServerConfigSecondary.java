/*
 * Same JSON body type and path prefix as the primary config but a different default host and port;
 * both read one server.url property, so setting it sends both to one host.
 */
package app.api;

import com.network.http.config.IRequestServer;
import com.network.http.model.BodyType;

public class ServerConfigSecondary implements IRequestServer {

    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    @Override
    public String getPath() {
        return "nc-xcxkf/";
    }

    @Override
    public String getHost() {
        // the system property server.url (ending with "/") replaces the given address
        return System.getProperty("server.url", "https://203.0.113.183:9080/");
    }
}
