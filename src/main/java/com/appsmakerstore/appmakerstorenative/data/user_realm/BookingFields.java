/*
 * Realm model holding one booking field as a name and value string pair.
 */
package com.appsmakerstore.appmakerstorenative.data.user_realm;

import io.realm.RealmObject;

public class BookingFields extends RealmObject {
    public String name;
    public String value;
}
