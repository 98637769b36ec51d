package app.glide.okhttp;

import b.b.i0;

import c.b.a.j;
import c.b.a.y.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp流获取器
 */
public final class OkHttpStreamFetcher implements c.b.a.s.o.d_2<InputStream>, Callback {

    private final Call.Factory client;
    private final c.b.a.s.q.g_2 glideUrl;

    private InputStream stream;
    private ResponseBody responseBody;
    private c.b.a.s.o.d_2.a_2<? super InputStream> callback;
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, c.b.a.s.q.g_2 glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    /**
     * 获取数据类型
     */
    @i0
    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    /**
     * 清理
     */
    @Override
    public void b() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    /**
     * 取消加载
     */
    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 获取数据来源
     */
    @i0
    @Override
    public c.b.a.s.a_2 e() {
        return c.b.a.s.a_2.REMOTE;
    }

    /**
     * 加载数据
     */
    @Override
    public void f(@i0 j priority, @i0 c.b.a.s.o.d_2.a_2<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.h());
        for (Map.Entry<String, String> entry : glideUrl.e().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        this.callback = callback;

        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(@i0 Call call, @i0 IOException e) {
        callback.c(e);
    }

    @Override
    public void onResponse(@i0 Call call, @i0 Response response) {
        responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength = l.d(responseBody).contentLength();
            stream = c.b.a.y.c_2.b(responseBody.byteStream(), contentLength);
            callback.d(stream);
        } else {
            callback.c(new c.b.a.s.e_2(response.message(), response.code()));
        }
    }
}
