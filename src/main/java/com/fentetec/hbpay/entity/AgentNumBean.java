/*
 * Wraps a code and a message around one response holding two int counts, tuandui and zhitui. As
 * primitives they read as 0, never null, when nothing assigns them.
 */
package com.fentetec.hbpay.entity;

public class AgentNumBean {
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
        private int tuandui;
        private int zhitui;

        public int getTuandui() {
            return tuandui;
        }

        public int getZhitui() {
            return zhitui;
        }
    }
}
