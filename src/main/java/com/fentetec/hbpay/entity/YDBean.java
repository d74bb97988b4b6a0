/*
 * Carries a code, a message and a list of rows, each pairing a productType with an agentT1Fee
 * string.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class YDBean {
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
        private String productType;
        /**
         * agentT1Fee is not parsed here, so a blank or null value passes straight through to the
         * caller.
         */
        private String agentT1Fee;

        public String getProductType() {
            return productType;
        }

        public String getAgentT1Fee() {
            return agentT1Fee;
        }
    }
}
