package app.glide.okhttp;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options of GlideRequests, written like Glide's generated ones
 */
public final class GlideOptions extends RequestOptions {
}
