/*
 * Holds a code plus a list of entries that each carry only posNum; unlike most replies in this
 * package, it has no msg field.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AgentSnBean {
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String posNum;

        public String getPosNum() {
            return posNum;
        }
    }
}
