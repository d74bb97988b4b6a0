/*
 * Handles camera callbacks: JPEG shots are decoded, rotated and shrunk into a bitmap, and raw
 * preview frames are forwarded with their preview size to IdAutoCheckInstance. After a shot is
 * processed, the AfterPictureCallBack is notified, so the listener can then read the new bitmap
 * through getCurFrame. clearBmp recycles that bitmap when the caller no longer needs it.
 */
package com.drabetec.instance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.drabetec.util.BmpUtil;
import com.drabetec.view.CameraView;

public class PictureBaseImpl implements Camera.PictureCallback, Camera.PreviewCallback {
	public static final String TAG = "PictureCallback";
	
	private boolean	bChange = false;
	private CameraView m_cameraView;
	private AfterPictureCallBack cb;
	/**
	 * Last processed picture; it is replaced on each JPEG shot and recycled only by clearBmp.
	 */
	private Bitmap src;
	
	private Matrix matrix;
	
	public PictureBaseImpl(CameraView cmv, AfterPictureCallBack cb) {
		m_cameraView = cmv;
		this.cb = cb;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		if (m_cameraView == null) {
			return;
		}

		// Only the JPEG picture format is handled; for any other format nothing is decoded and the
		// callback is not notified.
		if (data != null && camera != null 
				&& camera.getParameters().getPictureFormat() == ImageFormat.JPEG) {					
			src = BitmapFactory.decodeByteArray(data,0, data.length);
			
			// The matrix is rebuilt for every shot, so each picture's orientation and scale follow
			// the current camera and image size.
			matrix = null;
			if(bChange == true || matrix == null){
				matrix =  new Matrix();
				
				// For a display orientation other than 90 the matrix stays identity, so the
				// picture keeps its decoded orientation and size.
				if (m_cameraView.getiDisplayOrientation() == 90) {
					
					if (src.getWidth() <= src.getHeight()) {
						if (m_cameraView.getCurOpenCameraId() == 1) {
							// 前置
							matrix.postRotate(180);
						} else {
							// 后置
							matrix.postRotate(270);
						}

					} else {

						if (m_cameraView.getCurOpenCameraId() == 1) {
							// 前置
							matrix.postRotate(270);
						} else {
							// 后置
							matrix.postRotate(0);
						}
					}
					
					// Scaling caps the longer side at 640. A 1280x720 shot taken with a camera id
					// other than 1 gets rotation 0 and factor 0.5, so it becomes 640x360. A
					// 640x480 shot is not scaled.
					int iMaxPhotoSize = src.getHeight() >= src.getWidth() ? src.getHeight() : src.getWidth();
					if(iMaxPhotoSize > 640){
						float fScale = 640.0F / (float)iMaxPhotoSize;
						matrix.postScale(fScale, fScale);
					}
				}
			}
			
			// From here src refers to the bitmap returned by BmpUtil.getBitmap, and getCurFrame
			// hands out that bitmap.
			src = BmpUtil.getBitmap(src,matrix,false);

							
			if (cb != null) {
				cb.afterTakePicture();
    		}
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {// 这里可以取到帧数据
		if (data != null) {			
			// Frames are dropped while IdAutoCheckInstance has no instance.
			if(IdAutoCheckInstance.getInstance() != null){
				IdAutoCheckInstance.getInstance().PutImgFrame(camera.getParameters().getPreviewSize(), data);			
			}
		}
	}

	public Bitmap getCurFrame() {
		return src;

	}
	
	/**
	 * A second call finds src null and does nothing.
	 */
	public void clearBmp(){
		if (src!= null && !src.isRecycled()) {
			src.recycle();
		}
		src = null;
	}
}
