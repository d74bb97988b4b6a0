/*
 * A singleton that holds at most one MediaPlayer. Each playSound releases the previous player and
 * creates a new one from a raw resource, so a new prompt cuts off the one playing. pauseMediaPlay
 * and startMediaPlay act on the current player; Release frees it.
 */
package com.drabetec.instance;

import android.content.Context;
import android.media.MediaPlayer;

import com.drabetec.util.BaseModuleInterface;

/**
 * Plays the spoken prompts of the liveness check, one at a time. getInstance() returns null until
 * getInstance(ctx) has run.
 */
public class PlaySoundInstance implements BaseModuleInterface {
    private static PlaySoundInstance mInstance;
    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private boolean mInit = false;

    private PlaySoundInstance(Context ctx) {
        // Keeping the application context means the singleton holds no activity.
        mContext = ctx.getApplicationContext();
    }

    public static PlaySoundInstance getInstance() {
        return mInstance;
    }

    public static BaseModuleInterface getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new PlaySoundInstance(ctx);
        }
        return mInstance;
    }

    @Override
    public boolean Init() {
        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mInit = false;
        return true;
    }

    @Override
    public String getLastError() {
        return null;
    }

    /**
     * Replaces the current sound with the raw resource iRawId and starts it.
     */
    public void playSound(int iRawId, boolean bLoop) {
        // Release frees the old player but also clears mInit, so the flag is set back on the next
        // line.
        Release();
        mInit = true;
        // MediaPlayer.create returns null when the resource cannot be prepared; then nothing plays
        // and the other methods see no player.
        mMediaPlayer = MediaPlayer.create(mContext, iRawId);
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(bLoop);
            mMediaPlayer.start();
        }
    }

    public void startMediaPlay() {
        // The isPlaying check makes this a no-op when the sound is already playing.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public void pauseMediaPlay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public boolean IsMediaPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }
}
