/*
 * Holds a code, a message and a single response object, not a list, describing one terminal with
 * cxPosDate, vendor, model, terminal number, posSingleNum, agent name, posMold, event name and use
 * status.
 */
package com.fentetec.hbpay.entity;

public class StockCancelBean {
    private String code;
    private String msg;
    /**
     * response is a single object, so code that reads it gets at most one terminal's fields and
     * must handle null when none was set.
     */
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
        private String cxPosDate;
        private String posVendorName;
        private String posModel;
        private String posNum;
        private String posSingleNum;
        /**
         * AGENTNAME keeps upper case, and its getter is getAGENTNAME.
         */
        private String AGENTNAME;
        private String posMold;
        private String eventName;
        private String useStatus;

        public String getCxPosDate() {
            return cxPosDate;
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

        public String getPosSingleNum() {
            return posSingleNum;
        }

        public String getAGENTNAME() {
            return AGENTNAME;
        }

        public String getPosMold() {
            return posMold;
        }

        public String getEventName() {
            return eventName;
        }

        public String getUseStatus() {
            return useStatus;
        }
    }
}
