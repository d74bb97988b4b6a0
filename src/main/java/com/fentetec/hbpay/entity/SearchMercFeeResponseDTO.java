/*
 * Wraps a response object whose class declares no fields, so it carries no data.
 */
package com.fentetec.hbpay.entity;

public class SearchMercFeeResponseDTO {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
    }
}
