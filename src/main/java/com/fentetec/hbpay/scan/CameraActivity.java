/*
 * Reads a card from the live back-camera preview: each frame is passed to recognize() until one
 * yields a result Intent, and later frames are ignored. The overlay with its hint is built in
 * code, the camera is set up on each resume and released on each pause, and subclasses such as
 * IDCameraActivity replace only getHint and recognize.
 */
package com.fentetec.hbpay.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabetec.view.CameraView;
import com.drabetec.view.MaskView;
import com.fenvatia.cc.bank.card.engine.OcrEngine;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads a bank card from the back camera's preview. Once the engine has read a frame, the frame
 * is saved and the screen finishes with result code 200 and the BankCardInfo as "bankcardinfo".
 */
public class CameraActivity extends Activity implements Camera.PreviewCallback {
    /**
     * A custom code, not RESULT_OK, so callers must compare against 200.
     */
    public static final int RESULT_RECOGNIZED = 200;

    private CameraView mCameraView;
    private OcrEngine mEngine;
    /**
     * Set once a result is returned; preview callbacks can still arrive before finish takes
     * effect, and this flag stops them from being recognised again.
     */
    private boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mCameraView = new CameraView(this);
        root.addView(mCameraView);
        root.addView(new MaskView(this, null));
        TextView hint = new TextView(this);
        hint.setText(getHint());
        hint.setTextColor(Color.WHITE);
        // The 40-pixel top padding keeps the centred hint clear of the top edge, above the mask.
        hint.setPadding(0, 40, 0, 0);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    /**
     * Overridden by IDCameraActivity to show which side of the card to present.
     */
    protected String getHint() {
        return "请将银行卡正面放入框内";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is configured on every resume because onPause releases it.
        mCameraView.setFullScreen(true);
        mCameraView.setPreviewCallback(this);
        mCameraView.setFirstCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps while this screen is hidden.
        mCameraView.releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDone || data == null) {
            return;
        }
        Camera.Size sz = camera.getParameters().getPreviewSize();
        Intent result = recognize(data, sz.width, sz.height);
        if (result != null) {
            mDone = true;
            setResult(RESULT_RECOGNIZED, result);
            finish();
        }
    }

    /**
     * The result to return for a frame the engine has read, else null.
     */
    protected Intent recognize(byte[] nv21, int width, int height) {
        // The engine is created on the first frame and reused for every later frame.
        if (mEngine == null) {
            mEngine = new OcrEngine(new Handler());
        }
        Rect rect = new Rect(0, 0, width, height);
        // The whole frame serves as both regions passed to the engine, and the license text is
        // trimmed before its bytes are passed.
        int ret = mEngine.RecYuvImg(nv21, width, height, rect, rect, mEngine.getLicense().trim().getBytes());
        // A return of 1 means the card was read. Only then is the frame saved, and a failed save
        // returns null so scanning goes on.
        String path = ret == 1 ? saveFrame(nv21, width, height, "bankcard.jpg") : null;
        if (path == null) {
            return null;
        }
        BankCardInfo info = new BankCardInfo(ret, mEngine.GetCardNum().trim(), path);
        return new Intent().putExtra("bankcardinfo", info);
    }

    /**
     * Saves the frame as a JPEG in the cache folder; its path, or null on failure.
     */
    protected String saveFrame(byte[] nv21, int width, int height, String name) {
        // The same file name is reused, so each read overwrites the previous image.
        File file = new File(getCacheDir(), name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                        .compressToJpeg(new Rect(0, 0, width, height), 90, out);
            } finally {
                // The stream is closed in finally, so it is closed even when compression throws.
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
