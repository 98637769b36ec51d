/*
 * Request for editing employee info, carrying a message ID and JSON parameters set through chained
 * setters.
 */
package app.api.request;

import app.core.http.api.ApiRequest;
import org.json.JSONObject;

/**
 * 员工信息修改
 */
public class EmployeeInfoEdit implements ApiRequest {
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

    /**
     * Returns this for chaining.
     */
    public EmployeeInfoEdit setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public EmployeeInfoEdit setParameter(JSONObject parameter) {
        this.parameter = parameter;
        return this;
    }

    /**
     * The class is not final, so a subclass may override this path.
     */
    @Override
    public String getPath() {
        return "employee/infoEdit";
    }
}
