/*
 * Holds a code, a message and a response with three lists of fee options and a single t0Fee
 * String.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class NewFeeBean {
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
        /**
         * getDebitCardFee and getdebitCardFee both return this same list object, so a change made
         * through one is seen through the other.
         */
        private List<String> debitCardFee;
        private List<String> debitCardFixed;
        private List<String> creditCardFee;
        private String t0Fee;

        public List<String> getDebitCardFee() {
            return debitCardFee;
        }

        public List<String> getDebitCardFixed() {
            return debitCardFixed;
        }

        public List<String> getCreditCardFee() {
            return creditCardFee;
        }

        public String getT0Fee() {
            return t0Fee;
        }

        /** The same list under the name some callers use. */
        public List<String> getdebitCardFee() {
            return debitCardFee;
        }
    }
}
