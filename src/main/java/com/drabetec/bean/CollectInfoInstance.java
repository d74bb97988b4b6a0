/*
 * A process-wide singleton holding one check's inputs and the server's answers. Construction reads
 * the screen height once and resets the result fields; Init also clears the inputs and marks the
 * module ready; Release only stops the polling helper thread and clears the ready flag. Collected
 * data therefore stays readable after Release until the next Init. At most one helper thread is
 * held between beginHelperThread and endHelperThread.
 */
package com.drabetec.bean;

import android.content.Context;

import com.drabetec.instance.UploadHelperThread;
import com.drabetec.util.BaseModuleInterface;

/**
 * What one face check collects (the person, the ID photo, the scene photo, the liveness result)
 * and what the server answered. getInstance() returns null until getInstance(ctx) has run.
 */
public class CollectInfoInstance implements BaseModuleInterface {
    /**
     * Stays null until the first getInstance(ctx); getInstance() without a context never creates
     * it.
     */
    private static CollectInfoInstance mInstance = null;
    /**
     * Set only by Init and cleared by Release, so IsInit is false right after construction even
     * though the results are already reset.
     */
    private boolean mInit = false;
    /**
     * Screen height in pixels from the first context given; later getInstance(ctx) calls do not
     * read it again.
     */
    private int sHeight;
    private UploadHelperThread mHelperThread;

    private String name;
    private String idcard;
    private byte[] frontId;
    private byte[] selBuffer;
    private boolean bodySuccess;

    private int iCompareSucess;
    private String strCompareResult;
    private int response_l1_code;
    private String response_l1_info;
    private int response_l2_code;
    private String response_l2_info;
    private int response_l3_code;
    private String response_l3_info;

    /**
     * The context is used only for its display metrics and is not kept.
     */
    private CollectInfoInstance(Context ctx) {
        sHeight = ctx.getResources().getDisplayMetrics().heightPixels;
        clearResult();
    }

    public static CollectInfoInstance getInstance() {
        return mInstance;
    }

    /**
     * Returns the interface type, so callers needing the getters and setters use getInstance()
     * afterwards; the context of any call after the first is ignored.
     */
    public static BaseModuleInterface getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new CollectInfoInstance(ctx);
        }
        return mInstance;
    }

    /**
     * Starts a new check: everything collected before is dropped.
     */
    @Override
    public boolean Init() {
        name = null;
        idcard = null;
        frontId = null;
        selBuffer = null;
        bodySuccess = false;
        clearResult();
        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        // Only the helper thread and the flag are touched; name, ID data and results survive until
        // Init.
        endHelperThread();
        mInit = false;
        return true;
    }

    @Override
    public String getLastError() {
        // No error text is kept, so this returns null every time.
        return null;
    }

    /**
     * Level codes go back to -1 (no answer), so no level shows as passed.
     */
    public void clearResult() {
        // Each field goes back to its start value: 0 for the compare flag, null for texts.
        iCompareSucess = 0;
        strCompareResult = null;
        response_l1_code = -1;
        response_l1_info = null;
        response_l2_code = -1;
        response_l2_info = null;
        response_l3_code = -1;
        response_l3_info = null;
    }

    /**
     * Starts polling the verification server, once.
     */
    public void beginHelperThread() {
        // The null check makes repeated calls do nothing while a thread is held.
        if (mHelperThread == null) {
            mHelperThread = new UploadHelperThread();
            mHelperThread.ThreadBegin();
        }
    }

    public void endHelperThread() {
        if (mHelperThread != null) {
            // ThreadEnd only sets the exit flag, so the old thread stops when its own loop next
            // checks it and may still be running briefly after this returns.
            mHelperThread.ThreadEnd();
            // Dropping the reference lets beginHelperThread make a fresh thread, since a Thread
            // object cannot be started twice.
            mHelperThread = null;
        }
    }

    public int getsHeight() {
        return sHeight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public byte[] getFrontId() {
        return frontId;
    }

    public void setFrontId(byte[] frontId) {
        this.frontId = frontId;
    }

    public byte[] getSelBuffer() {
        return selBuffer;
    }

    public void setSelBuffer(byte[] selBuffer) {
        this.selBuffer = selBuffer;
    }

    public boolean isBodySuccess() {
        return bodySuccess;
    }

    public void setBodySuccess(boolean bodySuccess) {
        this.bodySuccess = bodySuccess;
    }

    public int getiCompareSucess() {
        return iCompareSucess;
    }

    public void setiCompareSucess(int iCompareSucess) {
        this.iCompareSucess = iCompareSucess;
    }

    public String getStrCompareResult() {
        return strCompareResult;
    }

    public void setStrCompareResult(String strCompareResult) {
        this.strCompareResult = strCompareResult;
    }

    public int getResponse_l1_code() {
        return response_l1_code;
    }

    public void setResponse_l1_code(int code) {
        response_l1_code = code;
    }

    public String getResponse_l1_info() {
        return response_l1_info;
    }

    public void setResponse_l1_info(String info) {
        response_l1_info = info;
    }

    public int getResponse_l2_code() {
        return response_l2_code;
    }

    public void setResponse_l2_code(int code) {
        response_l2_code = code;
    }

    public String getResponse_l2_info() {
        return response_l2_info;
    }

    public void setResponse_l2_info(String info) {
        response_l2_info = info;
    }

    public int getResponse_l3_code() {
        return response_l3_code;
    }

    public void setResponse_l3_code(int code) {
        response_l3_code = code;
    }

    public String getResponse_l3_info() {
        return response_l3_info;
    }

    public void setResponse_l3_info(String info) {
        response_l3_info = info;
    }
}
