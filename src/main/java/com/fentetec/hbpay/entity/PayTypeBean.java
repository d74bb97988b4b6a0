/*
 * Holds a code and a list of key and value pairs. The entries have setters, so a caller can re-key
 * or relabel an entry in place after reading it.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class PayTypeBean {
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * Nothing keeps keys unique; duplicate keys in the list are kept as given.
     */
    public static class ResponseBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
