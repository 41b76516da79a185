/*
 * Wraps a CarEntity list with the common DataEntity fields; the list is created in the constructor
 * and returned as is.
 */
package com.zenritia.lemonmarket.entity.car;

import java.util.ArrayList;

public class CarListEntity extends DataEntity {
    private ArrayList<CarEntity> list;

    public CarListEntity() {
        list = new ArrayList<>();
    }

    public ArrayList<CarEntity> getList() {
        return list;
    }
}
