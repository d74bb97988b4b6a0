/*
 * Wraps any payload under a single request field that only the constructor sets.
 */
package com.fentetec.hbpay.entity;

public class AgentRequestBean<T> {
    private T request;

    public AgentRequestBean(T request) {
        this.request = request;
    }
}
