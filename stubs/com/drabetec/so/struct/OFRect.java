// Stand-in for the face library's native struct: a face box in pixels.
package com.drabetec.so.struct;

public class OFRect {
    public int iLeft;
    public int iTop;
    public int iRight;
    public int iBottom;
}
