/*
 * Carries a profit reply: code and message around a body with summed profit and transaction
 * amounts, plus a list of rows with amounts, counts and send dates. Every value is a string, so
 * any sum or comparison needs parsing by the caller, and a missing entry reads as null.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ProfitBean {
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
        private String profitSumAmount;
        private String transSumAmount;
        /**
         * The totals are not computed from this list here, and the list may be null, so check it
         * before iterating.
         */
        private List<ListBean> list;

        public String getProfitSumAmount() {
            return profitSumAmount;
        }

        public String getTransSumAmount() {
            return transSumAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String transAmount;
            private String count;
            private String profitAmount;
            private String senddate;

            public String getTransAmount() {
                return transAmount;
            }

            public String getCount() {
                return count;
            }

            public String getProfitAmount() {
                return profitAmount;
            }

            public String getSenddate() {
                return senddate;
            }
        }
    }
}
