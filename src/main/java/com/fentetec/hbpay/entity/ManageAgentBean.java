/*
 * Decodes a reply with code, msg and a list of POS rows. Each row is a flat set of strings: POS
 * numbers, mold, origin, vendor and model, event and child event names, merchant number, status,
 * amount and an end time. Every field is read-only, so rows come only from reflective mapping and
 * stay as received.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ManageAgentBean {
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
        private String posMold;
        private String status;
        /**
         * transAmount is text, so any sum needs parsing; it is null when the key was absent or
         * null.
         */
        private String transAmount;
        /**
         * endTime is a raw string; no date parsing or time zone is applied here.
         */
        private String endTime;
        private String posVendorName;
        private String posModel;
        private String posNum;
        private String eventName;
        private String childEventName;
        private String posOrigin;
        private String mercNum;
        private String posbNum;
        /**
         * eventNum sits beside eventName, but childEventName has no matching number field in this
         * row.
         */
        private String eventNum;

        public String getPosMold() {
            return posMold;
        }

        public String getStatus() {
            return status;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPosVendorName() {
            return posVendorName;
        }

        public String getPosModel() {
            return posModel;
        }

        public String getPosNum() {
            return posNum;
        }

        public String getEventName() {
            return eventName;
        }

        public String getChildEventName() {
            return childEventName;
        }

        public String getPosOrigin() {
            return posOrigin;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getPosbNum() {
            return posbNum;
        }

        public String getEventNum() {
            return eventNum;
        }
    }
}
