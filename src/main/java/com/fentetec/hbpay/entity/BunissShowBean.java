package com.fentetec.hbpay.entity;

import java.util.List;

public class BunissShowBean {
    private String code;
    private String msg;
    private List<Response1Bean> response1;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Response1Bean> getResponse1() {
        return response1;
    }

    public static class Response1Bean {
        private String agentnum;
        private String mercName;
        private String mercNum;
        private String settleStatus;
        private String transamt;
        private String activeName;
        private String startCreateTime;
        private String endCreateTime;
        private String frozenStatus;
        private String activeTarget;

        public String getAgentnum() {
            return agentnum;
        }

        public String getMercName() {
            return mercName;
        }

        public String getMercNum() {
            return mercNum;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public String getTransamt() {
            return transamt;
        }

        public String getActiveName() {
            return activeName;
        }

        public String getStartCreateTime() {
            return startCreateTime;
        }

        public String getEndCreateTime() {
            return endCreateTime;
        }

        public String getFrozenStatus() {
            return frozenStatus;
        }

        public String getActiveTarget() {
            return activeTarget;
        }
    }
}
