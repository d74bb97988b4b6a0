/*
 * Request body with setters only, holding a single type string.
 */
package com.fentetec.hbpay.entity;

public class LiquidationTypeRequestDTO {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
