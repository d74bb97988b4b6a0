// Plain stand-in for the copied zxing scanner screen (not rebuilt: there is no camera here). It reads the code
// from a picture instead: one handed in (the intent's data or its "path" extra) or one picked from the gallery,
// decoded with zxing core; the text goes back in the "result" extra, and with no code it finishes cancelled.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Opens no camera: a picture named by the intent's data or its "path" extra is decoded at once, or
 * else a button picks one from the gallery, where a failed read only shows a toast and keeps the
 * screen open. Large pictures are loaded at a sample size of their longer side over 1024 before
 * zxing core reads them with harder searching and UTF-8 text. The text goes back in the "result"
 * extra, or the screen finishes cancelled.
 */
public class CaptureActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri image = getIntent().getData();
        String path = getIntent().getStringExtra("path");
        if (image != null || path != null) {
            finishWith(decode(image, path));
            return;
        }
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView note = new TextView(this);
        note.setText("没有相机，请从图库选取二维码图片");
        box.addView(note);
        Button pick = new Button(this);
        pick.setText("从图库选取");
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
            }
        });
        box.addView(pick);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(null);
            }
        });
        box.addView(cancel);
        setContentView(box);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData(), null);
            if (text == null) {
                Toast.makeText(this, "识别失败", Toast.LENGTH_SHORT).show();
            } else {
                finishWith(text);
            }
        }
    }

    private void finishWith(String text) {
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }

    /** The text of the code in the picture, or null. */
    private String decode(Uri uri, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(uri, path)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = open(uri, path)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private InputStream open(Uri uri, String path) throws Exception {
        return path != null ? new FileInputStream(path) : getContentResolver().openInputStream(uri);
    }
}
