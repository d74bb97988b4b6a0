/*
 * Data-only reply bean: its fields have getters and no setters, so values are filled from outside,
 * and each response entry pairs a transaction type with its amount.
 */
package com.fentetec.hbpay.fragment;

import java.util.List;

/**
 * Reply of datamanager/transProportionChart: the amount of each transaction type.
 */
public class PieBean {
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
        private String transType;
        /**
         * The amount is kept as text rather than a number, so callers that chart or sum it must
         * parse it first.
         */
        private String transAmount;

        public String getTransType() {
            return transType;
        }

        public String getTransAmount() {
            return transAmount;
        }
    }
}
