/*
 * Holds a bank lookup answer: a province and a city, each paired with its own code, plus bankname,
 * banknum and bankid. All are read-only strings that stay null unless filled reflectively.
 */
package com.fentetec.hbpay.entity;

public class BankInformationResposeDTO {
    private String province;
    private String city;
    private String cityCode;
    private String bankname;
    private String banknum;
    private String bankid;
    private String provinceCode;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBanknum() {
        return banknum;
    }

    public String getBankid() {
        return bankid;
    }

    public String getProvinceCode() {
        return provinceCode;
    }
}
