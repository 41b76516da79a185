/*
 * Holds one page of rows for IndentWaitServerResponse, with paging counters and a flag, as plain
 * fields behind getters and setters. It mirrors the NoPay DataBean field for field but is a
 * distinct type.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class IndentWaitServerResponse$DataBean {

    /**
     * PageCount, PageIndex, PageSize and total are stored as given, with no check that they agree
     * with each other or with the list length.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int total;
    private String FuelActivityImag;
    private boolean result;
    private List<IndentWaitServerResponse$DataBean$ListBean> list;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getFuelActivityImag() {
        return FuelActivityImag;
    }

    public void setFuelActivityImag(String FuelActivityImag) {
        this.FuelActivityImag = FuelActivityImag;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Hands back the same list instance it holds, or null before setList is called, so callers
     * should guard before iterating.
     */
    public List<IndentWaitServerResponse$DataBean$ListBean> getList() {
        return list;
    }

    public void setList(List<IndentWaitServerResponse$DataBean$ListBean> list) {
        this.list = list;
    }
}
