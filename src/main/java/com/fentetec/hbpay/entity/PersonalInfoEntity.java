/*
 * Read-only record of an agent's profile: identity and tax number, registered and business
 * addresses, corporation contact details, settlement and bank location fields, and several status
 * values. Every field has only a getter and nothing initialises them, so they can be set only
 * through reflection and read as null when absent.
 */
package com.fentetec.hbpay.entity;

public class PersonalInfoEntity {
    private String agentNum;
    private String agentName;
    private String taxCertId;
    private String registAddress;
    private String businessAddress;
    private String corporationName;
    private String crpIdNo;
    private String personPhone;
    private String settlementname;
    private String clrMerc;
    private String headquartersbank;
    private String bankpro;
    private String bankcity;
    /**
     * isOpenAggregation, videoCheck and isNegativeProfit are Strings, not booleans, so callers
     * test them by comparing text.
     */
    private String isOpenAggregation;
    private String videoCheck;
    private String isNegativeProfit;
    /**
     * Kept as a String, with no decoding done here.
     */
    private String regMercQRCode;

    public String getAgentNum() {
        return agentNum;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getTaxCertId() {
        return taxCertId;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public String getBankpro() {
        return bankpro;
    }

    public String getBankcity() {
        return bankcity;
    }

    public String getIsOpenAggregation() {
        return isOpenAggregation;
    }

    public String getVideoCheck() {
        return videoCheck;
    }

    public String getIsNegativeProfit() {
        return isNegativeProfit;
    }

    public String getRegMercQRCode() {
        return regMercQRCode;
    }
}
