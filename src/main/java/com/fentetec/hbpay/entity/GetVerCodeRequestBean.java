/*
 * Outer request holding a code and a nested GetVerCodeRequestChildBean; under field-name mapping
 * the child nests under the key request.
 */
package com.fentetec.hbpay.entity;

public class GetVerCodeRequestBean {
    private String code;
    private GetVerCodeRequestChildBean request;

    public void setCode(String code) {
        this.code = code;
    }

    public void setRequest(GetVerCodeRequestChildBean request) {
        this.request = request;
    }
}
