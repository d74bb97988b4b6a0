/*
 * Write-only request naming agentNum, toAgentNum and a list of terminal numbers; setPosNumList
 * stores the reference it is given rather than a copy.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class StockComfirmBean {
    private String agentNum;
    private String toAgentNum;
    private List<String> posNumList;

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setToAgentNum(String toAgentNum) {
        this.toAgentNum = toAgentNum;
    }

    public void setPosNumList(List<String> posNumList) {
        this.posNumList = posNumList;
    }
}
