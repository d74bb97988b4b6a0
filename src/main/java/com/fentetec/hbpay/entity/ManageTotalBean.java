/*
 * Holds a code, a message and one response of five figures, all kept as Strings; there are getters
 * only, so the fields can be filled only through reflection.
 */
package com.fentetec.hbpay.entity;

public class ManageTotalBean {
    private String code;
    private String msg;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * None of these values is parsed here; a caller summing or comparing them must convert each
     * first, and a missing one reads as null.
     */
    public static class ResponseBean {
        private String addMercForDay;
        private String totalMerc;
        private String other;
        private String oneYard;
        private String stand;

        public String getAddMercForDay() {
            return addMercForDay;
        }

        public String getTotalMerc() {
            return totalMerc;
        }

        public String getOther() {
            return other;
        }

        public String getOneYard() {
            return oneYard;
        }

        public String getStand() {
            return stand;
        }
    }
}
