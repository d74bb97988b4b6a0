/*
 * Decodes a reply whose response gives balamtAmount, balamtCount and a list of rows with mercName,
 * balamt, mercNum and senddate. Two extra top-level fields, mercName and money, have setters, so a
 * caller can attach them to the reply after it is read.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class FailBean {
    private String code;
    private String msg;
    private ResponseBean response;
    /**
     * Separate from the mercName inside each list row; setting one never changes the other.
     */
    private String mercName;
    private String money;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public static class ResponseBean {
        /**
         * Totals and counts are strings, so callers must parse them; a missing value reads as
         * null.
         */
        private String balamtAmount;
        private String balamtCount;
        private List<ListBean> list;

        public String getBalamtAmount() {
            return balamtAmount;
        }

        public String getBalamtCount() {
            return balamtCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String mercName;
            private String balamt;
            private String mercNum;
            private String senddate;

            public String getMercName() {
                return mercName;
            }

            public String getBalamt() {
                return balamt;
            }

            public String getMercNum() {
                return mercNum;
            }

            public String getSenddate() {
                return senddate;
            }
        }
    }
}
