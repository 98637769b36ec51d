package app.api;

import c.g.c.j.i;

public class ServerConfigPrimary implements i {


    @Override
    public c.g.c.n.a_2 d() {
        return c.g.c.n.a_2.JSON;
    }

    @Override
    public String a() {
        return "nc-xcxkf/";
    }

    @Override
    public String b() {
        // the system property server.url (ending with "/") replaces the given address
        return System.getProperty("server.url", "https://203.0.113.181:19308/");
    }
}
