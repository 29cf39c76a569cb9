// Small working replacement of DBFlow 4's QueryBuilder: the quoting of names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Puts a name in backticks unless it already is.
     */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
