/*
 * Gathers the data for one merchant submission in a write-only object. It covers business
 * identity, corporation contact and card dates, the settlement bank, mcc_cd and event settings,
 * POS fields, the owning agent numbers and four extra strings. Every field is a String with a
 * plain setter and no getter, so callers fill it step by step and its contents are read back only
 * reflectively, for example by a serializer. No setter validates, trims or converts its input.
 */
package com.fentetec.hbpay.entity;

public class BankSubmitRequestDTO {
    private String id;
    /**
     * short_name and shortName are separate fields with separate setters. Setting one leaves the
     * other unchanged, so a caller that needs both filled must set each one.
     */
    private String short_name;
    private String commerce_name;
    private String tax_cert_id;
    private String customertype;
    private String registeredaddress;
    /**
     * startbusinessdate and normalbusinessdate are free text, and nothing checks that one comes
     * before the other.
     */
    private String startbusinessdate;
    private String shortName;
    private String busAddr;
    private String activityReturnAmount;
    private String normalbusinessdate;
    /**
     * corporation_phone and phone are stored separately; the class neither copies one into the
     * other nor requires either.
     */
    private String corporation_name;
    private String crp_id_no;
    private String corporation_phone;
    private String phone;
    /**
     * card_startdate and card_enddate use snake_case here, while BusinessDetailInfoBean reads the
     * same dates as cardStartdate and cardEnddate.
     */
    private String card_startdate;
    private String card_enddate;
    private String crp_id_typ;
    /**
     * The four bank fields share their names with AgentUpdateData's bank fields, so values can be
     * copied across one to one.
     */
    private String headquartersbank;
    private String bankname;
    private String banksysnumber;
    private String bank_province_city;
    private String settlementname;
    private String clr_merc;
    private String bankTwoFlag;
    private String card_type;
    private String mcc_cd;
    private String province_city;
    private String mer_type;
    private String naturebusiness;
    private String transCardType;
    /**
     * childEventNum and eventNum are set independently; nothing here checks that the child belongs
     * to the event.
     */
    private String childEventNum;
    private String eventNum;
    private String add_card_fee;
    /**
     * Keeps a count as a String, so "3" and "three" are both accepted and formatting is left to
     * the caller.
     */
    private String poscount;
    private String posType;
    private String yaJin;
    private String businessAera;
    private String shortAera;
    private String mainbusiness;
    private String flag;
    private String posNum;
    /**
     * sysAgentNum and agentNum are two separate agent numbers with separate setters; nothing here
     * derives one from the other.
     */
    private String sysAgentNum;
    private String agentNum;
    /**
     * These four fields have the same names as in AgentUpdateData, and like there, none of them is
     * required.
     */
    private String idCard_f;
    private String idCard_b;
    private String bankCard_f;
    private String bankCard_b;

    /**
     * Like every setter in this class, it stores the argument as is, including null, with no
     * return value to chain calls.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setCommerce_name(String commerce_name) {
        this.commerce_name = commerce_name;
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

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    public void setActivityReturnAmount(String activityReturnAmount) {
        this.activityReturnAmount = activityReturnAmount;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCard_startdate(String card_startdate) {
        this.card_startdate = card_startdate;
    }

    public void setCard_enddate(String card_enddate) {
        this.card_enddate = card_enddate;
    }

    public void setCrp_id_typ(String crp_id_typ) {
        this.crp_id_typ = crp_id_typ;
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

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public void setBankTwoFlag(String bankTwoFlag) {
        this.bankTwoFlag = bankTwoFlag;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setMcc_cd(String mcc_cd) {
        this.mcc_cd = mcc_cd;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }

    public void setMer_type(String mer_type) {
        this.mer_type = mer_type;
    }

    public void setNaturebusiness(String naturebusiness) {
        this.naturebusiness = naturebusiness;
    }

    public void setTransCardType(String transCardType) {
        this.transCardType = transCardType;
    }

    public void setChildEventNum(String childEventNum) {
        this.childEventNum = childEventNum;
    }

    public void setEventNum(String eventNum) {
        this.eventNum = eventNum;
    }

    public void setAdd_card_fee(String add_card_fee) {
        this.add_card_fee = add_card_fee;
    }

    public void setPoscount(String poscount) {
        this.poscount = poscount;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public void setYaJin(String yaJin) {
        this.yaJin = yaJin;
    }

    public void setBusinessAera(String businessAera) {
        this.businessAera = businessAera;
    }

    public void setShortAera(String shortAera) {
        this.shortAera = shortAera;
    }

    public void setMainbusiness(String mainbusiness) {
        this.mainbusiness = mainbusiness;
    }

    /**
     * Accepts any string; the class defines no set of allowed flag values.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPosNum(String posNum) {
        this.posNum = posNum;
    }

    public void setSysAgentNum(String sysAgentNum) {
        this.sysAgentNum = sysAgentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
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
}
