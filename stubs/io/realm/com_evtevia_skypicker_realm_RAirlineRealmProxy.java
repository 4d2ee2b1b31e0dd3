// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RAirline,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RAirline is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RAirline;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RAirlineRealmProxy extends RAirline implements RealmObjectProxy {

    static final class RAirlineColumnInfo extends ColumnInfo {
        RAirlineColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RAirline"));
        }
    }

    com_evtevia_skypicker_realm_RAirlineRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RAirline" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RAirline", "id");
    }

    public static RAirlineColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RAirlineColumnInfo(schemaInfo);
    }

    public static RAirline copyOrUpdate(Realm realm, RAirlineColumnInfo columnInfo, RAirline object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RAirline object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RAirline object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RAirline createDetachedCopy(RAirline realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
