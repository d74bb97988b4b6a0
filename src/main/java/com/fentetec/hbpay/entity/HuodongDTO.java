/*
 * Request body with setters only, holding a single activityModel string.
 */
package com.fentetec.hbpay.entity;

public class HuodongDTO {
    private String activityModel;

    public void setActivityModel(String activityModel) {
        this.activityModel = activityModel;
    }
}
