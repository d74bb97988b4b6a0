/*
 * Exposes only a list of fee rows, with no code or message field, each row giving debit card fee
 * and fixed part, credit card fee, profit_radio and two T0 minimum values.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class SearchAgentFeeResponseDTO {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String debitCardFee;
        private String debitCardFixed;
        private String creditCardFee;
        /**
         * All six values are strings, so rates must be parsed before any arithmetic, and an absent
         * one is null.
         */
        private String profit_radio;
        private String T0MinFee;
        private String T0SingleMinFee;

        public String getDebitCardFee() {
            return debitCardFee;
        }

        public String getDebitCardFixed() {
            return debitCardFixed;
        }

        public String getCreditCardFee() {
            return creditCardFee;
        }

        public String getProfit_radio() {
            return profit_radio;
        }

        public String getT0MinFee() {
            return T0MinFee;
        }

        public String getT0SingleMinFee() {
            return T0SingleMinFee;
        }
    }
}
