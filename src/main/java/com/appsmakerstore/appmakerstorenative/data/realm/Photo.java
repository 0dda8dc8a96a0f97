/*
 * Realm model holding one url string, linked from RealmUser as its photo.
 */
package com.appsmakerstore.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class Photo extends RealmObject {
    public String url;
}
