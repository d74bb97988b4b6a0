/*
 * Write-only request holding an agent number and the isNew string flag.
 */
package com.fentetec.hbpay.entity;

public class ShareUploadBean {
    private String agentNum;
    private String isNew;

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
}
