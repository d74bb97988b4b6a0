/*
 * Decodes a reply with code, msg and a list of entries, each pairing posVendorName with
 * posVendorNum. There are getters only, so entries are filled reflectively and read as text.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ChangShangBean {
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
        private String posVendorName;
        private String posVendorNum;

        public String getPosVendorName() {
            return posVendorName;
        }

        public String getPosVendorNum() {
            return posVendorNum;
        }
    }
}
