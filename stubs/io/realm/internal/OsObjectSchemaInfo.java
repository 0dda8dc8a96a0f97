// Stand-in for Realm 3.x, which no registry here serves: a class's properties in order, by type, and its primary key.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OsObjectSchemaInfo {

    private final String className;
    private final Map<String, Class<?>> properties = new LinkedHashMap<String, Class<?>>();
    private String primaryKey;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public OsObjectSchemaInfo addProperty(String name, Class<?> type, boolean isPrimaryKey) {
        properties.put(name, type);
        if (isPrimaryKey) {
            primaryKey = name;
        }
        return this;
    }

    public String getClassName() {
        return className;
    }

    public Map<String, Class<?>> getProperties() {
        return properties;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }
}
