/*
 * Holds a profit and a name as strings; name can be set but has no getter here.
 */
package com.fentetec.hbpay.entity;

public class FeeItemBean {
    private String profit;
    private String name;

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setName(String name) {
        this.name = name;
    }
}
