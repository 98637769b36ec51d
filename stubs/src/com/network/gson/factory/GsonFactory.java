// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// its shared Gson.
package com.network.gson.factory;

import com.google.gson.Gson;

/**
 * Holder of the shared Gson.
 */
public final class GsonFactory {

    private static final Gson GSON = new Gson();

    private GsonFactory() {}

    /** The shared Gson instance. */
    public static Gson getSingletonGson() {
        return GSON;
    }
}
