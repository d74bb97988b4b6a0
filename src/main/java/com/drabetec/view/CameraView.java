/*
 * Drives one android.hardware.Camera behind a SurfaceView. Opening the camera and creating the
 * surface can happen in either order, so setFirstCameraId and surfaceCreated both call
 * startPreview, which does whatever the current state allows. mCamera, mSurfaceReady and
 * mPreviewing hold that state. surfaceDestroyed releases the camera, and the next surfaceCreated
 * reopens it through startPreview.
 */
package com.drabetec.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview for a portrait screen. The camera opens when its id is set and previews once
 * the surface exists; frames go to the preview callback, which is kept across releaseCamera().
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Given to setDisplayOrientation on each open; 90 turns the preview a quarter turn clockwise.
     */
    private int iDisplayOrientation = 90;
    private boolean mFullScreen;
    private boolean mSurfaceReady;
    /**
     * True only from a successful mCamera.startPreview() until the next stopPreview or
     * releaseCamera; it blocks a second start and gates autofocus.
     */
    private boolean mPreviewing;
    private Camera.PreviewCallback mPreviewCallback;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Chooses the camera (a Camera.CameraInfo.CAMERA_FACING_* value) and opens it.
     */
    public void setFirstCameraId(int id) {
        // A different id releases the open camera first; the same id keeps it open.
        if (mCamera != null && id != mCameraId) {
            releaseCamera();
        }
        mCameraId = id;
        startPreview();
    }

    /**
     * A full-screen preview asks the camera for frames up to 1280 wide, else up to 640.
     */
    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    public Camera.PreviewCallback getPreviewCallback() {
        return mPreviewCallback;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    public int getiDisplayOrientation() {
        return iDisplayOrientation;
    }

    public int getCurOpenCameraId() {
        return mCameraId;
    }

    public boolean isPreviewing() {
        return mPreviewing;
    }

    private boolean openCamera() {
        try {
            // Camera.open throws a RuntimeException when the camera is busy or missing; that case
            // and a null return both give false and leave mCamera null.
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            return false;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
            // Keeps the widest supported size no wider than the cap. With widths 1920, 1280, 640
            // and 320, full screen picks 1280 and otherwise 640; if every size is wider than the
            // cap, best stays null and the camera keeps its default size.
            int iMaxWidth = mFullScreen ? 1280 : 640;
            Camera.Size best = null;
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if (size.width <= iMaxWidth && (best == null || size.width > best.width)) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                params.setPreviewSize(best.width, best.height);
                mCamera.setParameters(params);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mCamera.setDisplayOrientation(iDisplayOrientation);
        // The callback is attached again here because stopPreview clears it on the camera, while
        // the field still holds it.
        mCamera.setPreviewCallback(mPreviewCallback);
        return true;
    }

    /**
     * Opens the camera if needed and previews when the surface is ready.
     */
    public void startPreview() {
        if (mCamera == null && !openCamera()) {
            return;
        }
        // Without a surface the camera stays open but idle; surfaceCreated calls back in here to
        // finish.
        if (!mSurfaceReady || mPreviewing) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(getHolder());
            mCamera.setPreviewCallback(mPreviewCallback);
            mCamera.startPreview();
            mPreviewing = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        if (mCamera != null) {
            // Detaches the callback from the camera only; mPreviewCallback is kept for the next
            // startPreview.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        }
        mPreviewing = false;
    }

    public void autofocus() {
        if (mCamera != null && mPreviewing) {
            try {
                mCamera.autoFocus(null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            // Clearing mCamera makes the next startPreview open the camera again.
            mCamera = null;
        }
        mPreviewing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }
}
