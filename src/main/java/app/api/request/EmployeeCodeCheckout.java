/*
 * Carries a verification code and a phone number for the employee code checkout path; each setter
 * returns this for chaining.
 */
package app.api.request;

import app.core.http.api.ApiRequest;

/**
 * 验证码验证入参
 */
public final class EmployeeCodeCheckout implements ApiRequest {
    /**
     * 验证码
     */
    private String code;
    /**
     * 手机号
     */
    private String phone;


    public EmployeeCodeCheckout setCode(String code) {
        this.code = code;
        return this;
    }

    public EmployeeCodeCheckout setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * The path has no leading slash.
     */
    @Override
    public String getPath() {
        return "employee/code/checkout";
    }
}
