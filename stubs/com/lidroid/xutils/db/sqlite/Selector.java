// Stand-in for the xUtils library (not served by any registry): which entity rows DbUtils.findAll
// reads and in what order.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy = "\"" + column + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The ORDER BY clause without its keywords, or null for the table's own order. */
    public String getOrderBy() {
        return orderBy;
    }
}
