/*
 * Read-only pair of mcccode and jylb strings.
 */
package com.fentetec.hbpay.entity;

public class IndustryNumResponseDTO {
    private String mcccode;
    private String jylb;

    public String getMcccode() {
        return mcccode;
    }

    public String getJylb() {
        return jylb;
    }
}
