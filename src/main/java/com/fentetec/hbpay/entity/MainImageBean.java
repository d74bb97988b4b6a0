/*
 * Decodes a reply with code, msg and a list of image entries, each carrying imageUrl, appType,
 * goalUrl and imageName. Only imageUrl and appType have setters, so a caller can rewrite those two
 * on an entry after it is read.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class MainImageBean {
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
        private String imageUrl;
        private String appType;
        private String goalUrl;
        private String imageName;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getGoalUrl() {
            return goalUrl;
        }

        /**
         * imageName and goalUrl have getters only and keep whatever the reply held.
         */
        public String getImageName() {
            return imageName;
        }
    }
}
