/*
 * Grade request on the entertainment side, with a message string and a JSON parameter object set
 * by chained setters.
 */
package app.api.request;

import app.core.http.api.ApiRequest;
import org.json.JSONObject;

/**
 * 娱乐等级接口入参
 */
public final class EntertainmentGrade implements ApiRequest {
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
     * The field is message, as in EmployeeGrade, not the messageId used by most requests in this
     * package.
     */
    public EntertainmentGrade setMessage(String message) {
        this.message = message;
        return this;
    }

    public EntertainmentGrade setParameter(JSONObject parameter) {
        this.parameter = parameter;
        return this;
    }

    @Override
    public String getPath() {
        return "entertainment/DengJi";
    }
}
