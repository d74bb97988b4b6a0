/*
 * Wraps a code and a RegisterParamsBean as its request, write-only like the params it holds.
 */
package com.fentetec.hbpay.entity;

public class RegisterRequestBean {
    private String code;
    private RegisterParamsBean request;

    public void setCode(String code) {
        this.code = code;
    }

    public void setRequest(RegisterParamsBean request) {
        this.request = request;
    }
}
