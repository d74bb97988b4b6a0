/*
 * Wraps the native ID-card OCR library behind Java methods, keeping engine and image handles as
 * cached longs plus single-slot arrays. No method here starts the engine or loads an image:
 * m_pEngine and m_pImage are only ever set to 0 in this class. The RecYuvImg overloads turn a Rect
 * into a left, top, right, bottom array. They pass the camera frame to native code together with
 * optional GBK-encoded paths, a version, an angle or a Context. Results are read back through
 * GetResult, GetResultNew, GetCardNum and the Get*Thread methods, while DupImage and isCopyId work
 * on image handles the caller supplies.
 */
package com.fenvatia.cc.idcard.engine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import com.ym.idcard.reg.NativeOcr;
import com.fenvatia.android.other.StringUtil;

import java.io.UnsupportedEncodingException;

public class OcrEngine {
	/**
	 * Single-slot arrays passed to native closeOCR and freeImage.
	 */
	protected long[] m_ppEngine = null;
	protected long[] m_ppImage = null;
	protected long[] m_ppField = null;

	protected long m_pEngine = 0;
	protected long m_pImage = 0;
	protected long m_pField = 0;
	protected long m_pCurField = 0;

	protected NativeOcr mOcr = null;

	/**
	 * Allocates the engine and image arrays used by closeOCR and freeImage.
	 */
	public OcrEngine(Handler handler) {
		m_ppEngine = new long[1];
		m_ppImage = new long[1];
		mOcr = new NativeOcr(handler);
	}

	/**
	 * Clears references and zeroes handles without any native call, so closeOCR and freeImage must
	 * run before this.
	 */
	public void finalize() {
		m_ppEngine = null;
		m_ppImage = null;
		m_ppField = null;
		mOcr = null;
		m_pEngine = 0;
		m_pImage = 0;
		m_pField = 0;
	}

	public void closeOCR() {
		if (m_ppEngine != null && mOcr != null) {
			mOcr.closeOCR(m_ppEngine);
			// Zeroes slot and cache so later calls pass 0 rather than the closed engine.
			m_ppEngine[0] = 0;
			m_pEngine = 0;
		}
	}

	public void freeImage() {
		if (mOcr != null) {
			mOcr.freeImage(m_pEngine, m_ppImage);
			m_ppImage[0] = 0;
			m_pImage = 0;
		}
	}

	public void saveImgJpg(long pImage, String filePath) {
		if (mOcr != null) {
			// The placeholder char adds one spare byte after GBK encoding, which is then
			// overwritten with 0 to terminate the path for SaveImage.
			StringBuffer s = new StringBuffer(filePath);
			s.append('0');
			byte[] buffer = null;
			try {
				buffer = s.toString().getBytes("gbk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			buffer[buffer.length - 1] = '\0';
			mOcr.SaveImage(pImage, buffer);
		}
	}

	public void saveImgJpg(String filePath) {
		if (mOcr != null) {
			StringBuffer s = new StringBuffer(filePath);
			s.append('0');
			byte[] buffer = null;
			try {
				buffer = s.toString().getBytes("gbk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			buffer[buffer.length - 1] = '\0';
			mOcr.SaveImage(m_pImage, buffer);
		}
	}

	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect,
			byte[] license, String headPath, String imgPath) {
		// Coordinates go in left, top, right, bottom order, matching the other overloads.
		int r[] = { rect.left, rect.top, rect.right, rect.bottom };
		// Head and image paths are converted to GBK bytes by StringUtil before the native call.
		byte[] bufferH = StringUtil.convertUnicodeToGbk(headPath);
		byte[] bufferI = StringUtil.convertUnicodeToGbk(imgPath);
		int result = mOcr.RecYuvImg(yuvBuffer, witdh, height, r, license,
				bufferH, bufferI);
		return result;
	}

	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect,
			byte[] license) {
		int r[] = { rect.left, rect.top, rect.right, rect.bottom };
		int result = mOcr.RecYuvImg(yuvBuffer, witdh, height, r, license);
		return result;
	}

	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect,
			byte[] license, int ver) {
		int r[] = { rect.left, rect.top, rect.right, rect.bottom };
		int result = mOcr.RecYuvImg(yuvBuffer, witdh, height, r, license,
				ver);
		return result;
	}
	
	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect,
			byte[] license, int ver,  int angle) {
		int r[] = { rect.left, rect.top, rect.right, rect.bottom };
		int result = mOcr.RecYuvImg(yuvBuffer, witdh, height, r, license,
				ver, angle);
		return result;
	}
	
	/**
	 * type and selfControl are passed to the native RecYuvImgNew unchanged.
	 */
	public int RecYuvImgNew(byte[] yuvBuffer, int witdh, int height, Rect rect,
			byte[] license, int ver , int type,int selfControl) {
		int r[] = { rect.left, rect.top, rect.right, rect.bottom };
		int result = mOcr.RecYuvImgNew(yuvBuffer, witdh, height, r, license,
				ver ,type,selfControl);
		return result;
	}
	
	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect,
			byte[] license, int ver , Context context) {
		int r[] = { rect.left, rect.top, rect.right, rect.bottom };
		int result = mOcr.RecYuvImg(yuvBuffer, witdh, height, r, license,
				ver,context);
		return result;
	}
	
	public String GetCardNum() {
		// Reads into a fixed 32-byte buffer and decodes all of it with the platform default
		// charset.
		byte[] num = new byte[32];
		mOcr.GetCardNum(num, num.length);
		return new String(num);
	}
	
	public long GetTrnImageThread()
	{
		return mOcr.GetTrnImageThread();
	}
	
	public int GetCardNumRectThread(int []rect)
	{
		return mOcr.GetCardNumRectThread(rect);
	}
	
	public int GetCharInfoThread(int []charInfo)
	{
		return mOcr.GetCharInfoThread(charInfo, charInfo.length);
	}
	
	public int GetResult(byte []charInfo)
	{
		return mOcr.GetResult(charInfo, charInfo.length);
	}
	
	public int GetResultNew(byte []charInfo)
	{
		return mOcr.GetResultNew(charInfo, charInfo.length);
	}
	
	/**
	 * Forwards the interrupt value to native code unchanged and returns its result.
	 */
	public int Interupt(int g_interrupt)
	{
		return mOcr.Interupt(g_interrupt);
	}
	
	public int GetCardBinInfo(byte []binInfo)
	{
		// Passes m_pEngine as held here, which this class sets only to 0.
		int ret = mOcr.GetCardBinInfo(m_pEngine,binInfo, binInfo.length);
		Log.d("tag", "--x-bin-------->>"+ret);
		return ret;
	}
	
	public long GetHeadInfo(int []charInfo){
		return mOcr.GetHeadInfo(charInfo);
	}
	
	public long DupImage(long pImage, int []charInfo)
	{
		// Returns -1 without a native call when mOcr has been cleared by finalize.
		long ret = -1;
		if(mOcr != null)
			ret = mOcr.DupImage(pImage, charInfo);
		return ret;
	}

	public String getLicense() {
		String result = null;
		// Decodes the 1024-byte license buffer as GBK; on failure the exception text is returned
		// instead.
		byte[] b = new byte[1024];
		mOcr.LicenseStr(b);
		try {
			result = new String(b, "gbk");
		} catch (UnsupportedEncodingException e) {
			result = e.toString();
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Forwards the clear flag to native ClearAll without touching the cached handles.
	 */
	public void clearAll(int g_ClearAll){
		mOcr.ClearAll(g_ClearAll);
	}
	
	public boolean isCopyId(long pImage)
	{
		boolean ret = false;
		if(mOcr != null)
		{
			// Only a native result of exactly 1 yields true; other values, or a cleared mOcr, give
			// false.
			int r = mOcr.checkingCopyID(pImage);
			Log.d("tag", "<ret>"+r);
			if(r==1)
				ret = true;
		}
		return ret;
	}
}
