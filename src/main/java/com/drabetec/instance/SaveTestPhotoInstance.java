/*
 * Singleton that keeps a PhotoCache folder under the SD card root and writes raw bytes or bitmaps
 * into it under names chosen by the caller. The folder is emptied and recreated when the instance
 * is first built through getInstance(Context). After that, getInstance() returns the same object;
 * before that first call it returns null. Init and Release only toggle the flag read by IsInit.
 */
package com.drabetec.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.drabetec.util.BaseModuleInterface;
import com.drabetec.util.BmpUtil;
import com.drabetec.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class SaveTestPhotoInstance implements BaseModuleInterface {
	private Context mContext = null;
	private String mDir = null;
	private boolean mInit = false;
	public static SaveTestPhotoInstance mInstance = null;

	private SaveTestPhotoInstance(Context ctx) {
		mContext = ctx;

		// Without an SD card root the user sees a toast, mDir stays null and no folder is created.
		if(FileUtil.getSDCardRootPath() == null){
			Toast.makeText(mContext, "SD卡不存在，无法保存照片！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		mDir = FileUtil.getSDCardRootPath()
				+ "/PhotoCache/";				
		Log.i("test",mDir);
		File dir = new File(mDir);
		// Files from an earlier run are removed here, so the folder only holds what this process
		// saves.
		if (dir.exists()) {
			FileUtil.del(mDir);
		}

		dir.mkdirs();
	}

	public static SaveTestPhotoInstance getInstance() {
		return mInstance;
	}

	/**
	 * Only the first call's context is kept; later calls ignore ctx.
	 */
	public static BaseModuleInterface getInstance(Context ctx) {
		if (mInstance == null) {
			mInstance = new SaveTestPhotoInstance(ctx);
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
		mInit = false;
		return true;
	}

	@Override
	public String getLastError() {
		return null;
	}

	public String getDir() {
		return mDir;
	}

	/**
	 * Returns false only when FileUtil.byteArrayToFile throws IOException. The name is appended
	 * directly to the folder path, which ends in a slash.
	 */
	public boolean saveTestData(byte[] data, String strFileName) {

		try {
			FileUtil.byteArrayToFile(data, getDir() + strFileName);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Success is whatever BmpUtil.saveBmpFile reports.
	 */
	public boolean saveTestBmpFile(Bitmap bmp, String strFileName) {
		return BmpUtil.saveBmpFile(bmp, getDir() + strFileName);
	}

}
