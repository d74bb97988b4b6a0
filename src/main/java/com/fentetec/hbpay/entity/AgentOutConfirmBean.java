/*
 * Holds a code, a message and a list of merchant entries, each with mercNum, shortName and mercId
 * as read-only strings.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AgentOutConfirmBean {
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
        private String shortName;
        /**
         * Declared as a string, whereas AgentOutBean carries its id as a long, so the two cannot
         * be compared without conversion.
         */
        private String mercId;

        public String getMercNum() {
            return mercNum;
        }

        public String getShortName() {
            return shortName;
        }

        public String getMercId() {
            return mercId;
        }
    }
}
