/*
 * A plain holder with no checks. Every int starts at 0, which is none of the listed states, until
 * setState is called.
 */
package com.elvoria.pay.entry;

/**
 * A pay outcome: state 2 paid, 3 failed, 4 left by the user.
 */
public class PayResult {
    private int state;
    private int payType;
    private int price;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
