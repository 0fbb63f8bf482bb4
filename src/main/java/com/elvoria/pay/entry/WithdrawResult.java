/*
 * A plain holder for the order that a withdraw answers with. It keeps an order id, a balance, a
 * status, the withdrawn amount, the first cash time as text and a cash count, and each is read and
 * written through its own getter and setter. Until a setter fills them, the fields hold Java
 * defaults: zero for the ints and null for the strings.
 */
package com.elvoria.pay.entry;

/**
 * The order that a withdraw answers with.
 */
public class WithdrawResult {
    private String orderId;
    private int balance;
    private int status;
    /**
     * In the withdraw test, a request for the amount "100" reads back here as the int 100.
     */
    private int withdraw;
    private String firstCashTime;
    private int cashCount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }

    public String getFirstCashTime() {
        return firstCashTime;
    }

    public void setFirstCashTime(String firstCashTime) {
        this.firstCashTime = firstCashTime;
    }

    public int getCashCount() {
        return cashCount;
    }

    public void setCashCount(int cashCount) {
        this.cashCount = cashCount;
    }
}
