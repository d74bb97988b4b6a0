/*
 * Passes each front camera preview frame, with the preview size taken from the camera's
 * parameters, to the shared scene photo check.
 */
package com.fentetec.hbpay.instance;

import android.content.Context;
import android.hardware.Camera;

import com.drabetec.view.CameraView;

/**
 * Hands the front camera's preview frames to the scene photo check.
 */
public class PictureSelfImpl implements Camera.PreviewCallback {

    /**
     * Both arguments are ignored; the callback keeps no state.
     */
    public PictureSelfImpl(Context context, CameraView cameraView) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped until PictureSelfCheckInstance.getInstance(ctx) has run, and
        // PutImgFrame's false result for a busy slot is ignored.
        if (data != null && PictureSelfCheckInstance.getInstance() != null) {
            PictureSelfCheckInstance.getInstance().PutImgFrame(camera.getParameters().getPreviewSize(), data);
        }
    }
}
