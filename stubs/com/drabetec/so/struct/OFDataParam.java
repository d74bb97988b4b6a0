// Stand-in for the face library's native struct: the packed photo data for the server.
package com.drabetec.so.struct;

public class OFDataParam {
    public byte[] DataBuf;
}
