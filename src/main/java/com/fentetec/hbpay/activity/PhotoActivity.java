package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.utils.BitmapUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Full-screen preview of one picture. The "url" extra is an address or file path, or else the
 * picture itself in Base64; without it the screen stays empty. A tap closes it.
 */
public class PhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        initView();
    }

    @Override
    public void initView() {
        ImageView photo = (ImageView) findViewById(R.id.iv_photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A JPEG in Base64 starts with "/9j/" too, so only an existing file counts as a path.
        if (url.startsWith("http") || new File(url).exists()) {
            Glide.with(this).load(url).into(photo);
        } else {
            try {
                photo.setImageBitmap(BitmapUtils.base64ToBitmap(url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestData(int type, String... otherData) {
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jb, int type, String... otherData) {
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }
}
