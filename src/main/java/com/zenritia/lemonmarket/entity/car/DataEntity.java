/*
 * Base class for the response models, holding a header, a result flag and a total count, which
 * default to null, false and 0.
 */
package com.zenritia.lemonmarket.entity.car;

import java.io.Serializable;

/**
 * 接口返回的最外层数据类
 */
public class DataEntity implements Serializable {
    private Header header;
    private boolean result;
    private int total;

    /**
     * A null header yields a new Header that is not stored, so changes to it are lost unless it is
     * passed to setHeader.
     */
    public Header getHeader() {
        return header != null ? header : new Header();
    }


    public DataEntity() {
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public int getTotal() {
        return total;
    }

    public boolean isResult() {
        return result;
    }
}
