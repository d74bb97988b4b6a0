/*
 * Wraps a code, a message and a body holding a list of terminal detail rows. Each row carries
 * terminal and parent numbers, posmold, event name and number, a row-level msg, usestatus, start
 * and into dates, vendor name and number and model. Only posNum has a setter, so it is the one
 * field other code can change after the row is built, short of reflection.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class TerminalManageListBean {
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
        private List<PosDetailsBean> posDetails;

        public List<PosDetailsBean> getPosDetails() {
            return posDetails;
        }

        public static class PosDetailsBean {
            private String posNum;
            private String parentNum;
            private String posmold;
            private String eventName;
            private String eventNum;
            /**
             * This msg belongs to a single terminal row and is separate from the outer reply's
             * msg.
             */
            private String msg;
            /**
             * usestatus and posmold are lower-cased unlike posModel, and their getters follow that
             * spelling.
             */
            private String usestatus;
            private String startTime;
            private String intoDate;
            private String posVendorName;
            private String posVendorNum;
            private String posModel;

            public String getPosNum() {
                return posNum;
            }

            /**
             * Changing posNum leaves every other field, including parentNum, as it was.
             */
            public void setPosNum(String posNum) {
                this.posNum = posNum;
            }

            public String getParentNum() {
                return parentNum;
            }

            public String getPosmold() {
                return posmold;
            }

            public String getEventName() {
                return eventName;
            }

            public String getEventNum() {
                return eventNum;
            }

            public String getMsg() {
                return msg;
            }

            public String getUsestatus() {
                return usestatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getIntoDate() {
                return intoDate;
            }

            public String getPosVendorName() {
                return posVendorName;
            }

            public String getPosVendorNum() {
                return posVendorNum;
            }

            public String getPosModel() {
                return posModel;
            }
        }
    }
}
