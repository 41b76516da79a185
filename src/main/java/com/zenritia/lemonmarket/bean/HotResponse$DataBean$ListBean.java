package com.zenritia.lemonmarket.bean;

/**
 * One hot brand; its id also selects the brand's series in Common/GetSeries.
 */
public class HotResponse$DataBean$ListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
