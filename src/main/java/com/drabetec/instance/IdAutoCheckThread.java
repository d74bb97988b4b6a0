/*
 * Worker that turns camera preview frames into bitmaps and scores them until an ID photo has
 * stayed good for long enough. PutImgFrame hands over one NV21 frame at a time. run converts it to
 * a scaled bitmap, finds the face with the native library, checks that it lies inside the
 * CheckOfRect bounds and, if so, takes a clarity score. outComeSuccess counts consecutive good
 * frames, collects bitmaps from the third one on, and after 2 s of success tells the owning
 * IdAutoCheckInstance to finish and ends the loop.
 */
package com.drabetec.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.drabetec.bean.BitmapInfo;
import com.drabetec.bean.CheckOfRect;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.util.BaseThread;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.GrayBmpUtil;
import com.drabetec.util.gCount;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IdAutoCheckThread extends BaseThread {
    /**
     * While this is non-null, new frames are refused; after a finishing frame it is kept for
     * getBmCache until setBmpNull.
     */
    private Bitmap mBmpCache = null;
    private Bitmap mLastBmpCache = null;
    private byte[] mNV21Cache = null;
    private Camera.Size mPreviewSize = null;
    private IdAutoCheckInstance mCallback;
    private ByteArrayOutputStream mOutStream;
    private YuvImage mYuvImg = null;
    private GrayBmpUtil mGray = new GrayBmpUtil();
    private List<BitmapInfo> mBitmapList;
    /**
     * Length of the current run of good frames; a frame with a positive iReturn or a face outside
     * the bounds resets it.
     */
    private int mTotalSucCount;
    private int mClarityScore;
    private boolean mIsPicQualified;

    public void setmIsPicQualified(boolean mIsPicQualified) {
        this.mIsPicQualified = mIsPicQualified;
    }

    public IdAutoCheckThread(Context context, IdAutoCheckInstance instance) {
        mCallback = instance;
        mBitmapList = new ArrayList<>();
    }

    public boolean PutImgFrame(Camera.Size sz, byte[] data) {
        // Accepts a frame only when both slots are empty; otherwise the frame is counted as
        // dropped and false is returned.
        if (mBmpCache == null && mNV21Cache == null) {
            mNV21Cache = data;
            mPreviewSize = sz;
            return true;
        } else {
            gCount.IDEDropFrameCount();
        }

        return false;
    }

    public Bitmap getBmCache() {
        return mBmpCache;
    }

    public Bitmap getLastBmpCache() {
        return mLastBmpCache;
    }

    public boolean isPicQualified() {
        return mIsPicQualified;
    }

    public List<BitmapInfo> getmBitmapList() {
        return mBitmapList;
    }

    public void setBmpNull() {
        if (mBmpCache != null) {
            if (!mBmpCache.isRecycled()) {
                mBmpCache.recycle();
            }
            mBmpCache = null;
        }
    }

    @Override
    public void run() {
        // Polls the slot without sleeping until the thread is told to exit.
        while (!IsExit()) {
            if ((mPreviewSize != null && mNV21Cache != null) && //不可能为空，保护一下
                    (mBmpCache == null)) {
                // Any exception during conversion is swallowed, and the frame is skipped if no
                // bitmap was produced.
                try {
                    mOutStream = new ByteArrayOutputStream();
                    mYuvImg = new YuvImage(mNV21Cache, ImageFormat.NV21,
                            mPreviewSize.width, mPreviewSize.height, null);
                    // The slot is cleared once the YuvImage wraps the data; mBmpCache is still
                    // null, so PutImgFrame may already accept the next frame during conversion.
                    mNV21Cache = null;
                    mOutStream.reset();
                    Rect r = new Rect(0, 0, mPreviewSize.width,
                            mPreviewSize.height);
                    mYuvImg.compressToJpeg(r, 100, mOutStream);
                    mBmpCache = BitmapFactory.decodeByteArray(mOutStream.toByteArray(), 0, mOutStream.size());
                    mBmpCache = BmpUtil.getScaleBitmap(mBmpCache, 640, false);
                } catch (Exception ex) {

                } finally {
                    try {
                        if (mOutStream != null) {
                            mOutStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mYuvImg = null;
                }
                if (mBmpCache != null) {
                    mGray.PutImg(mBmpCache);
                    OFRect ptrFace = new OFRect();
                    boolean isPicQualified = false;
                    int iReturn;
                    if (InvokeSoLib.getInstance() != null) {
                        iReturn = InvokeSoLib.getInstance().getFacePosSyc(
                                mGray.getGrayImg(), mGray.getGrayWidth(),
                                mGray.getGrayHeight(), ptrFace);
                        // A return of 0 means ptrFace was filled; the face must lie wholly inside
                        // the CheckOfRect bounds to qualify and get a clarity score.
                        if (iReturn == 0) {
                            CheckOfRect checkOfRect = new CheckOfRect(mGray.getGrayWidth(), mGray.getGrayHeight());
                            if (ptrFace.iTop < checkOfRect.getIdTop() || ptrFace.iRight > checkOfRect.getIdRight()
                                    || ptrFace.iLeft < checkOfRect.getIdleft() || ptrFace.iBottom > checkOfRect.getIdBottom()) {
                                isPicQualified = false;
                                mClarityScore = 0;
                            } else {
                                isPicQualified = true;
                                mClarityScore = InvokeSoLib.getInstance().getClarityScore(
                                        mGray.getGrayImg(), mGray.getGrayWidth(),
                                        mGray.getGrayHeight());

                            }
                        } else {
                            mClarityScore = 0;
                        }
                        //begin to cache bmp list object.
                        mLastBmpCache = mBmpCache;
                        mIsPicQualified = isPicQualified;

                        //judge the algorithm, pass to UI if necessary.
                        if (outComeSuccess(iReturn, isPicQualified)) {
                            // On success mBmpCache is kept, so it stays available to getBmCache
                            // and PutImgFrame refuses further frames.
                            ThreadEnd();
                        } else {
                            // Not recycled here, because mLastBmpCache and possibly mBitmapList
                            // still refer to it.
                            mBmpCache = null;//保证人脸检测不会用同一张图片
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: good frames at 0, 700, 1400 and 2100 ms give counts 1 to 4. The first starts the
     * timer and asks for focus, the third and fourth are listed, and the fourth sees 2100 ms
     * elapsed, which is at least 2000, so it calls isFinish(true) and returns true. A negative
     * iReturn returns false without resetting the count, so the timer keeps running across it.
     */
    public boolean outComeSuccess(int iReturn, boolean isIdValid) {
        if (iReturn < 0) {
            return false;
        } else if (iReturn == 0 && isIdValid) {
            //1次成功后开始计时2s
            ++mTotalSucCount;
            long nowTime = 0;
            if (mTotalSucCount == 1) {
                startTime = System.currentTimeMillis();
                if (mCallback != null) {
                    mCallback.camerafocus();//第一次成功后focus一下
                }
            }

            if (mTotalSucCount >= 3) {
                // 成功次数达到3次后缓存进LIST
                mBitmapList.add(new BitmapInfo(mClarityScore, mBmpCache));//所有OK的图片
            }

            nowTime = System.currentTimeMillis();
            long elapsed = nowTime - startTime;
            if (elapsed >= 2000) {
                if (mCallback != null) {
                    mCallback.isFinish(true);
                }
                return true;
            }
        } else {
            // Any other outcome breaks the streak; the next good frame restarts the timer.
            mTotalSucCount = 0;
            clearBmpList(mBitmapList);
        }
        return false;
    }
    long startTime = 0;

    /**
     * Recycles each live bitmap and nulls its entry before emptying the list, so callers still
     * holding a BitmapInfo see a null bitmap.
     */
    private void clearBmpList(List<BitmapInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i).getBitmap() != null) &&
                    (false == list.get(i).getBitmap().isRecycled())) {
                list.get(i).getBitmap().recycle();
                list.get(i).setBitmap(null);
            }
        }
        list.clear();
    }
}
