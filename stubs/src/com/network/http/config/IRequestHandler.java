// Stand-in for part of the HTTP request library the app was built with, which Maven Central does not serve:
// the handler that turns responses and failures into results and errors.
package com.network.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns a response into the callback's result and a failure into the error handed to the callback.
 */
public interface IRequestHandler {

    /** Maps a failure to the exception the callback receives. */
    Exception requestFail(LifecycleOwner lifecycleOwner, Exception e);

    /** Turns the response into an object of the given type. */
    Object requestSucceed(LifecycleOwner lifecycleOwner, Response response, Type type) throws Exception;
}
