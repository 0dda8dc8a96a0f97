// Stand-in for Realm 3.x, which no registry here serves: the type of every model class.
package io.realm;

public interface RealmModel {
}
