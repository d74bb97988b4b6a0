/*
 * Builds an outgoing merchant fee update: callers set the merchant number and id, the T0 and T1
 * fees, the wx_pay and yun_pay values and the add-card fee, all as Strings. The outer class has
 * setters and no getters, so its values can be read back only through reflection. ImageListBean
 * pairs an image type with a path and can be both read and written; the outer class holds no field
 * of that type.
 */
package com.fentetec.hbpay.entity;

public class ManageUploadInfoBean {
    private String mercNum;
    private String mercId;
    private String t0Fee;
    private String t1DebitCardFee;
    private String t1DebitCardFixed;
    private String t1CreditCardFee;
    private String wx_pay;
    private String yun_pay;
    private String addCardFee;

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public void setT0Fee(String t0Fee) {
        this.t0Fee = t0Fee;
    }

    public void setT1DebitCardFee(String t1DebitCardFee) {
        this.t1DebitCardFee = t1DebitCardFee;
    }

    public void setT1DebitCardFixed(String t1DebitCardFixed) {
        this.t1DebitCardFixed = t1DebitCardFixed;
    }

    public void setT1CreditCardFee(String t1CreditCardFee) {
        this.t1CreditCardFee = t1CreditCardFee;
    }

    public void setWx_pay(String wx_pay) {
        this.wx_pay = wx_pay;
    }

    public void setYun_pay(String yun_pay) {
        this.yun_pay = yun_pay;
    }

    public void setAddCardFee(String addCardFee) {
        this.addCardFee = addCardFee;
    }

    public static class ImageListBean {
        private String mercImgType;
        private String path;

        public String getMercImgType() {
            return mercImgType;
        }

        public void setMercImgType(String mercImgType) {
            this.mercImgType = mercImgType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
