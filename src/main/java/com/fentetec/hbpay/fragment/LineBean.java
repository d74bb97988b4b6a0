/*
 * Only the inner TransBean has setters, so callers can adjust single points. Dates and amounts
 * stay strings, so whoever draws them must parse the numbers.
 */
package com.fentetec.hbpay.fragment;

import java.util.List;

/**
 * Reply of datamanager/tradingTrendChart: daily amounts of the agent's and the merchants' trades.
 */
public class LineBean {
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

    /**
     * Either list is null if the reply leaves it out, so readers must check before iterating.
     */
    public static class ResponseBean {
        private List<TransBean> agentTrans;
        private List<TransBean> mercTrans;

        public List<TransBean> getAgentTrans() {
            return agentTrans;
        }

        public List<TransBean> getMercTrans() {
            return mercTrans;
        }

        public static class TransBean {
            private String selectDate;
            /**
             * The amount is kept as text exactly as received. No rounding or parsing happens here.
             */
            private String transAmount;

            public String getSelectDate() {
                return selectDate;
            }

            public void setSelectDate(String selectDate) {
                this.selectDate = selectDate;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }
        }
    }
}
