/*
 * Write-only upload request holding an id, a base64 string, an action and an ext; no encoding or
 * checking of base64 happens here.
 */
package com.fentetec.hbpay.entity;

public class UploadRequestDTO {
    private String id;
    private String base64;
    private String action;
    private String ext;

    public void setId(String id) {
        this.id = id;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
