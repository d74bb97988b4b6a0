/*
 * Write-only request with an agent number, oPassWord and nPassWord; the setters setoPassWord and
 * setnPassWord keep the lower-case letter after set.
 */
package com.fentetec.hbpay.entity;

public class UpdatePwdRequestDTO {
    private String agentNum;
    private String oPassWord;
    private String nPassWord;

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setoPassWord(String oPassWord) {
        this.oPassWord = oPassWord;
    }

    public void setnPassWord(String nPassWord) {
        this.nPassWord = nPassWord;
    }
}
