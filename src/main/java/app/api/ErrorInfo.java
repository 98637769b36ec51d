/*
 * Holds an error's code, message and message id, all as strings; each setter returns this, so
 * values chain, e.g. new ErrorInfo().setCode(c).setMessage(m).
 */
package app.api;

/**
 *    desc   : 用于接收错误信息
 */
public final class ErrorInfo {

    private String code;

    private String message;

    private String messageId;


    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public ErrorInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public ErrorInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public ErrorInfo setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

}
