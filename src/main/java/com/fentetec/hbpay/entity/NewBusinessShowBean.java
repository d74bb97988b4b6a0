/*
 * Holds a code, a message and a list of entries, each for one posNum with its event and child
 * event names, a status, a cashback value and a list of standard nodes. Each node carries its own
 * name, start and end time, status, condition value and factoAmount, so a node's status is
 * separate from its entry's status. Every value is a read-only String that can be filled only
 * through reflection.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class NewBusinessShowBean {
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
        private String posNum;
        private String eventName;
        private String childEventName;
        private String status;
        /**
         * A String, not a boolean, so callers compare its text.
         */
        private String isCashback;
        /**
         * Null when absent, since nothing sets an empty default, so a caller iterating it must
         * check for null first.
         */
        private List<StandardInfoListBean> standardInfoList;

        public String getPosNum() {
            return posNum;
        }

        public String getEventName() {
            return eventName;
        }

        public String getChildEventName() {
            return childEventName;
        }

        public String getStatus() {
            return status;
        }

        public String getIsCashback() {
            return isCashback;
        }

        public List<StandardInfoListBean> getStandardInfoList() {
            return standardInfoList;
        }

        public static class StandardInfoListBean {
            private String eventNodeName;
            private String nodeStartTime;
            private String nodeEndTime;
            private String status;
            private String conditionValue;
            private String factoAmount;

            public String getEventNodeName() {
                return eventNodeName;
            }

            public String getNodeStartTime() {
                return nodeStartTime;
            }

            public String getNodeEndTime() {
                return nodeEndTime;
            }

            public String getStatus() {
                return status;
            }

            public String getConditionValue() {
                return conditionValue;
            }

            public String getFactoAmount() {
                return factoAmount;
            }
        }
    }
}
