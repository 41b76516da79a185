// Stand-in for the xUtils library (not served by any registry): a WHERE condition whose value is
// passed as an SQL parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

    private final String clause;
    private final Object value;

    private WhereBuilder(String clause, Object value) {
        this.clause = clause;
        this.value = value;
    }

    /** column op ?, e.g. b("keyword", "=", "audi"). */
    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder("\"" + column + "\" " + op + " ?", value);
    }

    public String getWhereClause() {
        return clause;
    }

    public String[] getWhereArgs() {
        if (value instanceof Boolean) {
            return new String[]{((Boolean) value) ? "1" : "0"};
        }
        return new String[]{String.valueOf(value)};
    }
}
