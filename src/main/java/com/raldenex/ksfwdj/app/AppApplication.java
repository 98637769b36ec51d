/*
 * Runs once per process before any screen: it initializes the activity stack manager, plants a
 * debug log tree, configures the HTTP client and swaps Glide's URL loader. The user and
 * recognition result live in static fields, so every screen shares them and they are lost when the
 * process ends.
 */
package com.raldenex.ksfwdj.app;

import android.app.Application;

import app.api.ApiErrorHandler;
import app.api.ServerConfigPrimary;
import app.api.UserInfo;
import app.glide.okhttp.OkHttpUrlLoader;
import app.manager.ActivityStackManager;
import app.model.bean.PersonVehicle;
import app.model.bean.ServiceOrder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.network.http.HttpClient;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * The application: sets up logging, the HTTP client and Glide's OkHttp loader, and holds the
 * session's shared objects in memory (nothing is persisted).
 */
public class AppApplication extends Application {

    /** The logged-in user, null when logged out */
    private static UserInfo sUserInfo;
    /** The last recognition result stored */
    private static PersonVehicle sPersonVehicle;

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityStackManager.getInstance().init(this);
        // Planted on every build, so Timber logs at all levels reach logcat.
        Timber.plant(new Timber.DebugTree());
        // Done here so the client is configured before any screen can send a request.
        HttpClient.init(new ServerConfigPrimary(), new ApiErrorHandler(this));
        // Glide fetches URLs through OkHttp
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient()));
    }

    public static UserInfo getUserInfo() {
        return sUserInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        // Passing null marks the session as logged out.
        sUserInfo = userInfo;
    }

    public static PersonVehicle getPersonVehicle() {
        return sPersonVehicle;
    }

    public static void setPersonVehicle(PersonVehicle personVehicle) {
        sPersonVehicle = personVehicle;
    }

    /**
     * No screen stores a service order, so there is none to return.
     */
    public static ServiceOrder getServiceOrder() {
        return null;
    }
}
