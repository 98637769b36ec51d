/*
 * Request for the employee call list, holding a message ID and JSON parameters that chained
 * setters fill before the request is used with the endpoint from getPath.
 */
package app.api.request;

import app.core.http.api.ApiRequest;
import org.json.JSONObject;

/**
 * 员工呼叫列表入参
 */
public final class EmployeeServiceCheckList implements ApiRequest {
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

    public EmployeeServiceCheckList setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    /**
     * Keeps the caller's JSONObject reference, not a copy.
     */
    public EmployeeServiceCheckList setParameter(JSONObject parameter) {
        this.parameter = parameter;
        return this;
    }

    @Override
    public String getPath() {
        return "employee/serviceCheckList";
    }
}
