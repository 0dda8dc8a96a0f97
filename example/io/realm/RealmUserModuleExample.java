// The start: Realm, which loads this module, can't run here, so this does Realm's part and no more. It opens a
// realm over RealmUserModuleMediator and, for each pair of arguments <ModelClass> <json object>, stores the
// object through the mediator and prints the class's table name and the stored row.
package io.realm;

import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmUserModuleExample {

    public static void main(String[] args) throws JSONException {
        RealmUserModuleMediator mediator = new RealmUserModuleMediator();
        Realm realm = new Realm(mediator);
        for (int i = 0; i + 1 < args.length; i += 2) {
            Class<? extends RealmModel> clazz = null;
            for (Class<? extends RealmModel> modelClass : mediator.getModelClasses()) {
                if (modelClass.getSimpleName().equals(args[i])) {
                    clazz = modelClass;
                }
            }
            if (clazz == null) {
                System.out.println(args[i] + " is not a model class of this module; not stored");
                continue;
            }
            RealmModel stored = mediator.createOrUpdateUsingJsonObject(clazz, realm, new JSONObject(args[i + 1]), true);
            System.out.println(mediator.getTableName(clazz) + " " + mediator.getFieldNames(clazz) + " = " + ((RealmObjectProxy) stored).proxyState().row);
        }
    }
}
