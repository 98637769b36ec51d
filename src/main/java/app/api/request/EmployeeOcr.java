/*
 * Holds a base64 image string and a recognition type for the employee OCR path; both are plain
 * strings set by chained setters.
 */
package app.api.request;

import app.core.http.api.ApiRequest;

/**
 * 员工 OCR 识别入参
 */
public final class EmployeeOcr implements ApiRequest {
    /**
     * base64 图片数据
     */
    private String base64;
    /**
     * 识别类型
     */
    private String type;

    public String getBase64() {
        return base64;
    }

    public String getType() {
        return type;
    }

    /**
     * The string is stored unchanged; no encoding or validation happens here.
     */
    public EmployeeOcr setBase64(String base64) {
        this.base64 = base64;
        return this;
    }

    public EmployeeOcr setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getPath() {
        return "employee/ocr";
    }
}
