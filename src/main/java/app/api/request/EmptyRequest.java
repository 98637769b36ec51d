/*
 * Request with no fields whose getPath returns an empty string.
 */
package app.api.request;

import app.core.http.api.ApiRequest;

/**
 * 空入参
 */
public final class EmptyRequest implements ApiRequest {

    @Override
    public String getPath() {
        return "";
    }
}
