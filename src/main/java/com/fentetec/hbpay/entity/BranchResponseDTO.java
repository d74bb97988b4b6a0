/*
 * Holds a branch name and its alliedBankCode, both read-only strings left null unless set
 * reflectively.
 */
package com.fentetec.hbpay.entity;

public class BranchResponseDTO {
    private String name;
    private String alliedBankCode;

    public String getName() {
        return name;
    }

    public String getAlliedBankCode() {
        return alliedBankCode;
    }
}
