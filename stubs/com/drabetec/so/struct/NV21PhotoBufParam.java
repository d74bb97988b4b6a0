// Stand-in for the face library's native struct: one kept photo as an NV21 buffer.
package com.drabetec.so.struct;

public class NV21PhotoBufParam {
    public byte[] FeatureBuf;
    public int iWidth;
    public int iHeight;
}
