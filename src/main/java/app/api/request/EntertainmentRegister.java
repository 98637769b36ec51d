/*
 * Entertainment registration request with a message ID and a JSON parameter object filled by
 * chained setters.
 */
package app.api.request;

import app.core.http.api.ApiRequest;
import org.json.JSONObject;

/**
 * 娱乐注册入参
 */
public final class EntertainmentRegister implements ApiRequest {
    /**
     * 消息ID
     */
    private String messageId;
    /**
     * 参数JSON
     */
    private JSONObject parameter;

    public String getMessageId() {
        return messageId;
    }

    public JSONObject getParameter() {
        return parameter;
    }

    /**
     * Returns this so calls chain; fields stay null until set.
     */
    public EntertainmentRegister setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public EntertainmentRegister setParameter(JSONObject parameter) {
        this.parameter = parameter;
        return this;
    }

    /**
     * Same fields as EmployeeRegister; only the prefix of the path differs.
     */
    @Override
    public String getPath() {
        return "entertainment/register";
    }
}
