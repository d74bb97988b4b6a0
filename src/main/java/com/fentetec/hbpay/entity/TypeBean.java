/*
 * Carries a code, a message and a list of terminal models, each paired with its vendor number,
 * both as plain strings.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class TypeBean {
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
        private String posModel;
        /**
         * No vendor name is held, only posVendorNum.
         */
        private String posVendorNum;

        public String getPosModel() {
            return posModel;
        }

        public String getPosVendorNum() {
            return posVendorNum;
        }
    }
}
