package com.fenvatia.cc.bank.card.vo;

import java.io.Serializable;

/**
 * A bank card reading: the engine's status (1 read), the card number and the card image file.
 */
public class BankCardInfo implements Serializable {
    private int recStatus;
    private String num;
    private String imgPath;

    public BankCardInfo(int recStatus, String num, String imgPath) {
        this.recStatus = recStatus;
        this.num = num;
        this.imgPath = imgPath;
    }

    public int getRecStatus() {
        return recStatus;
    }

    public String getNum() {
        return num;
    }

    public String getImgPath() {
        return imgPath;
    }
}
