/*
 * Collects the editable data of one agent in a write-only object. Each top-level field has a
 * setter and no getter, so its values can only be read back reflectively, for example when the
 * object is serialized. Field names mix snake_case, such as agent_name and crp_id_no, with
 * camelCase, such as fourInfoFrom and agentNum. Fee settings nest as a list of FeeTypesBean, which
 * has both getters and setters and carries its own activity list.
 */
package com.fentetec.hbpay.entity;

import java.util.ArrayList;
import java.util.List;

public class AgentUpdateData {
    /**
     * Set independently of agentNum; the class does not tie the two together.
     */
    private String id;
    private String agent_name;
    private String tax_cert_id;
    private String customertype;
    private String registeredaddress;
    private String startbusinessdate;
    private String normalbusinessdate;
    private String corporation_name;
    private String corporation_phone;
    /**
     * person_idstart and person_idend are separate strings, and nothing checks that the start
     * comes before the end.
     */
    private String person_idstart;
    private String person_idend;
    private String headquartersbank;
    private String bankname;
    private String banksysnumber;
    private String bank_province_city;
    /**
     * Has the same field name as in BankCardRequestDTO, so a value can be copied across unchanged.
     */
    private String fourInfoFrom;
    private String province_city;
    /**
     * These four strings are set one by one, and the class requires none of them.
     */
    private String idCard_f;
    private String idCard_b;
    private String bankCard_f;
    private String bankCard_b;
    /**
     * The list passed to setFeeTypes is stored by reference, so later changes the caller makes to
     * it show up in this object.
     */
    private List<FeeTypesBean> feeTypes;
    private String crp_id_no;
    private String clr_merc;
    private String agentNum;

    public void setId(String id) {
        this.id = id;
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

    public void setFourInfoFrom(String fourInfoFrom) {
        this.fourInfoFrom = fourInfoFrom;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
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

    public void setFeeTypes(List<FeeTypesBean> feeTypes) {
        this.feeTypes = feeTypes;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    /**
     * Holds one fee configuration keyed by feeType: a debit card fee and fixed part, a credit card
     * fee, profit_radio and two T0 minimums, all as strings. Unlike the outer class, it is both
     * readable and writable.
     */
    public static class FeeTypesBean {
        private String feeType;
        /**
         * Declared as ArrayList, not List, so setActivityList accepts only ArrayList at compile
         * time. A list from Arrays.asList must first be copied, for example with new
         * ArrayList<>(list).
         */
        private ArrayList<FeeItemBean> activityList;
        private String debitCardFee;
        private String debitCardFixed;
        private String creditCardFee;
        private String profit_radio;
        private String t0MinFee;
        private String t0SingleMinFee;

        public String getFeeType() {
            return feeType;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public ArrayList<FeeItemBean> getActivityList() {
            return activityList;
        }

        /**
         * Keeps the given list itself, so the caller and this bean share one list.
         */
        public void setActivityList(ArrayList<FeeItemBean> activityList) {
            this.activityList = activityList;
        }

        public String getDebitCardFee() {
            return debitCardFee;
        }

        /**
         * No numeric check is made: both "0.6" and "abc" are stored as given, and so is null.
         */
        public void setDebitCardFee(String debitCardFee) {
            this.debitCardFee = debitCardFee;
        }

        public String getDebitCardFixed() {
            return debitCardFixed;
        }

        public void setDebitCardFixed(String debitCardFixed) {
            this.debitCardFixed = debitCardFixed;
        }

        public String getCreditCardFee() {
            return creditCardFee;
        }

        public void setCreditCardFee(String creditCardFee) {
            this.creditCardFee = creditCardFee;
        }

        public String getProfit_radio() {
            return profit_radio;
        }

        public void setProfit_radio(String profit_radio) {
            this.profit_radio = profit_radio;
        }

        public String getT0MinFee() {
            return t0MinFee;
        }

        /**
         * Like the other fee setters, this stores the text unchanged, so any comparison with
         * t0SingleMinFee requires the caller to parse both values.
         */
        public void setT0MinFee(String t0MinFee) {
            this.t0MinFee = t0MinFee;
        }

        public String getT0SingleMinFee() {
            return t0SingleMinFee;
        }

        public void setT0SingleMinFee(String t0SingleMinFee) {
            this.t0SingleMinFee = t0SingleMinFee;
        }
    }
}
