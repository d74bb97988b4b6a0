/*
 * Carries a code, a message and a list of rows pairing a terminal number with a merchant's name
 * and number, a creation time and a status.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ReboundDetailBean {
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
        private String posNum;
        private String mercName;
        private String mercNum;
        /**
         * createTime and status stay raw strings; formatting or matching them is left to the
         * caller.
         */
        private String createTime;
        private String status;

        public String getPosNum() {
            return posNum;
        }

        public String getMercName() {
            return mercName;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
