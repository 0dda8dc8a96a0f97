// Stand-in for the code that Realm 3.x's annotation processor generates into each proxy, which no registry
// here serves: the work of all eight proxies, done once by reflection over the model class's declared fields.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

final class ProxyHelper {

    private ProxyHelper() {
    }

    static OsObjectSchemaInfo schema(Class<?> clazz) {
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(clazz.getSimpleName());
        for (Field field : clazz.getDeclaredFields()) {
            info.addProperty(field.getName(), field.getType(), field.isAnnotationPresent(PrimaryKey.class));
        }
        return info;
    }

    static List<String> fieldNames(Class<?> clazz) {
        return new ArrayList<String>(schema(clazz).getProperties().keySet());
    }

    static String tableName(Class<?> clazz) {
        return SharedRealm.getTableName(clazz.getSimpleName());
    }

    static ColumnInfo validateTable(Class<?> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        OsObjectSchemaInfo expected = schema(clazz);
        OsObjectSchemaInfo table = sharedRealm.getTable(tableName(clazz));
        if (table == null) {
            // Failures here throw IllegalStateException, where Realm's generated validateTable
            // throws RealmMigrationNeededException.
            throw new IllegalStateException("The '" + clazz.getSimpleName() + "' class is missing from the schema for this Realm.");
        }
        if (!allowExtraColumns && table.getProperties().size() > expected.getProperties().size()) {
            throw new IllegalStateException("Field count is more than expected for '" + clazz.getSimpleName() + "'.");
        }
        List<String> columns = new ArrayList<String>(table.getProperties().keySet());
        Map<String, Long> columnIndices = new HashMap<String, Long>();
        for (Map.Entry<String, Class<?>> property : expected.getProperties().entrySet()) {
            String name = property.getKey();
            // Only type and primary-key status are compared; Realm's generated check also refuses
            // a field whose nullability differs from the model.
            if (!property.getValue().equals(table.getProperties().get(name))
                    || name.equals(expected.getPrimaryKey()) != name.equals(table.getPrimaryKey())) {
                throw new IllegalStateException("Field '" + name + "' of '" + clazz.getSimpleName() + "' is missing or of another type or primary key.");
            }
            columnIndices.put(name, (long) columns.indexOf(name));
        }
        return new ColumnInfo(columnIndices);
    }

    /** Called by a proxy's constructor: loads the row that objectContext names into the proxy's fields. */
    static BaseRealm.RealmObjectContext load(RealmModel proxy) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        BaseRealm.RealmObjectContext state = new BaseRealm.RealmObjectContext();
        state.set(context.realm, context.row, context.columnInfo, context.acceptDefaultValue, context.excludeFields);
        // Field values are copied from the row once, when the proxy is built, so later writes to
        // the row do not show through it; Realm's proxies read each field from the row on access.
        for (Field field : modelClass(proxy).getDeclaredFields()) {
            Object value = state.row.get(state.columnInfo.getColumnIndex(field.getName()));
            if (value instanceof Row) {
                value = managed(state.realm, field.getType(), (Row) value);
            }
            // A primitive field keeps its default where the row holds no value.
            if (value != null || !field.getType().isPrimitive()) {
                set(field, proxy, value);
            }
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (isManagedBy(realm, object)) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        Row row = write(realm, object, update, linked -> row(realm.mediator.copyOrUpdate(realm, linked, update, cache)));
        E managed = (E) managed(realm, modelClass(object), row);
        cache.put(object, (RealmObjectProxy) managed);
        return managed;
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            insert(realm, objects.next(), update, cache);
        }
    }

    static void insert(Realm realm, RealmModel object, boolean update, Map<RealmModel, Long> cache) {
        if (cache.containsKey(object)) {
            return;
        }
        Row row = isManagedBy(realm, object) ? row(object) : write(realm, object, update, linked -> {
            if (update) {
                realm.mediator.insertOrUpdate(realm, linked, cache);
            } else {
                realm.mediator.insert(realm, linked, cache);
            }
            return realm.sharedRealm.getRows(tableName(modelClass(linked))).get(cache.get(linked).intValue());
        });
        cache.put(object, row.getIndex());
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        Map<String, Object> values = new HashMap<String, Object>();
        for (Map.Entry<String, Class<?>> property : schema(clazz).getProperties().entrySet()) {
            String name = property.getKey();
            Class<?> type = property.getValue();
            if (!json.has(name)) {
                continue;
            }
            if (json.isNull(name)) {
                values.put(name, null);
            } else if (type == String.class) {
                values.put(name, json.getString(name));
            } else if (type == long.class) {
                values.put(name, json.getLong(name));
            } else if (type == int.class) {
                values.put(name, json.getInt(name));
            } else {
                values.put(name, row(realm.mediator.createOrUpdateUsingJsonObject((Class<RealmModel>) type, realm, json.getJSONObject(name), update)));
            }
        }
        return clazz.cast(managed(realm, clazz, store(realm, clazz, values, update)));
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        Map<String, Class<?>> properties = schema(clazz).getProperties();
        Map<String, Object> values = new HashMap<String, Object>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            Class<?> type = properties.get(name);
            if (type == null) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                values.put(name, null);
            } else if (type == String.class) {
                values.put(name, reader.nextString());
            } else if (type == long.class) {
                values.put(name, reader.nextLong());
            } else if (type == int.class) {
                values.put(name, reader.nextInt());
            } else {
                values.put(name, row(realm.mediator.createUsingJsonStream((Class<RealmModel>) type, realm, reader)));
            }
        }
        reader.endObject();
        return clazz.cast(managed(realm, clazz, store(realm, clazz, values, false)));
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E createDetachedCopy(E object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        // A cached copy made at a greater depth is replaced here by a fresh copy; Realm's
        // generated code instead lowers the cached minDepth and refills the same copy.
        if (cached != null && cached.minDepth <= currentDepth) {
            return (E) cached.object;
        }
        try {
            E copy = (E) modelClass(object).getDeclaredConstructor().newInstance();
            cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
            for (Field field : modelClass(object).getDeclaredFields()) {
                Object value = field.get(object);
                field.set(copy, value instanceof RealmModel ? createDetachedCopy((RealmModel) value, currentDepth + 1, maxDepth, cache) : value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> modelClass(RealmModel object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }

    private static boolean isManagedBy(Realm realm, RealmModel object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).proxyState().realm == realm;
    }

    private static Row row(RealmModel managed) {
        return ((RealmObjectProxy) managed).proxyState().row;
    }

    @SuppressWarnings("unchecked")
    private static RealmModel managed(BaseRealm realm, Class<?> clazz, Row row) {
        return realm.mediator.newInstance((Class<RealmModel>) clazz, realm, row, realm.columnInfo.get(clazz), false, Collections.<String>emptyList());
    }

    /** Writes all the object's values, each link as the row that the given function stores it in. */
    private static Row write(Realm realm, RealmModel object, boolean update, Function<RealmModel, Row> link) {
        Map<String, Object> values = new HashMap<String, Object>();
        for (Field field : modelClass(object).getDeclaredFields()) {
            Object value = get(field, object);
            values.put(field.getName(), value instanceof RealmModel ? link.apply((RealmModel) value) : value);
        }
        return store(realm, modelClass(object), values, update);
    }

    /**
     * Writes the values into the row that holds their primary-key value, with update, or else into a new
     * row; a primary-key value already held is refused without update.
     */
    private static Row store(BaseRealm realm, Class<?> clazz, Map<String, Object> values, boolean update) {
        ColumnInfo columnInfo = realm.columnInfo.get(clazz);
        String primaryKey = schema(clazz).getPrimaryKey();
        Row row = null;
        if (primaryKey != null) {
            // A held primary key is found by scanning every row of the table; Realm looks it up
            // through the table's primary-key index.
            for (Row held : realm.sharedRealm.getRows(tableName(clazz))) {
                if (Objects.equals(held.get(columnInfo.getColumnIndex(primaryKey)), values.get(primaryKey))) {
                    row = held;
                }
            }
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + values.get(primaryKey));
            }
        }
        if (row == null) {
            row = realm.sharedRealm.addRow(tableName(clazz));
        }
        for (Map.Entry<String, Object> value : values.entrySet()) {
            row.set(columnInfo.getColumnIndex(value.getKey()), value.getValue());
        }
        return row;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
