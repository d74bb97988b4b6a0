/*
 * Holds a list of fee rows, each naming a type and fee type with debit, credit, profit_radio and
 * T0 values plus a list of activity name and profit pairs. ResponseBean and ActivityListBean
 * implement Serializable, so a row can go through Java serialization with its activities; the
 * outer class does not.
 */
package com.fentetec.hbpay.entity;

import java.io.Serializable;
import java.util.List;

public class SuperiorAgentFee {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean implements Serializable {
        private String typeName;
        private String feeType;
        private String debitCardFee;
        private String debitCardFixed;
        private String creditCardFee;
        private String profit_radio;
        private String T0MinFee;
        private String T0SingleMinFee;
        /**
         * For a row to serialize, activityList must hold a Serializable list class, since the List
         * interface itself does not extend Serializable.
         */
        private List<ActivityListBean> activityList;

        public String getTypeName() {
            return typeName;
        }

        public String getFeeType() {
            return feeType;
        }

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

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        /**
         * Each activity's profit is a string, not a number.
         */
        public static class ActivityListBean implements Serializable {
            private String name;
            private String profit;

            public String getName() {
                return name;
            }

            public String getProfit() {
                return profit;
            }
        }
    }
}
