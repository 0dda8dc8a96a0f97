/*
 * Realm model holding one token string, with the same shape as SessionToken but its own table.
 */
package com.appsmakerstore.appmakerstorenative.data.user_realm;

import io.realm.RealmObject;

public class UserToken extends RealmObject {
    public String token;
}
