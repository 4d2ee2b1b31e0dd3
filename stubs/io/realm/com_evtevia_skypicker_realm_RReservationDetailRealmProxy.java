// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RReservationDetail,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RReservationDetail is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RReservationDetail;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Sends copying, inserting and detaching of RReservationDetail to ObjectStore; unlike Realm's
 * generated proxy, its copy and insert methods ignore the column info, cache and import flags they
 * are given.
 */
public class com_evtevia_skypicker_realm_RReservationDetailRealmProxy extends RReservationDetail implements RealmObjectProxy {

    static final class RReservationDetailColumnInfo extends ColumnInfo {
        RReservationDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RReservationDetail"));
        }
    }

    com_evtevia_skypicker_realm_RReservationDetailRealmProxy() {
    }

    /**
     * Empty here, whereas Realm's generated proxy uses this call to set up the object's proxy
     * state from the realm's object context.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RReservationDetail" with primary key "flightId". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RReservationDetail", "flightId");
    }

    public static RReservationDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RReservationDetailColumnInfo(schemaInfo);
    }

    public static RReservationDetail copyOrUpdate(Realm realm, RReservationDetailColumnInfo columnInfo, RReservationDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RReservationDetail object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RReservationDetail object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RReservationDetail createDetachedCopy(RReservationDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
