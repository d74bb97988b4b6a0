/*
 * Holds a code, a message and one body of transaction figures: an overall sum and count, then a
 * count and amount for agents and for merchants.
 */
package com.fentetec.hbpay.entity;

public class TransAgentBean {
    private String code;
    private String msg;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * The overall values are separate strings; nothing here checks that they equal the agent
         * and merchant parts added together.
         */
        private String transSumAmount;
        private String transCount;
        private String agentTransCount;
        private String agentTransAmount;
        private String mercTransCount;
        private String mercTransAmount;

        public String getTransSumAmount() {
            return transSumAmount;
        }

        public String getTransCount() {
            return transCount;
        }

        public String getAgentTransCount() {
            return agentTransCount;
        }

        public String getAgentTransAmount() {
            return agentTransAmount;
        }

        public String getMercTransCount() {
            return mercTransCount;
        }

        public String getMercTransAmount() {
            return mercTransAmount;
        }
    }
}
