/*
 * One item of the list in BlockResponse$DataBean: a card number string, an int FuelCardType, an
 * int UserId and a boolean state, each with plain accessors.
 */
package com.zenritia.lemonmarket.bean;

public class BlockResponse$DataBean$ListBean {

    private String CardNum;
    private int FuelCardType;
    private int UserId;
    /**
     * Explicitly starts false, the same as the Java default; it changes only through setState.
     */
    private boolean state = false;

    public String getCardNum() {
        return CardNum;
    }

    public int getFuelCardType() {
        return FuelCardType;
    }

    public int getUserId() {
        return UserId;
    }

    public boolean isState() {
        return state;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public void setFuelCardType(int fuelCardType) {
        FuelCardType = fuelCardType;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
