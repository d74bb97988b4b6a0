/*
 * Sends an action plus one bank card number; it has setters only, so its values are read
 * reflectively.
 */
package com.fentetec.hbpay.entity;

public class BankInformationRequestDTO {
    private String action;
    private String bankcardno;

    public void setAction(String action) {
        this.action = action;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }
}
