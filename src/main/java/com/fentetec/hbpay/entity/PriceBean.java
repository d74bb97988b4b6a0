/*
 * Holds a code, a message and one response of six read-only String figures: activateTotal,
 * cashStandard, cashBackM, cashBackT, withdrawal and withdrawalT.
 */
package com.fentetec.hbpay.entity;

public class PriceBean {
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
     * Nothing here parses or checks these figures, so a caller doing arithmetic must convert each
     * one and handle null for any missing value.
     */
    public static class ResponseBean {
        private String activateTotal;
        private String cashStandard;
        private String cashBackM;
        private String cashBackT;
        private String withdrawal;
        private String withdrawalT;

        public String getActivateTotal() {
            return activateTotal;
        }

        public String getCashStandard() {
            return cashStandard;
        }

        public String getCashBackM() {
            return cashBackM;
        }

        public String getCashBackT() {
            return cashBackT;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public String getWithdrawalT() {
            return withdrawalT;
        }
    }
}
