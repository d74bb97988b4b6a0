/*
 * Runs a background check over camera preview frames until one is kept as the scene photo. Frames
 * arrive through a single slot: PutImgFrame fills it, the check thread empties it, converts the
 * frame to an upright bitmap and asks the native library for a face. Face and no-face results are
 * counted across frames, and outcomes are posted to the handler given by setHandler. Init must run
 * before frames are accepted for a new check, and Release stops the thread.
 */
package com.fentetec.hbpay.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;

import com.fentetec.hbpay.R;
import com.fentetec.hbpay.activity.PictureActivity;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.util.BaseModuleInterface;
import com.drabetec.util.BaseThread;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.GrayBmpUtil;

import java.io.ByteArrayOutputStream;

/**
 * Takes the scene photo: checks the front camera's frames for a face and keeps the frame once a
 * face has been seen in 3 frames in a row. It posts PictureActivity.PICTURE_AUTO_FAIL (obj: hint)
 * while no face is seen, then PICTURE_STOP_SCAN (obj: hint) and PICTURE_AUTO_SUCCESS.
 * getInstance() returns null until getInstance(ctx) has run.
 */
public class PictureSelfCheckInstance implements BaseModuleInterface {
    /**
     * A face must be found in this many consecutive frames; one miss resets the count to zero.
     */
    private static final int FACE_FRAMES = 3;

    /**
     * Created lazily by getInstance(ctx) and shared by PictureSelfImpl, which reaches it through
     * getInstance().
     */
    private static PictureSelfCheckInstance mInstance;
    private Context mContext;
    private Handler mHandler;
    private boolean mInit = false;
    private CheckThread mThread;
    /**
     * Shared between the check thread and callers; once set, PutImgFrame refuses frames until Init
     * clears it.
     */
    private volatile Bitmap mBmpCache;
    /**
     * The single hand-off slot: non-null means a frame is waiting and the thread has not taken it
     * yet.
     */
    private volatile byte[] mFrame;
    private volatile Camera.Size mFrameSize;

    private PictureSelfCheckInstance(Context ctx) {
        // The application context is kept so that this long-lived singleton does not hold on to an
        // activity.
        mContext = ctx.getApplicationContext();
    }

    public static PictureSelfCheckInstance getInstance() {
        return mInstance;
    }

    public static BaseModuleInterface getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new PictureSelfCheckInstance(ctx);
        }
        return mInstance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Starts a new check; the frame kept by the last one is dropped.
     */
    @Override
    public boolean Init() {
        mBmpCache = null;
        mFrame = null;
        // A thread is started only when none is held; Release sets mThread to null, so the next
        // Init starts a fresh one.
        if (mThread == null) {
            mThread = new CheckThread();
            mThread.ThreadBegin();
        }
        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        if (mThread != null) {
            mThread.ThreadEnd();
            mThread = null;
        }
        mInit = false;
        return true;
    }

    @Override
    public String getLastError() {
        // No error text is ever recorded, so this is always null.
        return null;
    }

    /**
     * The kept frame, upright, or null while none is kept.
     */
    public Bitmap getBmpCache() {
        return mBmpCache;
    }

    /**
     * Takes a frame only when the last one has been checked.
     */
    public boolean PutImgFrame(Camera.Size sz, byte[] data) {
        // Each frame is dropped while one is still waiting or a photo is already kept; the false
        // result tells the caller the frame was not taken.
        if (mFrame != null || mBmpCache != null) {
            return false;
        }
        // The size is written before the volatile frame, so when the thread reads the new frame it
        // also sees the matching size.
        mFrameSize = sz;
        mFrame = data;
        return true;
    }

    private class CheckThread extends BaseThread {
        private final GrayBmpUtil mGray = new GrayBmpUtil();
        private int mFaceCount;
        private boolean mFailSent;

        private void send(int what, Object obj) {
            // Read into a local so that a setHandler(null) between the check and the send cannot
            // cause a null dereference.
            Handler handler = mHandler;
            // After ThreadEnd nothing more is posted, so no stale hint follows a success.
            if (handler != null && !IsExit()) {
                handler.obtainMessage(what, obj).sendToTarget();
            }
        }

        @Override
        public void run() {
            while (!IsExit()) {
                byte[] frame = mFrame;
                Camera.Size sz = mFrameSize;
                // While the slot is empty, the loop polls every 20 ms; an interrupt ends the
                // thread.
                if (frame == null) {
                    try {
                        sleep(20);
                    } catch (InterruptedException e) {
                        ThreadEnd();
                    }
                    continue;
                }
                Bitmap bmp = toBitmap(frame, sz);
                // The slot is freed only after conversion, so preview frames that arrive during
                // conversion are dropped.
                mFrame = null;
                if (bmp == null) {
                    continue;
                }
                mGray.PutImg(bmp);
                int iReturn = InvokeSoLib.getInstance().getFacePosSyc(mGray.getGrayImg(),
                        mGray.getGrayWidth(), mGray.getGrayHeight(), new OFRect());
                // A non-zero return means no face. Example: miss, face, face, face posts FAIL once
                // at the first frame and keeps the fourth frame.
                if (iReturn != 0) {
                    mFaceCount = 0;
                    // The fail hint is sent once per run of misses. A face frame clears the flag,
                    // so the next miss sends the hint again.
                    if (!mFailSent) {
                        mFailSent = true;
                        send(PictureActivity.PICTURE_AUTO_FAIL, mContext.getString(R.string.hint_msg_nobody));
                    }
                } else if (++mFaceCount >= FACE_FRAMES) {
                    // The bitmap is stored before the messages go out, so a handler that reacts to
                    // AUTO_SUCCESS finds it through getBmpCache.
                    mBmpCache = bmp;
                    send(PictureActivity.PICTURE_STOP_SCAN, "拍照成功");
                    send(PictureActivity.PICTURE_AUTO_SUCCESS, null);
                    ThreadEnd();
                } else {
                    mFailSent = false;
                }
            }
        }

        /**
         * The NV21 frame as an upright bitmap at most 640 high: the front camera's frames lie on
         * their side.
         */
        private Bitmap toBitmap(byte[] nv21, Camera.Size sz) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The NV21 frame is compressed to JPEG at quality 100 and decoded again to get a
                // Bitmap. Any runtime failure yields null and the frame is skipped.
                new YuvImage(nv21, ImageFormat.NV21, sz.width, sz.height, null)
                        .compressToJpeg(new Rect(0, 0, sz.width, sz.height), 100, out);
                Bitmap bmp = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
                return BmpUtil.getRotateBitmap(BmpUtil.getScaleBitmap(bmp, 640, true), -90, true);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
