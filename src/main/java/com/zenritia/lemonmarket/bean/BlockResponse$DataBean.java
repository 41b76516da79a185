/*
 * Data part of BlockResponse: a result flag, paging values, an image string and a list of
 * BlockResponse$DataBean$ListBean, each stored and returned unchanged.
 */
package com.zenritia.lemonmarket.bean;

import java.util.List;

public class BlockResponse$DataBean {

    private boolean result;
    private int total;
    /**
     * PageIndex, PageSize, PageCount, HasPrev and HasNext are independent fields; nothing derives
     * HasNext from PageIndex and PageCount, so for example PageIndex 3 with PageCount 3 can still
     * carry HasNext true if that is what was set.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private boolean HasPrev;
    private boolean HasNext;
    private String FuelActivityImag;
    /**
     * Null until setList runs; getList returns this same list object, so edits to it, such as
     * toggling an item's state, show up in this bean.
     */
    private List<BlockResponse$DataBean$ListBean> list;

    public String getFuelActivityImag() {
        return FuelActivityImag;
    }

    public List<BlockResponse$DataBean$ListBean> getList() {
        return list;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNext() {
        return HasNext;
    }

    public boolean isHasPrev() {
        return HasPrev;
    }

    public boolean isResult() {
        return result;
    }

    public void setFuelActivityImag(String fuelActivityImag) {
        FuelActivityImag = fuelActivityImag;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public void setHasPrev(boolean hasPrev) {
        HasPrev = hasPrev;
    }

    public void setList(List<BlockResponse$DataBean$ListBean> list) {
        this.list = list;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
