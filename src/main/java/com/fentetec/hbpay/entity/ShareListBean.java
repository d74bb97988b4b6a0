/*
 * Holds a code and a list of rows, each with only an imageUrl; it has no message field, unlike
 * most other reply classes here.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ShareListBean {
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
