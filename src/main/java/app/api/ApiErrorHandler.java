/*
 * Implements the request library's hooks that turn every HTTP outcome into either a typed result
 * or a typed exception. requestFail maps low-level failures into library exceptions with localized
 * messages, and checks connectivity to tell a server fault from a missing network. requestSucceed
 * tests the requested Type in a fixed order. It returns the raw Response, headers, body stream,
 * string or org.json value, and otherwise parses JSON with Gson and checks the BaseResponse code.
 * All messages come from the Application's string resources.
 */
package app.api;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonSyntaxException;
import com.network.gson.factory.GsonFactory;
import com.network.http.HttpLog;
import com.network.http.config.IRequestHandler;
import com.network.http.exception.CancelException;
import com.network.http.exception.DataException;
import com.network.http.exception.HttpException;
import com.network.http.exception.NetworkException;
import com.network.http.exception.ResponseException;
import com.network.http.exception.ResultException;
import com.network.http.exception.ServerException;
import com.network.http.exception.TimeoutException;
import com.network.http.exception.TokenException;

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
public final class ApiErrorHandler implements IRequestHandler {

    /**
     * Source of the localized message strings and of the connectivity service used to classify
     * unresolved hosts.
     */
    private final Application mApplication;

    public ApiErrorHandler(Application application) {
        mApplication = application;
    }

    /**
     * 请求错误回调
     */
    @Override
    public Exception requestFail(LifecycleOwner lifecycleOwner, Exception e) {
        // 已是请求异常，原样返回
        if (e instanceof HttpException) {
            return e;
        }

        // SocketTimeoutException and UnknownHostException are both IOExceptions, so these checks
        // must come before the IOException check below, or they would all become CancelException.
        if (e instanceof SocketTimeoutException) {
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        }

        if (e instanceof UnknownHostException) {
            // getActiveNetworkInfo returns null when no network is active, which the test below
            // treats the same as disconnected.
            NetworkInfo info = ((ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // 网络已连接则视为服务器异常，否则为网络异常
            if (info != null && info.isConnected()) {
                return new ServerException(mApplication.getString(R.string.http_server_error), e);
            }
            return new NetworkException(mApplication.getString(R.string.http_network_error), e);
        }

        // Any other IOException, including the one OkHttp throws for a cancelled call, becomes a
        // CancelException with an empty message.
        if (e instanceof IOException) {
            return new CancelException("", e);
        }

        // Everything else is wrapped, keeping the original message and cause.
        return new HttpException(e.getMessage(), e);
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycleOwner, Response response, Type type) throws Exception {
        // The raw Response is handed back before the status check, so callers asking for it also
        // receive non-2xx responses and must close it themselves.
        if (Response.class.equals(type)) {
            return response;
        }

        // isSuccessful means a code from 200 to 299; e.g. a 404 with message Not Found throws a
        // ResponseException whose text is the http_response_error string followed by
        // ，responseCode：404，message：Not Found.
        if (!response.isSuccessful()) {
            throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，" +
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

        // The stream is returned unread; the caller consumes and closes it.
        if (InputStream.class.equals(type)) {
            return body.byteStream();
        }

        String result;
        try {
            // string() reads the whole body into memory and consumes it, so every branch below
            // works on this copy and the body cannot be read again.
            result = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        HttpLog.print(result);

        // 返回字符串，直接返回
        if (String.class.equals(type)) {
            return result;
        }

        // 返回 Json 对象
        if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(result);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        // 返回 Json 数组
        if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(result);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        try {
            // Parses with the shared Gson instance; the TokenException and ResultException thrown
            // below are not JsonSyntaxException, so they leave this try unchanged rather than
            // becoming DataException.
            Object data = GsonFactory.getSingletonGson().fromJson(result, type);

            // For example, code 0 returns the whole envelope, code 1001 throws TokenException, and
            // code 5 with msg x throws ResultException carrying x and the envelope.
            if (data instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) data;

                // 自定义的请求成功码
                if (baseResponse.getCode() == 0) {

                    return data;
                }
                // 账号异常
                if (baseResponse.getCode() == 1001) {
                    throw new TokenException(mApplication.getString(R.string.http_account_error));

                } else {
                    // 服务端返回的错误信息
                    throw new ResultException(baseResponse.getMsg(),baseResponse);
                }
            }
            // Types other than BaseResponse skip the code check and are returned as parsed.
            return data;

        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
    }
}
