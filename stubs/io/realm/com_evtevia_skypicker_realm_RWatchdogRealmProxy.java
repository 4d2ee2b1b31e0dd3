// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RWatchdog,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RWatchdog is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RWatchdog;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RWatchdogRealmProxy extends RWatchdog implements RealmObjectProxy {

    static final class RWatchdogColumnInfo extends ColumnInfo {
        RWatchdogColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RWatchdog"));
        }
    }

    com_evtevia_skypicker_realm_RWatchdogRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RWatchdog" with primary key "idNumber". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RWatchdog", "idNumber");
    }

    public static RWatchdogColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RWatchdogColumnInfo(schemaInfo);
    }

    public static RWatchdog copyOrUpdate(Realm realm, RWatchdogColumnInfo columnInfo, RWatchdog object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RWatchdog object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RWatchdog object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RWatchdog createDetachedCopy(RWatchdog realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
