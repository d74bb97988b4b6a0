/*
 * Worker that moves face data between the native library and the app, but only for a record that
 * passed the liveness check. For each best face photo the native side reports, it turns the NV21
 * buffer into a rotated, shrunk JPEG and stores it back by index. It then passes the self photo,
 * fetches the combined data buffer and posts it Base64-encoded to the handler with what = 1.
 * Helper methods build a form post to ReceiveBestPhotoServlet, parse the JSON reply into the
 * CollectInfoInstance, and send the resulting code to the handler unless breakOff was called.
 */
package com.drabetec.instance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.NV21PhotoBufParam;
import com.drabetec.so.struct.OFDataParam;
import com.drabetec.util.Base64ImgUtil;
import com.drabetec.util.BaseThread;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.Check;
import com.drabetec.util.http.HttpConnection;
import com.drabetec.util.http.HttpConnectionManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhotoThread extends BaseThread {

	private Handler mHandler = null;
	private HttpConnection mHttpUpConnection = null;
	private ByteArrayOutputStream mOutStream;

	private Bitmap mBMPTemp = null;
	private YuvImage mYuvImg = null;
	private CollectInfoInstance mInfoInstance;
	/**
	 * Number of upload attempts so far, starting at 1; the third empty reply ends retrying.
	 */
	private int iTryCount;
	private boolean bForceBreak;// 是否强制中断，如果是 不发送消息
	
	public UploadPhotoThread(CollectInfoInstance ins, Handler handler) {
		mInfoInstance = ins;
		mHandler = handler;
		bForceBreak = false;
	}

	@Override
	public void run() {
		if (mInfoInstance == null) {
			return;
		}

		if (mHttpUpConnection == null) {
			mHttpUpConnection = new HttpConnection(
					HttpConnectionManager.getHttpClient());
		}
		
		iTryCount = 1;
		// Nothing is processed or posted when the liveness check did not succeed.
		if (mInfoInstance.isBodySuccess()) {
			int iTotalCount = 0;
			// Without a native library instance the count stays 0 and the per-photo loop is
			// skipped.
			if (InvokeSoLib.getInstance() != null) {				
				iTotalCount = InvokeSoLib.getInstance().getOFPhotoNum();
				Log.i("LWH2", "最优人脸照片数量:" + iTotalCount);
			}

			for (int i = 0; i < iTotalCount; i++) {
				NV21PhotoBufParam outImgParam = new NV21PhotoBufParam();
				_getBestPhotoFromBottom(outImgParam, i);
			}
			
			if(mInfoInstance != null){
				if(InvokeSoLib.getInstance() != null){
					InvokeSoLib.getInstance()
					.setSelfPhotoJpgBuffer(mInfoInstance.getSelBuffer());
				}				
			}
			
			OFDataParam outParam = new OFDataParam();
			String strDataPhoto = _getBestPhotoFromBottom(outParam);
			Log.e("aa", "strDataPhoto-------------------"+strDataPhoto);
			// obj is null when the data buffer could not be fetched or encoded.
			Message msg = new Message();
			msg.what = 1;
			msg.obj = strDataPhoto;
			mHandler.sendMessage(msg);
			if(mInfoInstance.getFrontId() != null){
				Base64ImgUtil.GetImageStr(mInfoInstance.getFrontId());
			}
		}
	}

	/**
	 * Sets the break flag only when a connection exists; once it is set, _sendFinishMsg sends
	 * nothing.
	 */
	public void breakOff() {
		if (mHttpUpConnection != null) {
			mHttpUpConnection.breakOff();
			bForceBreak = true;
		}
	}

	/**
	 * Returns false to ask for another try: each empty reply before the third increments
	 * iTryCount. On the third empty reply it records -5 and sends an empty message. A parsed reply
	 * sends the server's code and text, and an unparsable one records -15. It returns true in
	 * every other case, including when the form could not be built.
	 */
	private boolean _GetBestPhotoResult(String strDataPhoto,
			String strIDPhoto) {
		mHttpUpConnection.InitHttpUrl(SharedPrefCfgInstance.getInstance()
				.getServHttpProjectUrl()
				+ "/servlet/ReceiveBestPhotoServlet");
		Log.i("LWH2", "开始上传");
		if (_SetOneBestPhoto(mInfoInstance.getName(),
				mInfoInstance.getIdcard(),
				mInfoInstance.isBodySuccess(), strDataPhoto,strIDPhoto)) {

			String result = mHttpUpConnection.PostandResponse();
			if (Check.IsStringNULL(result)) {
				if (iTryCount != 3) {
					iTryCount++;

					return false;
				}
				mInfoInstance
						.setiCompareSucess(-5);

				_sendFinishMsg(true);

				Log.i("LWH2", "ReceiveBestPhotoServlet超时");
			} else {
				if (_ParseCompareResult(result)) {
					Log.i("LWH2", "上传成功");
					Message msg = new Message();
					msg.what = mInfoInstance.getiCompareSucess();
					msg.obj = mInfoInstance.getStrCompareResult();
					_sendFinishMsg(false);
				} else {
					Log.i("LWH2", "上传失败");
					mInfoInstance
							.setiCompareSucess(-15);

					_sendFinishMsg(true);
				}

			}
		}

		return true;
	}
	
	/**
	 * With bEmptyMsg only the compare code goes out, as what; otherwise obj also carries the
	 * compare result text.
	 */
	private void _sendFinishMsg(boolean bEmptyMsg) {
		if (bForceBreak) {
			return;
		}

		if (mInfoInstance != null) {
			if (bEmptyMsg) {
				mHandler.sendEmptyMessage(mInfoInstance.getiCompareSucess());
			} else {
				Message msg = mHandler.obtainMessage();
				msg.what = mInfoInstance.getiCompareSucess();
				msg.obj = mInfoInstance.getStrCompareResult();
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Converts the native NV21 photo at iIndex to a quality-100 JPEG and decodes it. It then
	 * rotates the bitmap by -90 degrees and scales it so the pre-rotation height is at most 240,
	 * and stores the re-encoded bytes back at the same index. Example: a 640x480 frame gets factor
	 * 0.5 and ends as a 240x320 bitmap. Any exception makes it return false.
	 */
	private boolean _getBestPhotoFromBottom(NV21PhotoBufParam outParam,
			int iIndex) {
		try {
			if (InvokeSoLib.getInstance() != null) {			
				InvokeSoLib.getInstance().getPhotoNV21Buffer(iIndex, outParam);
				
			}
			Log.i("LWH2", "照片size:" + outParam.FeatureBuf.length);
			if (outParam.FeatureBuf != null) {
				mOutStream = new ByteArrayOutputStream();
				mYuvImg = new YuvImage(outParam.FeatureBuf, ImageFormat.NV21,
						outParam.iWidth, outParam.iHeight,
						null);

				mOutStream.reset();
				mYuvImg.compressToJpeg(new Rect(0, 0, outParam.iWidth,
						outParam.iHeight), 100, mOutStream);

				mBMPTemp = BitmapFactory.decodeByteArray(
						mOutStream.toByteArray(), 0, mOutStream.size());

				Matrix matrix = new Matrix();
				matrix.postRotate(-90);

				if (mBMPTemp.getHeight() > 240) {
					float fScale = 240.0F
							/ (float) mBMPTemp.getHeight();
					matrix.postScale(fScale, fScale);
				}

				// Rotation and scaling are applied in one filtered pass, and the result replaces
				// mBMPTemp.
				mBMPTemp = Bitmap.createBitmap(mBMPTemp, 0, 0,
						mBMPTemp.getWidth(), mBMPTemp.getHeight(), matrix, true);

				byte[] JpgBuffer = BmpUtil.Bitmap2Bytes(mBMPTemp);
					InvokeSoLib.getInstance().setPhotoJpgBuffer(iIndex,JpgBuffer);
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// The stream and the temporary bitmap are released on every path, so repeated calls do
			// not keep bitmaps alive.
			try {
				if (mOutStream != null) {
					mOutStream.close();
				}
				mYuvImg = null;
				if (mBMPTemp != null) {
					if (!mBMPTemp.isRecycled()) {
						mBMPTemp.recycle();
					}
					mBMPTemp = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return true;
	}
	
	/**
	 * Returns the native data buffer as Base64 text, or null when the buffer is missing or any
	 * exception occurs. When SaveTestPhotoInstance exists, a copy is also written as test.data.
	 */
	private String _getBestPhotoFromBottom(OFDataParam outParam) {

		String strDataBase64 = null;
		try {

			if (InvokeSoLib.getInstance() != null) {			
				InvokeSoLib.getInstance().getDataBuffer(outParam);			
			}
			Log.i("LWH2", "总size:" + outParam.DataBuf.length);
			if (outParam.DataBuf != null) {

				strDataBase64 = Base64ImgUtil.GetImageStr(outParam.DataBuf);
			
				if(SaveTestPhotoInstance.getInstance() != null){
					SaveTestPhotoInstance.getInstance().saveTestData(
							outParam.DataBuf, "test.data");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return strDataBase64;
	}

	/**
	 * Each value is URL-encoded before it is added, and photo fields are left out when null. The
	 * return value is whatever setHttpEntity reports, and it decides whether _GetBestPhotoResult
	 * posts at all.
	 */
	private boolean _SetOneBestPhoto(String strPersonName, String strPersonId,
			boolean isBodyCheckSussess, String strDataPhotoBase64, String strIDPhotoBase64) {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("strPersonName",
				URLEncoder.encode(strPersonName)));
		nameValuePairs.add(new BasicNameValuePair("strPersonId", URLEncoder
				.encode(strPersonId)));
		nameValuePairs.add(new BasicNameValuePair("bAliveCheck", URLEncoder
				.encode(String.valueOf(isBodyCheckSussess))));
		if (strDataPhotoBase64 != null) {
			nameValuePairs.add(new BasicNameValuePair("strPhotoBase64",
					URLEncoder.encode(strDataPhotoBase64)));
		}
		
		if (strIDPhotoBase64 != null) {
			nameValuePairs.add(new BasicNameValuePair("strIDPhotoBase64",
					URLEncoder.encode(strIDPhotoBase64)));
		}

		// 工程号
		nameValuePairs.add(new BasicNameValuePair("strProjectNum",
				URLEncoder.encode(SharedPrefCfgInstance.getInstance()
						.getProjectLicense())));

		mHttpUpConnection.setNameValuePairs(nameValuePairs);
		return mHttpUpConnection.setHttpEntity();
	}

	/**
	 * Copies the reply's result into the compare code, and each optional o_response level's code
	 * and info into the matching fields. The top-level info becomes the compare text. Absent keys
	 * leave fields unchanged. Returns false only on JSONException, such as a body that is not JSON
	 * or a value of the wrong type. With no info instance nothing is copied and it returns true.
	 */
	private boolean _ParseCompareResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (mInfoInstance != null) {
				if (jsonObject.has("result")) {
					mInfoInstance.setiCompareSucess((jsonObject
							.getInt("result")));

					if (jsonObject.has("o_response")) {
						JSONObject o_response = jsonObject
								.getJSONObject("o_response");
						if (o_response.has("response_l1")) {
							JSONObject detail = o_response
									.getJSONObject("response_l1");
							if (detail.has("code")) {
								mInfoInstance.setResponse_l1_code(detail
										.getInt("code"));
							}
							if (detail.has("info")) {
								mInfoInstance.setResponse_l1_info(detail
										.getString("info"));
							}
						}

						if (o_response.has("response_l2")) {
							JSONObject detail = o_response
									.getJSONObject("response_l2");
							if (detail.has("code")) {
								mInfoInstance.setResponse_l2_code(detail
										.getInt("code"));
							}
							if (detail.has("info")) {
								mInfoInstance.setResponse_l2_info(detail
										.getString("info"));
							}
						}

						if (o_response.has("response_l3")) {
							JSONObject detail = o_response
									.getJSONObject("response_l3");
							if (detail.has("code")) {
								mInfoInstance.setResponse_l3_code(detail
										.getInt("code"));
							}
							if (detail.has("info")) {
								mInfoInstance.setResponse_l3_info(detail
										.getString("info"));
							}
						}
					}
				}

				if (jsonObject.has("info")) {
					mInfoInstance.setStrCompareResult((jsonObject
							.getString("info")));
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
}
