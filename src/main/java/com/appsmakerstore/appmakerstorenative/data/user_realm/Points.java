/*
 * Realm model with an int amount and a link to one PointDetails row.
 */
package com.appsmakerstore.appmakerstorenative.data.user_realm;

import io.realm.RealmObject;

public class Points extends RealmObject {
    public int amount;
    public PointDetails details;
}
