/*
 * Wraps a KeyValueEntity list, created in the constructor, with its own totle count kept apart
 * from the inherited total; getTotle and getTotal read different fields.
 */
package com.zenritia.lemonmarket.entity.car;

import com.zenritia.lemonmarket.entity.KeyValueEntity;

import java.util.ArrayList;

public class IdNameListEntity extends DataEntity {
    private ArrayList<KeyValueEntity> list;

    private int totle;

    public IdNameListEntity() {
        list = new ArrayList<>();
    }

    public int getTotle() {
        return totle;
    }

    public ArrayList<KeyValueEntity> getList() {
        return list;
    }
}
