/*
 * Gathers every field of one submission into a flat request object whose values are all strings,
 * including fees, counts, dates and image references. The class has setters only, so Java code
 * fills it and a reflective serializer reads the private fields. Under field-name mapping each
 * field name becomes the outgoing key, which is why snake_case and camelCase names sit side by
 * side. Unset fields stay null, and nothing here validates, trims or converts a value.
 */
package com.fentetec.hbpay.entity;

public class CollectSubmitRequestDTO {
    private String mer_type;
    private String saveType;
    private String bank_province_city;
    /**
     * Fee values such as this one keep the caller's exact text, so "0.38" stays that string;
     * nothing here parses, rounds or checks a range.
     */
    private String zfbFee;
    private String wxFee;
    private String yunFee;
    private String activityReturnAmount;
    /**
     * childEventNum and eventNum share names with the event fields of ExbandBean entries; setting
     * one does not fill the other.
     */
    private String childEventNum;
    private String eventNum;
    private String creditCardFee;
    private String debitCardFee;
    private String wCreditCardFee;
    private String t0Fee;
    private String add_card_fee;
    private String posType;
    /**
     * Stored as text beside the fee fields, with no numeric check.
     */
    private String yaJin;
    private String flag;
    private String recommdMan;
    private String fastPay;
    private String naturebusiness;
    private String mcc_cd;
    private String debitCardFixed;
    private String shortName;
    /**
     * province_city and bank_province_city are separate fields, so each must be set on its own.
     */
    private String province_city;
    private String busAddr;
    private String linkMan;
    private String phone;
    /**
     * crp_id_no, crp_id_typ and the corporation_ fields are stored as given, with no format or
     * length check.
     */
    private String crp_id_no;
    private String corporation_name;
    /**
     * Both card dates are plain strings; neither their format nor their order is checked.
     */
    private String card_startdate;
    private String card_enddate;
    private String crp_id_typ;
    private String clr_merc;
    private String corporation_phone;
    /**
     * headquartersbank, bankname and banksysnumber are independent strings; nothing ties the
     * number to the names.
     */
    private String headquartersbank;
    private String bankname;
    private String banksysnumber;
    private String settlementname;
    /**
     * id, mercId and mercNum are three independent fields; none is derived from another.
     */
    private String id;
    /**
     * poscount is text, so under Gson a count of 2 is written as the string "2", not a number.
     */
    private String poscount;
    /**
     * card_type and cardType below are distinct fields with distinct keys; setting one leaves the
     * other null.
     */
    private String card_type;
    private String businessAera;
    private String shortAera;
    /**
     * idCard_f and idCard_b are strings, so an image travels as whatever reference text the caller
     * sets; its presence is not checked.
     */
    private String idCard_f;
    private String idCard_b;
    private String customertype;
    private String cardType;
    private String agentNum;
    private String mercId;
    private String mercNum;
    private String tax_cert_id;
    private String commerce_name;
    /**
     * The ten fields ending in Picture, with bankCard_f among them, are separate strings; any left
     * unset stay null in the request.
     */
    private String yyzzPicture;
    private String sytzpPicture;
    private String dpqjzpPicture;
    private String mtzzpPicture;
    private String bankCard_f;
    private String wtqsxyszpPicture;
    private String bwtrsfzzmPicture;
    private String bwtrsfzfmPicture;
    private String bwtrsczfzzpPicture;
    private String dsjssqszpPicture;
    private String khxkzPicture;

    /**
     * Each setter only stores its argument, with no trim, null check or copy, so the last call
     * wins.
     */
    public void setMer_type(String mer_type) {
        this.mer_type = mer_type;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }

    public void setBank_province_city(String bank_province_city) {
        this.bank_province_city = bank_province_city;
    }

    public void setZfbFee(String zfbFee) {
        this.zfbFee = zfbFee;
    }

    public void setWxFee(String wxFee) {
        this.wxFee = wxFee;
    }

    public void setYunFee(String yunFee) {
        this.yunFee = yunFee;
    }

    public void setActivityReturnAmount(String activityReturnAmount) {
        this.activityReturnAmount = activityReturnAmount;
    }

    public void setChildEventNum(String childEventNum) {
        this.childEventNum = childEventNum;
    }

    public void setEventNum(String eventNum) {
        this.eventNum = eventNum;
    }

    public void setCreditCardFee(String creditCardFee) {
        this.creditCardFee = creditCardFee;
    }

    public void setDebitCardFee(String debitCardFee) {
        this.debitCardFee = debitCardFee;
    }

    /**
     * Under reflective mapping the key comes from the field wCreditCardFee, not from this method's
     * name.
     */
    public void setwCreditCardFee(String wCreditCardFee) {
        this.wCreditCardFee = wCreditCardFee;
    }

    public void setT0Fee(String t0Fee) {
        this.t0Fee = t0Fee;
    }

    public void setAdd_card_fee(String add_card_fee) {
        this.add_card_fee = add_card_fee;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public void setYaJin(String yaJin) {
        this.yaJin = yaJin;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setRecommdMan(String recommdMan) {
        this.recommdMan = recommdMan;
    }

    public void setFastPay(String fastPay) {
        this.fastPay = fastPay;
    }

    public void setNaturebusiness(String naturebusiness) {
        this.naturebusiness = naturebusiness;
    }

    public void setMcc_cd(String mcc_cd) {
        this.mcc_cd = mcc_cd;
    }

    public void setDebitCardFixed(String debitCardFixed) {
        this.debitCardFixed = debitCardFixed;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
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

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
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

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoscount(String poscount) {
        this.poscount = poscount;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setBusinessAera(String businessAera) {
        this.businessAera = businessAera;
    }

    public void setShortAera(String shortAera) {
        this.shortAera = shortAera;
    }

    /**
     * Keeps whatever string it is given; an empty string stays empty and is not turned into null.
     */
    public void setIdCard_f(String idCard_f) {
        this.idCard_f = idCard_f;
    }

    public void setIdCard_b(String idCard_b) {
        this.idCard_b = idCard_b;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public void setTax_cert_id(String tax_cert_id) {
        this.tax_cert_id = tax_cert_id;
    }

    public void setCommerce_name(String commerce_name) {
        this.commerce_name = commerce_name;
    }

    public void setYyzzPicture(String yyzzPicture) {
        this.yyzzPicture = yyzzPicture;
    }

    public void setSytzpPicture(String sytzpPicture) {
        this.sytzpPicture = sytzpPicture;
    }

    public void setDpqjzpPicture(String dpqjzpPicture) {
        this.dpqjzpPicture = dpqjzpPicture;
    }

    public void setMtzzpPicture(String mtzzpPicture) {
        this.mtzzpPicture = mtzzpPicture;
    }

    public void setBankCard_f(String bankCard_f) {
        this.bankCard_f = bankCard_f;
    }

    public void setWtqsxyszpPicture(String wtqsxyszpPicture) {
        this.wtqsxyszpPicture = wtqsxyszpPicture;
    }

    public void setBwtrsfzzmPicture(String bwtrsfzzmPicture) {
        this.bwtrsfzzmPicture = bwtrsfzzmPicture;
    }

    public void setBwtrsfzfmPicture(String bwtrsfzfmPicture) {
        this.bwtrsfzfmPicture = bwtrsfzfmPicture;
    }

    public void setBwtrsczfzzpPicture(String bwtrsczfzzpPicture) {
        this.bwtrsczfzzpPicture = bwtrsczfzzpPicture;
    }

    public void setDsjssqszpPicture(String dsjssqszpPicture) {
        this.dsjssqszpPicture = dsjssqszpPicture;
    }

    /**
     * Last of the image setters; like the others it accepts null, which leaves the field null.
     */
    public void setKhxkzPicture(String khxkzPicture) {
        this.khxkzPicture = khxkzPicture;
    }
}
