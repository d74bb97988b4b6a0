/*
 * Opens the private shared-preferences store for user configuration on construction, and keeps the
 * passed context in a static field shared by all instances.
 */
package com.fentetec.hbpay.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
	

	private static Context context;

	private static final String CITIC21_USER_PREF = "citic21_user_config";
	
	private SharedPreferences pref = null;

	public static final String DEVICE_TYPE = "1";
	
	public ConfigManager(Context context) {
		this.context = context;
		pref = context.getSharedPreferences(CITIC21_USER_PREF,
				Context.MODE_PRIVATE);
	}

}
