/*
 * Works in two steps: permissionSet asks only for the permissions not yet granted, under request
 * code 0, and the grant results that come back can be checked with hasAllPermissionGranted. When
 * something is still missing, showMissingPermissionDialog offers the app's system settings page or
 * the caller's cancel action. The activity given to the constructor is the one used for the dialog
 * and the settings screen.
 */
package com.drabetec.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions a check needs (request code 0) and explains what is missing.
 */
public class CheckPermServer {
    /**
     * Camera and external storage write access.
     */
    public static final String[] PERMISSION_BODY = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Activity mActivity;
    private DialogInterface.OnClickListener mCancelListener;

    /**
     * cancelListener is passed straight to the dialog's Cancel button and may be null.
     */
    public CheckPermServer(Activity activity, DialogInterface.OnClickListener cancelListener) {
        mActivity = activity;
        mCancelListener = cancelListener;
    }

    /**
     * Requests the permissions not yet granted. Returns true when a request was made, false when
     * all are granted already.
     */
    public boolean permissionSet(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        // The result comes back to the activity's permission result callback with request code 0,
        // listing only the permissions asked here.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), 0);
        return true;
    }

    /**
     * An empty array returns true, because no entry fails the check.
     */
    public boolean hasAllPermissionGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cancel runs the listener given to the constructor; Settings opens this app's settings.
     */
    public void showMissingPermissionDialog() {
        // The dialog is not cancelable, so it only closes through one of its two buttons.
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("缺少相机或存储权限，请在设置中打开所需权限。")
                .setNegativeButton("取消", mCancelListener)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI makes the settings intent open this app's own details
                        // page.
                        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                        mActivity.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
