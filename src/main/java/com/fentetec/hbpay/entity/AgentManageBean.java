/*
 * Holds a reply made of a code, a message and a list of agent entries, each with agentName,
 * agentNum and parentNum as strings. Nothing in these classes assigns a field, so every value
 * stays null unless set reflectively.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AgentManageBean {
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
        /**
         * Another agent's number, kept as text, with no check that it matches any agentNum in the
         * same list.
         */
        private String parentNum;

        public String getAgentName() {
            return agentName;
        }

        public String getAgentNum() {
            return agentNum;
        }

        public String getParentNum() {
            return parentNum;
        }
    }
}
