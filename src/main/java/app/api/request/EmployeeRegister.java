/*
 * Registration request for service staff, holding a message ID and a JSON parameter object that
 * chained setters fill before use.
 */
package app.api.request;

import app.core.http.api.ApiRequest;
import org.json.JSONObject;

/**
 * 服务人员注册入参
 */
public final class EmployeeRegister implements ApiRequest {
    /**
     * 消息ID
     */
    private String messageId;
    /**
     * 参数
     */
    private JSONObject parameter;

    public String getMessageId() {
        return messageId;
    }

    public JSONObject getParameter() {
        return parameter;
    }

    public EmployeeRegister setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    /**
     * Stores the reference; null is accepted.
     */
    public EmployeeRegister setParameter(JSONObject parameter) {
        this.parameter = parameter;
        return this;
    }

    /**
     * Differs from EmployeeRegisterForm only in the path it returns.
     */
    @Override
    public String getPath() {
        return "employee/register";
    }
}
