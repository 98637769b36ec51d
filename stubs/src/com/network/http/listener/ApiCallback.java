// Stand-in for the HTTP request library the app was built with, which Maven Central does not serve:
// the request callback. All methods are called on the main thread.
package com.network.http.listener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import okhttp3.Call;

/**
 * Request callback: {@code onStart}, then {@code onSucceed} or {@code onFail}, then {@code onEnd}.
 * The result type {@code T} is read from the subclass's type argument.
 */
public abstract class ApiCallback<T> {

    private final LifecycleOwner mHost;

    public ApiCallback(LifecycleOwner host) {
        mHost = host;
    }

    /** The request is about to be sent. */
    public void onStart(Call call) {}

    /** The response, turned into {@code T} by the registered handler. */
    public abstract void onSucceed(T result);

    /** The request failed; by default the error's message is shown as a toast. */
    public void onFail(Exception e) {
        Context context = null;
        if (mHost instanceof Activity) {
            context = (Activity) mHost;
        } else if (mHost instanceof Fragment) {
            context = ((Fragment) mHost).getContext();
        }
        if (context != null && !TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The request is over, after {@code onSucceed} or {@code onFail}. */
    public void onEnd(Call call) {}
}
