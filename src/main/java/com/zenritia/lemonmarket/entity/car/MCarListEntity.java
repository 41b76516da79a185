/*
 * Wraps an MCarEntity list with the common DataEntity fields; the constructor creates the list and
 * getList returns it as is.
 */
package com.zenritia.lemonmarket.entity.car;

import java.util.ArrayList;

public class MCarListEntity extends DataEntity {
    private ArrayList<MCarEntity> list;

    public ArrayList<MCarEntity> getList() {
        return list;
    }

    public MCarListEntity() {
        list = new ArrayList<>();
    }

}
