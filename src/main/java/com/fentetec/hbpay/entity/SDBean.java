/*
 * Holds a reply of code and message around a body with wrntFee, wrntProfitRatio and a list of key
 * and value pairs in FeeTypeListBean.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class SDBean {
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
        private String wrntFee;
        private String wrntProfitRatio;
        /**
         * Nothing here indexes feeTypeList by proTypeKey or rejects repeated keys, so a lookup by
         * key must decide which match to use.
         */
        private List<FeeTypeListBean> feeTypeList;

        public String getWrntFee() {
            return wrntFee;
        }

        public String getWrntProfitRatio() {
            return wrntProfitRatio;
        }

        public List<FeeTypeListBean> getFeeTypeList() {
            return feeTypeList;
        }

        public static class FeeTypeListBean {
            private String proTypeKey;
            private String proTypeValue;

            public String getProTypeKey() {
                return proTypeKey;
            }

            public String getProTypeValue() {
                return proTypeValue;
            }
        }
    }
}
