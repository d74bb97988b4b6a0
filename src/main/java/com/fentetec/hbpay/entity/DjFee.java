/*
 * Wraps a bare response list of strings, read through one getter.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class DjFee {
    private List<String> response;

    public List<String> getResponse() {
        return response;
    }
}
