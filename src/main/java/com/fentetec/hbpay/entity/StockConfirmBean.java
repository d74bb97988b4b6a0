/*
 * Despite a name close to StockComfirmBean, this is a reply shape: a code, a message and a list of
 * agent name and number pairs, read through getters only.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class StockConfirmBean {
    private String code;
    private String msg;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String agentName;
        private String agentNum;

        public String getAgentName() {
            return agentName;
        }

        public String getAgentNum() {
            return agentNum;
        }
    }
}
