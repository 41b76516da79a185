package com.zenritia.lemonmarket.entity;

/**
 * A search history entry stored with DbUtils: id is the autoincrement key (newest entries have
 * the highest id), keyword the text searched for.
 */
public class SearchKey {
    private int id;
    private String keyword;

    public SearchKey() {
    }

    public SearchKey(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
