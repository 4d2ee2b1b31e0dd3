// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RAirport,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RAirport is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RAirport;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RAirportRealmProxy extends RAirport implements RealmObjectProxy {

    static final class RAirportColumnInfo extends ColumnInfo {
        RAirportColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RAirport"));
        }
    }

    com_evtevia_skypicker_realm_RAirportRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RAirport" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RAirport", "id");
    }

    public static RAirportColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RAirportColumnInfo(schemaInfo);
    }

    public static RAirport copyOrUpdate(Realm realm, RAirportColumnInfo columnInfo, RAirport object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RAirport object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RAirport object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RAirport createDetachedCopy(RAirport realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
