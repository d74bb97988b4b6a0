/*
 * Represents an agent hierarchy reply as a fixed-depth tree. A top-level list of ResponseBean
 * nodes nests through ChildrenBeanXXXX, ChildrenBeanXXX, ChildrenBeanXX and ChildrenBeanX down to
 * ChildrenBean. Every level holds agentName and agentNum, and all but the last also hold a
 * children list of the next type. The tree therefore has at most six levels, because ChildrenBean
 * has no children field and so nothing below it can be held.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AllAgentBean {
    /**
     * Carries only a code, with no msg field, unlike most replies in this package.
     */
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String agentName;
        private String agentNum;
        /**
         * Each level's children use a different class, so walking the tree needs a separate loop
         * for each depth rather than one recursive method over a shared type.
         */
        private List<ChildrenBeanXXXX> children;

        public String getAgentName() {
            return agentName;
        }

        public String getAgentNum() {
            return agentNum;
        }

        public List<ChildrenBeanXXXX> getChildren() {
            return children;
        }

        /**
         * Second level of the tree, with the same two strings as its parent plus a list of
         * third-level nodes.
         */
        public static class ChildrenBeanXXXX {
            private String agentName;
            private String agentNum;
            private List<ChildrenBeanXXX> children;

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNum() {
                return agentNum;
            }

            public List<ChildrenBeanXXX> getChildren() {
                return children;
            }

            public static class ChildrenBeanXXX {
                private String agentName;
                private String agentNum;
                private List<ChildrenBeanXX> children;

                public String getAgentName() {
                    return agentName;
                }

                public String getAgentNum() {
                    return agentNum;
                }

                public List<ChildrenBeanXX> getChildren() {
                    return children;
                }

                /**
                 * Fourth level; its children are ChildrenBeanX nodes, which are the last level
                 * that can still hold children.
                 */
                public static class ChildrenBeanXX {
                    private String agentName;
                    private String agentNum;
                    private List<ChildrenBeanX> children;

                    public String getAgentName() {
                        return agentName;
                    }

                    public String getAgentNum() {
                        return agentNum;
                    }

                    public List<ChildrenBeanX> getChildren() {
                        return children;
                    }

                    public static class ChildrenBeanX {
                        private String agentName;
                        private String agentNum;
                        private List<ChildrenBean> children;

                        public String getAgentName() {
                            return agentName;
                        }

                        public String getAgentNum() {
                            return agentNum;
                        }

                        public List<ChildrenBean> getChildren() {
                            return children;
                        }

                        /**
                         * Sixth and deepest level: with no children list, a node of this type is
                         * always a leaf.
                         */
                        public static class ChildrenBean {
                            private String agentName;
                            private String agentNum;

                            public String getAgentName() {
                                return agentName;
                            }

                            public String getAgentNum() {
                                return agentNum;
                            }
                        }
                    }
                }
            }
        }
    }
}
