// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RCarrier,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RCarrier is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RCarrier;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RCarrierRealmProxy extends RCarrier implements RealmObjectProxy {

    static final class RCarrierColumnInfo extends ColumnInfo {
        RCarrierColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RCarrier"));
        }
    }

    com_evtevia_skypicker_realm_RCarrierRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RCarrier" with primary key "airlineId". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RCarrier", "airlineId");
    }

    public static RCarrierColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RCarrierColumnInfo(schemaInfo);
    }

    public static RCarrier copyOrUpdate(Realm realm, RCarrierColumnInfo columnInfo, RCarrier object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RCarrier object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RCarrier object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RCarrier createDetachedCopy(RCarrier realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
