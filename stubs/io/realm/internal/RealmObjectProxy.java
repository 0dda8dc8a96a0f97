// Stand-in for Realm 3.x, which no registry here serves: implemented by the proxy of each model class.
package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.RealmModel;

public interface RealmObjectProxy {

    /** The realm, row and column info that this managed object was made for. */
    BaseRealm.RealmObjectContext proxyState();

    /** A detached copy and the depth at which it was made. */
    final class CacheData<E extends RealmModel> {
        public final int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
