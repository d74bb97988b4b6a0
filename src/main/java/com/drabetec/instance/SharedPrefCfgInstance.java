/*
 * Singleton over the app's default SharedPreferences. It holds login data (the remember-login
 * flag, recent login names, user name and ID card) and reads settings whose keys and defaults come
 * from string resources. Callers build it once with getInstance(Context) and then use
 * getInstance(), which returns null before that call. Numeric settings are stored as strings and
 * converted through Check.IsNum. Most getters fall back to the resource default when there is no
 * preferences object.
 */
package com.drabetec.instance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drabetec.R;
import com.drabetec.util.BaseModuleInterface;
import com.drabetec.util.Check;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public class SharedPrefCfgInstance implements BaseModuleInterface {
	private boolean mInit = false;
	private static SharedPrefCfgInstance mInstance = null;
	private Context mContext;
	private SharedPreferences mPreferences;
		
	public static final String SP_KEY_LOGINHISTROY = "LOGINHISTROY";
	public static final String SP_KEY_RE_LOGININFO = "RE_LOGININFO";
	
	public static final String SP_KEY_NAME = "NAME";
	public static final String SP_KEY_IDCARD = "IDCARD";	
		
	private SharedPrefCfgInstance(Context ctx) {
		mContext = ctx;

		mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
	}
	
	public static SharedPrefCfgInstance getInstance() {
		return mInstance;
	}

	public static BaseModuleInterface getInstance(Context ctx) {
		if (mInstance == null) {
			mInstance = new SharedPrefCfgInstance(ctx);
		}

		return mInstance;
	}
	
	/**
	 * Writes with commit, which is synchronous, so the flag is stored by the time the method
	 * returns.
	 */
	public void setRemLogin(Boolean isRem){
		if(mPreferences != null){
			SharedPreferences.Editor edit = mPreferences.edit();
			edit.putBoolean(SP_KEY_RE_LOGININFO, isRem);
			edit.commit();
		}
	}
	
	@SuppressLint("CommitPrefEdits")
	public void setLoginHis(String loginName){
		if(mPreferences != null){
			SharedPreferences.Editor edit = mPreferences.edit();
			String info = getLoginHis();
			ArrayList<String> infoList = null;
			// When no history is stored yet, the list starts empty and the new name becomes the
			// whole string.
			if(info == null){
				infoList = new ArrayList<String>();
			}else{
				infoList = new ArrayList<String>(
						Arrays.asList(info.split(",")));
			}
			
			boolean isSame = false;
			for(int i = 0;i < infoList.size();i++){
				if(infoList.get(i).equals(loginName)){
					isSame = true;
				}
			}
			
			if(!isSame){
				infoList.add(loginName);
			}
			if(infoList.size() > 5){
				infoList.remove(0);
			}
			info = convertToString(infoList);
			edit.putString(SP_KEY_LOGINHISTROY, info);
			edit.commit();
		}		
	}
	
	public String getLoginHis(){
		if(mPreferences != null){
			return mPreferences.getString(SP_KEY_LOGINHISTROY, null);
		}
		
		return null;
	}
	
	//是否记住密码
	public Boolean isRemLogin(){
		if(mPreferences != null){
			return mPreferences.getBoolean(SP_KEY_RE_LOGININFO, false);
		}	
		
		return null;
	}
	
	/**
	 * Joins with commas and adds no trailing separator: [x, y] becomes "x,y", and an empty list
	 * becomes an empty string.
	 */
	private String convertToString(ArrayList<String> arrayList){
		StringBuilder flattenedString = new StringBuilder();
		String delim = "";
		for (String item : arrayList){			
		    flattenedString.append(delim).append(item);	
		    delim = ",";
		}
		return flattenedString.toString();
	}
	
	/**
	 * Like getUserIdcard, returns an empty string when nothing was saved, and null only when there
	 * is no preferences object.
	 */
	public String getUserName(){
		if(mPreferences != null){
			return mPreferences.getString(SP_KEY_NAME, "");
		}	
		
		return null;
	}
	
	public String getUserIdcard(){
		if(mPreferences != null){
			return mPreferences.getString(SP_KEY_IDCARD, "");
		}	
		
		return null;
	}
	
	public void setLoginInfo(String name,String idcard){
		if(mPreferences != null){
			SharedPreferences.Editor edit = mPreferences.edit();
			edit.putString(SP_KEY_NAME, name);
			edit.putString(SP_KEY_IDCARD, idcard);			
			edit.commit();
		}		
	}
		
	/**
	 * Base address that the upload threads extend with paths such as /input.
	 */
	public String getServHttpProjectUrl() {
		String strServUrl = null;

		if (mPreferences != null) {
			strServUrl = mPreferences.getString(
					mContext.getString(R.string.server_address_key), mContext
							.getString(R.string.server_address_defvalue));
		} else {
			strServUrl = mContext
					.getString(R.string.server_address_defvalue);
		}

		return strServUrl;
	}

	public int getBestPhotoCount() {
		String strCount = "0";

		if (mPreferences != null) {
			strCount = mPreferences.getString(
					mContext.getString(R.string.bestphoto_count_key),
					mContext.getString(R.string.auto_bestphoto_count_defvalue));
		} else {
			strCount = mContext.getString(R.string.auto_bestphoto_count_defvalue);
		}
		// The stored text, or the resource default, is turned into an int by Check.IsNum.
		return Check.IsNum(strCount);
	}

	// 工程ID/工程号
	public String getProjectLicense() {
		String strLicense = null;
		if (mPreferences != null) {
			strLicense = mPreferences.getString(
					mContext.getString(R.string.project_id_key),
					mContext.getString(R.string.project_id_defvalue));
		} else {
			strLicense = mContext.getString(R.string.project_id_defvalue);
		}

		return strLicense;
	}

	public boolean isOpenTick() {// 是否开启高低位对比
		String strTick = null;
		if (mPreferences != null) {
			strTick = mPreferences.getString(
					mContext.getString(R.string.is_open_tick_key),
					mContext.getString(R.string.is_open_tick_default_value));
		}
		// Only the exact stored text 开启 turns the option on; any other text yields false.
		if (strTick.equals("开启")) {
			return true;

		} else {
			return false;
		}
	}

	public int getActionCount() {

		String strCount = null;
		if (mPreferences != null) {
			strCount = mPreferences.getString(
					mContext.getString(R.string.action_count_options_key),
					mContext.getString(R.string.action_count_default_value));
		} else {
			strCount = mContext.getString(R.string.action_count_default_value);
		}

		return Check.IsNum(strCount);
	}

	public int getDiffLevel() { // 获取难度等级
		String strLevel = null;
		if (mPreferences != null) {
			strLevel = mPreferences
					.getString(
							mContext.getString(R.string.difficulty_level_options_key),
							mContext.getString(R.string.difficulty_level_default_value));
		} else {
			strLevel = mContext
					.getString(R.string.difficulty_level_default_value);
		}

		return Check.IsNum(strLevel);
	}

	@SuppressLint("NewApi")
	public int getActionOptions() {
		int options = 0;

		if (mPreferences != null) {
			Set<String> chosen = mPreferences.getStringSet(
					mContext.getString(R.string.action_options_key), null);
			if (chosen != null) {
				Iterator<String> it = chosen.iterator();
				while (it.hasNext()) {
					String item = it.next();
					options |= Integer.parseInt(item);
				}
			}
		} else {
			return 7;
		}

		return options;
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
}
