/*
 * Holds one agent's summary figures in a single ResponseBean, not a list, alongside code and msg.
 * The rate, standarded, activation, storaged, monAverage and totalMon values all come as strings,
 * so any arithmetic or comparison needs parsing first.
 */
package com.fentetec.hbpay.entity;

public class AgentDataBean {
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
        private String rate;
        private String standarded;
        private String activation;
        private String storaged;
        private String monAverage;
        private String totalMon;

        public String getRate() {
            return rate;
        }

        public String getStandarded() {
            return standarded;
        }

        public String getActivation() {
            return activation;
        }

        public String getStoraged() {
            return storaged;
        }

        public String getMonAverage() {
            return monAverage;
        }

        public String getTotalMon() {
            return totalMon;
        }
    }
}
