/*
 * Holds only a list of entries with a content string; unlike MessageBean it carries no code.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class NoticeBean {
    private List<ResponseBean> response;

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
