package app.glide.okhttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.b.i0;
import b.b.j;
import b.b.j0;
import b.b.m0;

import c.b.a.n;
import c.b.a.t.l;
import c.b.a.t.q;
import c.b.a.w.h;
import c.b.a.w.i;

import java.io.File;
import java.net.URL;

public class GlideRequests extends n {

    public GlideRequests(@i0 c.b.a.c_2 glide, @i0 l lifecycle, @i0 q treeNode, @i0 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a0(@i0 i requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.a0(requestOptions);
        } else {
            super.a0(new GlideOptions().b(requestOptions));
        }
    }

    @i0
    @Override
    public GlideRequests u(h<Object> requestListener) {
        return (GlideRequests) super.u(requestListener);
    }

    @i0
    @Override
    public synchronized GlideRequests v(@i0 i requestOptions) {
        return (GlideRequests) super.v(requestOptions);
    }

    @i0
    @Override
    @j
    public <ResourceType> GlideRequest<ResourceType> w(@i0 Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @i0
    @Override
    @j
    public GlideRequest<Bitmap> x() {
        return (GlideRequest<Bitmap>) super.x();
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> y() {
        return (GlideRequest<Drawable>) super.y();
    }

    @i0
    @Override
    @j
    public GlideRequest<File> z() {
        return (GlideRequest<File>) super.z();
    }

    @i0
    @Override
    @j
    public GlideRequest<c.b.a.s.r.h.c_2> A() {
        return (GlideRequest<c.b.a.s.r.h.c_2>) super.A();
    }

    @i0
    @Override
    @j
    public GlideRequest<File> D(@j0 Object model) {
        return (GlideRequest<File>) super.D(model);
    }

    @i0
    @Override
    @j
    public GlideRequest<File> E() {
        return (GlideRequest<File>) super.E();
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> q(@j0 Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.q(bitmap);
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> p(@j0 Drawable drawable) {
        return (GlideRequest<Drawable>) super.p(drawable);
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> h(@j0 Uri uri) {
        return (GlideRequest<Drawable>) super.h(uri);
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> j(@j0 File file) {
        return (GlideRequest<Drawable>) super.j(file);
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> k(@j0 @m0 @b.b.q Integer resourceId) {
        return (GlideRequest<Drawable>) super.k(resourceId);
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> d(@j0 Object model) {
        return (GlideRequest<Drawable>) super.d(model);
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> t(@j0 String string) {
        return (GlideRequest<Drawable>) super.t(string);
    }

    @Deprecated
    @j
    @Override
    public GlideRequest<Drawable> a(@j0 URL url) {
        return (GlideRequest<Drawable>) super.a(url);
    }

    @i0
    @Override
    @j
    public GlideRequest<Drawable> i(@j0 byte[] bytes) {
        return (GlideRequest<Drawable>) super.i(bytes);
    }

    @i0
    @Override
    public synchronized GlideRequests Y(@i0 i requestOptions) {
        return (GlideRequests) super.Y(requestOptions);
    }
}
