/*
 * Realm model keyed by its long id, so two users with one id share one row, with a name and a
 * Photo link.
 */
package com.appsmakerstore.appmakerstorenative.data.user_realm;

import com.appsmakerstore.appmakerstorenative.data.realm.Photo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUser extends RealmObject {
    @PrimaryKey
    public long id;
    public String name;
    public Photo photo;
}
