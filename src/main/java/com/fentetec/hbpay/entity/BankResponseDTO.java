/*
 * Pairs a bankname with its bankid; both are read-only strings set only reflectively.
 */
package com.fentetec.hbpay.entity;

public class BankResponseDTO {
    private String bankname;
    private String bankid;

    public String getBankname() {
        return bankname;
    }

    public String getBankid() {
        return bankid;
    }
}
