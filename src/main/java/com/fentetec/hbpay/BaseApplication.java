package com.fentetec.hbpay;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the saved values (user, token, flags) in SharedPreferences and the list
 * of open screens, and gives OkGo the user's token.
 */
public class BaseApplication extends Application {
    private static final String PREF_NAME = "hbpay_config";
    private static final String TOKEN_KEY = "userToken";

    /** The screens add themselves here in onCreate and remove themselves in onDestroy. */
    public static List<Activity> activityList = new ArrayList<>();

    private static BaseApplication instance;
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        OkGo.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getToken() {
        return get(TOKEN_KEY, "");
    }

    public static void setToken(String key, String token) {
        set(key, token);
    }

    /** Every later OkGo request carries the token in its userToken header. */
    public static void initOkgoToken(String token) {
        OkGo.getInstance().addCommonHeader(TOKEN_KEY, token);
    }

    /** Closes every screen in activityList. */
    public static void finishActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
