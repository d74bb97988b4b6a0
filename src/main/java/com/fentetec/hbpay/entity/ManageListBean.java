/*
 * Holds a code, a message and a list of merchant summaries, each with a number, id, short name,
 * parent number, phone and type as Strings.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ManageListBean {
    private String code;
    private String msg;
    /**
     * Nothing initialises this field, so it is null rather than empty when no list was filled in.
     */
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
        private String mercId;
        private String shortName;
        private String parentNum;
        private String phone;
        private String mercType;

        public String getMercNum() {
            return mercNum;
        }

        /**
         * The only setter on the entry type, so mercNum is the one field a caller can overwrite
         * after the list is read.
         */
        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getMercId() {
            return mercId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getParentNum() {
            return parentNum;
        }

        public String getPhone() {
            return phone;
        }

        public String getMercType() {
            return mercType;
        }
    }
}
