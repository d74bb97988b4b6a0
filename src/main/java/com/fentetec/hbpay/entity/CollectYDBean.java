/*
 * Decodes a reply whose response carries movePayFee, a list of fee strings. There are getters
 * only, so callers must handle a null response or a null list when keys are absent.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class CollectYDBean {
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

    public static class ResponseBean {
        private List<String> movePayFee;

        public List<String> getMovePayFee() {
            return movePayFee;
        }
    }
}
