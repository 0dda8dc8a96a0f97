// Stand-in for Realm 3.x, which no registry here serves: the column index of each field of a class in its table.
package io.realm.internal;

import java.util.Map;

public final class ColumnInfo {

    private final Map<String, Long> columnIndices;

    public ColumnInfo(Map<String, Long> columnIndices) {
        this.columnIndices = columnIndices;
    }

    public long getColumnIndex(String fieldName) {
        return columnIndices.get(fieldName);
    }
}
