/*
 * Holds a list of entries, each with a creation time and money amount plus a withdraw time and
 * amount, all as Strings, with no code or message field.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class PayDetailBean {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * Times and amounts stay unparsed text here.
         */
        private String createTime;
        private String money;
        private String withdrawTime;
        private String withdrawAmount;

        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }
    }
}
