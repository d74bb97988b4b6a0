/*
 * Holds a reply listing agents by number and name, along with code and msg. Unlike the other beans
 * in this package shown here, its ResponseBean has setters, so entries can be built or changed in
 * the app, not just read.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AgentAllBean {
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
        private String agentNum;
        private String agentName;

        public String getAgentNum() {
            return agentNum;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }
    }
}
