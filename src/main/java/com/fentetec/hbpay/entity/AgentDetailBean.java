/*
 * Holds a reply listing merchants, with code and msg. Each ResponseBean carries allotvalue,
 * merchant number and name, propertyName, posProperty, departmentName, posbNum and a numeric
 * merchant id, all with getters only.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AgentDetailBean {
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
        private String allotvalue;
        private String mercNum;
        private String mercName;
        private String propertyName;
        private String posProperty;
        private String departmentName;
        private String posbNum;
        /**
         * The only non-string field here. As a long, it defaults to 0 rather than null when never
         * set.
         */
        private long mercId;

        public String getAllotvalue() {
            return allotvalue;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getMercName() {
            return mercName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getPosProperty() {
            return posProperty;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getPosbNum() {
            return posbNum;
        }

        public long getMercId() {
            return mercId;
        }
    }
}
