// Stand-in for Realm 3.x, which no registry here serves: marks a module of model classes.
package io.realm.annotations;

public @interface RealmModule {
}
