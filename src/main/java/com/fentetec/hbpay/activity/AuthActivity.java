/*
 * Drives an on-screen face check. It sizes a front-camera preview and a face frame from the screen
 * height, hands preview frames to a PictureBodyImpl, and lets BodyCheckFlowInstance report
 * progress through mHandler. OnMsg routes each message by its what code to handlers that set
 * prompt and hint texts, play sounds through PlaySoundChanged, animate action tips and a progress
 * bar, and run a repeating five-second countdown. onResume sets up the camera, sound and flow and
 * registers the handler, and onPause releases the flow and camera and cancels the countdown. A
 * finish message records success or failure in CollectInfoInstance and moves on to ResultActivity.
 */
package com.fentetec.hbpay.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.BodyCheckFlowInstance;
import com.drabetec.instance.PictureBodyImpl;
import com.drabetec.instance.PlaySoundInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.util.App;
import com.drabetec.util.DisplayUtil;
import com.drabetec.util.Log;
import com.drabetec.util.MiniBitmap;
import com.drabetec.view.CameraView;

public class AuthActivity extends BaseActivity {

    private CameraView mCameraView;
    /**
     * Remembers whether media was playing at onPause, so that onResume restarts playback only in
     * that case.
     */
    private boolean bBeforePauseTickPlay = false;
    private boolean mVideo_check;
    /**
     * Pixel height of the progress bar, read in onWindowFocusChanged. It is the full travel of the
     * range label, so a value of 150 moves the label up by exactly this much.
     */
    private float mProHeight;
    /**
     * Last range value shown, clamped to 150, which is used as the start point of the next slide.
     */
    private int mCurindexT;
    private Camera.PreviewCallback mPreviewCallback;
    private TextView mProgress;
    private ImageView mActionTip;
    private TextView mTxthintMsg;
    private TextView mTxtOpAction;
    private AnimationDrawable mTipAnim;
    private ImageView mFaceFrame;
    /**
     * Frame pairs for runFrame: index 0 uses entries 0 and 1, index 1 uses entries 2 and 3, and
     * index 2 uses entries 4 and 5.
     */
    private int[] mImgIds = {R.drawable.icon_mouse_normal, R.drawable.icon_mouse_open,
            R.drawable.icon_mouse_normal, R.drawable.icon_up_head,
            R.drawable.icon_mouse_normal, R.drawable.icon_eyes_closed,};
    private Bitmap mBmpProgressBg;
    private Bitmap mBmpFace;
    private int mScreenHeight;
    private ImageView mProgressBar;
    /**
     * True until the first range message arrives, so the first slide starts from zero rather than
     * from mCurindexT.
     */
    private boolean isFrist = true;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OnMsg(msg);
        }
    };

    private void initView() {
        mFaceFrame = (ImageView) findViewById(R.id.face_frame);
        mProgressBar = (ImageView) findViewById(R.id.prograssbar);
        mProgress = (TextView) findViewById(R.id.action_range);
        mActionTip = (ImageView) findViewById(R.id.action_tip);
        mTxtOpAction = (TextView) findViewById(R.id.operation_msg);
        mTxthintMsg = (TextView) findViewById(R.id.hint_msg);
        mVideo_check = getIntent().getBooleanExtra("video_check", false);
    }

    /**
     * Chooses front camera id 1. The preview callback is created once and attached only if the
     * view has none, so repeated onResume calls reuse it. Returns false when the layout lacks the
     * camera view, which onResume treats as fatal.
     */
    private boolean initCameraView() {
        mCameraView = (CameraView) findViewById(R.id.SurfaceView1);
        if (mCameraView != null) {
            mCameraView.setFirstCameraId(1);
            mCameraView.setFullScreen(false);
            if (mCameraView.getPreviewCallback() == null) {
                if (mPreviewCallback == null) {
                    mPreviewCallback = new PictureBodyImpl(this, mCameraView);
                }
                mCameraView.setPreviewCallback(mPreviewCallback);
            }
            setParams();
            return true;
        }
        return false;
    }

    /**
     * Uses the height stored in CollectInfoInstance when it is positive, otherwise the display
     * height. For a height of 1920, the preview becomes 720 by 960 (half the height, at 3:4), the
     * face frame becomes 720 wide, and the progress bar and its bitmap become 768 tall (0.8 of
     * half the height).
     */
    private void setParams() {
        if (CollectInfoInstance.getInstance() != null && CollectInfoInstance.getInstance().getsHeight() > 0) {
            mScreenHeight= CollectInfoInstance.getInstance().getsHeight();
        }
        if(mScreenHeight<=0){
            Point point = DisplayUtil.getScreenMetrics(getApplicationContext());
            mScreenHeight= point.y;
        }
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mCameraView.getLayoutParams();
        lp.width = (int) (mScreenHeight / 2 * 0.75);
        lp.height = mScreenHeight / 2;
        mCameraView.setLayoutParams(lp);
        ViewGroup.LayoutParams l = mFaceFrame.getLayoutParams();
        l.width = (int) (mScreenHeight / 2 * 0.75);
        mFaceFrame.setLayoutParams(l);

        // The face frame image is decoded from the raw resource and rescaled to the preview width,
        // so it lines up over the camera view.
        mBmpFace = BitmapFactory.decodeStream(getApplication().getResources()
                .openRawResource(R.drawable.face_frame));
        mBmpFace = new MiniBitmap().resizeBitmap(mBmpFace, (int) (mScreenHeight / 2 * 0.75));
        mFaceFrame.setImageBitmap(mBmpFace);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mProgressBar
                .getLayoutParams();
        p.height = (int) (mScreenHeight / 2 * 0.8);
        mProgressBar.setLayoutParams(p);
        mBmpProgressBg = BitmapFactory.decodeStream(getApplication()
                .getResources().openRawResource(R.drawable.icon_progress_bar));
        mBmpProgressBg = new MiniBitmap().resizeBitmapY(mBmpProgressBg,
                (int) (mScreenHeight / 2 * 0.8));
        mProgressBar.setImageBitmap(mBmpProgressBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_auth);
        // Registered in the application's activity list here and removed again in onDestroy.
        BaseApplication.activityList.add(this);
        initView();
        if (PlaySoundInstance.getInstance() == null) {
            PlaySoundInstance.getInstance(AuthActivity.this);
        }
        if (InvokeSoLib.getInstance() != null) {
            InvokeSoLib.getInstance().Init();
        }
    }

    /**
     * The progress bar's height is only known after layout, so it is read here rather than in
     * onCreate.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            mProHeight = mProgressBar.getHeight();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a camera view the whole app exits.
        if (!initCameraView()) {
            App.ExitApp();
        }
        CollectInfoInstance.getInstance().beginHelperThread();
        if (PlaySoundInstance.getInstance() != null && !PlaySoundInstance.getInstance().IsInit()) {
            PlaySoundInstance.getInstance().Init();
        }
        if (BodyCheckFlowInstance.getInstance() == null) {
            BodyCheckFlowInstance.getInstance(AuthActivity.this);
        }
        if (BodyCheckFlowInstance.getInstance() != null) {
            // The flow posts its results to mHandler. The handler is set again on each resume
            // because onPause releases the flow and it is re-initialised here.
            BodyCheckFlowInstance.getInstance().setHandler(mHandler);
            if (!BodyCheckFlowInstance.getInstance().IsInit()) {
                BodyCheckFlowInstance.getInstance().Init();
            }
        }
        if (bBeforePauseTickPlay) {
            PlaySoundInstance.getInstance().startMediaPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Captured before pausing, so that onResume knows whether to restart playback.
        bBeforePauseTickPlay = PlaySoundInstance.getInstance().IsMediaPlaying();
        if (bBeforePauseTickPlay) {
            PlaySoundInstance.getInstance().pauseMediaPlay();
        }

        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().Release();
        }

        if (mCameraView != null) {
            mCameraView.releaseCamera();
        }
        // Drops any pending countdown message so it cannot fire while the screen is paused.
        endCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (PlaySoundInstance.getInstance() != null) {
            PlaySoundInstance.getInstance().Release();
        }
        if (!mBmpProgressBg.isRecycled()) {
            mBmpProgressBg.recycle();
        }
        if (!mBmpFace.isRecycled()) {
            mBmpFace.recycle();
        }
        BaseApplication.activityList.remove(this);
    }

    /**
     * Every message carries an Integer in obj, including the self-posted countdown message (what
     * 1). Codes 2, 4, 6 and 7 are accepted and ignored, and a null obj is ignored in every handled
     * case.
     */
    private void OnMsg(Message msg) {
        Integer oText = (Integer) msg.obj;
        switch (msg.what) {
            case 0:
                if (oText != null) {
                    parseHintMsg(oText);
                }
                break;
            case 1:
                if (oText != null) {
                    parseTargetOperationAction(oText);
                    // A positive action restarts the five-second countdown. startCountDown posts
                    // the same code back as what 1, so the prompt and its sound repeat every five
                    // seconds until a status message cancels it.
                    if (oText > 0) {// 倒计时
                        endCountDown();
                        startCountDown(oText);
                    }
                }
                break;
            case 2:
                break;
            case 3:
                // Codes 0 and 1 stop the countdown, and other values leave it running.
                if (oText != null && (oText == 0 || oText == 1)) {
                    endCountDown();
                }
                break;
            case 4:
                break;
            case 5:
                if (oText != null) {
                    parseTotalCount(oText);
                }
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                if (oText != null) {
                    psrRangeTxt(oText);
                    Log.i("动作程度============" + oText);
                }
                break;
            case 9:
                if (oText != null) {
                    parseFinishBodyCheck(oText);
                    endCountDown();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hint codes work as follows. Any value above 1 hides the action tip, and 2, 5, 6 and 7 cancel
     * the countdown. Only 4, 6 and 7 show hint text, and they also clear the action prompt, while
     * every other code clears the hint. Codes 2, 3 and 4 also trigger a sound through the flow.
     * Negative codes are rejected with false.
     */
    @SuppressLint("NewApi")
    private boolean parseHintMsg(int iReturn) {
        if (iReturn < 0 || mTxthintMsg == null) {
            return false;
        }
        mTxthintMsg.setTextColor(getResources().getColor(
                R.color.desc_erro));

        if (iReturn > 1) {
            mActionTip.setVisibility(ImageView.INVISIBLE);
        }
        if (iReturn == 2 || iReturn == 5 || iReturn == 6 || iReturn == 7) {
            endCountDown();
        }
        if (iReturn == 4 || iReturn == 6 || iReturn == 7) {
            mTxtOpAction.setText("");
            if (iReturn == 4) {
                mTxthintMsg.setAlpha(1);
                mTxthintMsg.setText(R.string.hint_msg_close_camera);
                BodyCheckFlowInstance.getInstance().PlaySoundChanged(3, 0);
            }
            if (iReturn == 6) {
                mTxthintMsg.setText(R.string.hint_msg_nobody);
                // Code 6 fades the hint out over 400 ms, leaving its alpha at 0. Codes 4 and 7
                // reset alpha to 1 so their text is visible again.
                final ObjectAnimator oa = ObjectAnimator.ofFloat(mTxthintMsg, "alpha",
                        1.0f, 0.0f);
                oa.setDuration(400);
                oa.start();
            }
            if (iReturn == 7) {
                mTxthintMsg.setAlpha(1);
                mTxthintMsg.setText(R.string.hint_msg_timeout);
            }
        } else {
            mTxthintMsg.setText("");
        }
        if (iReturn == 2) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(1, 0);
        }
        if (iReturn == 3) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(4, 0);
        }
        return true;
    }

    /**
     * Maps action codes 0 to 7 to prompt texts. Codes 3, 5 and 6 also show a looping tip
     * animation, and codes 3, 5, 6 and 7 play a sound. Codes above 7 set only the text colour.
     */
    private boolean parseTargetOperationAction(int iReturn) {
        if (iReturn < 0 || mTxtOpAction == null) {
            return false;
        }
        mTxtOpAction.setTextColor(getResources().getColor(
                R.color.desc_right));
        if (iReturn == 0) {
            mTxtOpAction.setText("");
        } else if (iReturn == 1) {
            mTxtOpAction.setText(R.string.operation_action_lefthead);
        } else if (iReturn == 2) {
            mTxtOpAction.setText(R.string.operation_action_righthead);
        } else if (iReturn == 3) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(7, 0);
            mTxtOpAction.setText(R.string.operation_action_uphead);
            mActionTip.setVisibility(ImageView.VISIBLE);
            runFrame(mActionTip, 1);
        } else if (iReturn == 4) {
            mTxtOpAction.setText(R.string.operation_action_downhead);
        } else if (iReturn == 5) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(5, 0);
            mTxtOpAction.setText(R.string.operation_action_openmouth);
            mActionTip.setVisibility(ImageView.VISIBLE);
            runFrame(mActionTip, 0);
        } else if (iReturn == 6) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(6, 0);
            mTxtOpAction.setText(R.string.operation_action_closeeye);
            mActionTip.setVisibility(ImageView.VISIBLE);
            runFrame(mActionTip, 2);
        } else if (iReturn == 7) {
            BodyCheckFlowInstance.getInstance().PlaySoundChanged(8, 0);
            mTxtOpAction.setText(R.string.operation_action_shakehead);
        }
        return true;
    }

    /**
     * Slides the range label up the progress bar, mapping values 0 to 150 onto offsets 0 to
     * -mProHeight. With mProHeight at 300 and a value of 75, the target is -150. A later value of
     * 90 then slides from -150 to -180. Values over 150 go to the top, and mCurindexT is clamped
     * to 150.
     */
    private void psrRangeTxt(Integer oText) {
        if (isFrist) {
            isFrist = false;
            if (oText > 150) {
                slide(mProgress, 0, -mProHeight, oText);
            } else {
                slide(mProgress, 0, -oText * (mProHeight / 150.0f), oText);
            }
            if (oText > 150) {
                mCurindexT = 150;
            } else {
                mCurindexT = oText;
            }
        } else {
            if (oText == mCurindexT) {
                return;
            }
            if (oText > 150) {
                slide(mProgress, -mCurindexT * (mProHeight / 150.0f), -mProHeight, oText);
            } else {
                slide(mProgress, -mCurindexT * (mProHeight / 150.0f), -oText * (mProHeight / 150.0f), oText);
            }
            if (oText > 150) {
                mCurindexT = 150;
            } else {
                mCurindexT = oText;
            }
        }
    }

    /**
     * Animates translationY over 200 ms and redraws the label on every frame from the current
     * offset.
     */
    private void slide(final View view, float start, float end, final int oText) {
        Log.i("oText===" + oText);
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationY", start, end);
        oa.setDuration(200);
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Converts the offset back to a value: -180 with mProHeight at 300 gives -90,
                // which is shown as 90. Shown values of 100 and above take the range_up_100
                // colour.
                int rangeText = (int) (value / mProHeight * 150);
                if (-rangeText >= 100) {
                    mProgress.setTextColor(getResources().getColor(R.color.range_up_100));
                } else {
                    mProgress.setTextColor(getResources().getColor(R.color.range_down_100));
                }
                mProgress.setText(-rangeText + "");
            }
        });
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // During the slide the label never exceeds 150, so a larger value is written out
                // only when the animation ends.
                if (oText > 150) {
                    mProgress.setTextColor(getResources().getColor(R.color.range_up_100));
                    mProgress.setText(oText + "");
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        oa.start();
    }

    private boolean parseTotalCount(int iReturn) {
        if (iReturn < 0) {
            return false;
        }
        if (iReturn == 3) {
            mTxtOpAction.setTextColor(getResources().getColor(
                    R.color.desc_erro));
            mTxtOpAction.setText(R.string.hint_msg_timeout);
        }
        return true;
    }

    /**
     * A code of 0 marks success and any other non-negative code marks failure. The flow is
     * released and the video_check extra is passed on to ResultActivity before this screen
     * finishes.
     */
    private boolean parseFinishBodyCheck(int iReturn) {
        if (iReturn < 0) {
            return false;
        }
        if (BodyCheckFlowInstance.getInstance() != null) {
            BodyCheckFlowInstance.getInstance().Release();
        }
        mTipAnim = null;
        Intent intent = new Intent();
        CollectInfoInstance collectInfoInstance = CollectInfoInstance
                .getInstance();
        if (collectInfoInstance != null) {
            if (iReturn == 0) {
                collectInfoInstance.setBodySuccess(true);
            } else {
                collectInfoInstance.setBodySuccess(false);
            }
        }
        intent.setClass(AuthActivity.this, ResultActivity.class);
        intent.putExtra("video_check", mVideo_check);
        AuthActivity.this.startActivity(intent);
        AuthActivity.this.finish();
        return true;
    }

    /**
     * Builds a looping two-frame animation, 300 ms per frame, from the image pair for index and
     * sets it as the view background.
     */
    private void runFrame(View view, int index) {
        mTipAnim = new AnimationDrawable();
        mTipAnim.addFrame(getResources().getDrawable(mImgIds[index * 2]), 300);
        mTipAnim.addFrame(getResources().getDrawable(mImgIds[index * 2 + 1]), 300);
        mTipAnim.setOneShot(false);

        view.setBackgroundDrawable(mTipAnim);
        mTipAnim.start();
    }

    /**
     * Posts what 1 after 5000 ms, so OnMsg handles it as a fresh action prompt.
     */
    private void startCountDown(int oText) {
        Message msgCount = new Message();
        msgCount.what = 1;
        msgCount.obj = oText;
        mHandler.sendMessageDelayed(msgCount, 5000);
    }

    /**
     * Removes every pending what-1 message from mHandler.
     */
    private void endCountDown() {
        mHandler.removeMessages(1);
    }
}
