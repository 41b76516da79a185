/*
 * Wraps an OrderStatusEntity list, declared as List but created as an ArrayList in the
 * constructor, with the common DataEntity fields.
 */
package com.zenritia.lemonmarket.entity.car;

import java.util.ArrayList;
import java.util.List;

public class MOrderStatusListEntity extends DataEntity {
    private List<OrderStatusEntity> list;

    public MOrderStatusListEntity() {
        list = new ArrayList<>();
    }

    public List<OrderStatusEntity> getList() {
        return list;
    }
}
