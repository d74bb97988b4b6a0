/*
 * Read-only holder pairing area with citycode, both as text.
 */
package com.fentetec.hbpay.entity;

public class CountyResponseBean {
    private String area;
    private String citycode;

    public String getArea() {
        return area;
    }

    public String getCitycode() {
        return citycode;
    }
}
