/*
 * Holds a code, a message and a list of merchant entries, each with mercNum, mercName,
 * creationdate and a numeric id. Nothing here assigns these fields, so they are filled only
 * reflectively.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AgentOutBean {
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
        private String mercNum;
        private String mercName;
        private String creationdate;
        /**
         * Declared as a long primitive, so a missing value reads as 0 rather than null, unlike the
         * string fields beside it.
         */
        private long id;

        public String getMercNum() {
            return mercNum;
        }

        public String getMercName() {
            return mercName;
        }

        public String getCreationdate() {
            return creationdate;
        }

        public long getId() {
            return id;
        }
    }
}
