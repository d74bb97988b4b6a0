package com.drabetec.instance;

import com.drabetec.R;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;

import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.util.BaseModuleInterface;
import com.drabetec.util.BaseThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the liveness check on the front camera's frames: it asks for the configured number of
 * actions, one after another, and posts its progress to the handler as what = code, obj = Integer:
 * 0 hint (0 none, 2 action passed, 3 look at the camera, 4 camera covered, 5 done, 6 no face,
 * 7 time-out), 1 action asked (0 none, 3 raise head, 5 open mouth, 6 blink), 3 action result (0
 * passed), 5 count (3 time-out), 8 how far the action has gone (100 and more passes at the
 * default difficulty), 9 finished (0 passed, 1 failed).
 */
public class BodyCheckFlowInstance implements BaseModuleInterface {
    private static final long ACTION_TIMEOUT = 15000;
    private static final long PROMPT_PAUSE = 1200;
    /** Action options bits (see SharedPrefCfgInstance.getActionOptions) and the actions they ask. */
    private static final int[][] ACTIONS = {{1, 5}, {2, 6}, {4, 3}};

    private static BodyCheckFlowInstance mInstance;
    private Handler mHandler;
    private boolean mInit = false;
    private FlowThread mThread;
    private volatile byte[] mFrame;
    private volatile Camera.Size mFrameSize;

    private BodyCheckFlowInstance(Context ctx) {
    }

    public static BodyCheckFlowInstance getInstance() {
        return mInstance;
    }

    public static BaseModuleInterface getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new BodyCheckFlowInstance(ctx);
        }
        return mInstance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public boolean Init() {
        if (mThread == null) {
            mFrame = null;
            mThread = new FlowThread();
            mThread.ThreadBegin();
        }
        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    /**
     * Stops the check; Init starts it again from the first action.
     */
    @Override
    public boolean Release() {
        if (mThread != null) {
            mThread.ThreadEnd();
            mThread = null;
        }
        if (PlaySoundInstance.getInstance() != null) {
            PlaySoundInstance.getInstance().pauseMediaPlay();
        }
        mInit = false;
        return true;
    }

    @Override
    public String getLastError() {
        return null;
    }

    /**
     * Takes a frame only when the last one has been checked.
     */
    public boolean PutImgFrame(Camera.Size sz, byte[] data) {
        if (mFrame != null) {
            return false;
        }
        mFrameSize = sz;
        mFrame = data;
        return true;
    }

    /**
     * Plays prompt iSound (1 passed, 3 camera covered, 4 look at the camera, 5 open mouth, 6
     * blink, 7 raise head, 8 shake head); iLoop other than 0 repeats it.
     */
    public void PlaySoundChanged(int iSound, int iLoop) {
        int iRawId;
        switch (iSound) {
            case 1: iRawId = R.raw.sound_pass; break;
            case 3: iRawId = R.raw.sound_covered; break;
            case 4: iRawId = R.raw.sound_face; break;
            case 5: iRawId = R.raw.sound_openmouth; break;
            case 6: iRawId = R.raw.sound_closeeye; break;
            case 7: iRawId = R.raw.sound_uphead; break;
            case 8: iRawId = R.raw.sound_shakehead; break;
            default: return;
        }
        if (PlaySoundInstance.getInstance() != null) {
            PlaySoundInstance.getInstance().playSound(iRawId, iLoop != 0);
        }
    }

    private class FlowThread extends BaseThread {
        private int mLastHint = -1;

        private void send(int what, int value) {
            Handler handler = mHandler;
            if (handler != null && !IsExit()) {
                handler.obtainMessage(what, value).sendToTarget();
            }
        }

        private void hint(int code) {
            if (code != mLastHint) {
                mLastHint = code;
                send(0, code);
            }
        }

        private void pause(long ms) {
            try {
                sleep(ms);
            } catch (InterruptedException e) {
                ThreadEnd();
            }
        }

        @Override
        public void run() {
            InvokeSoLib lib = InvokeSoLib.getInstance();
            SharedPrefCfgInstance cfg = SharedPrefCfgInstance.getInstance();
            int iPass = 50 + 25 * cfg.getDiffLevel();
            List<Integer> actions = new ArrayList<Integer>();
            for (int[] action : ACTIONS) {
                if ((cfg.getActionOptions() & action[0]) != 0) {
                    actions.add(action[1]);
                }
            }
            if (actions.isEmpty()) {
                for (int[] action : ACTIONS) {
                    actions.add(action[1]);
                }
            }
            Collections.shuffle(actions);
            lib.BodyCheckBegin(cfg.getBestPhotoCount());
            hint(3);
            pause(PROMPT_PAUSE);
            int iCount = Math.max(1, cfg.getActionCount());
            for (int i = 0; i < iCount && !IsExit(); i++) {
                if (!checkAction(lib, actions.get(i % actions.size()), iPass)) {
                    send(5, 3);
                    hint(7);
                    pause(PROMPT_PAUSE);
                    send(9, 1);
                    return;
                }
                pause(PROMPT_PAUSE);
            }
            send(1, 0);
            hint(5);
            send(9, 0);
        }

        /**
         * Waits until the action has gone far enough; false on time-out.
         */
        private boolean checkAction(InvokeSoLib lib, int iAction, int iPass) {
            lib.BodyCheckNextAction();
            send(1, iAction);
            long start = System.currentTimeMillis();
            OFRect face = new OFRect();
            while (!IsExit()) {
                if (System.currentTimeMillis() - start > ACTION_TIMEOUT) {
                    return false;
                }
                byte[] frame = mFrame;
                Camera.Size sz = mFrameSize;
                if (frame == null) {
                    pause(20);
                    continue;
                }
                if (isDark(frame, sz.width * sz.height)) {
                    hint(4);
                } else if (lib.getFacePosSyc(frame, sz.width, sz.height, face) != 0) {
                    hint(6);
                } else {
                    hint(0);
                    int iRange = lib.BodyCheckFrame(frame, sz.width, sz.height);
                    send(8, Math.max(0, iRange));
                    if (iRange >= iPass) {
                        send(3, 0);
                        hint(2);
                        mFrame = null;
                        return true;
                    }
                }
                mFrame = null;
            }
            return true;
        }

        /**
         * A covered lens gives a dark picture: the mean of the Y plane is under 16.
         */
        private boolean isDark(byte[] nv21, int iPixels) {
            long sum = 0;
            for (int i = 0; i < iPixels; i++) {
                sum += nv21[i] & 0xFF;
            }
            return sum < 16L * iPixels;
        }
    }
}
