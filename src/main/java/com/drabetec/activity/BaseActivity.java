package com.drabetec.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.SaveTestPhotoInstance;
import com.drabetec.instance.SharedPrefCfgInstance;

/**
 * Base of the face-check screens: portrait, with the shared settings, collected data and test
 * photo store made before the first screen uses them.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (SharedPrefCfgInstance.getInstance() == null) {
            SharedPrefCfgInstance.getInstance(getApplicationContext());
        }
        if (CollectInfoInstance.getInstance() == null) {
            CollectInfoInstance.getInstance(getApplicationContext());
        }
        if (SaveTestPhotoInstance.getInstance() == null) {
            SaveTestPhotoInstance.getInstance(getApplicationContext());
        }
    }
}
