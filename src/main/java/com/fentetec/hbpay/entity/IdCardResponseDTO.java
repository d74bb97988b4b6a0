/*
 * Read-only holder for id, cardno, name and valid_period; the validity period stays a raw string
 * and no date parsing is done.
 */
package com.fentetec.hbpay.entity;

public class IdCardResponseDTO {
    private String id;
    private String cardno;
    private String name;
    private String valid_period;

    public String getId() {
        return id;
    }

    public String getCardno() {
        return cardno;
    }

    public String getName() {
        return name;
    }

    public String getValid_period() {
        return valid_period;
    }
}
