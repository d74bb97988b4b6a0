/*
 * Singleton front end for ID photo auto-capture. Init brings up the native library, loads the
 * shutter sound and starts one IdAutoCheckThread, and camera preview frames passed to PutImgFrame
 * go to that thread. The thread calls back camerafocus and isFinish. isFinish plays the sound, and
 * when playback ends onCompletion posts a finished message to the Handler given in setHandler.
 * Getters expose the worker's current, last and collected bitmaps, or return null or false when no
 * thread is running.
 */
package com.drabetec.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.drabetec.R;
import com.drabetec.bean.BitmapInfo;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.util.BaseModuleInterface;

import java.util.List;

public class IdAutoCheckInstance implements BaseModuleInterface, IdAutoCheckInterface, MediaPlayer.OnCompletionListener {
    private static IdAutoCheckInstance mInstance;
    private IdAutoCheckThread mCheckThread;
    private boolean mInit;
    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private boolean isAuto = false;
    private Handler mHandler = null;
    public static final int ID_AUTO_CHECK_FINISHED = 1;
    public static final int ID_TAKE_PHOTO_FINISHED = 2;
    public static final int ON_TO_NEXT = 4;
    public static final int AUTO_FOCUS = 3;

    public void setHandler(Handler handler){
        mHandler = handler;
    }

    /**
     * Returns null until getInstance(Context) has created the singleton.
     */
    public static IdAutoCheckInstance getInstance() {
        return mInstance;
    }

    /**
     * Double-checked creation under the class lock; the Context from the first call is kept and
     * later ones are ignored.
     */
    public static BaseModuleInterface getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (IdAutoCheckInstance.class) {
                if (mInstance == null) {
                    mInstance = new IdAutoCheckInstance(ctx);
                }
            }
        }
        return mInstance;
    }

    private IdAutoCheckInstance(Context ctx) {
        mContext = ctx;
        mInit = false;
    }

    @Override
    public boolean Init() {
        // The native library is initialised only if it is not already; the sound and thread
        // helpers also skip work when their objects exist.
        if (InvokeSoLib.getInstance() != null && !InvokeSoLib.getInstance().IsInit()) {
            InvokeSoLib.getInstance().Init();
        }
        _initMediaPlay();
        startThread();
        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        // Teardown runs only after Init; mInit is cleared either way.
        if (mInit) {
            _releaseMediaPlay();
            exitThread();
        }
        mInit = false;
        return true;
    }

    public void exitThread(){
        if (mCheckThread != null) {
            // Stops the thread and waits for the frame it is on, then recycles the pending bitmap,
            // so the worker never reads a recycled one. Callers must not keep using a bitmap from
            // getBmpCache after this.
            mCheckThread.ThreadEnd();
            try {
                mCheckThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mCheckThread.setBmpNull();
            mCheckThread = null;
        }
    }

    public void startThread(){
        // Keeps at most one worker; exitThread nulls the field so a later call can start a fresh
        // one.
        if (mCheckThread == null) {
            mCheckThread = new IdAutoCheckThread(mContext, this);
            mCheckThread.setPriority(Thread.MAX_PRIORITY);
            mCheckThread.ThreadBegin();
        }
    }

    private boolean _initMediaPlay() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mContext, R.raw.takephoto);
        }
        return true;
    }

    private boolean _startMediaPlay() {
        // Skipping while the sound is playing stops repeated finish calls from restarting it.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(this);
        }
        return true;
    }

    private boolean _releaseMediaPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        return true;
    }

    @Override
    public String getLastError() {
        return null;
    }

    @Override
    public boolean PutImgFrame(Camera.Size sz, byte[] data) {
        if (mCheckThread != null) {
            return mCheckThread.PutImgFrame(sz, data);
        }
        // Without a worker the frame is discarded but still reported as accepted, unlike the
        // worker, which returns false for a dropped frame.
        return true;
    }
    public Bitmap getBmpCache(){
        if (mCheckThread != null) {
            return mCheckThread.getBmCache();
        }
        return null;
    }

    public Bitmap getLastBmpCache(){
        if (mCheckThread != null) {
            return mCheckThread.getLastBmpCache();
        }
        return null;
    }

    public List<BitmapInfo> getBmpList(){
        if (mCheckThread != null) {
            return mCheckThread.getmBitmapList();
        }
        return null;
    }

    public boolean isIdPicQualified(){
        if (mCheckThread != null){
            return mCheckThread.isPicQualified();
        }
        return false;
    }

    /**
     * The finish message is not sent here but from onCompletion, once the sound has played
     * through.
     */
    public boolean isFinish(boolean isAuto) {
        this.isAuto = isAuto;
        _startMediaPlay();
        return true;
    }

    public void camerafocus(){
        if (mHandler != null){
            Message msg = new Message();
            msg.what = AUTO_FOCUS;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (mHandler!=null){
            Message msg = new Message();
            // A true isAuto gives ID_AUTO_CHECK_FINISHED (1), and false gives
            // ID_TAKE_PHOTO_FINISHED (2).
            msg.what = isAuto?ID_AUTO_CHECK_FINISHED:ID_TAKE_PHOTO_FINISHED;
            mHandler.sendMessage(msg);
        }
    }
}
