// Plain stand-in for the native face library (face detection, liveness, best photos); no native
// code is loaded. Any frame that is not flat holds one face, in the portrait area of a card.
package com.drabetec.so;

import com.drabetec.so.struct.NV21PhotoBufParam;
import com.drabetec.so.struct.OFDataParam;
import com.drabetec.so.struct.OFRect;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InvokeSoLib {
    private static final InvokeSoLib mInstance = new InvokeSoLib();
    private boolean mInit;
    private final List<Photo> mPhotos = new ArrayList<Photo>();
    private int mPhotoNum;
    private byte[] mReference;
    private byte[] mSelfJpg;

    private static class Photo {
        byte[] nv21;
        int width;
        int height;
        int score;
        byte[] jpg;
    }

    public static InvokeSoLib getInstance() {
        return mInstance;
    }

    public boolean Init() {
        mInit = true;
        return true;
    }

    public boolean IsInit() {
        return mInit;
    }

    /**
     * 0 with the face box, 1 when the grey image is flat (no face), -1 for no image.
     */
    public synchronized int getFacePosSyc(byte[] gray, int width, int height, OFRect rect) {
        if (gray == null || width <= 0 || height <= 0) {
            return -1;
        }
        long sum = 0;
        for (int i = 0; i < width * height; i++) {
            sum += gray[i] & 0xFF;
        }
        long mean = sum / (width * height);
        long dev = 0;
        for (int i = 0; i < width * height; i++) {
            dev += Math.abs((gray[i] & 0xFF) - mean);
        }
        if (dev < 2L * width * height) {
            return 1;
        }
        rect.iLeft = width * 62 / 100;
        rect.iRight = width * 88 / 100;
        rect.iTop = height / 4;
        rect.iBottom = height * 3 / 4;
        return 0;
    }

    /**
     * Mean difference between neighbouring pixels of a row, times 10.
     */
    public synchronized int getClarityScore(byte[] gray, int width, int height) {
        if (gray == null || width < 2 || height <= 0) {
            return 0;
        }
        long sum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 1; x < width; x++) {
                sum += Math.abs((gray[y * width + x] & 0xFF) - (gray[y * width + x - 1] & 0xFF));
            }
        }
        return (int) (sum * 10 / ((long) (width - 1) * height));
    }

    /**
     * Starts a liveness check that keeps the iPhotoNum clearest frames (at least one).
     */
    public synchronized int BodyCheckBegin(int iPhotoNum) {
        mPhotos.clear();
        mPhotoNum = Math.max(1, iPhotoNum);
        mReference = null;
        mSelfJpg = null;
        return 0;
    }

    public synchronized void BodyCheckNextAction() {
        mReference = null;
    }

    /**
     * How far the action has gone: the mean change of the Y plane since the action's first frame,
     * times 3. The frame may be kept as a best photo.
     */
    public synchronized int BodyCheckFrame(byte[] nv21, int width, int height) {
        if (nv21 == null || width <= 0 || height <= 0) {
            return -1;
        }
        int iPixels = width * height;
        Photo photo = new Photo();
        photo.nv21 = nv21.clone();
        photo.width = width;
        photo.height = height;
        photo.score = getClarityScore(nv21, width, height);
        int iWorst = -1;
        for (int i = 0; i < mPhotos.size(); i++) {
            if (iWorst < 0 || mPhotos.get(i).score < mPhotos.get(iWorst).score) {
                iWorst = i;
            }
        }
        if (mPhotos.size() < mPhotoNum) {
            mPhotos.add(photo);
        } else if (iWorst >= 0 && mPhotos.get(iWorst).score < photo.score) {
            mPhotos.set(iWorst, photo);
        }
        if (mReference == null || mReference.length < iPixels) {
            mReference = photo.nv21;
            return 0;
        }
        long diff = 0;
        for (int i = 0; i < iPixels; i++) {
            diff += Math.abs((nv21[i] & 0xFF) - (mReference[i] & 0xFF));
        }
        return (int) (diff * 3 / iPixels);
    }

    public synchronized int getOFPhotoNum() {
        return mPhotos.size();
    }

    public synchronized int getPhotoNV21Buffer(int iIndex, NV21PhotoBufParam outParam) {
        if (iIndex < 0 || iIndex >= mPhotos.size()) {
            return -1;
        }
        Photo photo = mPhotos.get(iIndex);
        outParam.FeatureBuf = photo.nv21;
        outParam.iWidth = photo.width;
        outParam.iHeight = photo.height;
        return 0;
    }

    public synchronized int setPhotoJpgBuffer(int iIndex, byte[] jpg) {
        if (iIndex < 0 || iIndex >= mPhotos.size()) {
            return -1;
        }
        mPhotos.get(iIndex).jpg = jpg;
        return 0;
    }

    public synchronized int setSelfPhotoJpgBuffer(byte[] jpg) {
        mSelfJpg = jpg;
        return 0;
    }

    /**
     * Packs the scene photo and then each best photo's JPEG, each as a 4-byte big-endian length
     * and its bytes (length 0 for one not set), after a 4-byte count of parts.
     */
    public synchronized int getDataBuffer(OFDataParam outParam) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(mPhotos.size() + 1);
            writePart(out, mSelfJpg);
            for (Photo photo : mPhotos) {
                writePart(out, photo.jpg);
            }
        } catch (IOException e) {
            return -1;
        }
        outParam.DataBuf = bytes.toByteArray();
        return 0;
    }

    private static void writePart(DataOutputStream out, byte[] part) throws IOException {
        out.writeInt(part == null ? 0 : part.length);
        if (part != null) {
            out.write(part);
        }
    }
}
