/*
 * Collects login name, password, captcha and invite code for a registration request; the class has
 * setters only, so the values leave it only through reflection.
 */
package com.fentetec.hbpay.entity;

public class RegisterParamsBean {
    private String loginName;
    private String passWord;
    private String captcha;
    private String inviteCode;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
