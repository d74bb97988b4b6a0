/*
 * Read-only holder for a name and a cityCode, both kept as text.
 */
package com.fentetec.hbpay.entity;

public class CityResponseDTO {
    private String name;
    private String cityCode;

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }
}
