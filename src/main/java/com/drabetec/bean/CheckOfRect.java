package com.drabetec.bean;

/**
 * Where the portrait of an ID card front must lie in a frame of the given size: the card fills
 * the frame lengthwise and its portrait is in the right part.
 */
public class CheckOfRect {
    private int mIdLeft;
    private int mIdTop;
    private int mIdRight;
    private int mIdBottom;

    public CheckOfRect(int width, int height) {
        mIdLeft = width / 2;
        mIdRight = width * 19 / 20;
        mIdTop = height / 10;
        mIdBottom = height * 9 / 10;
    }

    public int getIdleft() {
        return mIdLeft;
    }

    public int getIdTop() {
        return mIdTop;
    }

    public int getIdRight() {
        return mIdRight;
    }

    public int getIdBottom() {
        return mIdBottom;
    }
}
