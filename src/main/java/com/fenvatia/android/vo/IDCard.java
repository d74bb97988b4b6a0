package com.fenvatia.android.vo;

/**
 * An ID card reading from an image file: the engine's status (1 read), its result text (GBK JSON)
 * and the fields taken from it; a field the engine did not read is null.
 */
public class IDCard {
    private int recogStatus;
    private byte[] charInfo;
    private String name;
    private String cardNo;
    private String period;

    public IDCard(int recogStatus, byte[] charInfo, String name, String cardNo, String period) {
        this.recogStatus = recogStatus;
        this.charInfo = charInfo;
        this.name = name;
        this.cardNo = cardNo;
        this.period = period;
    }

    public int getRecogStatus() {
        return recogStatus;
    }

    public byte[] getCharInfo() {
        return charInfo;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPeriod() {
        return period;
    }
}
