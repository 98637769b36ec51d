// Stand-in for the HTTP request library the app was built with, which Maven Central does not serve:
// one request. It POSTs the request object's fields as JSON with OkHttp and hands the answer to the
// registered handler.
package com.network.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.core.http.api.ApiRequest;

import com.network.http.config.IRequestHandler;
import com.network.http.config.IRequestServer;

import com.network.http.listener.ApiCallback;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * A POST request to {@code server getHost() + getPath() + request.getPath()}; callbacks run on the main thread.
 */
public final class HttpRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private final IRequestServer mServerConfig;
    private final IRequestHandler mHandler;
    private final OkHttpClient mOkHttpClient;
    private ApiRequest mApi;

    public HttpRequest(LifecycleOwner lifecycleOwner, IRequestServer serverConfig, IRequestHandler handler, OkHttpClient okHttpClient) {
        mLifecycleOwner = lifecycleOwner;
        mServerConfig = serverConfig;
        mHandler = handler;
        mOkHttpClient = okHttpClient;
    }

    /** The request object: its path and its fields, which become the JSON body. */
    public HttpRequest api(ApiRequest api) {
        mApi = api;
        return this;
    }

    /** Sends the request asynchronously. */
    public <T> void request(ApiCallback<T> callback) {
        Type type = Object.class;
        Type superclass = callback.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        Type resultType = type;

        Call call;
        try {
            Request request = new Request.Builder()
                    .url(mServerConfig.getHost() + mServerConfig.getPath() + mApi.getPath())
                    .post(RequestBody.create(JSON, toJson(mApi).toString()))
                    .build();
            call = mOkHttpClient.newCall(request);
        } catch (Exception e) {
            post(() -> {
                callback.onStart(null);
                callback.onFail(mHandler.requestFail(mLifecycleOwner, e));
                callback.onEnd(null);
            });
            return;
        }

        post(() -> callback.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    result = mHandler.requestSucceed(mLifecycleOwner, response, resultType);
                } catch (Exception e) {
                    response.close();
                    onFailure(e);
                    return;
                }
                post(() -> {
                    @SuppressWarnings("unchecked")
                    T data = (T) result;
                    callback.onSucceed(data);
                    callback.onEnd(call);
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                onFailure(e);
            }

            private void onFailure(Exception e) {
                Exception error = mHandler.requestFail(mLifecycleOwner, e);
                post(() -> {
                    callback.onFail(error);
                    callback.onEnd(call);
                });
            }
        });
    }

    /** The non-null instance fields of the object and its superclasses as one JSON object. */
    private static JSONObject toJson(Object object) throws Exception {
        JSONObject json = new JSONObject();
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(object);
                if (value != null && !json.has(field.getName())) {
                    json.put(field.getName(), value);
                }
            }
        }
        return json;
    }

    /** Runs the callback step on the main thread, unless the host is already destroyed. */
    private void post(Runnable runnable) {
        MAIN.post(() -> {
            if (mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }
}
