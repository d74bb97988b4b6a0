/*
 * Decodes a reply that has a code and a msg beside one response object, which holds two agent
 * numbers and a list of key and valuename pairs. No field has a setter, so values arrive only
 * through reflective mapping such as a JSON library, and absent keys stay null.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class BusinessTypeBean {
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
        private String agentNum;
        private String sysAgentNum;
        private List<ListBean> list;

        public String getAgentNum() {
            return agentNum;
        }

        public String getSysAgentNum() {
            return sysAgentNum;
        }

        /**
         * Returns the stored list itself, or null when the reply carried no list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String key;
            private String valuename;

            public String getKey() {
                return key;
            }

            public String getValuename() {
                return valuename;
            }
        }
    }
}
