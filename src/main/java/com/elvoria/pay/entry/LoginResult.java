/*
 * A mutable holder for a login's account fields, with plain getters and setters and no checks.
 * Strings stay null and ints stay 0 until they are set.
 */
package com.elvoria.pay.entry;

/**
 * The account that a login answers with.
 */
public class LoginResult {
    private String accountId;
    private String nickName;
    /**
     * Stored as the raw int given. No values are defined or checked here.
     */
    private int sex;
    private String headImgUrl;
    /**
     * Kept as text exactly as set. Nothing here parses it as a time.
     */
    private String firstCashTime;
    /**
     * Starts at 0 until set.
     */
    private int cashCount;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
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
