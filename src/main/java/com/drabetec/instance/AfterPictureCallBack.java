package com.drabetec.instance;

/**
 * Told when a still picture has been taken and transformed.
 */
public interface AfterPictureCallBack {
    void afterTakePicture();
}
