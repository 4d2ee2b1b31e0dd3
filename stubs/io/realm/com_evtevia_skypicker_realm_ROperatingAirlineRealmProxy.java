// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.ROperatingAirline,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed ROperatingAirline is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.ROperatingAirline;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy extends ROperatingAirline implements RealmObjectProxy {

    static final class ROperatingAirlineColumnInfo extends ColumnInfo {
        ROperatingAirlineColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("ROperatingAirline"));
        }
    }

    com_evtevia_skypicker_realm_ROperatingAirlineRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "ROperatingAirline" with primary key "airlineId". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("ROperatingAirline", "airlineId");
    }

    public static ROperatingAirlineColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ROperatingAirlineColumnInfo(schemaInfo);
    }

    public static ROperatingAirline copyOrUpdate(Realm realm, ROperatingAirlineColumnInfo columnInfo, ROperatingAirline object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, ROperatingAirline object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, ROperatingAirline object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static ROperatingAirline createDetachedCopy(ROperatingAirline realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
