/*
 * Holds a code, a message and a list of entries pairing an event name with its event number, both
 * read-only Strings; the list is null if absent.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class NewOrderBean {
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
        private String eventName;
        private String eventNum;

        public String getEventName() {
            return eventName;
        }

        public String getEventNum() {
            return eventNum;
        }
    }
}
