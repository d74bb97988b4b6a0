/*
 * Decodes a two-level event list in which each top entry has eventNum and eventName plus a list of
 * child entries with childEventNum and childEventName. Unlike the sibling reply beans, it has no
 * code or msg.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ExbandBean {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String eventNum;
        private List<EventChildListBean> eventChildList;
        private String eventName;

        public String getEventNum() {
            return eventNum;
        }

        /**
         * Returns the held child list itself, which is null when an entry had no children key.
         */
        public List<EventChildListBean> getEventChildList() {
            return eventChildList;
        }

        public String getEventName() {
            return eventName;
        }

        public static class EventChildListBean {
            private String childEventNum;
            private String childEventName;

            public String getChildEventNum() {
                return childEventNum;
            }

            public String getChildEventName() {
                return childEventName;
            }
        }
    }
}
