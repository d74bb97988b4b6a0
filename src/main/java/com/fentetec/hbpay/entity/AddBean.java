/*
 * Holds a reply about merchants with a terminal: code, msg and a response1 list. Each
 * Response1Bean joins the merchant's name, number and owning agent number, the corporation name
 * and phone, and the device's number, vendor name and model. All values are strings with getters
 * only.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AddBean {
    private String code;
    private String msg;
    private List<Response1Bean> response1;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Response1Bean> getResponse1() {
        return response1;
    }

    /**
     * Not the same type as ActiveBean.Response1Bean despite the shared name; the two are separate
     * nested classes with different fields.
     */
    public static class Response1Bean {
        private String mercName;
        private String mercNum;
        private String agentNum;
        private String corporationName;
        private String corporationPhone;
        private String posNum;
        private String posVendorName;
        private String posModel;

        public String getMercName() {
            return mercName;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getAgentNum() {
            return agentNum;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public String getCorporationPhone() {
            return corporationPhone;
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
    }
}
