/*
 * Primary server settings for the request library: JSON request bodies, a fixed path prefix under
 * the host, and a fixed default host.
 */
package app.api;

import com.network.http.config.IRequestServer;
import com.network.http.model.BodyType;

/**
 * Uses the same server.url property as ServerConfigSecondary, so setting it points both configs at
 * one host.
 */
public class ServerConfigPrimary implements IRequestServer {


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
        return System.getProperty("server.url", "https://203.0.113.181:19308/");
    }
}
