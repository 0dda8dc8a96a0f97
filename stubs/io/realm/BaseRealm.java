// Stand-in for Realm 3.x, which no registry here serves: opens the tables of a module's schema in memory,
// checks each against its class and keeps the column info; objectContext hands a new proxy its realm and row.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final RealmProxyMediator mediator;
    final SharedRealm sharedRealm;
    final Map<Class<? extends RealmModel>, ColumnInfo> columnInfo = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    BaseRealm(RealmProxyMediator mediator) {
        this.mediator = mediator;
        sharedRealm = new SharedRealm(mediator.getExpectedObjectSchemaInfoMap().values());
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            columnInfo.put(clazz, mediator.validateTable(clazz, sharedRealm, false));
        }
    }

    public static final class RealmObjectContext {
        BaseRealm realm;
        Row row;
        ColumnInfo columnInfo;
        boolean acceptDefaultValue;
        List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
