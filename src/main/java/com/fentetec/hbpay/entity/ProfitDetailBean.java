/*
 * Wraps a reply of code, message and a body holding moneySum and a list of money and send-date
 * rows; every getter returns the raw field, null if never set.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ProfitDetailBean {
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
        private String moneySum;
        /**
         * moneySum is kept apart from list and is not recomputed from its rows here.
         */
        private List<ListBean> list;

        public String getMoneySum() {
            return moneySum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String money;
            private String senddate;

            public String getMoney() {
                return money;
            }

            public String getSenddate() {
                return senddate;
            }
        }
    }
}
