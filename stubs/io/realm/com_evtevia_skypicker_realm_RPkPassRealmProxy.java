// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RPkPass,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RPkPass is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RPkPass;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RPkPassRealmProxy extends RPkPass implements RealmObjectProxy {

    static final class RPkPassColumnInfo extends ColumnInfo {
        RPkPassColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RPkPass"));
        }
    }

    com_evtevia_skypicker_realm_RPkPassRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RPkPass" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RPkPass", "id");
    }

    public static RPkPassColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RPkPassColumnInfo(schemaInfo);
    }

    public static RPkPass copyOrUpdate(Realm realm, RPkPassColumnInfo columnInfo, RPkPass object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RPkPass object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RPkPass object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RPkPass createDetachedCopy(RPkPass realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
