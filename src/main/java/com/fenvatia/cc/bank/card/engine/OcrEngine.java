/*
 * Wraps the native bank-card OCR library, keeping its engine and image handles both as cached
 * longs and in single-slot arrays that native calls receive. startOCR passes the engine array to
 * native code and copies slot 0 into m_pEngine only when the call returns 1. loadImageMem stores a
 * new image handle the same way. doLineOCR, GetCardBinInfo, loadImageMem and freeImage then read
 * those cached handles, so startOCR must succeed first. The RecYuvImg overloads turn Android Rects
 * into coordinate arrays and pass camera frames straight to native code, and closeOCR and
 * freeImage zero both the slot and the cache after releasing.
 */
package com.fenvatia.cc.bank.card.engine;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import com.fenvatia.cc.bank.card.controler.StringManager;

import java.io.UnsupportedEncodingException;

import ym.bankcard.ocr.NativeBcOcr;

public class OcrEngine {

	/**
	 * Single-slot arrays handed to native calls; after startOCR, m_ppEngine[0] holds the engine
	 * handle that gets copied into m_pEngine.
	 */
	protected long[] m_ppEngine = null;
	protected long[] m_ppImage = null;
	protected long[] m_ppField = null;

	/**
	 * Cached native handles, where 0 means none is held.
	 */
	protected long m_pEngine = 0;
	protected long m_pImage = 0;
	protected long m_pField = 0;
	protected long m_pCurField = 0;

	protected NativeBcOcr mOcr = null;
	
	/**
	 * Leaves the handle arrays null, so closeOCR does nothing on an instance built this way
	 * until startOCR has allocated the engine array.
	 */
	public OcrEngine(){
		mOcr = new NativeBcOcr();
	}

	/**
	 * Allocates both handle arrays, which loadImageMem and freeImage index without checking for
	 * null.
	 */
	public OcrEngine(Handler handler) {
		m_ppEngine = new long[1];
		m_ppImage = new long[1];
		mOcr = new NativeBcOcr(handler);
	}

	/**
	 * Only drops references and zeroes handles; native resources are released only through
	 * closeOCR and freeImage.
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
			// Zeroing slot and cache makes later calls pass 0 instead of the released handle.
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
			// Appends a placeholder char so the GBK bytes end with one spare byte, which is then
			// set to 0 as a terminator; for example "a.jpg" becomes 6 bytes with the last one 0.
			StringBuffer s = new StringBuffer(filePath);
			s.append('0');
			byte[] buffer = null;
			try {
				buffer = s.toString().getBytes("gbk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			buffer[buffer.length - 1] = '\0';
			mOcr.SaveImageJpg(pImage, buffer);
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
			mOcr.SaveImageJpg(m_pImage, buffer);
		}
	}

	/**
	 * Produces left, top, right, bottom, the order every RecYuvImg overload passes to native code.
	 */
	private int[] rectToi(Rect rect) {
		return new int[] { rect.left, rect.top, rect.right, rect.bottom };
	}

	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect,
			Rect linerect, byte[] license) {

		int r[] = rectToi(rect);
		int[] line = rectToi(linerect);

		int result = mOcr.RecYuvImg(yuvBuffer, witdh, height, r, line, license);
		return result;
	}

	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect,
			Rect linerect, byte[] license, String namedatapath) {

		int r[] = rectToi(rect);
		int[] line = rectToi(linerect); 
		int result = mOcr.RecYuvImg(yuvBuffer, witdh, height, r, line, license, com.fenvatia.cc.bank.card.controler.StringManager.convertToUnicode(namedatapath));
		return result;
	}

	public int RecYuvImg(byte[] yuvBuffer, int witdh, int height, Rect rect, Rect linerect,
			byte[] license, int angle) {

		int r[] = rectToi(rect);
		int line[] = rectToi(linerect);

		// Only an angle of exactly 90 selects the vertical recognizer; 0, 180 or any other value
		// uses the horizontal one.
		if (angle == 90) {
			return mOcr.RecYuvImgVertical(yuvBuffer, witdh, height, r, line, license);
		}
		return mOcr.RecYuvImg(yuvBuffer, witdh, height, r, line, license);

	}

	public String GetCardNum() {
		// Uses a fixed 32-byte buffer, and the whole buffer is decoded with the platform default
		// charset.
		byte[] num = new byte[32];
		mOcr.GetCardNum(num, num.length);

		return new String(num);
	}

	public long GetTrnImageThread() {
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
	
	public int GetCardBinInfo(byte []binInfo)
	{
		// Passes m_pEngine, which stays 0 until startOCR has returned 1.
		int ret = mOcr.GetCardBinInfo(m_pEngine,binInfo, binInfo.length);
		Log.d("tag", "--x-bin-------->>"+ret);
		return ret;
	}
	
	public int CheckTextBinInfo(byte []carNum,byte []binInfo)
	{
		return mOcr.CheckTextBinInfo(carNum,binInfo, binInfo.length);
	}
	
	public String getLicense() {
		String result = null;
		// Decodes the 1024-byte buffer as GBK; if that fails, the exception text is returned in
		// place of the license.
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

	public int RecognizeFile(String imgPath, byte[] text, byte[] license) {
		byte[] imgPathByte = com.fenvatia.cc.bank.card.controler.StringManager.convertToUnicode(imgPath);
		int ret = mOcr.RecognizeFile(imgPathByte, text, text.length, license);
		return ret;
	}
	
	public int RecognizeFile(String imgPath, byte[] text, byte[] license, String namedatapath) {
		byte[] imgPathByte = com.fenvatia.cc.bank.card.controler.StringManager.convertToUnicode(imgPath);
		byte[] namedatapathByte = com.fenvatia.cc.bank.card.controler.StringManager.convertToUnicode(namedatapath);
		int ret = mOcr.RecognizeFile(imgPathByte, text, text.length, license, namedatapathByte);
		return ret;
	}

	public boolean loadImageMem(long pBuffer, int width, int height,
			int component) {

		boolean result = false;
		// A pBuffer of 0 returns false without calling native code; a non-zero image handle is
		// also stored in m_ppImage so freeImage can release it.
		if (pBuffer != 0) {
			m_pImage = mOcr.loadImageMem(m_pEngine, pBuffer, width, height,
					component);
			if (m_pImage != 0) {
				m_ppImage[0] = m_pImage;
				result = true;
			}
		}

		return result;
	}

	public boolean doLineOCR(byte[] text) {
		boolean result = false;
		Log.d("tag", m_pEngine+"<<---doLineOCR----->>"+m_pImage);
		int ret = mOcr.doLineOCR(m_pEngine, m_pImage, text, text.length);
		Log.d("tag", "---ret----->>"+ret);
		// Only a native return of exactly 1 counts as success.
		if (ret == 1) {
			result = true;
		}
		return result;
	}

	public int startOCR(String cfgPath, String dataPath) {
		// Allocates the engine array here when the no-argument constructor was used.
		if (m_ppEngine == null) {
			m_ppEngine = new long[1];
		}
		// dataPath is passed before cfgPath, the reverse of this method's parameter order.
		int ret = mOcr.startOCR(m_ppEngine,
				com.fenvatia.cc.bank.card.controler.StringManager.convertUnicodeToAscii(dataPath), 
				com.fenvatia.cc.bank.card.controler.StringManager.convertUnicodeToAscii(cfgPath));
		
		Log.d("tag",m_ppEngine[0]+"<--startOCR-ret----->"+ret);
			// On any return other than 1, m_pEngine keeps its previous value.
			if (ret == 1) {
				m_pEngine = m_ppEngine[0];
				Log.d("tag","---m----->"+m_pEngine);
			}
		return ret;
	}
	
	public int Initialize(){
		return mOcr.Initialize();
	}
}
