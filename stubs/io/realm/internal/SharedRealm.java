// Stand-in for Realm 3.x, which no registry here serves: the tables of a realm in memory, by table name.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SharedRealm {

    private final Map<String, OsObjectSchemaInfo> tables = new HashMap<String, OsObjectSchemaInfo>();
    private final Map<String, List<Row>> rows = new HashMap<String, List<Row>>();

    public SharedRealm(Collection<OsObjectSchemaInfo> schema) {
        for (OsObjectSchemaInfo info : schema) {
            tables.put(getTableName(info.getClassName()), info);
            rows.put(getTableName(info.getClassName()), new ArrayList<Row>());
        }
    }

    public static String getTableName(String className) {
        return "class_" + className;
    }

    /** The columns of the table, or null where the realm has no such table. */
    public OsObjectSchemaInfo getTable(String tableName) {
        return tables.get(tableName);
    }

    public List<Row> getRows(String tableName) {
        return rows.get(tableName);
    }

    public Row addRow(String tableName) {
        Row row = new Row(rows.get(tableName).size(), tables.get(tableName).getProperties().size());
        rows.get(tableName).add(row);
        return row;
    }
}
