/*
 * Inner request object holding only a mobile string.
 */
package com.fentetec.hbpay.entity;

public class GetVerCodeRequestChildBean {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
