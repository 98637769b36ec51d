// Stand-in for the HTTP request library the app was built with, which Maven Central does not serve:
// its entry point. The work is done by OkHttp, org.json and Gson.
package com.network.http;

import androidx.lifecycle.LifecycleOwner;

import com.network.http.config.IRequestHandler;
import com.network.http.config.IRequestServer;

import com.network.http.request.HttpRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@code HttpClient.with(host).api(request).request(callback)}.
 */
public final class HttpClient {

    private static IRequestServer sServerConfig;
    private static IRequestHandler sHandler;
    private static OkHttpClient sOkHttpClient;

    private HttpClient() {}

    /**
     * Registers the server and the response/error handler; called once at app start.
     */
    public static void init(IRequestServer serverConfig, IRequestHandler handler) {
        sServerConfig = serverConfig;
        sHandler = handler;
        sOkHttpClient = new OkHttpClient();
    }

    /**
     * Starts a POST request whose callbacks belong to the given host (an Activity or a Fragment).
     */
    public static HttpRequest with(LifecycleOwner lifecycleOwner) {
        return new HttpRequest(lifecycleOwner, sServerConfig, sHandler, sOkHttpClient);
    }
}
