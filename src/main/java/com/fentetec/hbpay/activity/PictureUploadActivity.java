/*
 * Captures the front of an ID card with the full-screen back camera and stores it in
 * CollectInfoInstance through setFrontId. There are two capture paths: IdAutoCheckInstance runs a
 * checking thread and posts finished or auto-focus messages to mHandler, while PictureBaseImpl
 * delivers a full frame to afterTakePicture, which checks face position through the native
 * library. If a front image is already stored on resume, it is shown rotated, the checker is not
 * started and the preview is stopped once the window gains focus. The next button, or an automatic
 * delay after an automatic capture, opens PictureActivity.
 */
package com.fentetec.hbpay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.utils.ToastUtil;
import com.drabetec.activity.BaseActivity;
import com.drabetec.bean.BitmapInfo;
import com.drabetec.bean.CheckOfRect;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.AfterPictureCallBack;
import com.drabetec.instance.IdAutoCheckInstance;
import com.drabetec.instance.PictureBaseImpl;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.util.App;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.GrayBmpUtil;
import com.drabetec.view.CameraView;
import com.drabetec.view.MaskView;
import com.drabetec.view.VerticalTextView;

import java.util.List;

public class PictureUploadActivity extends BaseActivity implements
		AfterPictureCallBack {

	// 延时进入下一步
	private static final int MSG_SHOW = 4;

	private CameraView mCameraView;
	private VerticalTextView mHintTxt1, mHintTxt2;
	private VerticalTextView mShotPhotoResult;
	private Button mBtnNext, mBtnTakePic;
	private MaskView mImgMask;
	private ImageView mDrawId;

	/**
	 * False while a stored image is being shown and the checker has not been set up; init runs on
	 * resume or on the first button press only when this flag allows it.
	 */
	private boolean mInit;
	private PictureBaseImpl mPicPreCallBack;
	private boolean mVideo_check;

	public PictureUploadActivity() {
		this.mInit = true;
	}

	@SuppressLint({"HandlerLeak", "NewApi"})
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == IdAutoCheckInstance.ID_AUTO_CHECK_FINISHED) {
				// Picks the highest-scoring bitmap; because the comparison is <=, a tie goes to
				// the later entry. For scores 5, 7, 7, index ends at 2.
				mCameraView.stopPreview();
				List<BitmapInfo> bmps = IdAutoCheckInstance.getInstance()
						.getBmpList();
				int maxScore = 0;
				int index = 0;
				for (int i = 0; i < bmps.size(); i++) {
					if (maxScore <= bmps.get(i).getScore()) {
						maxScore = bmps.get(i).getScore();
						index = i;
					}
				}

				CollectInfoInstance.getInstance().setFrontId(
						BmpUtil.Bitmap2Bytes(bmps.get(index).getBitmap()));
				IdAutoCheckInstance.getInstance().exitThread();
				_IsNextOperationAbled(true);
				// After an automatic capture the next step starts on its own two seconds later
				// unless the delayed message is removed first.
				mHandler.sendEmptyMessageDelayed(MSG_SHOW, 2000);
			}
			if (msg.what == IdAutoCheckInstance.ID_TAKE_PHOTO_FINISHED) {
				if (IdAutoCheckInstance.getInstance() != null) {
					// The last cached bitmap is stored even when it fails the quality check; a
					// failure only shows the warning text, and next is still enabled.
					CollectInfoInstance.getInstance().setFrontId(
							BmpUtil.Bitmap2Bytes(IdAutoCheckInstance
									.getInstance().getLastBmpCache()));
					if (!IdAutoCheckInstance.getInstance().isIdPicQualified()) {
						mShotPhotoResult.setText("身份证不能识别");
						mShotPhotoResult.setVisibility(View.VISIBLE);
					}

					IdAutoCheckInstance.getInstance().exitThread();
				}
				_IsNextOperationAbled(true);
			}
			if (msg.what == IdAutoCheckInstance.AUTO_FOCUS) {
				mCameraView.autofocus();
			}
			if (msg.what == MSG_SHOW) {
				onNext();
			}

		}
	};

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_picture_upload);
		setResult(RESULT_OK);
		BaseApplication.activityList.add(this);

		initView();
		Handler handler = new Handler();
		// The camera permission request runs 300 ms after creation, and its request code 0 is
		// matched in onRequestPermissionsResult.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if ((ContextCompat.checkSelfPermission(PictureUploadActivity.this, Manifest.permission.CAMERA)) == PackageManager.PERMISSION_DENIED) {
					ActivityCompat.requestPermissions(
							PictureUploadActivity.this,
							new String[]{Manifest.permission.CAMERA}, 0);
				}
			}
		}, 300);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 0) {
			// Only an explicit denial of the first permission closes the screen; an empty result
			// array leaves it open.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
				ToastUtil.ToastShort(this, "请先授予相机权限");
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!initCameraView()) {
			App.ExitApp();
		}

		// When a front image is already stored it is shown rotated 90 degrees and init is skipped.
		// If CollectInfoInstance is null, mInit keeps its previous value.
		if (CollectInfoInstance.getInstance() != null) {
			byte[] buffer = CollectInfoInstance.getInstance().getFrontId();
			if (buffer != null) {
				mInit = false;
				Bitmap idBmp = BmpUtil.Bytes2Bitmap(buffer);
				idBmp = BmpUtil.getRotateBitmap(idBmp, 90.0f, true);

				mDrawId = (ImageView) findViewById(R.id.drawIdImg);
				mDrawId.setImageBitmap(idBmp);
				mDrawId.setVisibility(View.VISIBLE);
			} else {
				mInit = true;
			}
		}

		if (mInit) {
			init();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Freezes the live preview behind the stored image once the window has focus.
			if (!mInit) {
				mCameraView.stopPreview();
			}
		}
	}

	private void init() {
		// Disabling next also starts the preview, so the preview is running before the checker is
		// initialized.
		this._IsNextOperationAbled(false);

		if (InvokeSoLib.getInstance() != null) {
			InvokeSoLib.getInstance().Init();
		}

		if (IdAutoCheckInstance.getInstance() == null) {
			IdAutoCheckInstance.getInstance(this);
		}

		if (IdAutoCheckInstance.getInstance() != null
				&& !IdAutoCheckInstance.getInstance().IsInit()) {
			IdAutoCheckInstance.getInstance().Init();
			IdAutoCheckInstance.getInstance().setHandler(mHandler);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// The pending auto-advance is removed before the checker and the camera are released, so
		// it cannot fire during or after the pause.
		mHandler.removeMessages(MSG_SHOW);
		if (IdAutoCheckInstance.getInstance() != null) {
			IdAutoCheckInstance.getInstance().Release();
		}

		if (mCameraView != null) {
			mCameraView.releaseCamera();
		}

		if (mPicPreCallBack != null) {
			mPicPreCallBack.clearBmp();
		}
	}

	private void initView() {
		mVideo_check = getIntent().getBooleanExtra("video_check", false);
		mBtnNext = (Button) findViewById(R.id.btn_next);
		mHintTxt1 = (VerticalTextView) findViewById(R.id.hint_2);
		mHintTxt2 = (VerticalTextView) findViewById(R.id.hint_1);
		mShotPhotoResult = (VerticalTextView) findViewById(R.id.shotPhotoResult);

		mBtnTakePic = (Button) findViewById(R.id.camera_btn);
		mBtnTakePic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mHandler.removeMessages(MSG_SHOW);
				// A press hides any stored image shown from an earlier visit and cancels a pending
				// auto-advance.
				if (mDrawId != null && mDrawId.getVisibility() == View.VISIBLE) {
					mDrawId.setVisibility(View.GONE);
				}

				if (!mBtnTakePic.isClickable()) {
					return;
				}
				// The button stays unclickable until _IsNextOperationAbled runs again, which
				// blocks repeated taps. If the checker already holds a cached frame while
				// previewing, the preview is stopped and the press ends there, so the button stays
				// locked.
				mBtnTakePic.setClickable(false);
				if (mCameraView.isPreviewing()) {
					if (IdAutoCheckInstance.getInstance().getLastBmpCache() != null) {
						if (IdAutoCheckInstance.getInstance() != null) {
							IdAutoCheckInstance.getInstance().isFinish(false);
						}
						mCameraView.stopPreview();
						return;
					}
				}

				if (!mInit) {

					// A screen that opened with a stored image sets up the checker on the first
					// real capture.
					init();
					mInit = true;
				}

				// This restarts the preview, so the checking thread is started only if the preview
				// is actually running.
				_IsNextOperationAbled(false);
				if (mCameraView.isPreviewing()) {
					IdAutoCheckInstance.getInstance().startThread();
				}
				mShotPhotoResult.setVisibility(View.INVISIBLE);

			}
		});

		mBtnNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onNext();
			}
		});

	}

	/**
	 * Configures the back camera full screen. PictureBaseImpl is created once, attached only when
	 * the view has no callback, and reports to afterTakePicture through this activity. Returns
	 * false only when the layout has no camera view.
	 */
	public boolean initCameraView() {
		mCameraView = (CameraView) findViewById(R.id.SurfaceView1);

		if (mCameraView == null) {
			return false;
		}
		this.mCameraView
				.setFirstCameraId(android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK);
		this.mCameraView.setFullScreen(true);

		// 取景框内帧回调画面-全屏拍照
		if (mPicPreCallBack == null) {
			mPicPreCallBack = new PictureBaseImpl(mCameraView, this);
		}
		if (mCameraView.getPreviewCallback() == null) {
			this.mCameraView.setPreviewCallback(mPicPreCallBack);
		}
		mImgMask = (MaskView) findViewById(R.id.GreenSurface);
		mImgMask.setVisibility(View.VISIBLE);

		return true;
	}

	@SuppressLint("NewApi")
	private void _IsNextOperationAbled(boolean isAbled) {
		if (mCameraView == null) {
			return;
		}

		if (isAbled) {
			if (mHintTxt1 != null) {
				mHintTxt1.setText(R.string.picture_IdPhoto_hint5);
				mHintTxt2.setVisibility(View.GONE);
			}

			// View.setAlpha exists only from API 11, so older devices keep the button's look and
			// only its clickability changes.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				mBtnNext.setAlpha(1f);
			}
			mBtnNext.setClickable(true);
		} else {
			mCameraView.startPreview();

			if (mHintTxt1 != null) {
				mHintTxt1.setText(R.string.picture_IdPhoto_hint1);
				mHintTxt2.setVisibility(View.VISIBLE);
			}

			if (android.os.Build.VERSION.SDK_INT >= 11) {
				mBtnNext.setAlpha(.5f);
			}
			mBtnNext.setClickable(false);
		}

		mBtnTakePic.setClickable(true);

	}

	private void onNext() {
		// Forwards the same video_check flag and closes this screen, so going back skips it.
		Intent intent = new Intent(getApplicationContext(),
				PictureActivity.class);
		intent.putExtra("video_check", mVideo_check);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseApplication.activityList.remove(this);
	}

	@Override
	public void afterTakePicture() {

		// Next is enabled before the frame is checked, and the frame is stored as the front image
		// whether or not the check passes.
		this._IsNextOperationAbled(true);
		if (mPicPreCallBack != null && mPicPreCallBack.getCurFrame() != null) {
			CollectInfoInstance.getInstance().setFrontId(
					BmpUtil.Bitmap2Bytes(mPicPreCallBack.getCurFrame()));

			// 检测人脸大小及位置
			if (InvokeSoLib.getInstance() != null) {
				GrayBmpUtil gray = new GrayBmpUtil();
				gray.PutImg(mPicPreCallBack.getCurFrame());

				OFRect ofRect = new OFRect();
				int faceCode = -1;
				boolean isQualified = false;
				faceCode = InvokeSoLib.getInstance().getFacePosSyc(
						gray.getGrayImg(), gray.getGrayWidth(),
						gray.getGrayHeight(), ofRect);
				// The image passes only when detection returns 0 and the face rectangle lies
				// within the CheckOfRect bounds for that gray width and height; any nonzero code
				// or a rectangle past an edge shows the warning.
				if (faceCode == 0) {
					CheckOfRect checkOfRect = new CheckOfRect(
							gray.getGrayWidth(), gray.getGrayHeight());
					if (ofRect.iTop < checkOfRect.getIdTop()
							|| ofRect.iRight > checkOfRect.getIdRight()
							|| ofRect.iLeft < checkOfRect.getIdleft()
							|| ofRect.iBottom > checkOfRect.getIdBottom()) {
						isQualified = false;
					} else {
						isQualified = true;
					}
				}

				if (faceCode != 0 || !isQualified) {
					mShotPhotoResult.setText("身份证不能识别");
					mShotPhotoResult.setVisibility(View.VISIBLE);
				}
			}
			// The frame is cleared after use, so it is read by getCurFrame only within this call.
			mPicPreCallBack.clearBmp();

		}

	}

}
