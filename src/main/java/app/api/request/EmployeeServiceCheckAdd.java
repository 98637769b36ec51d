/*
 * Request for adding a service entry, with a message ID and JSON parameters set through chained
 * setters and the endpoint from getPath.
 */
package app.api.request;

import app.core.http.api.ApiRequest;
import org.json.JSONObject;

/**
 * 服务添加接口入参
 */
public class EmployeeServiceCheckAdd implements ApiRequest {
    /**
     * 消息ID
     */
    private String messageId;
    /**
     * {} 参数JSON
     */
    private JSONObject parameter;

    public String getMessageId() {
        return messageId;
    }

    public JSONObject getParameter() {
        return parameter;
    }

    public EmployeeServiceCheckAdd setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    /**
     * Returns this typed as EmployeeServiceCheckAdd; the class is not final and can be extended.
     */
    public EmployeeServiceCheckAdd setParameter(JSONObject parameter) {
        this.parameter = parameter;
        return this;
    }


    @Override
    public String getPath() {
        return "employee/serviceCheckAdd";
    }
}
