package com.fenvatia.cc.bank.card.controler;

import android.content.Context;

import com.fenvatia.cc.bank.card.engine.OcrEngine;
import com.fenvatia.cc.bank.card.vo.BankCardInfo;

import java.io.UnsupportedEncodingException;

/**
 * Reads bank card numbers from image files.
 */
public class OcrManager {
    private OcrEngine mEngine;

    public OcrManager(Context context) {
        mEngine = new OcrEngine();
    }

    /**
     * Status 1 when the card was read; the engine then writes the card it found to cutImagePath.
     */
    public BankCardInfo recognBC(String imagePath, String cutImagePath) {
        byte[] text = new byte[256];
        int ret = mEngine.RecognizeFile(imagePath, text, mEngine.getLicense().trim().getBytes());
        if (ret == 1) {
            mEngine.saveImgJpg(mEngine.GetTrnImageThread(), cutImagePath);
        }
        String num = "";
        try {
            num = new String(text, "gbk").trim();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new BankCardInfo(ret, num, cutImagePath);
    }
}
