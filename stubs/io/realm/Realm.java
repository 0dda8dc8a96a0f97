// Stand-in for Realm 3.x, which no registry here serves: an in-memory realm opened over a module's mediator.
package io.realm;

import io.realm.internal.RealmProxyMediator;

public final class Realm extends BaseRealm {

    public Realm(RealmProxyMediator mediator) {
        super(mediator);
    }
}
