/*
 * Response holding a corporation name, an ID number, a phone and a video certification value, each
 * a plain String with a getter and setter.
 */
package com.fentetec.hbpay.entity;

public class MercChantiInfoResponseDTO {
    private String corporationName;
    private String crpIdNo;
    private String phone;
    /**
     * Kept as a String, so whatever status it carries is compared as text, and an unset value
     * reads as null.
     */
    private String videoCertification;

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVideoCertification() {
        return videoCertification;
    }

    public void setVideoCertification(String videoCertification) {
        this.videoCertification = videoCertification;
    }
}
