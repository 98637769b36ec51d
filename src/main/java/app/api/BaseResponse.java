/*
 * Generic server envelope of int code, typed data and message; ApiErrorHandler treats code 0 as
 * success and 1001 as an account error.
 */
package app.api;

public class BaseResponse<T> {
    private int code;

    private T data;

    private String msg;


    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
