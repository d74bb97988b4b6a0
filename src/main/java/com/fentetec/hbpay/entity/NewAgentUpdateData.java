/*
 * Builds the payload for an agent update: flat String fields for the agent's identity, tax and
 * corporation details, bank fields, region and the idCard_f, idCard_b, bankCard_f and bankCard_b
 * values, plus two nested groups. YdPayBean holds three pay values. SdPayBean holds wrntFee,
 * wrntProfitRatio and a list of FeeListBean, each keyed by proTypeKey and holding
 * ParentFeeListBean rows of per-event fee values. The outer class, YdPayBean, SdPayBean and
 * FeeListBean are set-only, so once built their contents can be read back only through reflection;
 * ParentFeeListBean also has getters.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class NewAgentUpdateData {
    private String id;
    private String agentNum;
    private String agent_name;
    private String tax_cert_id;
    private String customertype;
    private String registeredaddress;
    /**
     * Dates are plain Strings; no format is checked, so whatever text the caller passes is stored
     * unchanged.
     */
    private String startbusinessdate;
    private String normalbusinessdate;
    private String corporation_name;
    private String crp_id_no;
    private String corporation_phone;
    private String person_idstart;
    private String person_idend;
    private String headquartersbank;
    private String bankname;
    private String banksysnumber;
    private String bank_province_city;
    private String clr_merc;
    private String fourInfoFrom;
    private String province_city;
    /**
     * Stays null unless setYdPay or setSdPay is called; nothing here creates a default instance.
     */
    private YdPayBean ydPay;
    private SdPayBean sdPay;
    private String idCard_f;
    private String idCard_b;
    private String bankCard_f;
    private String bankCard_b;

    /**
     * Each setter stores its String as given, with no check that id and agentNum refer to the same
     * agent.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public void setTax_cert_id(String tax_cert_id) {
        this.tax_cert_id = tax_cert_id;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public void setRegisteredaddress(String registeredaddress) {
        this.registeredaddress = registeredaddress;
    }

    public void setStartbusinessdate(String startbusinessdate) {
        this.startbusinessdate = startbusinessdate;
    }

    public void setNormalbusinessdate(String normalbusinessdate) {
        this.normalbusinessdate = normalbusinessdate;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public void setPerson_idstart(String person_idstart) {
        this.person_idstart = person_idstart;
    }

    public void setPerson_idend(String person_idend) {
        this.person_idend = person_idend;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public void setBank_province_city(String bank_province_city) {
        this.bank_province_city = bank_province_city;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public void setFourInfoFrom(String fourInfoFrom) {
        this.fourInfoFrom = fourInfoFrom;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }

    public void setYdPay(YdPayBean ydPay) {
        this.ydPay = ydPay;
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed SdPayBean show up in this
     * object too.
     */
    public void setSdPay(SdPayBean sdPay) {
        this.sdPay = sdPay;
    }

    public void setIdCard_f(String idCard_f) {
        this.idCard_f = idCard_f;
    }

    public void setIdCard_b(String idCard_b) {
        this.idCard_b = idCard_b;
    }

    public void setBankCard_f(String bankCard_f) {
        this.bankCard_f = bankCard_f;
    }

    public void setBankCard_b(String bankCard_b) {
        this.bankCard_b = bankCard_b;
    }

    public static class SdPayBean {
        private String wrntFee;
        private String wrntProfitRatio;
        private List<FeeListBean> feeList;

        public void setWrntFee(String wrntFee) {
            this.wrntFee = wrntFee;
        }

        public void setWrntProfitRatio(String wrntProfitRatio) {
            this.wrntProfitRatio = wrntProfitRatio;
        }

        /**
         * Keeps the caller's list itself, so adding or removing entries in it afterwards changes
         * this payload; passing null leaves feeList null.
         */
        public void setFeeList(List<FeeListBean> feeList) {
            this.feeList = feeList;
        }

        /**
         * Groups fee rows under one proTypeKey; nothing stops two entries from sharing a key, so
         * duplicates are kept as given.
         */
        public static class FeeListBean {
            private String proTypeKey;
            private List<ParentFeeListBean> parentFeeList;

            public void setProTypeKey(String proTypeKey) {
                this.proTypeKey = proTypeKey;
            }

            /**
             * Stored by reference, like setFeeList, so the caller's list and this entry share the
             * same rows.
             */
            public void setParentFeeList(List<ParentFeeListBean> parentFeeList) {
                this.parentFeeList = parentFeeList;
            }

            /**
             * One row of per-event fees and a profit ratio; the only nested type here with
             * getters, so its values can be read back after being set.
             */
            public static class ParentFeeListBean {
                private String eventnum;
                private String t1debitcardfee;
                private String t1debitcardfixed;
                private String t1creditcardfee;
                private String profitratio;
                /**
                 * Every fee and ratio is a String, so a value such as "0.6" is stored as text and
                 * never checked as a number.
                 */
                private String t0fee;

                public String getEventnum() {
                    return eventnum;
                }

                public void setEventnum(String eventnum) {
                    this.eventnum = eventnum;
                }

                public String getT1debitcardfee() {
                    return t1debitcardfee;
                }

                public void setT1debitcardfee(String t1debitcardfee) {
                    this.t1debitcardfee = t1debitcardfee;
                }

                public String getT1debitcardfixed() {
                    return t1debitcardfixed;
                }

                public void setT1debitcardfixed(String t1debitcardfixed) {
                    this.t1debitcardfixed = t1debitcardfixed;
                }

                public String getT1creditcardfee() {
                    return t1creditcardfee;
                }

                public void setT1creditcardfee(String t1creditcardfee) {
                    this.t1creditcardfee = t1creditcardfee;
                }

                public String getProfitratio() {
                    return profitratio;
                }

                public void setProfitratio(String profitratio) {
                    this.profitratio = profitratio;
                }

                public String getT0fee() {
                    return t0fee;
                }

                public void setT0fee(String t0fee) {
                    this.t0fee = t0fee;
                }
            }
        }
    }

    /**
     * The three pay values are set independently; any one not set stays null.
     */
    public static class YdPayBean {
        private String wx_pay;
        private String zfb_pay;
        private String yun_pay;

        public void setWx_pay(String wx_pay) {
            this.wx_pay = wx_pay;
        }

        public void setZfb_pay(String zfb_pay) {
            this.zfb_pay = zfb_pay;
        }

        public void setYun_pay(String yun_pay) {
            this.yun_pay = yun_pay;
        }
    }
}
