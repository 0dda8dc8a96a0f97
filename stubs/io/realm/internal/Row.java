// Stand-in for Realm 3.x, which no registry here serves: one object's values by column, a link as the linked row.
package io.realm.internal;

import java.util.Arrays;

public final class Row {

    private final long index;
    private final Object[] values;

    Row(long index, int columnCount) {
        this.index = index;
        values = new Object[columnCount];
    }

    public long getIndex() {
        return index;
    }

    public Object get(long columnIndex) {
        return values[(int) columnIndex];
    }

    public void set(long columnIndex, Object value) {
        values[(int) columnIndex] = value;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
