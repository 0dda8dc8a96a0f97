/*
 * Realm model holding one token string, with the same shape as UserToken.
 */
package com.appsmakerstore.appmakerstorenative.data.user_realm;

import io.realm.RealmObject;

public class SessionToken extends RealmObject {
    public String token;
}
