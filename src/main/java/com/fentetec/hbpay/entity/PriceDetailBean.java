/*
 * Holds a reply of code, message and a body whose list gives one agent per row with its own
 * activateTotal, beside the body's overall activateTotal and mercAc.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class PriceDetailBean {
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
        private String activateTotal;
        private String mercAc;
        /**
         * listSize is a separate int that is not derived from list, so the two can disagree, and
         * it reads 0 when never set.
         */
        private int listSize;
        private List<ListBean> list;

        public String getActivateTotal() {
            return activateTotal;
        }

        public String getMercAc() {
            return mercAc;
        }

        public int getListSize() {
            return listSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String agentNum;
            private String agentName;
            private String activateTotal;

            public String getAgentNum() {
                return agentNum;
            }

            /**
             * This is the only setter in PriceDetailBean, so agentNum is the one row value code
             * can change after the row is filled.
             */
            public void setAgentNum(String agentNum) {
                this.agentNum = agentNum;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getActivateTotal() {
                return activateTotal;
            }
        }
    }
}
