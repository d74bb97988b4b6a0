/*
 * Write-only paging request; pageNum and pageSize are strings, so no range check happens here.
 */
package com.fentetec.hbpay.entity;

public class SysMsgRequestBean {
    private String pageNum;
    private String pageSize;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
