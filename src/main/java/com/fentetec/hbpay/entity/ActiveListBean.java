/*
 * Holds a reply of key/value string pairs along with code and msg. Each ResponseBean carries one
 * pair, and the class only reads its values, never sets them.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ActiveListBean {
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
        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }
}
