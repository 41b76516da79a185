/*
 * One entry of the list in AllResponse$DataBean, made of eight int fields with plain getters and
 * setters; nothing here computes one value from another, so consistency among them is up to
 * whoever fills the entry.
 */
package com.zenritia.lemonmarket.bean;

public class AllResponse$DataBean$ListBean {

    private int FinancialSchemeId;
    /**
     * Amounts here are int, so a fractional value such as 12.5 cannot be stored; only whole
     * numbers round-trip through these fields.
     */
    private int first_Pay;
    private int price_month;
    private int PayFinancialId;

    /**
     * FirstPayPercent, Period and Rate are also whole numbers; a value like 2.5 has no exact
     * representation in these int fields.
     */
    private int FirstPayPercent;
    private int Period;
    private int Rate;
    private int price_date;

    public int getFinancialSchemeId() {
        return FinancialSchemeId;
    }

    public int getFirstPayPercent() {
        return FirstPayPercent;
    }

    public int getFirst_Pay() {
        return first_Pay;
    }

    public int getPayFinancialId() {
        return PayFinancialId;
    }

    public int getPeriod() {
        return Period;
    }

    public int getPrice_date() {
        return price_date;
    }

    public int getPrice_month() {
        return price_month;
    }

    public int getRate() {
        return Rate;
    }

    public void setFinancialSchemeId(int financialSchemeId) {
        FinancialSchemeId = financialSchemeId;
    }

    public void setFirstPayPercent(int firstPayPercent) {
        FirstPayPercent = firstPayPercent;
    }

    public void setFirst_Pay(int first_Pay) {
        this.first_Pay = first_Pay;
    }

    public void setPayFinancialId(int payFinancialId) {
        PayFinancialId = payFinancialId;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public void setPrice_date(int price_date) {
        this.price_date = price_date;
    }

    public void setPrice_month(int price_month) {
        this.price_month = price_month;
    }

    public void setRate(int rate) {
        Rate = rate;
    }
}
