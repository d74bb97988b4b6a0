/*
 * Holds a code, a message and one response whose agent and merc lists both use
 * MinusProfitBean.ResponseBean, so each entry in either list carries the same four name and number
 * strings.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ManageAgentMinusBean {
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
         * Kept as a String and never parsed here, so any test on it compares text.
         */
        private String isDebtFee;
        private List<MinusProfitBean.ResponseBean> agent;
        private List<MinusProfitBean.ResponseBean> merc;

        public String getIsDebtFee() {
            return isDebtFee;
        }

        public List<MinusProfitBean.ResponseBean> getAgent() {
            return agent;
        }

        public List<MinusProfitBean.ResponseBean> getMerc() {
            return merc;
        }
    }
}
