/*
 * Wraps a payload with an optional code; the one-argument constructor leaves code null.
 */
package com.fentetec.hbpay.entity;

public class BaseRequestBean<T> {
    private String code;
    private T request;

    public BaseRequestBean(T request) {
        this.request = request;
    }

    public BaseRequestBean(String code, T request) {
        this.code = code;
        this.request = request;
    }
}
