/*
 * Runs the front-camera capture step: a preview box sized from the screen height, a scan-line
 * animation over it, and a PictureSelfImpl preview callback that receives camera frames.
 * PictureSelfCheckInstance is given mHandler, whose message codes drive the screen: stop-scan
 * freezes the preview and shows a hint, fail only shows an error hint, and success takes the
 * checker's cached frame, stores it in CollectInfoInstance and moves on to AuthActivity. onResume
 * rebuilds the camera view, native library and checker each time, and onPause releases the checker
 * and the camera.
 */
package com.fentetec.hbpay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.instance.PictureSelfCheckInstance;
import com.fentetec.hbpay.instance.PictureSelfImpl;
import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.util.App;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.DisplayUtil;
import com.drabetec.util.MiniBitmap;
import com.drabetec.util.ToastShow;
import com.drabetec.view.CameraView;
import com.drabetec.view.CustomProgressDialog;
import com.drabetec.view.ScanLineAnimation;

public class PictureActivity extends BaseActivity {

	private CameraView mCameraView;
	private boolean mVideo_check;
	private TextView mTxtHint;
	private ImageView mFaceFrame;
	private Camera.PreviewCallback mPreviewCallback;
	private CustomProgressDialog mProgressDialog = null;

	private ScanLineAnimation mLineAnimation;
	private int mScreenHeight;

	/**
	 * The msg.what codes that mHandler switches on.
	 */
	public static final int PICTURE_AUTO_SUCCESS = 113;
	public static final int PICTURE_AUTO_FAIL = 114;
	public static final int PICTURE_STOP_SCAN = 115;

	private ImageView mScanLine;
	/**
	 * Decoded and resized in setParams and kept here so the previous pair can be recycled when
	 * replaced, and again in onDestroy.
	 */
	private Bitmap mBmpFaceBg;
	private Bitmap mBmpScanLine;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The full-screen flag is set before setContentView so the layout is inflated without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_picture);

		// Registered in the shared activity list here and removed again in onDestroy.
		BaseApplication.activityList.add(PictureActivity.this);

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume because onPause releases the camera; it fails only when the layout
		// has no camera view, and then the whole app exits.
		if (!initCameraView()) {
			App.ExitApp();
		}
		if (InvokeSoLib.getInstance() != null) {
			InvokeSoLib.getInstance().Init();
		}
		// The no-argument getInstance returns null until an instance is made with a context, so
		// the context form creates it first.
		if (PictureSelfCheckInstance.getInstance() == null) {
			PictureSelfCheckInstance.getInstance(this);
		}
		if (PictureSelfCheckInstance.getInstance() != null
				&& !PictureSelfCheckInstance.getInstance().IsInit()) {
			PictureSelfCheckInstance.getInstance().Init();
			// The handler is attached only in the branch that calls Init, so it is set only when
			// IsInit reports false.
			PictureSelfCheckInstance.getInstance().setHandler(mHandler);
		}
		mTxtHint.setText("");
		// Clears any progress dialog left over from a success that opened the next screen.
		_stopDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (PictureSelfCheckInstance.getInstance() != null) {
			PictureSelfCheckInstance.getInstance().Release();
		}
		if (mCameraView != null) {
			mCameraView.releaseCamera();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		_stopDialog();
	}

	@SuppressLint("HandlerLeak")
	private void initView() {
		mFaceFrame = (ImageView) findViewById(R.id.face_frame);
		mTxtHint = (TextView) findViewById(R.id.hint_msg);
		// Passed on unchanged to AuthActivity in _OnNextOperation.
		mVideo_check = getIntent().getBooleanExtra("video_check", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case PICTURE_STOP_SCAN:
				if (mCameraView != null) {
					mCameraView.stopPreview();
				}
				mTxtHint.setTextColor(getResources().getColor(R.color.desc_right));
				mTxtHint.setText(String.valueOf(msg.obj));
				_setLineViewState(false);
				break;
			// The dialog shown here is dismissed at once when no frame is kept, else in onStop or on the
			// next onResume.
			case PICTURE_AUTO_SUCCESS:
				_startDialog();
				// _OnNextOperation returns false only when the checker holds no cached frame, and
				// in that case the dialog is closed straight away.
				if (!_OnNextOperation()) {
					_stopDialog();
				}
				break;
			case PICTURE_AUTO_FAIL:
				// A failure changes only the hint; the preview and the scan line keep running.
				mTxtHint.setTextColor(getResources().getColor(R.color.desc_erro));
				mTxtHint.setText(String.valueOf(msg.obj));
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Sizes the preview box from a screen height: the CollectInfoInstance value when it is
	 * positive, otherwise the display metrics. For a height of 1920, the box is 960 high and 720
	 * wide (3:4), and the face frame and both bitmaps get that 720 width as well. mScreenHeight
	 * survives between calls, so once it is set the fallback is skipped on later resumes.
	 */
	private void setParams() {
		if (CollectInfoInstance.getInstance() != null) {
			if (CollectInfoInstance.getInstance().getsHeight() > 0) {
				this.mScreenHeight = CollectInfoInstance.getInstance()
						.getsHeight();
			}
		}
		if (this.mScreenHeight <= 0) {
			Point point = DisplayUtil.getScreenMetrics(getApplicationContext());
			this.mScreenHeight = point.y;
		}
		// The cast assumes the camera view's parent is a FrameLayout.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.mCameraView
				.getLayoutParams();
		lp.height = mScreenHeight / 2;
		lp.width = (int) (0.75 * lp.height);
		this.mCameraView.setLayoutParams(lp);

		ViewGroup.LayoutParams lp_frame = this.mFaceFrame
				.getLayoutParams();
		lp_frame.width = (int) (0.75 * (mScreenHeight / 2));
		this.mFaceFrame.setLayoutParams(lp_frame);

		// The old bitmaps are recycled only after the new ones are set on the views, so no view is
		// left showing a recycled bitmap; the identity check skips the case where resizing
		// returned the same object.
		Bitmap oldFaceBg = mBmpFaceBg;
		Bitmap oldScanLine = mBmpScanLine;
		mBmpFaceBg = _decodeRaw(R.drawable.face_frame);
		MiniBitmap miniBitmap = new MiniBitmap();
		mBmpFaceBg = miniBitmap.resizeBitmap(mBmpFaceBg,
				(int) (0.75 * (mScreenHeight / 2)));

		this.mFaceFrame.setImageBitmap(mBmpFaceBg);

		mBmpScanLine = _decodeRaw(R.drawable.scanline3);
		miniBitmap = new MiniBitmap();
		mBmpScanLine = miniBitmap.resizeBitmap(mBmpScanLine,
				(int) (0.75 * (mScreenHeight / 2)));

		this.mScanLine.setImageBitmap(mBmpScanLine);

		if (oldFaceBg != null && oldFaceBg != mBmpFaceBg && !oldFaceBg.isRecycled()) {
			oldFaceBg.recycle();
		}
		if (oldScanLine != null && oldScanLine != mBmpScanLine && !oldScanLine.isRecycled()) {
			oldScanLine.recycle();
		}
	}

	/**
	 * Opens the raw resource, decodes it, and closes the stream in finally even if decoding
	 * throws; a failure to close is ignored. The result is whatever BitmapFactory returns, which
	 * is null for data it cannot decode.
	 */
	private Bitmap _decodeRaw(int resId) {
		InputStream is = getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Looks up the views again on each resume and applies the sizes before configuring the camera.
	 * The preview callback is created only once and attached only when the view has none, so a
	 * callback that is already in place is never replaced.
	 */
	private boolean initCameraView() {
		mCameraView = (CameraView) findViewById(R.id.SurfaceView1);
		mScanLine = (ImageView) findViewById(R.id.scanline);

		if (mCameraView == null) {
			return false;
		}
		setParams();
		this.mCameraView.setFirstCameraId(android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
		this.mCameraView.setFullScreen(false);

		// 取景框内帧回调
		if (this.mCameraView.getPreviewCallback() == null) {
			if (mPreviewCallback == null) {
				mPreviewCallback = new PictureSelfImpl(this, mCameraView);
			}
			this.mCameraView.setPreviewCallback(mPreviewCallback);
		}

		this.mScanLine.setVisibility(View.VISIBLE);
		// A new animation object is built on every call, replacing the one from the previous
		// resume.
		mLineAnimation = new ScanLineAnimation(this.mScanLine, 1200);
		_setLineViewState(true);

		return true;
	}

	// 下一步
	private boolean _OnNextOperation() {
		// With no camera view nothing happens, but true is still returned.
		if (mCameraView != null) {

			// 预览中的一帧画面
			Bitmap curFrame = PictureSelfCheckInstance.getInstance()
					.getBmpCache();

			if (curFrame == null) {
				ToastShow toastShow = new ToastShow(this);
				toastShow.show(getResources().getString(R.string.picture_none));
				return false;
			}

			// The frame is replaced by its scaled copy, so the bytes stored next and the recycle
			// that follows both act on that copy.
			curFrame = BmpUtil.getScaleBitmap(curFrame, 320, false);

			Intent intent = new Intent();

			if (CollectInfoInstance.getInstance() != null) {

				CollectInfoInstance.getInstance().setSelBuffer(
						BmpUtil.Bitmap2Bytes(curFrame));
			}
			if (!curFrame.isRecycled()) {
				curFrame.recycle();
			}

			intent.setClass(this, AuthActivity.class);
			intent.putExtra("video_check", mVideo_check);
			startActivity(intent);

			// finish removes this screen so that going back from AuthActivity does not return to
			// the camera.
			finish();

		}
		return true;
	}

	/**
	 * 设置扫描动画的状态
	 * 
	 * @param isStart
	 */
	private void _setLineViewState(boolean isStart) {
		// Stopping also hides the line, but starting does not show it again; initCameraView makes
		// it visible first. mLineAnimation must already exist whenever mScanLine is non-null.
		if (!isStart) {
			if (mScanLine != null) {
				mScanLine.setVisibility(View.INVISIBLE);
				mLineAnimation.stopAnimation();
			}
		} else {
			if (mScanLine != null) {
				mLineAnimation.startAnimation();
			}
		}
	}

	private void _startDialog() {
		// Each call creates a new dialog, and only the newest one is kept for _stopDialog.
		mProgressDialog = new CustomProgressDialog(this, false);
		mProgressDialog.setMessage(R.string.label_loading_txt2);
		mProgressDialog.showDialog();
	}

	private void _stopDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismissDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both bitmaps are assigned by setParams, which initCameraView calls from onResume.
		if (!mBmpFaceBg.isRecycled()) {
			mBmpFaceBg.recycle();
		}
		if (!mBmpScanLine.isRecycled()) {
			mBmpScanLine.recycle();
		}
		BaseApplication.activityList.remove(this);
	}
}
