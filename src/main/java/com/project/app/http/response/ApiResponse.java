/*
 * A read-only holder for one parsed reply: with no setters, its fields are filled only by
 * reflective parsing such as Gson's and read back through the getters.
 */
package com.project.app.http.response;

/**
 * The server's reply: {@code {"code", "message", "data"}}; success is the code "200".
 */
public class ApiResponse {

    private String code;

    private String message;

    private Object data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** A JSON object arrives as a {@link com.google.gson.internal.LinkedTreeMap}. */
    public Object getData() {
        return data;
    }
}
