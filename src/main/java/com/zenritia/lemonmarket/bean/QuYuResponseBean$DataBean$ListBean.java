package com.zenritia.lemonmarket.bean;

/**
 * One district; its id is sent as the area of the merchant search.
 */
public class QuYuResponseBean$DataBean$ListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
