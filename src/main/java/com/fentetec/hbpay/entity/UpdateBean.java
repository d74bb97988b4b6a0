/*
 * Holds a response with one app entry giving versionCode, versionName, content, url and flag;
 * there is no code or message field.
 */
package com.fentetec.hbpay.entity;

public class UpdateBean {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        public static class AppBean {
            /**
             * versionCode is an int, so it compares numerically and reads 0 when never set, while
             * flag is a string with no values checked here.
             */
            private int versionCode;
            private String versionName;
            private String content;
            private String url;
            private String flag;

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getFlag() {
                return flag;
            }
        }
    }
}
