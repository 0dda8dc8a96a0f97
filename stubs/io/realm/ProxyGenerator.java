// Stand-in for Realm 3.x's annotation processor, which no registry here serves: generates at build time the
// proxy io.realm.<Model>RealmProxy of each class that extends RealmObject. ProxyHelper does the proxies' work.
package io.realm;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

@SupportedAnnotationTypes("*")
@SupportedSourceVersion(SourceVersion.RELEASE_17)
public class ProxyGenerator extends AbstractProcessor {

    /**
     * Every static method here only forwards to ProxyHelper; Realm's generated proxies also hold
     * per-field accessors such as realmGet$name that read and write the row directly.
     */
    private static final String PROXY = """
            package io.realm;

            import android.util.JsonReader;
            import %1$s;
            import io.realm.internal.*;
            import java.io.IOException;
            import java.util.*;
            import org.json.*;

            public class %2$sRealmProxy extends %2$s implements RealmObjectProxy {

                private final BaseRealm.RealmObjectContext proxyState = ProxyHelper.load(this);

                @Override
                public BaseRealm.RealmObjectContext proxyState() {
                    return proxyState;
                }

                public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
                    return ProxyHelper.schema(%2$s.class);
                }

                public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
                    return ProxyHelper.validateTable(%2$s.class, sharedRealm, allowExtraColumns);
                }

                public static List<String> getFieldNames() {
                    return ProxyHelper.fieldNames(%2$s.class);
                }

                public static String getTableName() {
                    return ProxyHelper.tableName(%2$s.class);
                }

                public static %2$s copyOrUpdate(Realm realm, %2$s object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
                    return ProxyHelper.copyOrUpdate(realm, object, update, cache);
                }

                public static void insert(Realm realm, %2$s object, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, object, false, cache);
                }

                public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, objects, false, cache);
                }

                public static void insertOrUpdate(Realm realm, %2$s object, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, object, true, cache);
                }

                public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, objects, true, cache);
                }

                public static %2$s createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
                    return ProxyHelper.createOrUpdateUsingJsonObject(%2$s.class, realm, json, update);
                }

                public static %2$s createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
                    return ProxyHelper.createUsingJsonStream(%2$s.class, realm, reader);
                }

                public static %2$s createDetachedCopy(%2$s object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
                    return ProxyHelper.createDetachedCopy(object, currentDepth, maxDepth, cache);
                }
            }
            """;

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        for (Element element : roundEnv.getRootElements()) {
            // Only classes whose direct superclass is io.realm.RealmObject get a proxy here;
            // Realm's processor also handles classes that implement RealmModel and carry
            // @RealmClass.
            if (element instanceof TypeElement model && model.getSuperclass().toString().equals("io.realm.RealmObject")) {
                String name = model.getSimpleName().toString();
                try (Writer writer = processingEnv.getFiler().createSourceFile("io.realm." + name + "RealmProxy", model).openWriter()) {
                    writer.write(PROXY.formatted(model.getQualifiedName(), name));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return false;
    }
}
