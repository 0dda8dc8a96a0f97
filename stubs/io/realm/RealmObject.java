// Stand-in for Realm 3.x, which no registry here serves: the class that the model classes extend.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
