package com.fentetec.hbpay.scan;

import android.content.Intent;
import android.graphics.Rect;

import com.fenvatia.android.engine.OcrEngine;
import com.fenvatia.cc.idcard.vo.IdCardInfo;

/**
 * Reads an ID card from the back camera's preview; extra "typeFront" 0 asks for the portrait side.
 * Finishes with result code 200 and the IdCardInfo as "idcardinfo".
 */
public class IDCameraActivity extends CameraActivity {
    private OcrEngine mEngine;

    @Override
    protected String getHint() {
        return getIntent().getIntExtra("typeFront", 0) == 0 ? "请将身份证人像面放入框内" : "请将身份证国徽面放入框内";
    }

    @Override
    protected Intent recognize(byte[] nv21, int width, int height) {
        if (mEngine == null) {
            mEngine = new OcrEngine();
        }
        int ret = mEngine.RecYuvImg(nv21, width, height, new Rect(0, 0, width, height), mEngine.getLicenseBytes());
        String path = ret == 1 ? saveFrame(nv21, width, height, "idcard.jpg") : null;
        if (path == null) {
            return null;
        }
        IdCardInfo info = new IdCardInfo(mEngine.getResultBytes(), path, mEngine.isCopyId(mEngine.GetTrnImageThread()));
        return new Intent().putExtra("idcardinfo", info);
    }
}
