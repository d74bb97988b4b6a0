/*
 * Holds a code, a message and one body with counts of actives, merchants and agents plus profit
 * and amount.
 */
package com.fentetec.hbpay.entity;

public class TeamBean {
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
         * The counts are strings rather than ints, so showing them needs no conversion but adding
         * or comparing them does, and an absent one reads null.
         */
        private String activeCount;
        private String merchantCount;
        private String agentCount;
        private String profit;
        private String amount;

        public String getActiveCount() {
            return activeCount;
        }

        public String getMerchantCount() {
            return merchantCount;
        }

        public String getAgentCount() {
            return agentCount;
        }

        public String getProfit() {
            return profit;
        }

        public String getAmount() {
            return amount;
        }
    }
}
