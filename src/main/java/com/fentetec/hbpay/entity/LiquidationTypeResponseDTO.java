/*
 * Read-only key and value pair, both strings, filled reflectively.
 */
package com.fentetec.hbpay.entity;

public class LiquidationTypeResponseDTO {
    private String value;
    private String key;

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
