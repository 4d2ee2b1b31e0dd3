// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RRouteCheckIn,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RRouteCheckIn is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RRouteCheckIn;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RRouteCheckInRealmProxy extends RRouteCheckIn implements RealmObjectProxy {

    static final class RRouteCheckInColumnInfo extends ColumnInfo {
        RRouteCheckInColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RRouteCheckIn"));
        }
    }

    com_evtevia_skypicker_realm_RRouteCheckInRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RRouteCheckIn" with primary key "segmentCode". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RRouteCheckIn", "segmentCode");
    }

    public static RRouteCheckInColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RRouteCheckInColumnInfo(schemaInfo);
    }

    public static RRouteCheckIn copyOrUpdate(Realm realm, RRouteCheckInColumnInfo columnInfo, RRouteCheckIn object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RRouteCheckIn object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RRouteCheckIn object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RRouteCheckIn createDetachedCopy(RRouteCheckIn realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
