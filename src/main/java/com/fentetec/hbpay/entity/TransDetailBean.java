/*
 * Carries a code, a message and a body with a summed amount, a summed count and a list of rows,
 * each a name, a number, an amount and a count.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class TransDetailBean {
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
        private String transSumAmount;
        private String transSumCount;
        /**
         * Every figure is a string, and the sums are read from the reply, not computed from list,
         * so a caller adding rows must parse each transAmount and transCount.
         */
        private List<ListBean> list;

        public String getTransSumAmount() {
            return transSumAmount;
        }

        public String getTransSumCount() {
            return transSumCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String num;
            private String transAmount;
            private String transCount;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getTransCount() {
                return transCount;
            }
        }
    }
}
