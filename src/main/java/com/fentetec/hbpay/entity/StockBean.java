/*
 * Carries a code, a message and a list of stock rows with entry date, current agent name, terminal
 * number, vendor, model and event name.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class StockBean {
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
         * inDate is a raw string and is not parsed to a date here.
         */
        private String inDate;
        /**
         * The getter keeps the upper-case spelling, getAGENTNAMENOW, not a camel-case form.
         */
        private String AGENTNAMENOW;
        private String posNum;
        private String posVendorName;
        private String posModel;
        private String eventName;

        public String getInDate() {
            return inDate;
        }

        public String getAGENTNAMENOW() {
            return AGENTNAMENOW;
        }

        public String getPosNum() {
            return posNum;
        }

        public String getPosVendorName() {
            return posVendorName;
        }

        public String getPosModel() {
            return posModel;
        }

        public String getEventName() {
            return eventName;
        }
    }
}
