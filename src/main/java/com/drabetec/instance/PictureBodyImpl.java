/*
 * Hands each non-null preview frame, with the camera's current preview size, to the liveness check
 * once its singleton exists.
 */
package com.drabetec.instance;

import android.content.Context;
import android.hardware.Camera;

import com.drabetec.view.CameraView;

/**
 * Hands the front camera's preview frames to the liveness check.
 */
public class PictureBodyImpl implements Camera.PreviewCallback {

    public PictureBodyImpl(Context context, CameraView cameraView) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data != null && BodyCheckFlowInstance.getInstance() != null) {
            // PutImgFrame refuses a frame while the previous one is still being checked, so such
            // frames are dropped, not queued.
            BodyCheckFlowInstance.getInstance().PutImgFrame(camera.getParameters().getPreviewSize(), data);
        }
    }
}
