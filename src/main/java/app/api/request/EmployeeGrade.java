/*
 * Request for the employee grade path, holding a message string and a JSON parameter object set
 * through chained setters.
 */
package app.api.request;

import app.core.http.api.ApiRequest;
import org.json.JSONObject;

/**
 * 员工等级接口入参
 */
public final class EmployeeGrade implements ApiRequest {
    /**
     * 消息
     */
    private String message;
    /**
     * {} 参数JSON
     */
    private JSONObject parameter;

    public String getMessage() {
        return message;
    }

    public JSONObject getParameter() {
        return parameter;
    }

    /**
     * Code that fills this request must call setMessage, since the class has no messageId field.
     */
    public EmployeeGrade setMessage(String message) {
        this.message = message;
        return this;
    }

    public EmployeeGrade setParameter(JSONObject parameter) {
        this.parameter = parameter;
        return this;
    }

    @Override
    public String getPath() {
        return "employee/DengJi";
    }
}
