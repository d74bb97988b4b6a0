/*
 * Request body with setters only, pairing an id with an action string; neither value is checked.
 */
package com.fentetec.hbpay.entity;

public class ClearImagesRequestDTO {
    private String id;
    private String action;

    public void setId(String id) {
        this.id = id;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
