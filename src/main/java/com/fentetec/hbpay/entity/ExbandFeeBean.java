/*
 * Decodes a reply with code, msg and a list of fee rows, each giving eventnum, eventname and
 * several fee and ratio values as strings.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ExbandFeeBean {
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

    /**
     * Names here are all lower case, while PosFeeList in ManageAgentDetailUploadBean uses camel
     * case for similar names, so a field-name mapper does not match one to the other.
     */
    public static class ResponseBean {
        private String eventname;
        private String t1debitcardfee;
        private String t1debitcardfixed;
        private String t1creditcardfee;
        private String profitratio;
        private String t0fee;
        private String eventnum;

        public String getEventname() {
            return eventname;
        }

        public String getT1debitcardfee() {
            return t1debitcardfee;
        }

        /**
         * The only setter; it lets a caller overwrite a row's debit fee after the row is read.
         */
        public void setT1debitcardfee(String t1debitcardfee) {
            this.t1debitcardfee = t1debitcardfee;
        }

        public String getT1debitcardfixed() {
            return t1debitcardfixed;
        }

        public String getT1creditcardfee() {
            return t1creditcardfee;
        }

        public String getProfitratio() {
            return profitratio;
        }

        public String getT0fee() {
            return t0fee;
        }

        public String getEventnum() {
            return eventnum;
        }
    }
}
