/*
 * Wraps a BannerEntity list, created in the constructor, with the common DataEntity fields.
 */
package com.zenritia.lemonmarket.entity.car;

import java.util.ArrayList;

public class BannerListEntity extends DataEntity {
    private ArrayList<BannerEntity> list;

    public BannerListEntity() {
        list = new ArrayList<>();
    }

    /**
     * A null field yields a fresh empty list that is not stored, so additions to it are lost.
     */
    public ArrayList<BannerEntity> getList() {
        if (list != null) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }
}
