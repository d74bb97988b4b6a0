/*
 * Carries a bank card reply as an id and a cardno, both read-only strings.
 */
package com.fentetec.hbpay.entity;

public class BankCardResponseDTO {
    private String id;
    private String cardno;

    public String getId() {
        return id;
    }

    public String getCardno() {
        return cardno;
    }
}
