/*
 * Builds a bank card request from six strings: action, idcardno, name, phone, bankcardno and
 * fourInfoFrom. It has setters only, so callers fill it and its values are read back only
 * reflectively.
 */
package com.fentetec.hbpay.entity;

public class BankCardRequestDTO {
    private String action;
    private String idcardno;
    private String name;
    private String phone;
    private String bankcardno;
    private String fourInfoFrom;

    public void setAction(String action) {
        this.action = action;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public void setFourInfoFrom(String fourInfoFrom) {
        this.fourInfoFrom = fourInfoFrom;
    }
}
