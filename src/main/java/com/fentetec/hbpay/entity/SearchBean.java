/*
 * Represents a reply whose response is a list of batches, each with a batchNum and a list of
 * transaction rows naming agent, merchant, card number, amount, transaction date, end date and
 * again a batchNum. Code and message sit beside the outer list.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class SearchBean {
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
        /**
         * The batch's batchNum and each row's batchNum are separate fields; nothing here checks
         * that they match.
         */
        private String batchNum;
        private List<ListBean> list;

        public String getBatchNum() {
            return batchNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String agentName;
            private String agentNum;
            private String mercName;
            private String mercNum;
            private String cardNo;
            /**
             * transAmount, transDate and endDate are strings, so sorting or totalling rows
             * requires parsing them first; null marks an absent value.
             */
            private String transAmount;
            private String transDate;
            private String endDate;
            private String batchNum;

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNum() {
                return agentNum;
            }

            public String getMercName() {
                return mercName;
            }

            public String getMercNum() {
                return mercNum;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getTransDate() {
                return transDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getBatchNum() {
                return batchNum;
            }
        }
    }
}
