/*
 * Holds one page of order rows together with paging counters and a flag. These are plain fields
 * read and written through getters and setters, with no checks between them. The class sits under
 * IndentNoPayServerResponse and owns the list of ListBean rows.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class IndentNoPayServerResponse$DataBean {

    /**
     * Nothing here keeps PageCount, PageIndex, PageSize and total consistent with each other or
     * with list.size(); each value is stored as given.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int total;
    private String FuelActivityImag;
    private boolean result;
    private List<IndentNoPayServerResponse$DataBean$ListBean> list;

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
     * Returns the stored list itself, not a copy. It returns null if setList was never called, so
     * check before iterating.
     */
    public List<IndentNoPayServerResponse$DataBean$ListBean> getList() {
        return list;
    }

    public void setList(List<IndentNoPayServerResponse$DataBean$ListBean> list) {
        this.list = list;
    }

}
