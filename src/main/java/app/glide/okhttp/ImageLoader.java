/*
 * Hands out GlideRequests from one retriever shared by the whole process. The retriever is built
 * once when the class loads, with GlideRequests::new as its factory.
 */
package app.glide.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Entry point of image loading, used like Glide's generated GlideApp
 */
public final class ImageLoader {

    /** Glide's retriever, building GlideRequests instead of plain RequestManagers */
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever(GlideRequests::new);

    private ImageLoader() {
    }

    /**
     * Requests bound to the lifecycle of the given context (an activity's own when it is a FragmentActivity)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds because RETRIEVER's factory only ever builds GlideRequests.
        return (GlideRequests) RETRIEVER.get(context);
    }
}
