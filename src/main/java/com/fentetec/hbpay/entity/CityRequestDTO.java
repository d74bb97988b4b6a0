/*
 * Request body with setters only, carrying provinceCode and citynum; having no getters, it is read
 * only by reflective serialization.
 */
package com.fentetec.hbpay.entity;

public class CityRequestDTO {
    private String provinceCode;
    private String citynum;

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCitynum(String citynum) {
        this.citynum = citynum;
    }
}
