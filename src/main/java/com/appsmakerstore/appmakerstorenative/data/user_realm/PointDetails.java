/*
 * Realm model holding one description string, which Points links to as details.
 */
package com.appsmakerstore.appmakerstorenative.data.user_realm;

import io.realm.RealmObject;

public class PointDetails extends RealmObject {
    public String description;
}
