/*
 * Holds a code and a list of entries that each carry only a content string; the list is null if
 * never filled.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class MessageBean {
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
