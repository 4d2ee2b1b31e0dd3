// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RAdditionalBooking,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RAdditionalBooking is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RAdditionalBooking;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy extends RAdditionalBooking implements RealmObjectProxy {

    static final class RAdditionalBookingColumnInfo extends ColumnInfo {
        RAdditionalBookingColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RAdditionalBooking"));
        }
    }

    com_evtevia_skypicker_realm_RAdditionalBookingRealmProxy() {
    }

    /**
     * Empty in this stub, whereas Realm's generated proxy uses this call to set up the object's
     * proxy state and column info.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RAdditionalBooking" with primary key "abid". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RAdditionalBooking", "abid");
    }

    public static RAdditionalBookingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RAdditionalBookingColumnInfo(schemaInfo);
    }

    public static RAdditionalBooking copyOrUpdate(Realm realm, RAdditionalBookingColumnInfo columnInfo, RAdditionalBooking object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RAdditionalBooking object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    /**
     * The cache is ignored here; Realm's generated insertOrUpdate records each written object's
     * row key in it.
     */
    public static void insertOrUpdate(Realm realm, RAdditionalBooking object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RAdditionalBooking createDetachedCopy(RAdditionalBooking realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
