package com.zenritia.lemonmarket.entity;

import java.io.Serializable;

/**
 * An id and name pair of the old lists (cities, brands, series, cars); spell is the pinyin the
 * brand list is sorted by. Serializable so a chosen city can travel in an Intent extra.
 */
public class KeyValueEntity implements Serializable {
    private String id;
    private String name;
    private String spell;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpell() {
        return spell;
    }
}
