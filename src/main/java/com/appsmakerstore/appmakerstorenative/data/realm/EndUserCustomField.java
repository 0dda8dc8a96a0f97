/*
 * Realm model holding one name and value pair as two strings.
 */
package com.appsmakerstore.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class EndUserCustomField extends RealmObject {
    public String name;
    public String value;
}
