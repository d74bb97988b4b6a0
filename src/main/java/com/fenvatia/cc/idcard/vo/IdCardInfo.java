package com.fenvatia.cc.idcard.vo;

import java.io.Serializable;

/**
 * An ID card reading from the camera: the engine's result text (GBK JSON), the card image file and
 * whether the card is a photocopy.
 */
public class IdCardInfo implements Serializable {
    private byte[] charInfo;
    private String imgPath;
    private boolean copyIDCard;

    public IdCardInfo(byte[] charInfo, String imgPath, boolean copyIDCard) {
        this.charInfo = charInfo;
        this.imgPath = imgPath;
        this.copyIDCard = copyIDCard;
    }

    public byte[] getCharInfo() {
        return charInfo;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean isCopyIDCard() {
        return copyIDCard;
    }
}
