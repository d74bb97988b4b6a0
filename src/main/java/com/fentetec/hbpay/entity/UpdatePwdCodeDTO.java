/*
 * Write-only wrapper holding an UpdatePwdRequestDTO as its request field.
 */
package com.fentetec.hbpay.entity;

public class UpdatePwdCodeDTO {
    private UpdatePwdRequestDTO request;

    public void setRequest(UpdatePwdRequestDTO request) {
        this.request = request;
    }
}
