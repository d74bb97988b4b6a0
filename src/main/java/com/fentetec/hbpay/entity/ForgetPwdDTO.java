/*
 * Request body with setters only, carrying captcha, mobile, newPassWord and username. Nothing here
 * checks format or emptiness, and the values are read only by reflective serialization.
 */
package com.fentetec.hbpay.entity;

public class ForgetPwdDTO {
    private String captcha;
    private String mobile;
    private String newPassWord;
    private String username;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
