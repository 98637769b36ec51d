package app.glide.okhttp;

import b.b.i0;

import c.b.a.s.j;
import c.b.a.s.q.n;
import c.b.a.s.q.o;
import c.b.a.s.q.r;

import java.io.InputStream;

import okhttp3.Call;

/**
 * 加载网络图片数据
 */
public final class OkHttpUrlLoader implements n<c.b.a.s.q.g_2, InputStream> {

    private final Call.Factory client;

    private OkHttpUrlLoader(@i0 Call.Factory client) {
        this.client = client;
    }

    @Override
    public n.a_2<InputStream> a(@i0 c.b.a.s.q.g_2 model, int width, int height, @i0 j options) {
        return new n.a_2<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean b(@i0 c.b.a.s.q.g_2 glideUrl) {
        return true;
    }

    /**
     * 工厂类
     */
    public static class Factory implements o<c.b.a.s.q.g_2, InputStream> {
        private final Call.Factory client;

        public Factory(@i0 Call.Factory client) {
            this.client = client;
        }

        @i0
        @Override
        public n<c.b.a.s.q.g_2, InputStream> b(@i0 r multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void c() {
        }
    }
}
