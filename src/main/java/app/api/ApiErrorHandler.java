package app.api;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonSyntaxException;
import c.g.c.k.g_2;
import c.g.c.k.h;
import c.g.c.k.i;
import c.g.c.k.j;
import c.g.c.k.k;

import com.raldenex.ksfwdj.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *    desc   : 错误抛出
 */
public final class ApiErrorHandler implements c.g.c.j.d_2 {

    private final Application mApplication;

    public ApiErrorHandler(Application application) {
        mApplication = application;
    }

    /**
     * 请求错误回调
     */
    @Override
    public Exception a(LifecycleOwner lifecycleOwner, Exception e) {
        // 已是请求异常，原样返回
        if (e instanceof c.g.c.k.c_2) {
            boolean isAccountError = e instanceof k;
            return e;
        }

        if (e instanceof SocketTimeoutException) {
            return new j(mApplication.getString(R.string.http_server_out_time), e);
        }

        if (e instanceof UnknownHostException) {
            NetworkInfo info = ((ConnectivityManager) mApplication.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // 网络已连接则视为服务器异常，否则为网络异常
            if (info != null && info.isConnected()) {
                return new i(mApplication.getString(R.string.http_server_error), e);
            }
            return new c.g.c.k.e_2(mApplication.getString(R.string.http_network_error), e);
        }

        if (e instanceof IOException) {
            return new c.g.c.k.a_2("", e);
        }

        return new c.g.c.k.c_2(e.getMessage(), e);
    }

    @Override
    public Object b(LifecycleOwner lifecycleOwner, Response response, Type type) throws Exception {
        if (Response.class.equals(type)) {
            return response;
        }

        if (!response.isSuccessful()) {
            throw new g_2(mApplication.getString(R.string.http_response_error) + "，" +
                    "responseCode：" + response.code() + "，" +
                    "message：" + response.message(), response);
        }

        if (Headers.class.equals(type)) {
            return response.headers();
        }

        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }

        if (InputStream.class.equals(type)) {
            return body.byteStream();
        }

        String result;
        try {
            result = body.string();
        } catch (IOException e) {
            throw new c.g.c.k.b_2(mApplication.getString(R.string.http_data_explain_error), e);
        }

        c.g.c.d_2.a(result);

        // 返回字符串，直接返回
        if (String.class.equals(type)) {
            return result;
        }

        // 返回 Json 对象
        if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(result);
            } catch (JSONException e) {
                throw new c.g.c.k.b_2(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        // 返回 Json 数组
        if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(result);
            } catch (JSONException e) {
                throw new c.g.c.k.b_2(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        try {
            Object data = c.g.b.a.b_2.b().fromJson(result, type);

            if (data instanceof BaseResponse) {
                BaseResponse response1 = (BaseResponse) data;

                // 自定义的请求成功码
                if (response1.getCode() == 0) {

                    return data;
                }
                // 账号异常
                if (response1.getCode() == 1001) {
                    throw new k(mApplication.getString(R.string.http_account_error));

                } else {
                    // 服务端返回的错误信息
                    throw new h(response1.getMsg(),response1);
                }
            }
            return data;

        } catch (JsonSyntaxException e) {
            throw new c.g.c.k.b_2(mApplication.getString(R.string.http_data_explain_error), e);
        }
    }
}
