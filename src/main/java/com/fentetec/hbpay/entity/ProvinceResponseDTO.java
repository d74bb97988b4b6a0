/*
 * Pairs a province code with its name, read-only, null unless set by reflection.
 */
package com.fentetec.hbpay.entity;

public class ProvinceResponseDTO {
    private String provinceCode;
    private String provinceName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
