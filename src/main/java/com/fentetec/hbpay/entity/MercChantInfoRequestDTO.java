/*
 * Request holding a merchant number and an agent number, both set-only Strings with no validation.
 */
package com.fentetec.hbpay.entity;

public class MercChantInfoRequestDTO {
    private String mercNum;
    private String agentNum;

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }
}
