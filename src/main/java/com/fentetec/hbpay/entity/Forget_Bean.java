/*
 * Holds card, money and username as strings; card and money can be read and written, while
 * username can only be set.
 */
package com.fentetec.hbpay.entity;

public class Forget_Bean {
    private String card;
    private String money;
    private String username;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
