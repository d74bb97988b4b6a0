/*
 * Holds a reply whose response is a list, not a single object, of terminal rows: origin, vendor,
 * model, two terminal numbers, mold, merchant, event with child event, status, end time and agent.
 * Code and message sit beside that list, and every getter returns its field unchanged.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ReboundBean {
    private String code;
    private String msg;
    /**
     * A null list means no response entries were set, so code that iterates it must check first.
     */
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
        private String posOrigin;
        private String posVendorName;
        private String posModel;
        private String posNum;
        private String posbNum;
        private String posMold;
        private String mercNum;
        private String eventNum;
        private String eventName;
        private String childEventName;
        /**
         * status and endTime are plain strings, so no enum or date parsing happens here and any
         * comparison is textual unless the caller converts them.
         */
        private String status;
        private String endTime;
        private String agentName;

        public String getPosOrigin() {
            return posOrigin;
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

        public String getPosbNum() {
            return posbNum;
        }

        public String getPosMold() {
            return posMold;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getEventNum() {
            return eventNum;
        }

        public String getEventName() {
            return eventName;
        }

        public String getChildEventName() {
            return childEventName;
        }

        public String getStatus() {
            return status;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAgentName() {
            return agentName;
        }
    }
}
