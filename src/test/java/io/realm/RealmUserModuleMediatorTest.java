/*
 * JUnit tests for RealmUserModuleMediator, run against a Realm built over that mediator so that
 * each call writes into the realm's tables. The class sits in package io.realm to reach
 * package-private members such as realm.sharedRealm, realm.columnInfo and BaseRealm.objectContext.
 * JUnit 4 builds a new instance for every test method, so each test gets its own mediator and
 * empty realm. The helpers build unmanaged RealmUser and Photo objects and count a table's rows,
 * which is how most tests check what was written.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import com.appsmakerstore.appmakerstorenative.data.realm.EndUserCustomField;
import com.appsmakerstore.appmakerstorenative.data.realm.Photo;
import com.appsmakerstore.appmakerstorenative.data.user_realm.BookingFields;
import com.appsmakerstore.appmakerstorenative.data.user_realm.PointDetails;
import com.appsmakerstore.appmakerstorenative.data.user_realm.Points;
import com.appsmakerstore.appmakerstorenative.data.user_realm.RealmUser;
import com.appsmakerstore.appmakerstorenative.data.user_realm.SessionToken;
import com.appsmakerstore.appmakerstorenative.data.user_realm.UserToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class RealmUserModuleMediatorTest {

    /** A model class that this module does not hold. */
    public static class Outsider extends RealmObject {
        public String name;
    }

    private final RealmUserModuleMediator mediator = new RealmUserModuleMediator();
    private final Realm realm = new Realm(mediator);

    /**
     * Takes the simple class name, such as "Photo", and counts the rows of its table,
     * "class_Photo" by the naming that givesFieldNamesAndTableName checks.
     */
    private int rows(String className) {
        return realm.sharedRealm.getRows(SharedRealm.getTableName(className)).size();
    }

    /**
     * Builds an unmanaged RealmUser; a null photo leaves the link empty, so only a RealmUser row
     * gets written.
     */
    private static RealmUser user(long id, String name, Photo photo) {
        RealmUser user = new RealmUser();
        user.id = id;
        user.name = name;
        user.photo = photo;
        return user;
    }

    private static Photo photo(String url) {
        Photo photo = new Photo();
        photo.url = url;
        return photo;
    }

    @Test
    public void listsTheEightModelClassesUnmodifiable() {
        // The set must be the same instance on every call and must reject changes, so callers
        // cannot alter the module's class list.
        Set<Class<? extends RealmModel>> classes = mediator.getModelClasses();
        assertEquals(new HashSet<Class<? extends RealmModel>>(Arrays.asList(UserToken.class, PointDetails.class, Photo.class, BookingFields.class,
                RealmUser.class, SessionToken.class, Points.class, EndUserCustomField.class)), classes);
        assertSame(classes, mediator.getModelClasses());
        assertThrows(UnsupportedOperationException.class, () -> classes.add(Outsider.class));
    }

    @Test
    public void givesTheSchemaOfEachClass() {
        // There is one schema entry per model class; a link field is recorded with the linked
        // class as its type, and @PrimaryKey makes id the primary key.
        assertEquals(mediator.getModelClasses(), mediator.getExpectedObjectSchemaInfoMap().keySet());
        OsObjectSchemaInfo user = mediator.getExpectedObjectSchemaInfoMap().get(RealmUser.class);
        assertEquals("id", user.getPrimaryKey());
        assertEquals(Photo.class, user.getProperties().get("photo"));
    }

    @Test
    public void validatesTheOpenedRealmAndGivesColumnIndices() {
        // Columns follow field declaration order, so id is 0, name 1 and photo 2.
        ColumnInfo columnInfo = mediator.validateTable(RealmUser.class, realm.sharedRealm, false);
        assertEquals(1, columnInfo.getColumnIndex("name"));
        assertEquals(2, columnInfo.getColumnIndex("photo"));
    }

    @Test
    public void givesFieldNamesAndTableName() {
        assertEquals(Arrays.asList("amount", "details"), mediator.getFieldNames(Points.class));
        assertEquals("class_Points", mediator.getTableName(Points.class));
    }

    @Test
    public void makesTheManagedObjectOfARow() {
        // Photo's only field, url, is column 0.
        Row row = realm.sharedRealm.addRow("class_Photo");
        row.set(0, "http://example/a.png");
        Photo photo = mediator.newInstance(Photo.class, realm, row, realm.columnInfo.get(Photo.class), false, Collections.<String>emptyList());
        assertTrue(photo instanceof RealmObjectProxy);
        assertEquals("http://example/a.png", photo.url);
        // newInstance must clear the thread-local context once the proxy is built, or the next
        // proxy made on this thread could load this row.
        assertNull(BaseRealm.objectContext.get().row);
    }

    @Test
    public void copiesAnObjectWithItsLinkIntoTheRealm() {
        // The unmanaged photo is copied along with the user, which gives exactly one Photo row.
        RealmUser copy = mediator.copyOrUpdate(realm, user(1, "Ann", photo("a.png")), false, new HashMap<RealmModel, RealmObjectProxy>());
        assertTrue(copy instanceof RealmObjectProxy);
        assertEquals("Ann", copy.name);
        assertEquals("a.png", copy.photo.url);
        assertEquals(1, rows("Photo"));
    }

    @Test
    public void insertsACollection() {
        // Three distinct ids give three rows, one for each element.
        mediator.insert(realm, Arrays.asList(user(1, "Ann", null), user(2, "Bo", null), user(3, "Cy", null)));
        assertEquals(3, rows("RealmUser"));
    }

    @Test
    public void insertOrUpdateUpdatesTheRowOfAHeldPrimaryKey() {
        mediator.insert(realm, user(1, "Ann", null), new HashMap<RealmModel, Long>());
        // Same id 1 as the first insert, so the row is rewritten rather than added; column 1 is
        // name.
        mediator.insertOrUpdate(realm, user(1, "Bo", null), new HashMap<RealmModel, Long>());
        assertEquals(1, rows("RealmUser"));
        assertEquals("Bo", realm.sharedRealm.getRows("class_RealmUser").get(0).get(1));
    }

    @Test
    public void createsFromAJsonObject() throws JSONException {
        // The nested photo object becomes its own Photo row, linked from the user.
        RealmUser user = mediator.createOrUpdateUsingJsonObject(RealmUser.class, realm,
                new JSONObject("{\"id\": 7, \"name\": \"Ann\", \"photo\": {\"url\": \"a.png\"}}"), true);
        assertEquals(7, user.id);
        assertEquals("a.png", user.photo.url);
        assertEquals(1, rows("Photo"));
    }

    @Test
    public void createsFromAJsonStream() throws Exception {
        Points points = mediator.createUsingJsonStream(Points.class, realm,
                new JsonReader(new StringReader("{\"amount\": 5, \"unknown\": [1], \"details\": {\"description\": \"welcome\"}}")));
        assertEquals(5, points.amount);
        assertEquals("welcome", points.details.description);
        assertEquals(1, rows("PointDetails"));
    }

    @Test
    public void makesADetachedCopy() {
        RealmUser managed = mediator.copyOrUpdate(realm, user(1, "Ann", photo("a.png")), false, new HashMap<RealmModel, RealmObjectProxy>());
        // maxDepth 1 lets the copy reach the photo at depth 1, so both objects come back
        // unmanaged.
        RealmUser copy = mediator.createDetachedCopy(managed, 1, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
        assertFalse(copy instanceof RealmObjectProxy);
        assertEquals("Ann", copy.name);
        assertFalse(copy.photo instanceof RealmObjectProxy);
        assertEquals("a.png", copy.photo.url);
    }

    @Test
    public void transformerIsApplied() {
        assertTrue(mediator.transformerApplied());
    }

    @Test
    public void validateTableRefusesATableThatDiffersFromTheSchema() {
        // Refused in turn: no Photo table, a Photo table with no columns, url typed long instead
        // of String, and url marked as primary key where Photo has none.
        List<OsObjectSchemaInfo> refused = Arrays.asList(new OsObjectSchemaInfo("Other"), new OsObjectSchemaInfo("Photo"),
                new OsObjectSchemaInfo("Photo").addProperty("url", long.class, false),
                new OsObjectSchemaInfo("Photo").addProperty("url", String.class, true));
        for (OsObjectSchemaInfo table : refused) {
            assertThrows(IllegalStateException.class, () -> mediator.validateTable(Photo.class, new SharedRealm(Collections.singletonList(table)), false));
        }
        // width takes column 0 and url column 1; the extra column is refused unless
        // allowExtraColumns is set, and the index then follows the table's order, not the field
        // order.
        SharedRealm extraColumn = new SharedRealm(Collections.singletonList(
                new OsObjectSchemaInfo("Photo").addProperty("width", int.class, false).addProperty("url", String.class, false)));
        assertThrows(IllegalStateException.class, () -> mediator.validateTable(Photo.class, extraColumn, false));
        assertEquals(1, mediator.validateTable(Photo.class, extraColumn, true).getColumnIndex("url"));
    }

    @Test
    public void copyOrUpdateKeepsManagedObjectsAndGuardsPrimaryKeys() {
        RealmUser managed = mediator.copyOrUpdate(realm, user(1, "Ann", null), false, new HashMap<RealmModel, RealmObjectProxy>());
        // An object this realm already manages comes back as the same instance, with no new row.
        assertSame(managed, mediator.copyOrUpdate(realm, managed, false, new HashMap<RealmModel, RealmObjectProxy>()));
        // Id 1 is held, so a copy without update throws; with update the row is rewritten and the
        // count stays at one.
        assertThrows(IllegalArgumentException.class, () -> mediator.copyOrUpdate(realm, user(1, "Bo", null), false, new HashMap<RealmModel, RealmObjectProxy>()));
        assertEquals("Bo", mediator.copyOrUpdate(realm, user(1, "Bo", null), true, new HashMap<RealmModel, RealmObjectProxy>()).name);
        assertEquals(1, rows("RealmUser"));
    }

    @Test
    public void oneCachePerCallStoresASharedLinkOnce() {
        Photo shared = photo("a.png");
        // Both users link the same Photo instance; insert of a collection is expected to share one
        // cache across its elements, so the photo is stored once.
        mediator.insert(realm, Arrays.asList(user(1, "Ann", shared), user(2, "Bo", shared)));
        assertEquals(1, rows("Photo"));
        HashMap<RealmModel, RealmObjectProxy> cache = new HashMap<RealmModel, RealmObjectProxy>();
        Photo other = photo("b.png");
        // Passing the same cache map to both calls lets the second reuse the row stored for other,
        // giving 2 Photo rows in all rather than 3.
        mediator.copyOrUpdate(realm, user(3, "Cy", other), false, cache);
        mediator.copyOrUpdate(realm, user(4, "Di", other), false, cache);
        assertEquals(2, rows("Photo"));
    }

    @Test
    public void insertOfAnEmptyOrOneElementCollection() {
        // An empty collection writes nothing and must not throw; a one-element list is the
        // smallest case that writes.
        mediator.insert(realm, Collections.<RealmModel>emptyList());
        assertEquals(0, rows("RealmUser"));
        mediator.insert(realm, Collections.singletonList(user(1, "Ann", null)));
        assertEquals(1, rows("RealmUser"));
    }

    @Test
    public void rejectsANullClassAndAClassOutsideTheModule() {
        // For each of these three methods, a null class gives NullPointerException and a class
        // outside the module gives IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> mediator.getFieldNames(null));
        assertThrows(NullPointerException.class, () -> mediator.validateTable(null, realm.sharedRealm, false));
        assertThrows(NullPointerException.class, () -> mediator.newInstance(null, realm, null, null, false, null));
        assertThrows(IllegalArgumentException.class, () -> mediator.getFieldNames(Outsider.class));
        assertThrows(IllegalArgumentException.class, () -> mediator.validateTable(Outsider.class, realm.sharedRealm, false));
        assertThrows(IllegalArgumentException.class, () -> mediator.newInstance(Outsider.class, realm, null, null, false, null));
        // The failed newInstance calls must not leave a realm set in the thread-local context.
        assertNull(BaseRealm.objectContext.get().realm);
    }

    @Test
    public void jsonOfTheWrongTypeFailsAndAnUpdateKeepsMissingFields() throws JSONException {
        // getLong cannot read "one", so the wrong JSON type comes out as JSONException.
        assertThrows(JSONException.class, () -> mediator.createOrUpdateUsingJsonObject(RealmUser.class, realm, new JSONObject("{\"id\": \"one\"}"), true));
        mediator.createOrUpdateUsingJsonObject(RealmUser.class, realm, new JSONObject("{\"id\": 1, \"name\": \"Ann\"}"), true);
        // The update names only id, so the stored name "Ann" is kept, not cleared.
        assertEquals("Ann", mediator.createOrUpdateUsingJsonObject(RealmUser.class, realm, new JSONObject("{\"id\": 1}"), true).name);
    }

    @Test
    public void detachedCopyStopsAtMaxDepth() {
        RealmUser managed = mediator.copyOrUpdate(realm, user(1, "Ann", photo("a.png")), false, new HashMap<RealmModel, RealmObjectProxy>());
        // With maxDepth 0 the user is copied at depth 0, but its photo at depth 1 is past the
        // limit and comes back null.
        assertNull(mediator.createDetachedCopy(managed, 0, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>()).photo);
    }
}
