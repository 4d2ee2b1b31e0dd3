// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RStation,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RStation is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RStation;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RStationRealmProxy extends RStation implements RealmObjectProxy {

    static final class RStationColumnInfo extends ColumnInfo {
        RStationColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RStation"));
        }
    }

    com_evtevia_skypicker_realm_RStationRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RStation" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RStation", "id");
    }

    public static RStationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RStationColumnInfo(schemaInfo);
    }

    public static RStation copyOrUpdate(Realm realm, RStationColumnInfo columnInfo, RStation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RStation object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RStation object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RStation createDetachedCopy(RStation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
