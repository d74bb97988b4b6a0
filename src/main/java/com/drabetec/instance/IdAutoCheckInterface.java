package com.drabetec.instance;

import android.hardware.Camera;

/**
 * Takes the camera's preview frames (NV21) for checking.
 */
public interface IdAutoCheckInterface {
    boolean PutImgFrame(Camera.Size sz, byte[] data);
}
